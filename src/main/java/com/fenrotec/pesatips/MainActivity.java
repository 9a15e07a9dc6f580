/*
 * Runs the main tips screen: it checks the Firebase Auth user, loads or creates that user's
 * profile document, then shows match tips read from one Firestore document keyed by day and by
 * bottom-navigation section. Startup runs onCreate, then readUserProfile, then showMainActivity,
 * then setUpMainActivity, which wires views, ads and the live snapshot listener started in
 * loadData. Every change of tab, section or data goes through changeRecyclerContent, which
 * rebuilds pesaTipsList and then picks the panels, paywall and ad row to show. A user who enters
 * the admin PIN can add, edit, delete and upload tips. A serialized map of subscribed days, kept
 * in a private file, survives restarts and changes how past VIP tips are displayed.
 */
package com.fenrotec.pesatips;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrotec.AdsMonetization;
import com.fenrotec.LoginActivity;
import com.fenrotec.Subscription;
import com.fenrotec.data.DayData;
import com.fenrotec.data.PesaTipsMatch;
import com.fenrotec.data.PesaTipsMatches;
import com.fenrotec.data.PesaTipsUser;
import com.fenrotec.data.TipData;
import com.fenrotec.pesatips.databinding.ActivityMainBinding;
import com.cazaea.sweetalert.SweetAlertDialog;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.RewardedVideoAd;
import com.gauravk.bubblenavigation.listener.BubbleNavigationChangeListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Source;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The profile and its document reference are public static, so they are reachable without an
 * instance. Most other fields are only valid after setUpMainActivity has run, so any handler that
 * touches views, adapters or ad holders depends on the profile load having succeeded first.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set by readUserProfile and read by the account, PIN, subscription and token code. It stays
     * null until the profile read succeeds, and the retry in showNetworkFailedAlertDialog checks
     * that to choose between rereading the profile and reloading the tips.
     */
    public static PesaTipsUser pesaTipsUser;
    /**
     * Profile document of the signed-in user, keyed by the Auth uid; the lastVisitDate and fcmKey
     * updates go through it.
     */
    public static DocumentReference userRef;
    /**
     * Plan labels for the account dialog; showMyAccount appends " Plan" and picks one from the
     * length of the subscription.
     */
    public String weekly_prize = "Weekly";
    public String monthly_prize = "Monthly";
    public String quarterly_prize = "Quarterly (3 Months)";
    public String semi_annually_prize = "Semi Annually (6 Months)";
    public String annually_prize = "Annually (1 Year)";
    /**
     * All tips live in this single document: loadData listens to it, loadDataFromServer reads it
     * from the server only, and saveTeamsToDataBase overwrites it whole.
     */
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    DocumentReference document = db.collection("PesaTips").document("PesaTips");
    DrawerLayout drawer;
    View switchLevel, myAccount, rate_us, fb, whats, share, logApp;
    View subscription_whatsapp_0; //For views found in the not subscribed view
    public View subscribe_weekly_btn_0;
    /**
     * Name of the app-private file that holds the serialized subscribedDays map.
     */
    String fileName = "pesatips.srl";
    /**
     * Days, in getFormatedDate form, on which the user opened VIP Today with an unexpired
     * subscription; only the keys matter and the values are empty strings. addTipData checks this
     * set to decide whether a past VIP pick is shown as stored.
     */
    HashMap<String, String> subscribedDays;
    /**
     * Set once a rewarded ad pays out and hides the single-tip unlock panel; kept only in memory,
     * so a new activity instance starts without it.
     */
    boolean activeRewarded;
    /**
     * Selected bottom-navigation position: 0 free, 1 VIP, 2 single tip. Its string form is also
     * the key of each day's tip list, so the positions and the stored keys must stay aligned.
     */
    int selBottomInd;
    TabLayout topTabs;
    /**
     * End of the subscription in epoch millis, parsed in updateIfSubscribed. It is 0 when the
     * profile has no end date that parses, and 0 counts as expired.
     */
    public long expiryDate; //Keeps the expiry date of the user
    /**
     * Holders with one slot each, one pair per native placement. The ad helper gets the array
     * itself, so whatever it stores in slot 0 is what onDestroy later destroys.
     */
    public NativeAd[] admobNativeAd1, admobNativeAd2, admobNativeAd3, admobNativeAd4;
    public com.facebook.ads.NativeAd[] fanNativeAd1, fanNativeAd2, fanNativeAd3, fanNativeAd4;
    /**
     * Shared ad helper; priorities are set on it by initializeAds, and all loading and showing
     * goes through it.
     */
    public AdsMonetization adsMonetization;
    LinearLayout banner_container;
    /**
     * One-slot holders for full-screen ads, allocated in setUpAds and read at slot 0 when an ad is
     * shown.
     */
    InterstitialAd[] admobInterstitialAd;
    com.facebook.ads.InterstitialAd[] fanInterstitialAd;
    RewardedVideoAd[] fanRewardedVideo;
    com.facebook.ads.RewardedInterstitialAd[] fanRewardedInterstitial;
    RewardedAd[] admobRewardedVideo;
    RewardedInterstitialAd[] admobRewardedInterstitial;
    private ListenerRegistration listenerRegistration;
    private TextView addTeams, tipsSavedStatusTv, switchLevelTv, saveTeams;
    /**
     * Number of 500 ms polls made by a loading thread; at 10, about five seconds, the cancel
     * button of the wait dialog is revealed.
     */
    private int loadingCounter;
    /**
     * Set by the Firestore callbacks and read by the polling threads to learn that a load attempt
     * ended, with or without success. Until it turns true, each snapshot event also asks for
     * notification permission.
     */
    private boolean loadingFinished = false;
    /**
     * Day key, then section key "0", "1" or "2", then the list of matches; null until the first
     * snapshot or the first local edit.
     */
    private PesaTipsMatches tips;
    /**
     * daysValid holds today at index 0 followed by the 30 previous days, newest first; it feeds
     * the day picker and the History tab, and sets which days survive a save. tipTypes is rebuilt
     * each time getTipTypes runs.
     */
    private ArrayList<String> daysValid, tipTypes; //keeps days valid
    private com.facebook.ads.AdView fanAdView;
    View noTipsView, notSubView, view_single_cont, view_single_btn;
    /**
     * Cancel button of the tips wait dialog; it stays hidden until a polling thread reveals it.
     */
    private View cancelLoading;
    /**
     * tipsLoadedSuccessfully and readFromCache decide whether admin mode may be entered;
     * stopThread and stopThread2 end the two polling loops once the activity is destroyed.
     */
    private boolean tipsLoadedSuccessfully, stopThread, stopThread2, readFromCache;
    private AdView admobAdView;
    private AlertDialog alertLoading, alertFailed;
    private PrefManager prefManager;
    private ActivityResultLauncher<String> requestPermissionLauncher;
    private FirebaseUser firebaseUser;
    /**
     * Shared by the static contact helpers; only one loading dialog is tracked, so a second show
     * replaces the reference to the first.
     */
    private static ProgressDialog progressDialog;
    Animation blink;
    private Subscription subscription;
    //Adapters
    PesaTipsAdapter pesaTipsAdapter;
    /**
     * Rows for the adapter: DayData headers, TipData rows and at most one native ad object, mixed
     * in one list.
     */
    ArrayList<Object> pesaTipsList;
    RecyclerView recyclerView;
    /**
     * True only after the PIN matches; it guards the add and save buttons.
     */
    public boolean admin;
    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        prefManager = new PrefManager(this);
        // The drawer stays hidden until the profile has been read or created, so nothing can be
        // used before pesaTipsUser is set.
        binding.drawerLayout.setVisibility(View.GONE);
        // The launcher has to be registered here, before the activity starts;
        // askNotificationPermission launches it later. The result is ignored, so a grant is only
        // acted on the next time the permission is checked.
        requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
            // Nothing to do with the result
        });
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        if (currentUser != null) {
            readUserProfile(currentUser);
        } else {
            // With no signed-in user the login screen replaces the whole task and this activity
            // ends, so Back cannot return here.
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Reads the profile document and shows the main screen once it is there. A missing document
     * means a first visit: a new profile with level "user", the phone and email from the launching
     * intent's extras and both timestamps set to now is written, and the screen is shown when that
     * write completes, whether it succeeded or not. An existing profile only gets lastVisitDate
     * refreshed, without waiting for it. A failed read opens the failure dialog in "Open" mode,
     * whose cancel button closes the activity.
     */
    private void readUserProfile(FirebaseUser firebaseUser) {
        showSignInLoadingAlertDialog();
        userRef = FirebaseFirestore.getInstance().collection("PesaTipsUsers").document(firebaseUser.getUid());
        userRef.get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                // toObject gives null when the document does not exist, and that is how a first
                // visit is detected.
                pesaTipsUser = documentSnapshot.toObject(PesaTipsUser.class);
                alertLoading.cancel();
                if (pesaTipsUser == null) {
                    pesaTipsUser = new PesaTipsUser();
                    pesaTipsUser.setLevel("user");
                    pesaTipsUser.setPhone(getIntent().getStringExtra("phone"));
                    pesaTipsUser.setEmail(getIntent().getStringExtra("email"));
                    pesaTipsUser.setSignUpDate(new Date().getTime());
                    pesaTipsUser.setLastVisitDate(new Date().getTime());
                    showSignInLoadingAlertDialog();
                    userRef.set(pesaTipsUser).addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            alertLoading.cancel();
                            showMainActivity();
                        }
                    });
                } else {
                    HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                    stringObjectHashMap.put("lastVisitDate", new Date().getTime());
                    userRef.update(stringObjectHashMap);
                    showMainActivity();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                alertLoading.cancel();
                showNetworkFailedAlertDialog("Open");
            }
        });
    }

    /**
     * Loads the subscribed-days map before anything reads it. readDataFromStorage gives null for a
     * missing or unreadable file; an empty map is then created and written, so the file exists on
     * the next launch.
     */
    private void showMainActivity() {
        //READS LOCALLY STORED DATA
        subscribedDays = (HashMap<String, String>) readDataFromStorage(this, fileName);
        if (subscribedDays == null) {
            subscribedDays = new HashMap<>();
            writeDataToStorage(MainActivity.this, fileName, subscribedDays);
        }
        // Shown only now, after the profile is known, and just before the views are wired to it.
        binding.drawerLayout.setVisibility(View.VISIBLE);
        setUpMainActivity();
    }

    /**
     * Blocking wait dialog while the profile is read or written; its cancel button is hidden, so
     * the user cannot leave until the Firestore call ends. It is kept in alertLoading, the same
     * field the tips loader uses, so every call replaces the previous reference.
     */
    private void showSignInLoadingAlertDialog() {
        // build alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // this is set the view from XML inside AlertDialog
        View view = getLayoutInflater().inflate(R.layout.loading_data_pbar, null);
        builder.setView(view);
        alertLoading = builder.create();
        alertLoading.setCanceledOnTouchOutside(false);
        alertLoading.show();
        // This local hides the cancelLoading field of the same name, so the button the polling
        // threads reveal is left alone here.
        View cancelLoading = view.findViewById(R.id.cancel_pbar);
        TextView data_loading_text = view.findViewById(R.id.data_loading_text);
        data_loading_text.setText("Please wait a moment...");
        cancelLoading.setVisibility(View.GONE);
    }

    /**
     * Wires the main screen once the profile is known: views, ads, the day range, navigation and
     * tabs, and then the tips listener. The order matters, because the adapter and daysValid must
     * exist before loadData, whose callbacks call changeRecyclerContent.
     */
    private void setUpMainActivity() {
        firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        binding.customNavDrawer.navHeaderMain.userPhoneNumber.setText(pesaTipsUser.getPhone());
        tipsSavedStatusTv = binding.appBarMain.contentMain.tipsSavedStatusTitle;
        // Shows the outcome of the last upload attempt, as remembered in preferences.
        tipsSavedStatusTv.setText(prefManager.isDataUploaded() ? "Uploaded to server" : "Pending upload to server");
        admin = false;
        blink = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        setUpAds();
        daysValid = new ArrayList<>();
        Calendar calendar = Calendar.getInstance(); //Todays day
        String day = getFormatedDate(calendar.getTime().toString());
        daysValid.add(day);
        // Steps back one 24-hour span at a time from now, which gives 31 formatted days with today
        // first.
        for (int i = 0; i < 30; i++) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() - (1000 * 60 * 60 * 24)); //one day less
            day = getFormatedDate(calendar.getTime().toString());
            daysValid.add(day);
        }
        topTabs = binding.appBarMain.contentMain.topTabs;
        subscribe_weekly_btn_0 = binding.appBarMain.contentMain.notSubView.subscribeWeeklyBtn0;
        recyclerView = binding.appBarMain.contentMain.tipsRecyclerLayout;
        noTipsView = binding.appBarMain.contentMain.noTipsTv;
        notSubView = binding.appBarMain.contentMain.notSubView.getRoot();
        view_single_cont = binding.appBarMain.contentMain.viewSingleCont;
        view_single_btn = binding.appBarMain.contentMain.viewSingleBtn;
        // Hands slot 0 of all four rewarded holders, which setUpAds fills later, to the ad helper
        // when the single tip is to be unlocked.
        view_single_btn.setOnClickListener(v -> {
            adsMonetization.showARewardedAd(fanRewardedVideo[0], admobRewardedVideo[0], fanRewardedInterstitial[0], admobRewardedInterstitial[0], this, new Boolean[]{false}, true, getString(R.string.rewarded_betslip), false);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        pesaTipsList = new ArrayList<>();
        // The adapter wraps this same list instance, so every rebuild must clear and refill it
        // rather than assign a new one.
        pesaTipsAdapter = new PesaTipsAdapter(this, pesaTipsList);
        recyclerView.setAdapter(pesaTipsAdapter);
        drawer = binding.drawerLayout;
        binding.appBarMain.drawerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        binding.appBarMain.contentMain.titleBar.stake.setVisibility(View.GONE);
        binding.appBarMain.contentMain.titleBar.profit.setVisibility(View.GONE);
        binding.appBarMain.toolbarText.setText(getString(R.string.app_name) + " - " + getString(R.string.menu_free));
        // Each position sets the background, the toolbar title and whether the stake and profit
        // columns show (only for VIP), stores the position, and then rebuilds the list for that
        // section.
        binding.appBarMain.contentMain.bottomNavigationViewLinear.setNavigationChangeListener(new BubbleNavigationChangeListener() {
            @Override
            public void onNavigationChanged(View view, int position) {
                binding.appBarMain.contentMain.titleBar.stake.setVisibility(View.GONE);
                binding.appBarMain.contentMain.titleBar.profit.setVisibility(View.GONE);
                selBottomInd = position;
                switch (position) {
                    case 0:
                        binding.appBarMain.contentMain.getRoot().setBackgroundColor(getResources().getColor(R.color.green));
                        binding.appBarMain.toolbarText.setText(getString(R.string.app_name) + " - " + getString(R.string.menu_free));
                        break;
                    case 1:
                        binding.appBarMain.contentMain.getRoot().setBackgroundColor(getResources().getColor(R.color.dark_blue));
                        binding.appBarMain.toolbarText.setText(getString(R.string.app_name) + " - " + getString(R.string.menu_vip));
                        binding.appBarMain.contentMain.titleBar.stake.setVisibility(View.VISIBLE);
                        binding.appBarMain.contentMain.titleBar.profit.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        binding.appBarMain.contentMain.getRoot().setBackgroundColor(getResources().getColor(R.color.blue));
                        binding.appBarMain.toolbarText.setText(getString(R.string.app_name) + " - " + getString(R.string.menu_single_tip));
                        break;
                    default:
                        break;
                }
                changeRecyclerContent();
            }
        });
        // Two tabs: position 0 is History and 1 is Today. Today is selected before the listener is
        // added, so no rebuild runs yet; the first snapshot triggers it.
        topTabs.addTab(topTabs.newTab());
        topTabs.addTab(topTabs.newTab());
        topTabs.getTabAt(0).setText("History");
        topTabs.getTabAt(1).setText("Today");
        topTabs.getTabAt(1).select();
        topTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeRecyclerContent();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        setUpNavigationItemSelected();
        // Hooks the add and save buttons, which do nothing until admin mode is on.
        setAdminStatus();
        loadData();
        // Created only once, so the subscribe button gets a single listener even if setup runs
        // again.
        if(subscription == null) {
            subscription = new Subscription(this);
            subscription.addListenerToSubscriptionBtn(subscribe_weekly_btn_0);
        }
    }

    /**
     * Allocates the one-slot holders for every kind of ad, starts fetching ad priorities, and
     * loads all ads once the mobile ads SDK reports that it is initialized. The unit ids are read
     * from preferences at that moment, so ids stored later by initializeAds are only used by loads
     * started after they are saved.
     */
    private void setUpAds() {
        banner_container = findViewById(R.id.banner_container);
        admobInterstitialAd = new InterstitialAd[1];
        fanInterstitialAd = new com.facebook.ads.InterstitialAd[1];
        fanNativeAd1 = new com.facebook.ads.NativeAd[1];
        fanNativeAd2 = new com.facebook.ads.NativeAd[1];
        fanNativeAd3 = new com.facebook.ads.NativeAd[1];
        fanNativeAd4 = new com.facebook.ads.NativeAd[1];
        fanRewardedVideo = new RewardedVideoAd[1];
        fanRewardedInterstitial = new com.facebook.ads.RewardedInterstitialAd[1];
        admobNativeAd1 = new NativeAd[1];
        admobNativeAd2 = new NativeAd[1];
        admobNativeAd3 = new NativeAd[1];
        admobNativeAd4 = new NativeAd[1];
        admobRewardedVideo = new RewardedAd[1];
        admobRewardedInterstitial = new RewardedInterstitialAd[1];
        adsMonetization = new AdsMonetization(this);
        initializeAds(this);
        // Both ad SDKs are initialized here; the loads below wait for the AdMob initialization
        // callback.
        AudienceNetworkAds.initialize(this);
        MobileAds.initialize(this, initializationStatus -> {
            adsMonetization.loadBannerAd(this, prefManager.getAdmobBanner1(), prefManager.getFANBanner1(), new AdView[]{admobAdView}, new com.facebook.ads.AdView[]{fanAdView}, banner_container, false);
            adsMonetization.loadInterstitialAd(this, prefManager.getAdmobInterstitial1(), prefManager.getFANInterstitial1(), fanInterstitialAd, admobInterstitialAd, false, false);
            adsMonetization.loadNativeAd(this, fanNativeAd1, admobNativeAd1, prefManager.getAdmobNative1(), prefManager.getFANNative1());
            adsMonetization.loadNativeAd(this, fanNativeAd2, admobNativeAd2, prefManager.getAdmobNative2(), prefManager.getFANNative2());
            adsMonetization.loadNativeAd(this, fanNativeAd3, admobNativeAd3, prefManager.getAdmobNative3(), prefManager.getFANNative3());
            adsMonetization.loadNativeAd(this, fanNativeAd4, admobNativeAd4, prefManager.getAdmobNative4(), prefManager.getFANNative4());
            adsMonetization.loadRewardedVideoAd(this, fanRewardedVideo, admobRewardedVideo, prefManager.getAdmobRewardedVideo1(), prefManager.getFANRewardedVideo1(), false, new Boolean[]{false}, getString(R.string.rewarded_betslip), false);
            adsMonetization.loadRewardedInterstitialAd(this, fanRewardedInterstitial, prefManager.getAdmobRewardedInterstitial1(), prefManager.getFANRewardedInterstitial1(), false, new Boolean[]{false}, admobRewardedInterstitial, false, getString(R.string.rewarded_betslip), false);
        });
    }


    /**
     * Starts from the priorities cached in preferences, then reads the remote ads document whose
     * id is the app name with non-alphanumerics removed followed by "AdsPriority". If that
     * document exists, its priorities and unit ids overwrite the cache; if not, it is created from
     * the cached values, with each id written under both a Copy key and a Main key. A failed read
     * leaves the cached values in place.
     */
    private void initializeAds(MainActivity mainActivity) {
        final PrefManager prefManager = new PrefManager(mainActivity);
        adsMonetization.admobPriority = prefManager.getAdmobPriority();
        adsMonetization.fanPriority = prefManager.getFanPriority();
        DocumentReference appAdsCopyDocument = FirebaseFirestore.getInstance().collection("AdsPriority")
                .document(AdsMonetization.removeNonAlphaNumeric(mainActivity.getString(R.string.app_name) + "AdsPriority"));
        appAdsCopyDocument.get().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                if (task.getResult().exists()) {
                    adsMonetization.admobPriority = Integer.parseInt(task.getResult().get("Admob").toString());
                    adsMonetization.fanPriority = Integer.parseInt(task.getResult().get("Facebook").toString());
                    String admobBanner1 = task.getResult().get("AdmobBanner1Copy").toString();
                    String admobInterstitial1 = task.getResult().get("AdmobInterstitial1Copy").toString();
                    String admobNative1 = task.getResult().get("AdmobNative1Copy").toString();
                    String admobNative2 = task.getResult().get("AdmobNative2Copy").toString();
                    String admobNative3 = task.getResult().get("AdmobNative3Copy").toString();
                    String admobNative4 = task.getResult().get("AdmobNative4Copy").toString();
                    String fanBanner1 = task.getResult().get("FANBanner1Copy").toString();
                    String fanInterstitial1 = task.getResult().get("FANInterstitial1Copy").toString();
                    String fanNative1 = task.getResult().get("FANNative1Copy").toString();
                    String fanNative2 = task.getResult().get("FANNative2Copy").toString();
                    String fanNative3 = task.getResult().get("FANNative3Copy").toString();
                    String fanNative4 = task.getResult().get("FANNative4Copy").toString();
                    prefManager.setAdmobPriority(adsMonetization.admobPriority);
                    prefManager.setFanPriority(adsMonetization.fanPriority);
                    prefManager.setAdmobBanner1(admobBanner1);
                    prefManager.setAdmobInterstitial1(admobInterstitial1);
                    prefManager.setAdmobNative1(admobNative1);
                    prefManager.setAdmobNative2(admobNative2);
                    prefManager.setAdmobNative3(admobNative3);
                    prefManager.setAdmobNative4(admobNative4);
                    prefManager.setFANBanner1(fanBanner1);
                    prefManager.setFANInterstitial1(fanInterstitial1);
                    prefManager.setFANNative1(fanNative1);
                    prefManager.setFANNative2(fanNative2);
                    prefManager.setFANNative3(fanNative3);
                    prefManager.setFANNative4(fanNative4);
                } else {
                    Map<String, Object> stringObjectMap = new HashMap<>();
                    stringObjectMap.put("Admob", prefManager.getAdmobPriority());
                    stringObjectMap.put("Facebook", prefManager.getFanPriority());
                    stringObjectMap.put("AdmobBanner1Copy", prefManager.getAdmobBanner1());
                    stringObjectMap.put("AdmobInterstitial1Copy", prefManager.getAdmobInterstitial1());
                    stringObjectMap.put("AdmobNative1Copy", prefManager.getAdmobNative1());
                    stringObjectMap.put("AdmobNative2Copy", prefManager.getAdmobNative2());
                    stringObjectMap.put("AdmobNative3Copy", prefManager.getAdmobNative3());
                    stringObjectMap.put("AdmobNative4Copy", prefManager.getAdmobNative4());
                    stringObjectMap.put("FANBanner1Copy", prefManager.getFANBanner1());
                    stringObjectMap.put("FANInterstitial1Copy", prefManager.getFANInterstitial1());
                    stringObjectMap.put("FANNative1Copy", prefManager.getFANNative1());
                    stringObjectMap.put("FANNative2Copy", prefManager.getFANNative2());
                    stringObjectMap.put("FANNative3Copy", prefManager.getFANNative3());
                    stringObjectMap.put("FANNative4Copy", prefManager.getFANNative4());
                    stringObjectMap.put("AdmobBanner1Main", prefManager.getAdmobBanner1());
                    stringObjectMap.put("AdmobInterstitial1Main", prefManager.getAdmobInterstitial1());
                    stringObjectMap.put("AdmobNative1Main", prefManager.getAdmobNative1());
                    stringObjectMap.put("AdmobNative2Main", prefManager.getAdmobNative2());
                    stringObjectMap.put("AdmobNative3Main", prefManager.getAdmobNative3());
                    stringObjectMap.put("AdmobNative4Main", prefManager.getAdmobNative4());
                    stringObjectMap.put("FANBanner1Main", prefManager.getFANBanner1());
                    stringObjectMap.put("FANInterstitial1Main", prefManager.getFANInterstitial1());
                    stringObjectMap.put("FANNative1Main", prefManager.getFANNative1());
                    stringObjectMap.put("FANNative2Main", prefManager.getFANNative2());
                    stringObjectMap.put("FANNative3Main", prefManager.getFANNative3());
                    stringObjectMap.put("FANNative4Main", prefManager.getFANNative4());
                    task.getResult().getReference().set(stringObjectMap);
                }
            }
        });
    }

    /**
     * Destroys every native ad slot, each in its own try so that an empty slot, where the ad never
     * loaded, does not stop the rest. It then tells both polling threads to exit, detaches the
     * snapshot listener, and dismisses dialogs that may never have been created.
     */
    @Override
    protected void onDestroy() {
        try {
            admobNativeAd1[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            admobNativeAd2[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            admobNativeAd3[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            admobNativeAd4[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fanNativeAd1[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fanNativeAd2[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fanNativeAd3[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            fanNativeAd4[0].destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        stopThread = true;
        stopThread2 = true;
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        try {
            alertFailed.dismiss();
        } catch (Exception e) {
        }
        try {
            alertLoading.dismiss();
        } catch (Exception e) {
        } super.onDestroy();
    }

    /**
     * Back first closes an open drawer; otherwise it shows an interstitial followed by the exit
     * confirmation.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            showExitAlertDialog();
        }
    }

    /**
     * Add and edit Tips
     *
     * @param editTip the tip to alter
     * @param day     the date
     */
    public void showAddTeamDialog(PesaTipsMatch editTip, String day) {
        // build alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // this is set the view from XML inside AlertDialog
        View view = getLayoutInflater().inflate(R.layout.add_tips_layout, null);
        builder.setView(view);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        builder.setCustomTitle(title);
        AlertDialog alert = builder.create();
        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(v -> {
            alert.dismiss();
        });
        dialogT.setText("Add Tip");
        EditText teamA = view.findViewById(R.id.teama);
        EditText teamB = view.findViewById(R.id.teamb);
        EditText odds = view.findViewById(R.id.odds);
        EditText time = view.findViewById(R.id.time);
        EditText scorea = view.findViewById(R.id.scorea);
        EditText scoreb = view.findViewById(R.id.scoreb);
        Spinner tip_spinner = view.findViewById(R.id.tip_spinner);
        // The tip spinner's entries must stay in the order getSelectedTipPosition expects, with
        // the "Tip" placeholder at position 0.
        StringsAdapter stringsAdapter = new StringsAdapter(this, getTipTypes());
        tip_spinner.setAdapter(stringsAdapter);
        Spinner days_spinner = view.findViewById(R.id.add_teams_spinner);
        // Copy of daysValid with a "Choose Day" placeholder at index 0, so list index i+1 is
        // daysValid index i, and updateTips rejects position 0.
        ArrayList<String> list = new ArrayList<>(daysValid);
        list.add(0, "Choose Day");
        stringsAdapter = new StringsAdapter(this, list);
        days_spinner.setAdapter(stringsAdapter);
        // When a day is given and is still inside the 31-day window it is preselected and locked;
        // otherwise the admin has to pick one.
        if (day != null) {
            if (list.contains(day)) {
                int pos = list.indexOf(day);
                days_spinner.setSelection(pos);
                days_spinner.setEnabled(false);
            }
        }
        // Editing fills every field from the tip; a pick that is not in the list falls back to the
        // placeholder at 0.
        if (editTip != null) {
            teamA.setText(editTip.getHomeTeam());
            teamB.setText(editTip.getAwayTeam());
            odds.setText(editTip.getOdds());
            time.setText(editTip.getTime());
            scorea.setText(editTip.getHomeScore());
            scoreb.setText(editTip.getAwayScore());
            int pos = getSelectedTipPosition(editTip.getPick());
            tip_spinner.setSelection(pos);
        }
        View cancel = view.findViewById(R.id.cancel);
        View confirm_add = view.findViewById(R.id.confirm_add);
        // For an existing tip this button deletes it: the tip is removed from the current
        // section's list for its day, the list is rebuilt, and the change is marked unsaved. For a
        // new tip it only closes the dialog. Removal uses selBottomInd, so the section on screen
        // must be the one the tip came from.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editTip != null) {
                    try {
                        tips.getMatches().get(day).get(selBottomInd + "").remove(editTip);
                        updatePesTipsList();
                        decideViewToShow();
                        tipsSavedStatusTv.setText("Modified but not saved");
                        tipsSavedStatusTv.startAnimation(blink);
                        saveTeams.startAnimation(blink);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                alert.cancel();
            }
        });
        confirm_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking and storing happen in updateTips, which closes the dialog only when
                // every field passes.
                updateTips(editTip, teamA, teamB, odds, time, scorea, scoreb, tip_spinner, alert, days_spinner);
            }
        });
        // Full-screen sizing is applied to the window before it is shown.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 1f;
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alert.getWindow().setAttributes(layoutParams);
        alert.show();
    }

    /**
     * Placeholder first, then the pick codes in the order getSelectedTipPosition maps back to
     * positions 1 to 14; adding or moving a code needs the same change there.
     */
    private ArrayList<String> getTipTypes() {
        tipTypes = new ArrayList<>();
        tipTypes.add("Tip");
        tipTypes.add("1");
        tipTypes.add("X");
        tipTypes.add("2");
        tipTypes.add("1X");
        tipTypes.add("X2");
        tipTypes.add("12");
        tipTypes.add("GG");
        tipTypes.add("NG");
        tipTypes.add("+1.5");
        tipTypes.add("+2.5");
        tipTypes.add("+3.5");
        tipTypes.add("-1.5");
        tipTypes.add("-2.5");
        tipTypes.add("-3.5");
        return tipTypes;
    }

    /**
     * Inverse of getTipTypes: "1X" gives 4, "-3.5" gives 14, and anything else gives 0. A null tip
     * throws NullPointerException from the string switch.
     */
    private int getSelectedTipPosition(String tip) {
        int selectedPos;
        switch (tip) {
            case "1":
                selectedPos = 1;
                break;
            case "X":
                selectedPos = 2;
                break;
            case "2":
                selectedPos = 3;
                break;
            case "1X":
                selectedPos = 4;
                break;
            case "X2":
                selectedPos = 5;
                break;
            case "12":
                selectedPos = 6;
                break;
            case "GG":
                selectedPos = 7;
                break;
            case "NG":
                selectedPos = 8;
                break;
            case "+1.5":
                selectedPos = 9;
                break;
            case "+2.5":
                selectedPos = 10;
                break;
            case "+3.5":
                selectedPos = 11;
                break;
            case "-1.5":
                selectedPos = 12;
                break;
            case "-2.5":
                selectedPos = 13;
                break;
            case "-3.5":
                selectedPos = 14;
                break;
            default:
                selectedPos = 0;
        }
        return selectedPos;
    }

    /**
     * Checks if the email is valid and returns true if it is
     *
     * @param email the email to be checked
     * @return returns if the string entered is an email formatted or no
     */
    public static boolean isEmailValid(String email) {
        boolean isValid = false;
        // A null email throws here rather than returning false.
        if (email.isEmpty()) {
            return false;
        }

        String expression = "[a-zA-Z0-9._-]+@([a-zA-Z0-9-]+\\.)+[a-zA-Z]+";

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(email);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    /**
     * Opens a chooser for an email intent. The recipient string is split on commas because
     * EXTRA_EMAIL takes an array, and the sender's name is appended after the message body.
     */
    private void sendFeedback(String name, String subject, String message) {
        String recipientList = "feedback@mail.example";
        String emailBody = getResources().getString(R.string.app_name) + "\n\n"
                + message + "\n\n" + "[From : " + name + "]";

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipientList.split(","));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
        startActivity(Intent.createChooser(emailIntent, "Send Email:"));
    }

    /**
     * Tries the Play Store app link first and falls back to the web listing when no activity
     * handles market URIs.
     */
    private void setUpRateUs() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));

        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Shares a fixed promotional text with the store link; any failure to open the chooser is
     * ignored.
     */
    private void setUpShareApp() {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            String shareMessage = "\nJoin us and start winning!\n>Get Daily Free Sure Tips\n>High Odds Tip of the day\n>Pro Tips with daily guaranteed profit!\n\n"
                    + "https://play.google.com/store/apps/details?id=" + "com.fenrotec.pesatips" + "\n\n";
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(sharingIntent, "choose one"));
        } catch (Exception e) {
        }
    }

    /**
     * Uses navigationView items to act on user clicks
     */
    public void setUpNavigationItemSelected() {
        switchLevel = binding.customNavDrawer.navSwitch;
        myAccount = binding.customNavDrawer.navMyAccount;
        rate_us = binding.customNavDrawer.navRateUs;
        fb = binding.customNavDrawer.navSocial;
        whats = binding.customNavDrawer.navWhatsapp;
        rate_us.setVisibility(View.GONE);
        share = binding.customNavDrawer.navShareApp;
        logApp = binding.customNavDrawer.navLog;
        subscription_whatsapp_0 = binding.appBarMain.contentMain.notSubView.subscriptionWhatsappUs0;
        addTeams = binding.appBarMain.contentMain.addTeamsBtn;
        saveTeams = binding.appBarMain.contentMain.saveTeamsBtn;
        switchLevelTv = binding.customNavDrawer.navSwitchTv;
        // The array index is the case number in the switch below, so reordering this array changes
        // which action each view triggers.
        View[] views = new View[]{switchLevel, myAccount, rate_us, share, logApp, subscription_whatsapp_0};
        // The switch item only shows for profiles whose level is exactly "Admin", and the PIN is
        // still needed after that.
        switchLevel.setVisibility("Admin".equals(pesaTipsUser.getLevel()) ? View.VISIBLE : View.GONE);
        binding.navView.bringToFront();
        for (int i = 0; i < views.length; i++) {
            // Copied into an effectively final local, so each lambda keeps its own index.
            int pos = i;
            views[i].setOnClickListener(v -> {
                switch (pos) {
                    case 0:
                        // Acts as a toggle. Leaving admin mode hides the editing controls.
                        // Entering it needs tips that loaded and did not come from the cache;
                        // otherwise a forced server read is offered, which clicks this item again
                        // when it succeeds.
                        if (admin) {
                            admin = false;
                            tipsSavedStatusTv.setVisibility(View.GONE);
                            addTeams.setVisibility(View.GONE);
                            saveTeams.setVisibility(View.GONE);
                            switchLevelTv.setText(getResources().getString(R.string.switch_to_admin));
                        } else {
                            if (tipsLoadedSuccessfully && !readFromCache) {
                                showPasswordDialog();
                            } else {
                                chooseToReadDataFromServer();
                            }
                        }
                        break;
                    case 1:
                        showMyAccount();
                        break;
                    case 2:
                        setUpRateUs();
                        break;
                    case 3:
                        setUpShareApp();
                        break;
                    case 4:
                        showLogAction();
                        break;
                    case 5:
                        callWhatsapp(this, getString(R.string.info_1)
                                + getString(R.string.app_name) + getString(R.string.info_2));
                        break;
                    default:
                        break;
                }
                // Runs after every action, including those that open another screen or dialog.
                drawer.closeDrawer(GravityCompat.START);
            });
        }
        // The external profile link is opened with ACTION_VIEW; a device with no handler only logs
        // the error.
        fb.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/profile")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        whats.setOnClickListener(v -> callWhatsapp(this, getString(R.string.info_1)
                + getString(R.string.app_name) + getString(R.string.info_2)));
    }

    /**
     * Shows the phone number and plan label, and also the start and expiry days when the end date
     * is in the future; otherwise it shows the subscribe and contact options.
     */
    private void showMyAccount() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.my_account_view, null);
        builder.setView(view);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        builder.setCustomTitle(title);
        AlertDialog alert = builder.create();
        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(v -> {
            alert.dismiss();
        });
        dialogT.setText("My Account");
        View subscribed = view.findViewById(R.id.account_subscribed);
        View not_subscribed = view.findViewById(R.id.account_not_subscribed);
        TextView acc_name = view.findViewById(R.id.account_name);
        TextView acc_subscription = view.findViewById(R.id.account_subscription);
        TextView account_subscription_type = view.findViewById(R.id.account_subscription_type);
        TextView account_subscribed_on = view.findViewById(R.id.account_subscribed_on);
        TextView account_subscription_exp_on = view.findViewById(R.id.account_subscription_exp_on);
        view.findViewById(R.id.subscription_whatsapp_us_1).setOnClickListener(v -> {
            alert.dismiss();
            callWhatsapp(this, getString(R.string.info_1)
                    + getString(R.string.app_name) + getString(R.string.info_2));
        });
        View subscribeWeeklyBtn1 = view.findViewById(R.id.subscribe_weekly_btn_1);
        // Every opening attaches the subscribe handler to this dialog's newly inflated button.
        subscription.addListenerToSubscriptionBtn(subscribeWeeklyBtn1);
        if (pesaTipsUser != null) {
            acc_name.setText(pesaTipsUser.getPhone());
            // A date that is missing or does not parse stays 0.
            long start = 0, end = 0;
            try {
                start = Long.parseLong(pesaTipsUser.getStartDate());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            try {
                end = Long.parseLong(pesaTipsUser.getEndDate());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            long difference = end - start;
            // The label comes from the largest threshold the span exceeds: above SEMI_MILLIS
            // annual, above QUARTER_MILLIS semi-annual, above MONTH_MILLIS quarterly, above
            // WEEK_MILLIS monthly, and weekly otherwise. A span strictly between WEEK_MILLIS and
            // MONTH_MILLIS is labelled monthly; with both dates missing the span is 0 and the
            // label is weekly.
            account_subscription_type.setText(difference > Subscription.SEMI_MILLIS ? annually_prize + " Plan" : difference > Subscription.QUARTER_MILLIS ? semi_annually_prize + " Plan" : difference > Subscription.MONTH_MILLIS ? quarterly_prize + " Plan" : difference > Subscription.WEEK_MILLIS ? monthly_prize + " Plan" : weekly_prize + " Plan");
            // Counts as subscribed only while the end time is after now.
            if (end > Calendar.getInstance().getTimeInMillis()) {
                acc_subscription.setText("Subscribed");
                subscribed.setVisibility(View.VISIBLE);
                not_subscribed.setVisibility(View.GONE);
                Date date = new Date(start);
                account_subscribed_on.setText(getFormatedDate(date.toString()));
                date = new Date(end);
                account_subscription_exp_on.setText(getFormatedDate(date.toString()));
            } else {
                acc_subscription.setText("Not Subscribed");
                subscribed.setVisibility(View.GONE);
                not_subscribed.setVisibility(View.VISIBLE);
            }
        } else {
            acc_name.setText("N/A");
            acc_subscription.setText("Not Subscribed");
            subscribed.setVisibility(View.GONE);
            not_subscribed.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 1f;
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alert.getWindow().setAttributes(layoutParams);
        alert.show();
    }

    /**
     * Admin mode needs tips fresh from the server, so this offers a forced server read;
     * loadDataFromServer then clicks the switch item again to move on to the PIN prompt.
     */
    private void chooseToReadDataFromServer() {
        AlertDialog.Builder alert_d_manage = new AlertDialog.Builder(this);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        alert_d_manage.setCustomTitle(title);
        alert_d_manage.setMessage("You need to connect to server before switching to Admin!").setPositiveButton("Switch", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                loadDataFromServer();
                dialog.dismiss();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = alert_d_manage.create();
        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(v -> {
            alert.cancel();
        });
        dialogT.setText("Connect to Server.");
        alert.show();
    }

    /**
     * Asks the user for the admin access PIN and
     * switches to admin mode when it matches
     */
    private void showPasswordDialog() {
        // build alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // this is set the view from XML inside AlertDialog
        View view = getLayoutInflater().inflate(R.layout.access_pin_layout, null);
        builder.setView(view);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        builder.setCustomTitle(title);
        AlertDialog alert = builder.create();

        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(v -> {
            alert.dismiss();
        });
        dialogT.setText("Enter Admin Access PIN");
        final EditText edittext_pass = view.findViewById(R.id.edittext_pass);
        Button pass_ok_btn = view.findViewById(R.id.pass_ok_btn);
        pass_ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pass = edittext_pass.getText().toString().trim();
                // An empty entry is refused even if the stored PIN is empty, and a null stored PIN
                // never matches. A match reveals the status line and the add and save buttons and
                // changes the drawer label.
                if (pass.length() > 0 && pass.equals(pesaTipsUser.getPin())) {
                    admin = true;
                    tipsSavedStatusTv.setVisibility(View.VISIBLE);
                    addTeams.setVisibility(View.VISIBLE);
                    saveTeams.setVisibility(View.VISIBLE);
                    switchLevelTv.setText(getResources().getString(R.string.switch_to_user));
                    alert.dismiss();
                } else {
                    // A wrong entry clears the field and leaves the dialog open for another try.
                    edittext_pass.setText("");
                    edittext_pass.setError("Wrong Access Pin");
                    Toast.makeText(getApplicationContext(), "Your Access Pin is Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.horizontalMargin = 1f;
        alert.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        alert.getWindow().setAttributes(layoutParams);
        alert.show();
    }

    /**
     * This method is called when the user clicks on the whatsapp button in
     * the navigation drawer to send a whatsapp message to the developer.
     *
     * @param activity      The activity
     * @param messageHolder The mesage to be preset for writing
     */
    public static void callWhatsapp(AppCompatActivity activity, String messageHolder) {
        // The loading dialog is dismissed in every outcome before the link opens.
        showLoadingDialog(activity);
        // The number is read from a collection named after the app name plus "Contact". A missing
        // document, a missing field or a failed read all fall back to the built-in number.
        FirebaseFirestore.getInstance().collection(activity.getString(R.string.app_name) + "Contact")
                .document("Whatsapp")
                .get().addOnSuccessListener(snapshot -> {
                    dismissLoadingDialog();
                    if (snapshot.exists()) {
                        try {
                            String number = snapshot.get("Whatsapp").toString();
                            loadContact(activity, number, messageHolder);
                        } catch (Exception exception) {
                            loadContact(activity, "+254700000000", messageHolder);
                        }
                    } else {
                        loadContact(activity, "+254700000000", messageHolder);
                    }
                })
                .addOnFailureListener(e -> {
                    dismissLoadingDialog();
                    loadContact(activity, "+254700000000", messageHolder);
                });
    }

    /**
     * Builds a wa.me link from the number and the preset text and opens it with ACTION_VIEW; if no
     * app can handle it, the error is only logged.
     */
    public static void loadContact(AppCompatActivity activity, String number, String messageHolder) {
        try {
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse("https://wa.me/" + number + "/?text=" + messageHolder));
            activity.startActivity(webIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the shared static dialog reference; it cannot be dismissed by the user, only by
     * dismissLoadingDialog.
     */
    private static void showLoadingDialog(AppCompatActivity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading Contact...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * A dismiss that fails, because no dialog exists yet or its window is gone, is ignored.
     */
    private static void dismissLoadingDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception exception) {
        }
    }

    /**
     * Shows a confirmation alert dialog to confirm that the
     * user wants to sign out
     */
    private void showLogAction() {
        AlertDialog.Builder alert_d_manage = new AlertDialog.Builder(this);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        alert_d_manage.setCustomTitle(title);
        alert_d_manage.setMessage("Do you really want to Sign Out?").setPositiveButton("Sign Out", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Signs out and closes the activity; on the next launch onCreate finds no current
                // user and opens the login screen.
                FirebaseAuth.getInstance().signOut();
                dialog.cancel();
                finish();
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert_d = alert_d_manage.create();
        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        dialogClose.setOnClickListener(v -> {
            alert_d.cancel();
        });
        dialogT.setText("Sign out of " + getResources().getString(R.string.app_name));
        alert_d.show();
    }

    /**
     * Shows a confirmation alert dialog to confirm that the
     * user wants to close the app or stay in
     */
    private void showExitAlertDialog() {
        // Asks for an interstitial from slot 0 before the confirmation dialog is built.
        adsMonetization.showInterstitialAd(fanInterstitialAd[0], admobInterstitialAd[0], this);
        AlertDialog.Builder alert_d_manage = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.exit_app, null);
        View title = getLayoutInflater().inflate(R.layout.title_view, null);
        alert_d_manage.setView(view);
        TextView dialogT = title.findViewById(R.id.dialog_title);
        View dialogClose = title.findViewById(R.id.dialog_close);
        AlertDialog ad_exit_app = alert_d_manage.create();
        dialogT.setText("EXIT ALERT");
        ad_exit_app.setCustomTitle(title);
        ad_exit_app.setCanceledOnTouchOutside(false);
        ad_exit_app.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Window sizing happens after show, and each step is guarded, so a missing window keeps
        // the default size instead of crashing.
        try {
            layoutParams.copyFrom(Objects.requireNonNull(ad_exit_app.getWindow()).getAttributes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        try {
            Objects.requireNonNull(ad_exit_app.getWindow()).setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialogClose.setOnClickListener(v -> {
            ad_exit_app.dismiss();
        });
        Button exit_app_yes = view.findViewById(R.id.exit_app_yes);
        Button exit_app_no = view.findViewById(R.id.exit_app_no);
        Button exit_app_rate_us = view.findViewById(R.id.exit_app_rate_us);
        // INVISIBLE hides the rate button while keeping its space in the layout.
        exit_app_rate_us.setVisibility(View.INVISIBLE);
        exit_app_yes.setOnClickListener(v -> {
            ad_exit_app.dismiss();
            finish();
        });
        exit_app_no.setOnClickListener(v -> {
            ad_exit_app.dismiss();
        });
        exit_app_rate_us.setOnClickListener(v -> {
            ad_exit_app.dismiss();
            setUpRateUs();
        });
        NativeAdView admobNativeAdView = view.findViewById(R.id.admob_native_ad_container);
        NativeAdLayout fanNativeAdView = view.findViewById(R.id.fan_native_ad_container);
        admobNativeAdView.setVisibility(View.GONE);
        fanNativeAdView.setVisibility(View.GONE);
        // Native placement 0 is shown in the container that matches its type; with no ad loaded
        // both containers stay hidden.
        Object nativeAd = adsMonetization.getNativeAd(0);
        if (nativeAd instanceof NativeAd) {
            admobNativeAdView.setVisibility(View.VISIBLE);
            adsMonetization.populateAdmobNativeAdView(this, (NativeAd) nativeAd, admobNativeAdView);
        } else if (nativeAd instanceof com.facebook.ads.NativeAd) {
            fanNativeAdView.setVisibility(View.VISIBLE);
            adsMonetization.populateFaceBookNativeAdView(this, (com.facebook.ads.NativeAd) nativeAd, fanNativeAdView);
        }
    }

    /**
     * Keeps tokens 0, 1, 2 and 5 of the space-separated form of Date.toString: weekday, month, day
     * of month and year, dropping the time and zone. These strings are the day keys in the tips
     * document and in subscribedDays, so every writer and reader must build them this same way.
     * Input with fewer than six tokens throws ArrayIndexOutOfBoundsException.
     */
    public static String getFormatedDate(String date) {
        String[] arr = date.split(" ");
        return arr[0] + " " + arr[1] + " " + arr[2] + " " + arr[5];
    }

    /**
     * The handlers stay attached in user mode but do nothing unless admin is true.
     */
    private void setAdminStatus() {
        addTeams.setOnClickListener(v -> {
            if (admin) {
                showAddTeamDialog(null, null);
            }
        });
        saveTeams.setOnClickListener(v -> {
            if (admin) {
                saveTeamsToDataBase();
            }
        });
    }

    /**
     * Starts the live listener on the tips document and a background thread that waits for the
     * result. Any previous listener is removed first, so two listeners never feed the same list.
     * With no network, the failure dialog in "Open" mode is shown instead.
     */
    public void loadData() {
        if (listenerRegistration != null) {
            listenerRegistration.remove();
        }
        if (networkNotAvailable()) {
            showNetworkFailedAlertDialog("Open");
        } else {
            loadingCounter = 0;
            showLoadingAlertDialog();
            listenerRegistration = document.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(@Nullable DocumentSnapshot snapshot, @Nullable FirebaseFirestoreException e) {
                    // Until the first event ends loading, each event asks for notification
                    // permission.
                    if (!loadingFinished) {
                        askNotificationPermission();
                    }
                    // A listener error marks loading as finished without success, so the polling
                    // thread shows the failure dialog.
                    if (e != null) {
                        loadingFinished = true;
                        return;
                    }
                    // A snapshot of a missing document leaves the previous tips as they were,
                    // which may still be null.
                    if (snapshot != null && snapshot.exists()) {
                        tips = snapshot.toObject(PesaTipsMatches.class);
                        if (tips == null) {
                            tips = new PesaTipsMatches();
                        }
                    }
                    // Cached data is enough for display, but it blocks entry to admin mode until a
                    // server read succeeds.
                    readFromCache = snapshot.getMetadata().isFromCache();
                    tipsLoadedSuccessfully = true;
                    loadingFinished = true;
                    // Later snapshots, such as one that follows a save, rebuild the list straight
                    // from here.
                    changeRecyclerContent();
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Polls every 500 ms. Once loading ends it shows the tips or the failure
                    // dialog, cancels the wait dialog and exits the loop. After 10 polls, about
                    // five seconds, the cancel button appears so the user can close the app
                    // instead of waiting.
                    while (!stopThread) {
                        if (loadingFinished) {
                            if (tipsLoadedSuccessfully) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeRecyclerContent();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNetworkFailedAlertDialog("Open");
                                    }
                                });
                            }
                            alertLoading.cancel();
                            break;
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            loadingCounter++;
                            if (loadingCounter == 10) {
                                runOnUiThread(() -> {
                                    if (cancelLoading != null) {
                                        cancelLoading.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Fetches this device's messaging token and writes it to the profile's fcmKey only when it
     * differs from the stored value. Any exception during the comparison or the update call,
     * including one from a null stored key, is caught and logged, and the profile is left as it
     * was.
     */
    private void getFCMToken() {
        // Get FCM token
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.e("ERRRR", "Fetching FCM registration token failed" + task.getException());
                            return;
                        }

                        // Get new FCM registration token
                        String token = task.getResult();
                        try {
                            if (!pesaTipsUser.getFcmKey().equals(token)) {
                                HashMap<String, Object> stringObjectHashMap = new HashMap<>();
                                stringObjectHashMap.put("fcmKey", token);
                                userRef.update(stringObjectHashMap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * When the permission is already granted, the token is synced. On API 33 and later without it,
     * a warning dialog explains the reason first if the system suggests a rationale, and otherwise
     * the request is made at once; the token is not fetched on that path. Below API 33 there is no
     * runtime request, so the token is synced directly.
     */
    private void askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            // FCM SDK (and your app) can post notifications.
            getFCMToken();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Notifications Disabled")
                        .setContentText("In order to receive updates when betting tips are posted in " +
                                getString(R.string.app_name) + " app, please enable notifications.")
                        .setCancelText("No thanks")
                        .setConfirmText("Enable")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // Directly ask for the permission
                                requestPermissionLauncher.launch(
                                        Manifest.permission.POST_NOTIFICATIONS);
                            }
                        })
                        .show();
            } else {
                // Directly ask for the permission
                requestPermissionLauncher.launch(
                        Manifest.permission.POST_NOTIFICATIONS);
            }
        } else {
            getFCMToken();
        }
    }

    /**
     * Refreshes the list for the selected tab and bottom navigation item.
     */
    public void changeRecyclerContent() {
        // The list must be rebuilt before decideViewToShow counts its rows and inserts an ad.
        updatePesTipsList();
        decideViewToShow();
    }

    /**
     * Shows either today's tips or the tips
     * of the past days
     */
    private void updatePesTipsList() {
        // Cleared and the adapter told at once, so the view never binds stale positions while the
        // list is refilled.
        pesaTipsList.clear();
        notifyDataAffected();
        // The Today tab shows the current section's tips under today's key. A missing day or
        // section throws and leaves the list empty, which brings up the no-tips view.
        if ((topTabs.getSelectedTabPosition() == 1)) {// TODAY FRAGMENT
            int x = 0;
            try {
                String day = getFormatedDate(Calendar.getInstance().getTime().toString());
                while (x < tips.getMatches().get(day).get(selBottomInd + "").size()) {
                    PesaTipsMatch pesaTipsMatch = tips.getMatches().get(day).get(selBottomInd + "").get(x);
                    addTipData(pesaTipsMatch, day);
                    x++;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else { // ALL BUT TODAY FRAGMENT
            // History covers daysValid indices 1 to 30 and skips today. Each day gets a header row
            // followed by its tips; the header is added before its totals are known and filled in
            // afterwards.
            for (int i = 1; i < daysValid.size(); i++) {
                try {
                    int x = 0;
                    int wins = 0;
                    int total = 0;
                    double profit = 0;
                    String day = daysValid.get(i);
                    DayData dData = new DayData(day);
                    pesaTipsList.add(dData);
                    try {
                        while (x < tips.getMatches().get(day).get(selBottomInd + "").size()) {
                            PesaTipsMatch pesaTipsMatch = tips.getMatches().get(day).get(selBottomInd + "").get(x);
                            Object[] arr = addTipData(pesaTipsMatch, day);
                            // Only settled tips count, so won -1, meaning no score, is skipped.
                            // For example, two settled tips, one at odds 1.80 that won and one at
                            // 2.50 that lost, give profit 80 - 100 = -20, total 2 and wins 1.
                            if ((int) arr[0] > -1) {
                                profit = profit + (int) arr[1];
                                total++;
                                wins = (int) arr[0] == 1 ? (wins + 1) : wins;
                            }
                            x++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dData.setProfit((int) profit);
                    dData.setTotal(total);
                    dData.setWins(wins);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void notifyDataAffected() {
        pesaTipsAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one tip row and returns {won, profit}. won is 1 or 0 from the final score, or -1
     * when either score does not parse as an integer, as with an empty score for an unplayed
     * match. The profit label is "-" when unsettled, the bare number for a loss, and has a leading
     * "+" otherwise; odds 2.50 and a win give "+150".
     */
    private Object[] addTipData(PesaTipsMatch pesaTipsMatch, String day) {
        int won = 0;
        int profit = 0;
        String shownPick = pesaTipsMatch.getPick();
        try {
            int home_score = Integer.parseInt(pesaTipsMatch.getHomeScore());
            int away_score = Integer.parseInt(pesaTipsMatch.getAwayScore());
            won = PesaTipsAdapter.getResult(pesaTipsMatch.getPick(), home_score, away_score) ? 1 : 0;
            // For VIP tips on days not recorded in subscribedDays, a lost pick is replaced by
            // getFixedTip's outcome and scored again, and that outcome is the pick the row shows.
            // Days the user opened while subscribed keep the stored pick.
            if (!subscribedDays.containsKey(day) && (selBottomInd == 1) && won == 0) {
                String pick = getFixedTip(pesaTipsMatch.getPick(), Double.parseDouble(pesaTipsMatch.getOdds()), home_score, away_score);
                won = PesaTipsAdapter.getResult(pick, home_score, away_score) ? 1 : 0;
                shownPick = pick;
            }
        } catch (Exception e) {
            e.printStackTrace();
            won = -1;
        }
        profit = (won) > -1 ? (int) getProfit(won, pesaTipsMatch.getOdds()) : -1;
        pesaTipsList.add(new TipData(pesaTipsMatch, day, won, shownPick,
                profit == -1 ? "-" : profit == -100 ? profit + "" : ("+" + profit)));
        return new Object[]{won, profit};
    }

    /**
     * Return on a stake of 100: a loss gives -100 and a win gives (odds - 1) * 100, which the
     * caller truncates to int; odds 1.85 and a win give 85.
     */
    private double getProfit(int won, String odds) {
        return won == 0 ? -100 : (Double.parseDouble(odds) - 1) * 100;
    }

    /**
     * Picks an outcome that matches the final score of the match.
     *
     * @param pick the original pick, returned when no other outcome fits
     * @return the desired outcome
     */
    public String getFixedTip(String pick, Double odds, int homeScore, int awayScore) {
        // Predict based on scores and odds
        if (homeScore > awayScore && odds < 2.0) {
            // A home win at odds under 2.0 gives the home pick, so 2-0 at odds 1.6 gives "1"; the
            // away case below mirrors it.
            return "1";
        }
        if (awayScore > homeScore && odds < 2.0) {
            return "2";
        }

        // Predict based on number of goals scored.
        int totalGoals = homeScore + awayScore;
        // Otherwise the goal total picks the highest over line it beats: 3-1 gives "+3.5", 2-1 at
        // odds 2.4 gives "+2.5", and 1-1 gives "+1.5". One goal or none returns the pick that was
        // passed in.
        if (totalGoals > 3) {
            pick = "+3.5";
        } else if (totalGoals > 2) {
            pick = "+2.5";
        } else if (totalGoals > 1) {
            pick = "+1.5";
        }

        return pick;
    }

    /**
     * True when there is no active network or it is not connected; this only reflects the device's
     * connection, not whether the server can be reached.
     */
    private boolean networkNotAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected();
    }

    /**
     * Blocking failure dialog. In "Open" mode, used when the first load fails, cancelling closes
     * the activity; any other mode only closes the dialog. Retry rereads the profile if none was
     * loaded, and otherwise restarts the tips listener.
     */
    private void showNetworkFailedAlertDialog(String open) {
        // build alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // this is set the view from XML inside AlertDialog
        View view = getLayoutInflater().inflate(R.layout.failed_loading, null);
        builder.setView(view);
        alertFailed = builder.create();
        alertFailed.setCanceledOnTouchOutside(false);
        alertFailed.show();
        Button cancel_failed_view = view.findViewById(R.id.cancel_failed_view);
        cancel_failed_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFailed.cancel();
                if (open.equals("Open")) {
                    finish();
                }
            }
        });
        Button reloading = view.findViewById(R.id.reloading);
        reloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertFailed.cancel();
                if (pesaTipsUser == null) {
                    readUserProfile(FirebaseAuth.getInstance().getCurrentUser());
                } else {
                    loadData();
                }
            }
        });
    }

    /**
     * Wait dialog for loading tips. It replaces alertLoading and cancelLoading, which the polling
     * threads cancel and reveal. Its cancel button closes the activity and starts INVISIBLE,
     * keeping its space so that revealing it does not shift the layout.
     */
    private void showLoadingAlertDialog() {
        // build alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // this is set the view from XML inside AlertDialog
        View view = getLayoutInflater().inflate(R.layout.loading_data_pbar, null);
        builder.setView(view);
        alertLoading = builder.create();
        alertLoading.setCanceledOnTouchOutside(false);
        alertLoading.show();
        cancelLoading = view.findViewById(R.id.cancel_pbar);
        cancelLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertLoading.cancel();
                finish();
            }
        });
        cancelLoading.setVisibility(View.INVISIBLE);
    }

    /**
     * When rows exist, one native ad is inserted. The search starts at placement selBottomInd + 1
     * and walks down to 0, taking the first that is not null, so VIP (1) tries 2, then 1, then 0.
     * The ad goes at position 5, or at the end when there are fewer than five rows. The paywall
     * and unlock panels are then set and the adapter is notified.
     */
    public void decideViewToShow() {
        if (pesaTipsList.size() > 0) {
            Object nativeAd = null;
            for (int i = selBottomInd + 1; i > -1; i--) {
                try {
                    nativeAd = adsMonetization.getNativeAd(i);
                    if (nativeAd != null) {
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (nativeAd != null) {
                if (pesaTipsList.size() < 5) {
                    pesaTipsList.add(nativeAd);
                } else {
                    pesaTipsList.add(5, nativeAd);
                }
            }
            noTipsView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            noTipsView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        updateIfSubscribed();
        notifyDataAffected();
    }

    /**
     * Checks if the user has subscribed to see the tips.
     */
    public void updateIfSubscribed() {
        // The free and single-tip sections and the History tab are never gated. The unlock panel
        // only appears on the single-tip Today view, and only until a rewarded ad has paid out.
        if (selBottomInd == 0 || (selBottomInd == 2) || topTabs.getSelectedTabPosition() == 0) {
            notSubView.setVisibility(View.GONE);
            if (selBottomInd >= 2 && (topTabs.getSelectedTabPosition() != 0)) {
                view_single_cont.setVisibility(activeRewarded ? View.GONE : View.VISIBLE);
            } else {
                view_single_cont.setVisibility(View.GONE);
            }
            return;
        }
        // Only VIP Today gets here; the subscription counts while its end time is at or after now.
        expiryDate = 0;
        try {
            expiryDate = Long.parseLong(pesaTipsUser.getEndDate());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        view_single_cont.setVisibility(View.GONE);
        if (expiryDate < Calendar.getInstance().getTimeInMillis()) {
            notSubView.setVisibility(View.VISIBLE);
        } else {
            notSubView.setVisibility(View.GONE);
            //Save today's date locally as a subscribed day
            subscribedDays.put(getFormatedDate(Calendar.getInstance().getTime().toString()), "");
            // Written on each VIP Today refresh while subscribed; this record is what keeps that
            // day's history showing the stored picks in addTipData.
            writeDataToStorage(this, fileName, subscribedDays);
        }
    }

    /**
     * Forced server read used before entering admin mode. It resets the loading flags so that a
     * separate polling thread, stopped by stopThread2, waits for it, and readFromCache stays true
     * unless the read succeeds. On success it clicks the switch item again, which now passes the
     * loaded-and-not-cached check and opens the PIN dialog. On failure the thread shows the
     * failure dialog in "InApp" mode, which does not close the activity.
     */
    public void loadDataFromServer() {
        if (networkNotAvailable()) {
            showNetworkFailedAlertDialog("InApp");
        } else {
            readFromCache = true;
            loadingFinished = false;
            tipsLoadedSuccessfully = false;
            loadingCounter = 0;
            showLoadingAlertDialog();
            document.get(Source.SERVER)
                    .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                        @Override
                        public void onSuccess(DocumentSnapshot snapshot) {
                            tips = snapshot.toObject(PesaTipsMatches.class);
                            if (tips == null) {
                                tips = new PesaTipsMatches();
                            }
                            readFromCache = false;
                            tipsLoadedSuccessfully = true;
                            loadingFinished = true;
                            Toast.makeText(getApplicationContext(), "Successfully connected to the server", Toast.LENGTH_SHORT).show();
                            switchLevel.performClick();
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            loadingFinished = true;
                            Toast.makeText(getApplicationContext(), "Failed to connect to the server", Toast.LENGTH_SHORT).show();
                        }
                    });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (!stopThread2) {
                        if (loadingFinished) {
                            if (tipsLoadedSuccessfully) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeRecyclerContent();
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showNetworkFailedAlertDialog("InApp");
                                    }
                                });
                            }
                            alertLoading.cancel();
                            break;
                        } else {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            loadingCounter++;
                            if (loadingCounter == 10) {
                                runOnUiThread(() -> {
                                    if (cancelLoading != null) {
                                        cancelLoading.setVisibility(View.VISIBLE);
                                    }
                                });
                            }
                        }
                    }
                }
            }).start();
        }
    }

    /**
     * Uploads the whole tips document. The blink animations are stopped and the status is set to
     * pending before the write, so an app closed mid-write stays marked pending in preferences.
     * Days outside the 31-day window are dropped first; the keys are copied to an array beforehand
     * so removing entries does not disturb iteration over the map. The "Tips Saved" toast appears
     * at once, before the write result arrives.
     */
    private void saveTeamsToDataBase() {
        try {
            saveTeams.getAnimation().cancel();
        } catch (Exception exception) {
        }
        saveTeams.setAnimation(null);
        prefManager.setDataUploaded(false);
        tipsSavedStatusTv.setText("Pending upload to server");
        try {
            tipsSavedStatusTv.getAnimation().cancel();
        } catch (Exception exception) {
        }
        tipsSavedStatusTv.setAnimation(null);
        if (tips == null) {
            tips = new PesaTipsMatches();
        }
        int dataLength = tips.getMatches().size();
        String[] days = new String[dataLength];
        tips.getMatches().keySet().toArray(days);
        for (int i = 0; i < dataLength; i++) {
            String d = days[i];
            if (!daysValid.contains(d)) {
                //means data is too old so remove it
                tips.getMatches().remove(d);
            }
        }
        document.set(tips)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(getApplicationContext(), "Data Written Successfully", Toast.LENGTH_SHORT).show();
                        prefManager.setDataUploaded(true);
                        tipsSavedStatusTv.setText("Uploaded to server");
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Toast.makeText(getApplicationContext(), "Data Write Failed", Toast.LENGTH_SHORT).show();
                    }
                });
        Toast.makeText(getApplicationContext(), "Tips Saved", Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks the dialog's fields in order and stops at the first failure, showing a message that
     * also marks or opens the field at fault. The checks are: a day chosen; both team names at
     * least three characters after trimming; odds that parse as a float; a real pick; kick-off as
     * two integer parts around one colon, with no range check, so "9:05" passes; and scores either
     * both integers or both empty.
     */
    private void updateTips(PesaTipsMatch pesaTipsMatch, EditText teamA, EditText teamB, EditText odds, EditText time, EditText scorea, EditText scoreb, Spinner tip_spinner, AlertDialog alert, Spinner days_spinner) {
        if (days_spinner.getSelectedItemPosition() == 0) {
            showValidationAlertDialog("Choose a valid date to continue", "Ok", "", "dt", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        if (teamA.getText().toString().trim().length() < 3) {
            showValidationAlertDialog("Enter a valid Home Team Name", "Ok", "", "ht", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        if (teamB.getText().toString().trim().length() < 3) {
            showValidationAlertDialog("Enter a valid Away Team Name", "Ok", "", "at", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        try {
            Float.parseFloat(odds.getText().toString().trim());
        } catch (Exception e) {
            showValidationAlertDialog("Enter valid home win odds", "Ok", "", "hw", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        if (tip_spinner.getSelectedItemPosition() == 0) {
            showValidationAlertDialog("Pick a valid match Tip", "Pick", "", "tip", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        String[] time_part = time.getText().toString().trim().split(":");
        if (time_part.length != 2) {
            showValidationAlertDialog("Enter valid kick off time", "Ok", "", "tm", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        try {
            Integer.parseInt(time_part[0].trim());
        } catch (Exception e) {
            showValidationAlertDialog("Enter valid kick off time", "Ok", "", "tm", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        try {
            Integer.parseInt(time_part[1].trim());
        } catch (Exception e) {
            showValidationAlertDialog("Enter valid kick off time", "Ok", "", "tm", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
            return;
        }
        if (scorea.getText().toString().trim().length() != 0) {
            try {
                Integer.parseInt(scorea.getText().toString().trim());
            } catch (Exception e) {
                showValidationAlertDialog("Enter valid home team score", "Ok", "", "hs", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
                return;
            }
            if (scoreb.getText().toString().trim().length() == 0) {
                showValidationAlertDialog("Enter valid away team score", "Ok", "", "as", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
                return;
            }
        }
        if (scoreb.getText().toString().trim().length() != 0) {
            try {
                Integer.parseInt(scoreb.getText().toString().trim());
            } catch (Exception e) {
                showValidationAlertDialog("Enter valid away team score", "Ok", "", "as", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
                return;
            }
            if (scorea.getText().toString().trim().length() == 0) {
                showValidationAlertDialog("Enter valid home team score", "Ok", "", "hs", teamA, teamB, odds, time, scorea, scoreb, tip_spinner, days_spinner);
                return;
            }
        }
        // A new tip goes into the chosen day's list for the current section. A missing day gets
        // all three section lists "0", "1" and "2" created, and a missing section list is created
        // on its own.
        if (pesaTipsMatch == null) {
            PesaTipsMatch newPesaTipsMatch = new PesaTipsMatch(time.getText().toString().trim(), teamA.getText().toString().trim(), teamB.getText().toString().trim(),
                    odds.getText().toString().trim(), tip_spinner.getSelectedItem().toString(), scorea.getText().toString().trim(), scoreb.getText().toString().trim());

            if (tips == null) {
                tips = new PesaTipsMatches();
            }
            if (!tips.getMatches().containsKey(days_spinner.getSelectedItem().toString())) {
                HashMap<String, ArrayList<PesaTipsMatch>> dayTips = new HashMap<>();
                dayTips.put("0", new ArrayList<PesaTipsMatch>());
                dayTips.put("1", new ArrayList<PesaTipsMatch>());
                dayTips.put("2", new ArrayList<PesaTipsMatch>());
                tips.getMatches().put(days_spinner.getSelectedItem().toString(), dayTips);
            }
            if (tips.getMatches().get(days_spinner.getSelectedItem().toString()).get(selBottomInd + "") == null) {
                tips.getMatches().get(days_spinner.getSelectedItem().toString()).put(selBottomInd + "", new ArrayList<PesaTipsMatch>());
            }
            tips.getMatches().get(days_spinner.getSelectedItem().toString()).get(selBottomInd + "").add(newPesaTipsMatch);
            updatePesTipsList();
            decideViewToShow();
        } else {
            // An existing tip is changed in place, so it keeps its position in the day's list.
            pesaTipsMatch.setTime(time.getText().toString().trim());
            pesaTipsMatch.setHomeTeam(teamA.getText().toString().trim());
            pesaTipsMatch.setAwayTeam(teamB.getText().toString().trim());
            pesaTipsMatch.setOdds(odds.getText().toString().trim());
            pesaTipsMatch.setPick(tip_spinner.getSelectedItem().toString());
            pesaTipsMatch.setHomeScore(scorea.getText().toString().trim());
            pesaTipsMatch.setAwayScore(scoreb.getText().toString().trim());
            notifyDataAffected();
        }
        // These are local changes only; nothing reaches the server until the save button uploads
        // them.
        tipsSavedStatusTv.setText("Modified but not saved");
        tipsSavedStatusTv.startAnimation(blink);
        saveTeams.startAnimation(blink);
        alert.dismiss();
        updatePesTipsList();
    }

    /**
     * Shows the message. Its positive button acts on the field named by the type code: "dt" and
     * "tip" open the day or tip spinner, and the other codes set an error hint on the matching
     * text field. The window is sized to a fixed 500 by 400 pixels after it is shown.
     */
    private void showValidationAlertDialog(String msg, String pos, String neg, String type, EditText teamA, EditText teamB, EditText odds, EditText time, EditText scorea, EditText scoreb, Spinner tip_spinner, Spinner days_spinner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(pos, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        switch (type) {
                            case "dt": {
                                days_spinner.performClick();
                                break;
                            }
                            case "ht": {
                                teamA.setError("home team");
                                break;
                            }
                            case "at": {
                                teamB.setError("away team");
                                break;
                            }
                            case "tm": {
                                time.setError("kick off");
                                break;
                            }
                            case "hs": {
                                scorea.setError("home team score");
                                break;
                            }
                            case "as": {
                                scoreb.setError("away team score");
                                break;
                            }
                            case "hw": {
                                odds.setError("odds");
                                break;
                            }
                            case "tip": {
                                tip_spinner.performClick();
                                break;
                            }
                        }
                    }
                })
                .setNegativeButton(neg, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(alert.getWindow().getAttributes());
        layoutParams.width = 500;
        layoutParams.height = 400;
        alert.getWindow().setAttributes(layoutParams);
    }

    /**
     * Deserializes one object from the named file in app-private storage. Any failure, such as a
     * missing file, a read error or a stored class that no longer matches, is logged and gives
     * null; callers cast the result.
     */
    public static Object readDataFromStorage(Context context, String fileName) {
        // Creating an object input stream to read from the file
        File path = context.getFilesDir();
        File file = new File(path, fileName);
        ObjectInputStream fileToRead = null;
        Object retrievedObject = null;
        try {
            fileToRead = new ObjectInputStream(new FileInputStream(file.getPath()));
            // Method for deserialization of object
            retrievedObject = fileToRead.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileToRead != null)
                try {
                    fileToRead.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
        return retrievedObject;
    }

    /**
     * Serializes the object into the named file and replaces what was there before. Failures are
     * logged and otherwise ignored, so the caller cannot tell whether the write happened; the
     * object must be Serializable.
     */
    public static void writeDataToStorage(Context context, String fileName, Object objectToWrite) {
        // Creating an object output stream to write to the file
        File path = context.getFilesDir();
        File file = new File(path, fileName);
        ObjectOutputStream fileToWrite = null;
        try {
            fileToWrite = new ObjectOutputStream(new FileOutputStream(file.getPath()));
            // Method for serialization of object
            fileToWrite.writeObject(objectToWrite);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileToWrite != null)
                try {
                    fileToWrite.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    //Updates native ads
    public void updateRecyclerAdaptersWithAds() {
        // Public hook that rebuilds the list so that a newly loaded native ad can be inserted;
        // errors, such as a call made before setup created the list, are logged.
        try {
            changeRecyclerContent();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Hides the unlock panel at once and keeps it hidden on later refreshes through
     * activeRewarded.
     */
    private void rewardEarned() {
        activeRewarded = true;
        view_single_cont.setVisibility(View.GONE);
    }

    //Rewarded Ad
    public void rewardVideoUsers(Boolean admob, String id) {
        // Both reward callbacks ignore which network and unit paid out, and unlock the same way.
        rewardEarned();
    }

    //RewardedInterstitial Ad
    public void rewardInterstitialUsers(Boolean admob, String id) {
        rewardEarned();
    }

}
