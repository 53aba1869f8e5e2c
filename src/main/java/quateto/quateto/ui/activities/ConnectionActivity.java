/*
 * Runs the main VPN screen. It shows the stored server choice and credit count, lets the user pick
 * a country from a slide-in list, and starts or stops an OpenVPN tunnel built from a bundled .ovpn
 * asset. The server choice and the free-mode, subscription and connected flags live in SharedPref,
 * which the connect path, the country list, the billing callbacks and the status receiver all read
 * or write. While resumed, the activity binds to OpenVPNService to get a handle for stopping the
 * tunnel and listens for two broadcasts: VPN status, which drives the buttons and the feedback
 * dot, and subscription status, which can flash an error banner. A rewarded video ad adds credit,
 * and the billing client records at startup whether any subscription purchase exists.
 */
package quateto.quateto.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import de.blinkt.openvpn.OpenVpnApi;
import de.blinkt.openvpn.core.OpenVPNService;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import quateto.quateto.ApplicationClass;
import quateto.quateto.R;
import quateto.quateto.helpers.AnimationListener;
import quateto.quateto.helpers.Animations;
import quateto.quateto.helpers.SharedPref;
import quateto.quateto.models.Country;

public class ConnectionActivity extends AppCompatActivity {

    /**
     * Used as the log tag for every Log call in this class.
     */
    private static String TAG = "quateto.quateto.ui.activities.ConnectionActivity";

    @BindView(R.id.lytCountry)
    LinearLayout lytCountry;
    @BindView(R.id.lytCountryList)
    LinearLayout lytCountryList;
    @BindView(R.id.tvCredit)
    TextView tvCredit;
    @BindView(R.id.tvSelectedCountry)
    TextView tvSelectedCountry;
    @BindView(R.id.ivSelectedCountry)
    ImageView ivSelectedCountry;
    @BindView(R.id.btnConnect)
    ImageView btnConnect;
    @BindView(R.id.btnDisconnect)
    TextView btnDisconnect;
    @BindView(R.id.lytError)
    LinearLayout lytError;
    @BindView(R.id.tvConnectionFeedback)
    TextView tvConnectionFeedback;
    @BindView(R.id.ivConnectionFeedback)
    ImageView ivConnectionFeedback;
    @BindView(R.id.ivConnectionMap)
    ImageView ivConnectionMap;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.nav_view)
    NavigationView mNavigationView;
    @BindView(R.id.pbConnecting)
    ProgressBar pbConnecting;

    /**
     * Order matters: index 0 is the free option, and indexes 1 to 7 follow the same country order
     * as drawableArray, mapDrawableArray and countries. initViews and countrySelected address
     * boxes by these fixed indexes, so reordering this list breaks that mapping.
     */
    @BindViews({R.id.cbFree, R.id.cbUnitedStates, R.id.cbEngland,
            R.id.cbNetherlands, R.id.cbCanada, R.id.cbGermany, R.id.cbIndia, R.id.cbSingapore})
    List<CheckBox> checkBoxes;

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so it stays null until the
     * bind made in onResume completes; each use checks it for null first.
     */
    protected OpenVPNService mService;

    /**
     * Both receivers are created anew by registerBroadcasts on every onResume and unregistered in
     * onPause.
     */
    private BroadcastReceiver statusReceiver;
    private BroadcastReceiver subsReceiver;

    /**
     * Built in getSubscribe with purchasesUpdatedListener as its purchase listener.
     */
    BillingClient mBillingClient;

    /**
     * Closes the drawer first, then routes the tapped item to the subscriptions screen, app
     * sharing, one of two web pages, or an email compose intent. It returns true for every item,
     * including ids the switch does not match.
     */
    NavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new NavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            mDrawerLayout.closeDrawers();
            switch (item.getItemId()) {
                case R.id.btnSubs:
                    Intent intent = new Intent(ConnectionActivity.this, SubsAllActivity.class);
                    startActivity(intent);
                    break;
                case R.id.btnShare:
                    ApplicationClass.shareApp(ConnectionActivity.this);
                    break;
                case R.id.btnPrivacyPolicy:
                    // Opens the page in whichever app handles ACTION_VIEW for a web link.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/terms/privacy.html"));
                    startActivity(intent);
                    break;
                case R.id.btnTermOfService:
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://company.example/terms/termofuse.html"));
                    startActivity(intent);

                    break;
                case R.id.btnContact:
                    intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:support@company.example"));
                    // The mailto intent is the only one wrapped in a try: startActivity throws
                    // ActivityNotFoundException when no app handles it, and here that is logged
                    // instead of ending the activity.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Log.e(TAG, "onNavigationItemSelected: ", e);
                    }

                    break;
            }
            return true;
        }
    };
    /**
     * Loaded once in setupAds and reloaded by its listener after each close or failed load;
     * playAdd shows it only when isLoaded is true.
     */
    private RewardedVideoAd mRewardedVideoAd;
    private AdRequest adRequest;
    /**
     * drawableArray, mapDrawableArray and countries are parallel arrays. countrySelected draws one
     * index from 0 to drawableArray.length - 1 (0 to 6) and uses it in the other two, so index 2
     * gives the Netherlands map and Country.NETHERLANDS. All three must keep the same length and
     * order.
     */
    private int[] drawableArray = {R.drawable.united_states_sunucu, R.drawable.united_kingdom_sunucu,
            R.drawable.netherlands_sunucu, R.drawable.canada_sunucu, R.drawable.germany_sunucu,
            R.drawable.india_sunucu, R.drawable.singapore_sunucu};
    private int[] mapDrawableArray = {R.drawable.home_map_amerika, R.drawable.home_map_england, R.drawable.home_map_netherlands, R.drawable.home_map_canada, R.drawable.home_map_germany, R.drawable.home_map_india, R.drawable.home_map_singapore};
    private Country[] countries = {Country.UNITED_STATES, Country.ENGLAND, Country.NETHERLANDS,
            Country.CANADA, Country.GERMANY, Country.INDIA, Country.SINGAPORE};
    /**
     * Asset names for free mode; startVpn picks one at random on each connect, so two free
     * connections in a row may use different configs.
     */
    String[] freeClient = {"free1.ovpn", "free2.ovpn", "free3.ovpn"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection);
        // Binding must come after setContentView and before initViews, which reads the bound views
        // and the checkBoxes list; called earlier, those fields would still be null.
        ButterKnife.bind(this);

        // Receivers are registered in onResume and unregistered in onPause
        setupAds();
        initViews();
        // The billing query is asynchronous, so the stored subscription flag may still hold its
        // previous value until onBillingSetupFinished runs.
        getSubscribe();
    }

    /**
     * Rebuilds the screen from SharedPref. The stored server country selects one checkbox, label,
     * flag and map, and the free flag then overrides the checkbox, label and flag but not the map.
     */
    void initViews() {
        // Concatenating with an empty string hands setText text rather than a bare numeric value.
        tvCredit.setText(SharedPref.getCredit() + "");
        mNavigationView.setNavigationItemSelectedListener(onNavigationItemSelectedListener);

        // SUNUCU SEÇİLMİŞ MİDİR KONTROL EDİLİYOR
        String serverCountry = SharedPref.getServerCountry();
        if (serverCountry.equals(Country.UNITED_STATES.name())) {
            // Each branch checks the box whose index matches this country in the checkBoxes order
            // and sets the matching label, flag and map.
            checkBoxes.get(1).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.united_states));
            ivSelectedCountry.setImageResource(R.drawable.united_states_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_amerika);
        } else if (serverCountry.equals(Country.ENGLAND.name())) {
            checkBoxes.get(2).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.england));
            ivSelectedCountry.setImageResource(R.drawable.united_kingdom_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_england);
        } else if (serverCountry.equals(Country.NETHERLANDS.name())) {
            checkBoxes.get(3).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.netherlands));
            ivSelectedCountry.setImageResource(R.drawable.netherlands_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_netherlands);
        } else if (serverCountry.equals(Country.CANADA.name())) {
            checkBoxes.get(4).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.canada));
            ivSelectedCountry.setImageResource(R.drawable.canada_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_canada);
        } else if (serverCountry.equals(Country.GERMANY.name())) {
            checkBoxes.get(5).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.germany));
            ivSelectedCountry.setImageResource(R.drawable.germany_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_germany);
        } else if (serverCountry.equals(Country.INDIA.name())) {
            checkBoxes.get(6).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.india));
            ivSelectedCountry.setImageResource(R.drawable.india_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_india);
        } else if (serverCountry.equals(Country.SINGAPORE.name())) {
            checkBoxes.get(7).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.singapore));
            ivSelectedCountry.setImageResource(R.drawable.singapore_sunucu);
            ivConnectionMap.setImageResource(R.drawable.home_map_singapore);
        } else {
            checkBoxes.get(0).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.free_vpn));
            ivSelectedCountry.setImageResource(R.drawable.freelogo);
            ivConnectionMap.setImageResource(R.drawable.home_map_amerika);
        }

        // Free mode clears every box and checks only box 0, but keeps the map chosen above. For
        // example, a free session stored with Canada keeps the Canada map under the free label and
        // logo.
        if (SharedPref.getIsFree()) {
            for (CheckBox checkBox : checkBoxes) {
                checkBox.setChecked(false);
            }
            checkBoxes.get(0).setChecked(true);
            tvSelectedCountry.setText(getString(R.string.free_vpn));
            ivSelectedCountry.setImageResource(R.drawable.freelogo);
        }
    }

    /**
     * Initialises the ads SDK, builds one AdRequest that every later load reuses, attaches the
     * listener and requests the first rewarded video.
     */
    private void setupAds() {
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        adRequest = new AdRequest.Builder().build();
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.i(TAG, "onRewardedVideoAdLoaded: ");
            }

            @Override
            public void onRewardedVideoAdOpened() {
                Log.i(TAG, "onRewardedVideoAdOpened: ");
            }

            @Override
            public void onRewardedVideoStarted() {
                Log.i(TAG, "onRewardedVideoStarted: ");
            }

            @Override
            public void onRewardedVideoAdClosed() {
                Log.i(TAG, "onRewardedVideoAdClosed");
                // Requests the next ad as soon as one closes, so another can be shown without
                // reopening the screen.
                mRewardedVideoAd.loadAd(getString(R.string.rewardedVideoAd_ad_unit_id), adRequest);
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                Log.i(TAG, "onRewarded: ");
                // Credit is increased only in this reward callback, and the label is refreshed
                // from the stored value right away.
                SharedPref.addCredit();
                tvCredit.setText(SharedPref.getCredit() + "");
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
                Log.i(TAG, "onRewardedVideoAdLeftApplication: ");
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int i) {
                Log.i(TAG, "onRewardedVideoAdFailedToLoad: ");
                // Retries straight after a failed load with the same request; the error code is
                // not inspected.
                mRewardedVideoAd.loadAd(getString(R.string.rewardedVideoAd_ad_unit_id), adRequest);
            }

            @Override
            public void onRewardedVideoCompleted() {
                Log.i(TAG, "onRewardedVideoCompleted");
            }
        });
        mRewardedVideoAd.loadAd(getString(R.string.rewardedVideoAd_ad_unit_id), adRequest);
    }

    @OnClick(R.id.btnLeftSide)
    public void btnProfile() {
        // Sends a notification through ApplicationClass, then opens the navigation drawer from the
        // start edge.
        ApplicationClass.sendNotification();
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @OnClick(R.id.btnPlayAdd)
    public void playAdd() {
        // An ad is shown only if one has finished loading; otherwise a toast appears and no load
        // is started here, leaving reloads to the listener.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Toast.makeText(this, "Üzgünüz, reklam yüklenemedi :(", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.btnSelectCountry)
    public void selectCountry() {
        // The overlay container is made visible first so the list can slide up inside it over 300
        // ms.
        lytCountry.setVisibility(View.VISIBLE);
        Animations.bottomIn(lytCountryList, 300, null);
    }

    @OnClick(R.id.btnCloseCountry)
    public void closeCountryList() {
        // After the list slides down, and only once that animation ends, the overlay is hidden.
        // The code then connects, or sends a user who is neither free nor subscribed to
        // SubsActivity, the same rule connect applies.
        Animations.bottomOut(lytCountryList, 300, new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                lytCountry.setVisibility(View.GONE);
                if (SharedPref.getIsFree() || SharedPref.isSubscription()) {
                    startVpn();
                } else {
                    Intent intent = new Intent(ConnectionActivity.this, SubsActivity.class);
                    intent.putExtra("isBack", true);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Handles a tap on a country row, told apart by view id. It first stops any running tunnel and
     * clears free mode and every checkbox; the matching case then checks one box, updates label,
     * flag and map, and stores the country. An id with no case leaves everything cleared. It never
     * starts a connection itself.
     */
    public void countrySelected(View view) {
        stopVpn();
        SharedPref.setIsFree(false);
        for (CheckBox checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
        switch (view.getId()) {
            case R.id.btnFree:
                SharedPref.setIsFree(true);
                checkBoxes.get(0).setChecked(true);
                // Free mode still stores a real country. For example, random index 4 shows the
                // Germany map and stores Country.GERMANY while the label and flag show the free
                // option; startVpn ignores the stored country while free mode is set.
                Random random = new Random();
                int randomCountry = random.nextInt(drawableArray.length);
                ivConnectionMap.setImageResource(mapDrawableArray[randomCountry]);
                tvSelectedCountry.setText(getString(R.string.free_vpn));
                ivSelectedCountry.setImageResource(R.drawable.freelogo);
                SharedPref.setServerCountry(countries[randomCountry]);
                break;
            case R.id.btnUnitedState:
                checkBoxes.get(1).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.united_states_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_amerika);
                tvSelectedCountry.setText(getString(R.string.united_states));
                SharedPref.setServerCountry(Country.UNITED_STATES);
                break;
            case R.id.btnEngland:
                checkBoxes.get(2).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.united_kingdom_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_england);
                tvSelectedCountry.setText(getString(R.string.england));
                SharedPref.setServerCountry(Country.ENGLAND);
                break;
            case R.id.btnNetherlands:
                checkBoxes.get(3).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.netherlands_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_netherlands);
                tvSelectedCountry.setText(getString(R.string.netherlands));
                SharedPref.setServerCountry(Country.NETHERLANDS);
                break;
            case R.id.btnCanada:
                checkBoxes.get(4).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.canada_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_canada);
                tvSelectedCountry.setText(getString(R.string.canada));
                SharedPref.setServerCountry(Country.CANADA);
                break;
            case R.id.btnGermany:
                checkBoxes.get(5).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.germany_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_germany);
                tvSelectedCountry.setText(getString(R.string.germany));
                SharedPref.setServerCountry(Country.GERMANY);
                break;
            case R.id.btnIndia:
                checkBoxes.get(6).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.india_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_india);
                tvSelectedCountry.setText(getString(R.string.india));
                SharedPref.setServerCountry(Country.INDIA);
                break;
            case R.id.btnSingapore:
                checkBoxes.get(7).setChecked(true);
                ivSelectedCountry.setImageResource(R.drawable.singapore_sunucu);
                ivConnectionMap.setImageResource(R.drawable.home_map_singapore);
                tvSelectedCountry.setText(getString(R.string.singapore));
                SharedPref.setServerCountry(Country.SINGAPORE);
                break;
        }
    }

    /**
     * Free users and subscribers connect at once; anyone else goes to SubsActivity with isBack set
     * to true.
     */
    @OnClick(R.id.btnConnect)
    public void connect() {
        if (SharedPref.getIsFree() || SharedPref.isSubscription()) {
            startVpn();
        } else {
            Intent intent = new Intent(ConnectionActivity.this, SubsActivity.class);
            intent.putExtra("isBack", true);
            startActivity(intent);
        }
    }

    @OnClick(R.id.btnDisconnect)
    public void disconnect() {
        // Stops only when the service is bound, has a management handle and the stored flag says a
        // tunnel is up; otherwise the tap does nothing.
        if (mService != null && mService.getManagement() != null && SharedPref.getIsConnect()) {
            stopVpn();
        }
    }

    /**
     * Chooses an asset config, reads it whole into one string and hands it to OpenVpnApi. Free
     * mode picks a random free config; otherwise the stored country picks its own asset, with
     * client.ovpn for any other value.
     */
    private void startVpn() {
        String configFile = "";
        if (SharedPref.getIsFree()) {
            Random random = new Random();
            int randomClient = random.nextInt(freeClient.length);
            configFile = freeClient[randomClient];
        } else {
            String serverCountry = SharedPref.getServerCountry();
            // Each country maps to a fixed asset name, and that file must exist in the app's
            // assets or the open call below throws IOException.
            if (serverCountry.equals(Country.UNITED_STATES.name())) {
                configFile = "13868.ovpn";
            } else if (serverCountry.equals(Country.ENGLAND.name())) {
                configFile = "13959.ovpn";
            } else if (serverCountry.equals(Country.NETHERLANDS.name())) {
                configFile = "14293.ovpn";
            } else if (serverCountry.equals(Country.CANADA.name())) {
                configFile = "15965.ovpn";
            } else if (serverCountry.equals(Country.GERMANY.name())) {
                configFile = "46101.ovpn";
            } else if (serverCountry.equals(Country.INDIA.name())) {
                configFile = "68183.ovpn";
            } else if (serverCountry.equals(Country.SINGAPORE.name())) {
                configFile = "206189.ovpn";
            } else {
                configFile = "client.ovpn";
            }
        }
        // readLine strips line terminators, so a newline is added back after each line to keep the
        // config's line structure. On an IOException a toast shows the message, and configSetup
        // keeps whatever was read before the failure.
        InputStream conf = null;
        String configSetup = "";
        try {
            conf = this.getAssets().open(configFile);
            InputStreamReader isr = new InputStreamReader(conf);
            BufferedReader br = new BufferedReader(isr);
            String line;

            while (true) {
                line = br.readLine();
                if (line == null) break;
                configSetup += line + "\n";
            }
            br.close();
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

        try {
            // A RemoteException from starting the VPN is shown as a toast with its message.
            OpenVpnApi.startVpn(this, configSetup, null, null);
        } catch (RemoteException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing when the service is unbound or has no management handle.
     */
    private void stopVpn() {
        if (mService != null && mService.getManagement() != null) {
            mService.getManagement().stopVPN(false);
        }
    }

    /**
     * Each resume resumes the ad, binds the VPN service with BIND_AUTO_CREATE and registers fresh
     * receivers; onPause undoes all three, so the two methods must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        mRewardedVideoAd.resume(this);
        Intent intent = new Intent(ConnectionActivity.this, OpenVPNService.class);
        intent.setAction("example.vpnextra.START_SERVICE");
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        registerBroadcasts();
    }

    /**
     * Undoes exactly what onResume set up: ad pause, unbind, and removal of both receivers.
     */
    @Override
    public void onPause() {
        super.onPause();
        mRewardedVideoAd.pause(this);
        unbindService(mConnection);
        unregisterReceiver(statusReceiver);
        unregisterReceiver(subsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad object is destroyed only here, after the final pause.
        mRewardedVideoAd.destroy(this);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer and stops there; with the drawer closed it falls through to
        // the default behaviour.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawers();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Creates and registers both receivers. The status receiver maps the string status extra to
     * button, progress and dot states and keeps SharedPref's connected flag in step. The
     * subscription receiver reads a boolean status extra, shows the error banner when it is false,
     * and refreshes the credit label in either case.
     */
    private void registerBroadcasts() {
        statusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getStringExtra("status");
                Log.i(TAG, "onReceive: " + action);
                switch (action) {
                    // While starting, the connect button stays visible, the progress bar takes the
                    // dot's place, and the dot image is preset to green for when it reappears.
                    case "LEVEL_START":
                        tvConnectionFeedback.setText(getString(R.string.connecting));
                        btnConnect.setVisibility(View.VISIBLE);
                        btnDisconnect.setVisibility(View.INVISIBLE);
                        ivConnectionFeedback.setVisibility(View.GONE);
                        pbConnecting.setVisibility(View.VISIBLE);
                        ivConnectionFeedback.setImageResource(R.drawable.green_dot);
                        break;
                    case "LEVEL_VPNPAUSED":
                        tvConnectionFeedback.setText(getString(R.string.paused));
                        btnDisconnect.setVisibility(View.INVISIBLE);
                        btnConnect.setVisibility(View.VISIBLE);
                        btnConnect.setClickable(true);
                        btnDisconnect.setClickable(true);
                        // Paused and not-connected both clear the stored connected flag, which
                        // disconnect and onServiceConnected read.
                        SharedPref.setIsConnect(false);
                        pbConnecting.setVisibility(View.GONE);
                        ivConnectionFeedback.setVisibility(View.VISIBLE);
                        ivConnectionFeedback.setImageResource(R.drawable.red_dot);
                        break;
                    case "LEVEL_NOTCONNECTED":
                        tvConnectionFeedback.setText(getString(R.string.disconnected));
                        btnDisconnect.setVisibility(View.INVISIBLE);
                        btnConnect.setVisibility(View.VISIBLE);
                        btnConnect.setClickable(true);
                        btnDisconnect.setClickable(true);
                        SharedPref.setIsConnect(false);
                        pbConnecting.setVisibility(View.GONE);
                        ivConnectionFeedback.setVisibility(View.VISIBLE);
                        ivConnectionFeedback.setImageResource(R.drawable.red_dot);
                        break;
                    case "LEVEL_CONNECTED":
                        tvConnectionFeedback.setText(getString(R.string.connected));
                        btnDisconnect.setVisibility(View.VISIBLE);
                        btnConnect.setVisibility(View.INVISIBLE);
                        btnDisconnect.setClickable(true);
                        // Setting the flag here lets disconnect, and a later rebind in
                        // onServiceConnected, treat the tunnel as up.
                        SharedPref.setIsConnect(true);
                        pbConnecting.setVisibility(View.GONE);
                        ivConnectionFeedback.setVisibility(View.VISIBLE);
                        ivConnectionFeedback.setImageResource(R.drawable.green_dot);
                        break;
                    // These levels are logged above but leave the screen unchanged.
                    case "LEVEL_CONNECTING_SERVER_REPLIED":
                        break;
                    case "LEVEL_CONNECTING_NO_SERVER_REPLY_YET":
                        break;
                    case "LEVEL_NONETWORK":
                        break;
                    case "LEVEL_AUTH_FAILED":
                        break;
                    case "LEVEL_WAITING_FOR_USER_INPUT":
                        break;
                    case "UNKNOWN_LEVEL":
                        break;

                }
            }
        };
        registerReceiver(statusReceiver, new IntentFilter("example.vpnextra.VPN_STATUS"));
        subsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra counts as false, so it also shows the banner.
                boolean isSub = intent.getBooleanExtra("status", false);
                if (!isSub) {
                    lytError.setVisibility(View.VISIBLE);
                    // The slide-out starts only after the slide-in ends, and the banner is set to
                    // GONE only after the slide-out ends, so it never vanishes in the middle of an
                    // animation.
                    Animations.topIn(lytError, 500, 0, new AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation animation) {
                            super.onAnimationEnd(animation);
                            Animations.topOut(lytError, 500, 3000, new AnimationListener() {
                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    super.onAnimationEnd(animation);
                                    lytError.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                    Log.i(TAG, "onReceive: awdawdwd");
                }
                tvCredit.setText(SharedPref.getCredit() + "");
            }
        };
        registerReceiver(subsReceiver, new IntentFilter("example.vpnextra.SUBS_STATUS"));
    }

    /**
     * Connects to Play Billing asynchronously. Once setup returns OK it queries subscription
     * purchases and sets the stored subscription flag to true if the list has any entry, or false
     * if it is null or empty. Any non-OK code at either step leaves the flag as it was.
     */
    private void getSubscribe() {
        mBillingClient = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).build();
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                if (responseCode == BillingClient.BillingResponse.OK) {
                    Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    if (purchasesResult.getResponseCode() == BillingClient.BillingResponse.OK) {
                        List<Purchase> purchaseList = purchasesResult.getPurchasesList();
                        if (purchaseList == null || purchaseList.size() == 0) {
                            SharedPref.setSubscription(false);
                        } else {
                            SharedPref.setSubscription(true);
                        }
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * Handles results of purchase flows on this client. On OK with a list, the flag is set to true
     * only when a purchase with the weekly SKU is present; other SKUs are ignored and nothing here
     * sets it to false. Any other outcome, including OK with a null list, shows a toast.
     */
    PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
            if (responseCode == BillingClient.BillingResponse.OK && purchases != null) {
                for (Purchase purchase : purchases) {
                    if (purchase.getSku().equals("vpn_so_fast_weekly")) {
                        SharedPref.setSubscription(true);
                    }
                }
            } else {
                Toast.makeText(ConnectionActivity.this, "CANCELLED", Toast.LENGTH_LONG).show();
            }

        }
    };

    // ServiceConnection
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the bind reaching OpenVPNService in this process, whose
            // LocalBinder hands back the service object.
            OpenVPNService.LocalBinder binder = (OpenVPNService.LocalBinder) service;
            mService = binder.getService();
            Log.i(TAG, "onServiceConnected: ");
            // Restores button and dot state from the stored flag once the service is known,
            // because status broadcasts sent while the activity was paused were not received.
            if (mService != null && mService.getManagement() != null && SharedPref.getIsConnect()) {
                tvConnectionFeedback.setText(getString(R.string.connected));
                btnConnect.setVisibility(View.INVISIBLE);
                btnDisconnect.setVisibility(View.VISIBLE);
                ivConnectionFeedback.setVisibility(View.VISIBLE);
                ivConnectionFeedback.setImageResource(R.drawable.green_dot);
            } else {
                tvConnectionFeedback.setText(getString(R.string.disconnected));
                btnConnect.setVisibility(View.VISIBLE);
                btnDisconnect.setVisibility(View.INVISIBLE);
                ivConnectionFeedback.setVisibility(View.VISIBLE);
                ivConnectionFeedback.setImageResource(R.drawable.red_dot);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(TAG, "onServiceDisconnected: ");
            // With the reference cleared, disconnect and stopVpn do nothing until the next bind.
            mService = null;
            tvConnectionFeedback.setText(getString(R.string.disconnected));
            btnConnect.setVisibility(View.VISIBLE);
            btnDisconnect.setVisibility(View.INVISIBLE);
            ivConnectionFeedback.setVisibility(View.VISIBLE);
            ivConnectionFeedback.setImageResource(R.drawable.red_dot);
        }
    };
}
