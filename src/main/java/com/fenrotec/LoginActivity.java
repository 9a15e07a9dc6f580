/*
 * Runs the sign-in screen: if a Firebase user is already signed in it forwards straight to
 * MainActivity, otherwise it shows the sign-in options and a phone field. The phone and Google
 * buttons both normalise and validate the typed number, then launch FirebaseUI through
 * signInLauncher, whose result reaches onSignInResult and, on success, startMainActivity with
 * phone and email extras. phoneNumberWithCode carries state across that round trip and is saved
 * with the instance state. callWhatsapp is a static helper that fetches a contact number from
 * Firestore behind a blocking dialog and opens a WhatsApp chat.
 */
package com.fenrotec;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.fenrotec.pesatips.MainActivity;
import com.fenrotec.pesatips.R;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class LoginActivity extends AppCompatActivity {
    View signInPhone,signInGoogle;
    ActivityResultLauncher<Intent> signInLauncher;
    private TextInputEditText phoneNumberTxt;
    private CountryCodePicker ccp;
    /**
     * phoneNumberWithoutCode is the typed number with one leading zero removed;
     * phoneNumberWithCode is the selected dial code placed in front of it, e.g. "+1" and
     * "712345678" give "+1712345678".
     */
    private String phoneNumberWithoutCode,phoneNumberWithCode;
    /**
     * Static, so only one dialog is tracked at a time. Each showLoadingDialog call replaces the
     * reference that dismissLoadingDialog closes and then clears.
     */
    private static ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        signInPhone = findViewById(R.id.sign_in_with_phone);
        signInGoogle = findViewById(R.id.sign_with_google);
        phoneNumberTxt = findViewById(R.id.phone_Input_Text);
        ccp = findViewById(R.id.ccp);
        // Restores the number built before recreation, so an email-only Google result can still
        // pass a phone number on to MainActivity.
        if (savedInstanceState != null) {
            phoneNumberWithCode = savedInstanceState.getString("phoneNumberWithCode");
        }

        // Read once here; the click listeners below use this snapshot, not the live sign-in state.
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();

        // Registered in onCreate because result launchers must be registered before the activity
        // is started; both sign-in methods launch through it.
        signInLauncher = registerForActivityResult(
                new FirebaseAuthUIActivityResultContract(),
                (result) -> {
                    onSignInResult(result);
                }
        );
        // The prefilled message is three string resources joined, with the app name in the middle.
        findViewById(R.id.sign_in_whatsapp_us_0).setOnClickListener(view -> {
            callWhatsapp(this,getString(R.string.ver_code_1)+getString(R.string.app_name)+getString(R.string.ver_code_2));
        });

        signInPhone.setOnClickListener(view -> {
            // A signed-in user who has a phone number skips the form and goes on with that number
            // and an email, or an empty string when there is none.
            if(currentUser!=null&&currentUser.getPhoneNumber()!=null){
                String email;
                if(currentUser.getEmail()!=null){
                    email = currentUser.getEmail();
                }else{
                    email="";
                }
                startMainActivity(currentUser.getPhoneNumber(),email);
            }else{


                String codeWithPlus = ccp.getSelectedCountryCodeWithPlus();
                phoneNumberWithoutCode=phoneNumberTxt.getText().toString();
                // Strips a single leading zero, so "0712345678" becomes "712345678"; a second zero
                // would stay.
                if(phoneNumberWithoutCode.length()>0&&phoneNumberWithoutCode.charAt(0)=='0')phoneNumberWithoutCode=phoneNumberWithoutCode.substring(1);

                this.phoneNumberWithCode = codeWithPlus+phoneNumberWithoutCode;

                // Empty or invalid input only marks the field with an error and focuses it; the
                // sign-in flow is launched only for a number that passes.
                if(phoneNumberWithoutCode.isEmpty()||!isValidMobile(phoneNumberWithoutCode)){
                    phoneNumberTxt.setError("Valid number is required");
                    phoneNumberTxt.requestFocus();

                }else {
                    sign_in_with_phone();
                }

            }

        });


        signInGoogle.setOnClickListener(view -> {
            if(currentUser!=null&&currentUser.getPhoneNumber()!=null){
                String email;
                if(currentUser.getEmail()!=null){
                    email = currentUser.getEmail();
                }else{
                    email="";
                }
                startMainActivity(currentUser.getPhoneNumber(),email);
            }else{


                // Validated here too because a Google result carries only an email, and
                // onSignInResult then sends this typed number on to MainActivity.
                String codeWithPlus = ccp.getSelectedCountryCodeWithPlus();
                phoneNumberWithoutCode=phoneNumberTxt.getText().toString();
                if(phoneNumberWithoutCode.length()>0&&phoneNumberWithoutCode.charAt(0)=='0')phoneNumberWithoutCode=phoneNumberWithoutCode.substring(1);

                phoneNumberWithCode = codeWithPlus+phoneNumberWithoutCode;

                if(phoneNumberWithoutCode.isEmpty()||!isValidMobile(phoneNumberWithoutCode)){
                    phoneNumberTxt.setError("Valid number is required");
                    phoneNumberTxt.requestFocus();

                }else {
                    sign_in_with_google();
                }

            }

        });
        // Any signed-in user hides all sign-in controls and forwards at once with empty phone and
        // email.
        if(currentUser!=null) {
            findViewById(R.id.choose_sign_in_option).setVisibility(View.INVISIBLE);
            findViewById(R.id.enter_phone_cont).setVisibility(View.INVISIBLE);
            findViewById(R.id.whatsapp_signup).setVisibility(View.INVISIBLE);
            startMainActivity("","");
        }else{
            findViewById(R.id.choose_sign_in_option).setVisibility(View.VISIBLE);
            findViewById(R.id.enter_phone_cont).setVisibility(View.VISIBLE);
            findViewById(R.id.whatsapp_signup).setVisibility(View.VISIBLE);
        }



    }
    private boolean isValidMobile(String phone) {
        // Any letter rejects the input. Other input passes if it is 7 to 13 characters long.
        if (!Pattern.matches(".*[a-zA-Z].*", phone)) {
            return phone.length() > 6 && phone.length() <= 13;
        }
        return false;
    }

    /**
     * Shows a non-cancelable dialog, then reads field "Whatsapp" of document "Whatsapp" in the
     * collection named after the app name plus "Contact". Every outcome dismisses the dialog and
     * opens a chat, with the stored number when present, or the fixed fallback number when the
     * document is missing, the field read throws or the fetch fails.
     */
    public static void callWhatsapp(AppCompatActivity activity,String mess) {
        showLoadingDialog(activity);
               FirebaseFirestore.getInstance()
                .collection(activity.getString(R.string.app_name)+"Contact")
                .document("Whatsapp")
                .get().addOnSuccessListener(documentSnapshot -> {
                   dismissLoadingDialog();
                    if(documentSnapshot.exists()){
                        try {
                            // A missing field makes get return null and toString throw, which
                            // lands in the fallback below.
                            String dbContact = documentSnapshot.get("Whatsapp").toString();
                            loadContact(activity,dbContact,mess);
                        }catch (Exception e){
                            loadContact(activity,"+254700000001",mess);
                        }

                    }else{
                        loadContact(activity,"+254700000001",mess);
                    }

               }).addOnFailureListener(e -> {
                   dismissLoadingDialog();
                   loadContact(activity,"+254700000001",mess);
               });

    }

    /**
     * Any failure to start the chat, such as no app handling the link, is caught and only printed.
     */
    public static void loadContact(AppCompatActivity activity,String contact,String mess){
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/"+contact+
                    "/?text="+mess;
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private static void showLoadingDialog(AppCompatActivity activity){
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Contact...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    /**
     * The catch swallows any error from dismiss, including a null reference when no dialog is
     * showing; the reference is cleared either way.
     */
    private static void dismissLoadingDialog(){
        try {
            progressDialog.dismiss();
        }catch (Exception e){

        }
        progressDialog = null;
    }




    /**
     * Starts FirebaseUI with the phone provider only, styled with the app logo and LoginTheme; the
     * result comes back through signInLauncher.
     */
    private void sign_in_with_phone(){
        List<AuthUI.IdpConfig> providers = new ArrayList<>();
        providers.add(
                new AuthUI.IdpConfig.PhoneBuilder().build()
        );
        Intent signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setLogo(R.drawable.appicon)
                .setTheme(R.style.LoginTheme)
                .build();

        signInLauncher.launch(signInIntent);
    }
    /**
     * Same as sign_in_with_phone but offering only the Google provider.
     */
    private void sign_in_with_google(){
        List<AuthUI.IdpConfig> providers = new ArrayList<>();
        providers.add(
                new AuthUI.IdpConfig.GoogleBuilder().build()
        );
        Intent signInIntent = AuthUI.getInstance()
                .createSignInIntentBuilder()
                .setAvailableProviders(providers)
                .setLogo(R.drawable.appicon)
                .setTheme(R.style.LoginTheme)
                .build();

        signInLauncher.launch(signInIntent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the built number if the activity is recreated while the FirebaseUI screen is in
        // front.
        outState.putString("phoneNumberWithCode", phoneNumberWithCode);
    }

    /**
     * On RESULT_OK with a signed-in user, a phone result forwards the verified number with no
     * email, and an email result forwards the email with the number typed before sign-in; a
     * response with neither does nothing. Other results show a failure toast, with an empty detail
     * when the response or its error is null and the call throws.
     */
    private void onSignInResult(FirebaseAuthUIAuthenticationResult result){
        if(result==null)return;
        IdpResponse response = result.getIdpResponse();
        if(result.getResultCode()==RESULT_OK&&response!=null){
            if(FirebaseAuth.getInstance().getCurrentUser()!=null){
                if(response.getPhoneNumber()!=null){
                    startMainActivity(response.getPhoneNumber(), "");
                }else if(response.getEmail()!=null){
                    startMainActivity(phoneNumberWithCode, response.getEmail());
                }

            }else{
                Toast.makeText(getApplicationContext(),"Failed to sign In! Try Again",Toast.LENGTH_SHORT).show();
            }
        }else{
            try {
                showFailedError(response.getError().getMessage());
            }catch (Exception c){
                showFailedError("");
            }

        }

    }

    /**
     * CLEAR_TASK takes effect only together with NEW_TASK; the pair empties the back stack so Back
     * cannot return to this login screen.
     */
    private void startMainActivity(String phone, String email){

        Intent mainAct = new Intent(getApplicationContext(),MainActivity.class);
        mainAct.putExtra("phone",phone);
        mainAct.putExtra("email",email);
        mainAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(mainAct);
    }
    private void showFailedError(String msg){
        Toast.makeText(getApplicationContext(),"Failed! Please try again"+"\n"+msg,Toast.LENGTH_SHORT).show();
    }
}
