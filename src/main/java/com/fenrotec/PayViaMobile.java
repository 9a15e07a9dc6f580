/*
 * Shows a mobile-money payment option to signed-in users whose phone number starts with "+254",
 * loads the payment details from a Firestore document, and shows them in a dialog. The constructor
 * only wires the click; loadContact shows a blocking progress dialog, reads the document and then
 * either opens showPaymentDetails or shows a failure toast. The dialog's send button opens a wa.me
 * link through sendPaymentDetails. The static progressDialog is shared by every call.
 */
package com.fenrotec;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrotec.pesatips.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;

public class PayViaMobile {
    /**
     * Static and overwritten by each showLoadingDialog call, so dismissLoadingDialog closes only
     * the most recently shown dialog.
     */
    private static ProgressDialog progressDialog;
    
    public PayViaMobile(View view, AppCompatActivity activity) {
        // Every check must pass before the view is shown; otherwise its visibility and click
        // handler are left as they were.
        if (FirebaseAuth.getInstance().getCurrentUser() != null && FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber() != null && FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber().startsWith("+254")) {
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(v -> {
                loadContact(activity);
            });
        }
    }

    public static void loadContact(AppCompatActivity activity){
        showLoadingDialog(activity);

        // The collection name is the app_name string with "Contact" appended, so an app name of X
        // reads X/Contact/Whatsapp. The loading dialog is dismissed on both the success and the
        // failure path.
        FirebaseFirestore.getInstance().collection(activity.getString(R.string.app_name)+"Contact").document("Whatsapp").get().addOnSuccessListener(snapshot -> {
            dismissLoadingDialog();
            if (snapshot.exists()) {
                String paybillNo="",number="",accountNo="",accountName="";
                
                // If a field is missing, get returns null and toString throws. Fields read before
                // the throw keep their values and the rest stay "". For example, a missing
                // AccountNo leaves accountNo at "" and fails the check below.
                try {
                    paybillNo = snapshot.get("PayBillNo").toString();
                    accountNo = snapshot.get("AccountNo").toString();
                    accountName = snapshot.get("AccountName").toString();
                    number = snapshot.get("Whatsapp").toString();
                    
                }catch (Exception e){e.printStackTrace();}
                
                // Only the three account fields must be longer than 3 characters. The Whatsapp
                // number is not checked here; showPaymentDetails falls back when it is short.
                if(paybillNo.length()>3 && accountNo.length()>3 && accountName.length()>3) {
                    showPaymentDetails(activity,paybillNo, accountNo, accountName, number);
                }else {failedToGetPaymentDetails(activity);}
            } else {failedToGetPaymentDetails(activity);}
        }).addOnFailureListener(command -> {dismissLoadingDialog();failedToGetPaymentDetails(activity);});
    }

    private static void failedToGetPaymentDetails(AppCompatActivity activity) {
        Toast.makeText(activity, "Failed to Get Payment Details. Contact Support Team for Assistance",Toast.LENGTH_SHORT).show();
    }

    /**
     * The message text is appended to the link as it is. Any exception from parsing or starting
     * the activity, such as no app handling the link, is only printed.
     */
    public static void sendPaymentDetails(AppCompatActivity activity, String whatsappNo){
        try {
            String textToSend = "Payment Confirmation Message From " + activity.getString(R.string.app_name) + " User,\n\n";
            Intent share = new Intent(Intent.ACTION_VIEW);
            share.setData(Uri.parse("https://wa.me/" + whatsappNo + "/?text=" + textToSend));
            activity.startActivity(share);
        }catch (Exception e){e.printStackTrace();}
    }

    private static void showLoadingDialog(AppCompatActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Contact...");
        progressDialog.setCancelable(false); // Disable back button dismissal
        progressDialog.show();
    }

    private static void dismissLoadingDialog() {
        // Any exception from dismiss is swallowed so the Firestore callbacks still reach their
        // toast or dialog.
        try {
            progressDialog.dismiss();
        } catch (Exception ignore) {
        }
    }

    public static void showPaymentDetails(AppCompatActivity activity,String paybillNo,String accountNo,String accountName,String whatsappNo){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.payment_details_view,null);
        builder.setView(view);

        View titleView = activity.getLayoutInflater().inflate(R.layout.title_view, null);
        builder.setCustomTitle(titleView);

        AlertDialog alertDialog = builder.create();

        TextView title = titleView.findViewById(R.id.dialog_title);
        View close = titleView.findViewById(R.id.dialog_close);
        close.setOnClickListener(view1 -> {
            alertDialog.dismiss();
        });

        title.setText(R.string.lipa_na_mpe);

        TextView paybillNo_ = view.findViewById(R.id.paybillNo);
        paybillNo_.setText(paybillNo);

        TextView accountNo_ = view.findViewById(R.id.accountNo);
        accountNo_.setText(accountNo);

        TextView accountname_ = view.findViewById(R.id.accountName);
        accountname_.setText(accountName);

        View sendBtn = view.findViewById(R.id.whatsappBtn);
        sendBtn.setOnClickListener(v -> {
            // Only a number of at least 10 characters is used; null or shorter values send to the
            // fixed number below.
            if(whatsappNo!=null && whatsappNo.length()>=10) {
                sendPaymentDetails(activity, whatsappNo);
            }else {
                sendPaymentDetails(activity, "+254700000000");
            }
        });

        // The window attributes are copied and then widened to the full screen width before the
        // dialog is shown.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
        layoutParams.width= ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(layoutParams);
        alertDialog.show();
    }
}
