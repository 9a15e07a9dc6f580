package com.fenrotec;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenrotec.pesatips.AppTestSupport;
import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    @Test
    public void explore() {
        AppTestSupport.signIn("+15550001111", null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("phone", "+15550001111");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent);
        c.create();
        System.out.println("after create queue empty? " + shadowOf(Looper.getMainLooper()).isIdle());
        c.start().postCreate(null).resume().visible();
        System.out.println("after visible queue empty? " + shadowOf(Looper.getMainLooper()).isIdle());
        int n = 0;
        while (!shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            n++;
            View btn = c.get().findViewById(R.id.subscribe_weekly_btn_0);
            System.out.println("task " + n + " btn clickable listener " + (btn != null && btn.hasOnClickListeners()));
        }
    }
}
