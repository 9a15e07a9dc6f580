/*
 * Wraps the subscription dialog layout, a LinearLayout root holding five plan buttons and the
 * lipa_na_mpesa container, so callers reach each view through a typed field. Both inflate
 * overloads end in bind, which looks up the six children by id in a fixed order and builds the
 * instance only when every one is found. If any is absent, bind throws a NullPointerException
 * naming the first id that failed. The private constructor sets every reference once, and the
 * object holds no other state.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class SubscriptionDialogBinding implements ViewBinding
{

    /**
     * Holds the view passed to bind cast to LinearLayout, so bind needs a LinearLayout root or the
     * cast throws ClassCastException.
     */
    private final LinearLayout rootView;

    @NonNull
    public final Button annuallySub;

    @NonNull
    public final LinearLayout lipaNaMpesa;

    @NonNull
    public final Button monthlySub;

    @NonNull
    public final Button quarterlySub;

    @NonNull
    public final Button semiAnnuallySub;

    @NonNull
    public final Button weeklySub;

    private SubscriptionDialogBinding(@NonNull LinearLayout rootView, @NonNull Button annuallySub, @NonNull LinearLayout lipaNaMpesa, @NonNull Button monthlySub, @NonNull Button quarterlySub, @NonNull Button semiAnnuallySub, @NonNull Button weeklySub)
    {
        this.rootView = rootView;
        this.annuallySub = annuallySub;
        this.lipaNaMpesa = lipaNaMpesa;
        this.monthlySub = monthlySub;
        this.quarterlySub = quarterlySub;
        this.semiAnnuallySub = semiAnnuallySub;
        this.weeklySub = weeklySub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot()
    {
        return rootView;
    }


    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater)
    {
        // With a null parent and no attach, layout_ attributes on the layout's root are not
        // resolved against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflation never attaches here, so the returned view is the layout root that bind expects
        // rather than the parent. When attachToParent is true the view is added separately, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.subscription_dialog, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }


    @NonNull
    public static SubscriptionDialogBinding bind(@NonNull View rootView)
    {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            // The lookup order decides which id is reported: if both monthly_sub and weekly_sub
            // are missing, the chain stops at monthly_sub, so the error names it.
            id = R.id.annually_sub;
            Button annuallySub = ViewBindings.findChildViewById(rootView, R.id.annually_sub);
            if (annuallySub != null)
            {
                id = R.id.lipa_na_mpesa;
                LinearLayout lipaNaMpesa = ViewBindings.findChildViewById(rootView, R.id.lipa_na_mpesa);
                if (lipaNaMpesa != null)
                {
                    id = R.id.monthly_sub;
                    Button monthlySub = ViewBindings.findChildViewById(rootView, R.id.monthly_sub);
                    if (monthlySub != null)
                    {
                        id = R.id.quarterly_sub;
                        Button quarterlySub = ViewBindings.findChildViewById(rootView, R.id.quarterly_sub);
                        if (quarterlySub != null)
                        {
                            id = R.id.semi_annually_sub;
                            Button semiAnnuallySub = ViewBindings.findChildViewById(rootView, R.id.semi_annually_sub);
                            if (semiAnnuallySub != null)
                            {
                                id = R.id.weekly_sub;
                                Button weeklySub = ViewBindings.findChildViewById(rootView, R.id.weekly_sub);
                                if (weeklySub != null)
                                {
                                    // Reached only when all six lookups returned non-null views,
                                    // so every @NonNull field holds a real view.
                                    return new SubscriptionDialogBinding((LinearLayout) rootView, annuallySub, lipaNaMpesa, monthlySub, quarterlySub, semiAnnuallySub, weeklySub);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
