/*
 * Checks how the app's messaging service handles incoming pushes and new tokens. Push tests find
 * the service that the manifest registers for the messaging event action, start it with an intent
 * that carries notification extras, and then inspect what the shadow notification manager
 * recorded. Token tests store a profile holding a token, start the main screen for that user, call
 * onNewToken directly on a created service, and read the profile back. Every delivery is followed
 * by idling the main looper, so callbacks the service queued have run before anything is asserted.
 */
package com.fenrotec;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.fenrotec.pesatips.AppTestSupport;
import com.fenrotec.pesatips.MainActivity;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolving the intent against the manifest proves a service is declared for the action and
     * supplies its class name, which makes the returned intent explicit. If no service declares
     * the action, assertNotNull fails the test here.
     */
    private Intent messagingEvent() {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ResolveInfo service = app.getPackageManager().resolveService(intent, 0);
        assertNotNull(service);
        return intent.setClassName(app, service.serviceInfo.name);
    }

    /**
     * The service is created with the intent and receives it through startCommand with flags 0 and
     * start id 1.
     */
    private void deliver(Intent intent) {
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
        AppTestSupport.idle();
    }

    private ShadowNotificationManager notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class));
    }

    /**
     * The test expects exactly one notification, on the "FCM_Channel" channel, which must also
     * have been created. Its title and text are copied from the gcm.notification extras, and
     * tapping it opens MainActivity.
     */
    @Test
    public void pushMessagePostsNotificationOpeningMain() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(messagingEvent().putExtra("gcm.notification.title", "New tips")
                .putExtra("gcm.notification.body", "Today's VIP tips are posted"));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("FCM_Channel", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("FCM_Channel"));
        assertEquals("New tips", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Today's VIP tips are posted", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * An intent carrying only a data extra and no gcm.notification keys must post nothing, even
     * with the permission granted.
     */
    @Test
    public void dataOnlyMessagePostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        deliver(messagingEvent().putExtra("tipDay", "today"));

        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    /**
     * Puts the token under fcmKey in the stored profile and starts MainActivity for the same
     * phone, so a user is signed in when the service writes.
     */
    private DocumentReference startSignedIn(String storedKey) {
        DocumentReference profile = AppTestSupport.signInWithProfile("+254700000001", "user", Map.of("fcmKey", storedKey));
        AppTestSupport.startMain("+254700000001", null);
        return profile;
    }

    /**
     * The service is only created, with no intent, so tests call callbacks such as onNewToken on
     * it directly.
     */
    private FirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void newTokenIsSavedInProfile() {
        DocumentReference profile = startSignedIn("old-token");

        service().onNewToken("new-token");
        AppTestSupport.idle();

        assertEquals("new-token", profile.get().getResult().get("fcmKey"));
    }

    /**
     * The listener records one snapshot once it is registered and the looper idles. A write of the
     * same token would normally deliver a second snapshot, so a count of 1 shows nothing was
     * written.
     */
    @Test
    public void tokenEqualToStoredOneIsNotWritten() {
        DocumentReference profile = startSignedIn("same-token");
        List<Object> events = new ArrayList<>();
        profile.addSnapshotListener((snapshot, e) -> events.add(snapshot.get("fcmKey")));
        AppTestSupport.idle();

        service().onNewToken("same-token");
        AppTestSupport.idle();

        assertEquals(1, events.size());
        assertEquals("same-token", profile.get().getResult().get("fcmKey"));
    }
}
