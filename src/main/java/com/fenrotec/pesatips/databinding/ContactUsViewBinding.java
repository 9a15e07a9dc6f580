/*
 * Wraps the contact_us_view resource, a LinearLayout root with two EditTexts, a Button, a Spinner
 * and three TextViews, in final public fields. inflate produces the tree and passes the root to
 * bind. bind resolves the seven children by id in a fixed order and calls the private constructor
 * once all are found; otherwise it throws a NullPointerException naming the first id with no view.
 */
package com.fenrotec.pesatips.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrotec.pesatips.R;

public final class ContactUsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editQueryMessage;

  @NonNull
  public final EditText replyEmail;

  @NonNull
  public final Button sendQueryBtn;

  /**
   * Field names follow the resource ids textView18, textView22 and textView8 exactly, and bind
   * looks them up in that order.
   */
  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final Spinner typeOfMessageSpinner;

  /**
   * bind, the only caller, has already checked every argument for null.
   */
  private ContactUsViewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editQueryMessage, @NonNull EditText replyEmail,
      @NonNull Button sendQueryBtn, @NonNull TextView textView18, @NonNull TextView textView22,
      @NonNull TextView textView8, @NonNull Spinner typeOfMessageSpinner) {
    this.rootView = rootView;
    this.editQueryMessage = editQueryMessage;
    this.replyEmail = replyEmail;
    this.sendQueryBtn = sendQueryBtn;
    this.textView18 = textView18;
    this.textView22 = textView22;
    this.textView8 = textView8;
    this.typeOfMessageSpinner = typeOfMessageSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind.
    return rootView;
  }

  @NonNull
  public static ContactUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are discarded, since no LayoutParams can be
    // made.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout itself; the manual addView below
    // then attaches it when asked.
    View root = inflater.inflate(R.layout.contact_us_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with attachToParent true and a null parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If edit_query_message and reply_email are found but send_query_btn and textView8 are both
    // missing, the block exits at send_query_btn and textView8 is never looked up.
    missingId: {
      id = R.id.edit_query_message;
      EditText editQueryMessage = ViewBindings.findChildViewById(rootView, id);
      if (editQueryMessage == null) {
        break missingId;
      }

      id = R.id.reply_email;
      EditText replyEmail = ViewBindings.findChildViewById(rootView, id);
      if (replyEmail == null) {
        break missingId;
      }

      id = R.id.send_query_btn;
      Button sendQueryBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendQueryBtn == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.type_of_message_spinner;
      Spinner typeOfMessageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeOfMessageSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a LinearLayout.
      return new ContactUsViewBinding((LinearLayout) rootView, editQueryMessage, replyEmail,
          sendQueryBtn, textView18, textView22, textView8, typeOfMessageSpinner);
    }
    // For a missing reply_email view, the message ends with com.fenrotec.pesatips:id/reply_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
