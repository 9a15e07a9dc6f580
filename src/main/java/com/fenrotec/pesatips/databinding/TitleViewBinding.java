/*
 * Wraps the title_view layout, a FrameLayout root holding a close ImageView and a title TextView,
 * as typed fields. Both inflate overloads delegate to bind, which finds dialog_close and then
 * dialog_title. If either is absent, it throws a NullPointerException naming the first one not
 * found.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class TitleViewBinding implements ViewBinding
{
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView dialogClose;
    @NonNull
    public final TextView dialogTitle;

    private TitleViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogClose, @NonNull TextView dialogTitle)
    {
        this.rootView = rootView;
        this.dialogClose = dialogClose;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    @Override
    public FrameLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // Inflates without attaching so bind receives the layout root; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.title_view, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleViewBinding bind(@NonNull View rootView)
    {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        missingId:
        {
            // dialog_close is checked first, so when both views are absent the error names
            // dialog_close.
            id = R.id.dialog_close;
            ImageView dialogClose = ViewBindings.findChildViewById(rootView, R.id.dialog_close);
            if (dialogClose != null)
            {
                id = R.id.dialog_title;
                TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
                if (dialogTitle != null)
                {
                    // The root is cast to FrameLayout, so bind fails with ClassCastException on
                    // any other root type.
                    return new TitleViewBinding((FrameLayout) rootView, dialogClose, dialogTitle);
                }
            }
            // Leaves the labeled block so either failed lookup reaches the error path with id
            // still holding the view that was not found.
            break missingId;
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
