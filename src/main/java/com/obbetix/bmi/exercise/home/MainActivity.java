/*
 * Runs the app's main screen: a side drawer, a three-page bottom-tab pager (training, exercise,
 * profile) and a falling-flake overlay. onCreate wires the views and builds the fragments before
 * MainPagerAdapter, whose constructor fills the shared fragments list. It then raises a stored
 * open counter. onBackPressed walks an ordered chain: close the drawer, dismiss the overlay, then
 * either the exit flow or a rate dialog, chosen by the open and rate-pop counters in global
 * preferences. EventBus handlers, registered from onCreate to onDestroy, switch tabs and relabel
 * views. Notification-permission outcomes are tracked as flags in a separate preferences store.
 */
package com.obbetix.bmi.exercise.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.biz.adlibs.AdInitializer;
import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.CommonDialog;
import com.biz.adlibs.DeviceChecker;
import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.FeatureFlags;
import com.biz.adlibs.FeelLuckyClickEvent;
import com.biz.adlibs.FeelLuckyErrorEvent;
import com.biz.adlibs.GeoRestrictionChecker;
import com.biz.adlibs.LanguageConfig;
import com.biz.adlibs.NotificationPermissionHelper;
import com.biz.adlibs.PermissionPreferences;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.SdkVersions;
import com.biz.adlibs.StepCacheLoadedEvent;
import com.biz.adlibs.StepChangedEvent;
import com.biz.adlibs.StepResetEvent;
import com.biz.adlibs.SubscriptionChecker;
import com.biz.adlibs.TabTitleProvider;
import com.google.android.material.tabs.TabLayout;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;
import com.obbetix.base.receiver.event.TimeSetEvent;
import com.obbetix.base.system.SafeToast;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.dialogs.QuitDialog;
import com.obbetix.bmi.exercise.home.dialogs.RateV2Dialog;
import com.obbetix.bmi.exercise.home.events.ChangeMainBottomBarEvent;
import com.obbetix.bmi.exercise.home.fragment.main.ExerciseFragment;
import com.obbetix.bmi.exercise.home.fragment.main.MainTrainingFragment;
import com.obbetix.bmi.exercise.home.fragment.main.ProfileFragment;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;
import com.obbetix.bmi.exercise.home.report.ReportActivity;
import com.obbetix.bmi.exercise.home.view.DropView;
import com.obbetix.bmi.exercise.home.wlibrary.WlibraryActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set in onCreate to the newest instance, and cleared in onDestroy by that same instance. The
     * notification permission helpers are passed this field rather than this.
     */
    public static MainActivity instance;
    private ImageView flakeImage;
    /**
     * Tab label views are kept as fields because onLanguageChange sets their text again long after
     * onCreate has inflated them.
     */
    private TextView tab2Label;
    private DrawerLayout drawerLayout;

    private PagerAdapter pagerAdapter;
    /**
     * Touch swiping is blocked, so pages change only through tab selection,
     * ChangeMainBottomBarEvent or setCurrentItem; its single-argument setCurrentItem jumps without
     * animation.
     */
    private NotSwipeViewPager viewPager;
    /**
     * Last index reported by onPageSelected; selecting index 1 (the exercise page) triggers a
     * notification-permission request.
     */
    private int currentPage;
    private TextView tab1Label;
    private TextView tab0Label;

    /**
     * Filled by MainPagerAdapter's constructor in the order training, exercise, profile, so list
     * index equals tab index. It stays empty until that constructor runs.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private MainTrainingFragment trainingFragment;
    private ExerciseFragment exerciseFragment;
    private ProfileFragment profileFragment;

    /**
     * flakeContainer holds the DropView instances added by showFlakes, and dialogContainer is
     * emptied whenever the overlay is hidden.
     */
    private RelativeLayout flakeContainer, dialogContainer;

    private RelativeLayout tipLayout;

    /**
     * elapsedRealtime of the back press that last showed the exit toast; a second press within
     * 2500 ms of it finishes the activity.
     */
    private long lastBackPressTime = 0;
    private SharedPreferences prefs;
    /**
     * Both counters mirror the global preference keys "rate_pop_times" and "app_open_times", and
     * onBackPressed compares them against 1 and 2.
     */
    private int ratePopTimes;
    private int appOpenTimes;
    /**
     * Starts true and is cleared by checkAdEligibility in onCreate. It gates both the flake icon
     * and whether a flake tap opens SubscribeActivity.
     */
    private boolean adsEnabled = true;
    /**
     * Its visibility is what onBackPressed checks to decide whether a back press only closes the
     * flake overlay.
     */
    private View overlayView;

    /**
     * Must run before MainPagerAdapter is constructed, since that constructor adds these three
     * fields to the fragments list and would otherwise add nulls.
     */
    private void initFragments() {
        trainingFragment = MainTrainingFragment.Companion.newInstance(0);
        profileFragment = ProfileFragment.Companion.newInstance();
        exerciseFragment = ExerciseFragment.ExerciseCompanion.newInstance(1);
    }

    /**
     * With flag 3 on and ads enabled, a flake tap opens SubscribeActivity and shows nothing here.
     * Otherwise it adds a new DropView with 9 flakes each call, and hideFlakes later removes every
     * one of them.
     */
    private void showFlakes() {
        if (FeatureFlags.isEnabled(3) && adsEnabled) {
            Intent intent = new Intent(MainActivity.this, SubscribeActivity.class);
            startActivity(intent);
            return;
        }
        overlayView.setVisibility(View.VISIBLE);
        DropView dropView = new DropView(this);
        dropView.addFlakes(9);
        dropView.setLayerType(View.LAYER_TYPE_NONE, null);
        flakeContainer.addView(dropView);
        flakeContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The category goes into the "entry" extra. FLAG_ACTIVITY_NEW_TASK is added only for
     * non-Activity contexts, because Android requires it to start an activity from outside an
     * activity.
     */
    public static Intent createIntent(Context context, int category) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("entry", category);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * isShareDialogShown is checked last because it marks the dialog as shown. Placed earlier, the
     * flag would be spent even when a feature-flag check then blocked the dialog.
     */
    private void showPromoDialog() {
        if (!FeatureFlags.isEnabled(1)) return;
        if (!FeatureFlags.isAllowed(3)) return;
        if (isShareDialogShown()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_rate_prompt, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        //handle ok button
        view.findViewById(R.id.ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FeatureFlags.rateApp(MainActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Clears any dialog views, hides the tip layout and hides the overlay; onBackPressed calls it
     * together with hideFlakes.
     */
    private void hideOverlay() {
        dialogContainer.removeAllViews();
        tipLayout.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
    }

    private void hideFlakes() {
        flakeContainer.removeAllViews();
        flakeContainer.setVisibility(View.GONE);
    }

    /**
     * Runs after checkAdEligibility in onCreate, so adsEnabled is already final here. The icon is
     * set only when flag 3 is on and ads are enabled, while the click listener is attached either
     * way.
     */
    private void setupFlakeImage() {
        if (!FeatureFlags.isEnabled(3) || !adsEnabled) return;
        flakeImage = findViewById(R.id.flake_image);
        flakeImage.setImageResource(R.drawable.ic_rain);
    }

    /**
     * Ads stay enabled only when the region check says blocked and the device is not compromised.
     * For example, blocked=true with compromised=false keeps true, while blocked=false or
     * compromised=true sets false.
     */
    private void checkAdEligibility() {
        GeoRestrictionChecker geoChecker = new GeoRestrictionChecker();
        boolean isCompromised = DeviceChecker.isCompromised();

        boolean blocked = geoChecker.isBlockedRegion(this);
        if (blocked && !isCompromised) {
            return;
        }
        adsEnabled = false;
    }

    public void instagramOnclick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/fitness_app_page/"));
        startActivity(intent);
    }

    /**
     * Read-and-set check: the first call stores true with a synchronous commit and returns false,
     * and every later call returns true. The prompt in showPromoDialog can therefore appear only
     * once while the preference persists.
     */
    public boolean isShareDialogShown() {
        SharedPreferences prefs = getSharedPreferences("ShareDialogShown", MODE_PRIVATE);
        boolean isShown = prefs.getBoolean("isShareDialogShown", false);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        if (isShown) return true;
        // Storing boolean - true/false
        prefsEditor.putBoolean("isShareDialogShown", true);
        prefsEditor.commit();
        return false;
    }

    /**
     * Toggles the start-side drawer with animation, based on its current open state.
     */
    public void toggleDrawer() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            boolean animate = true;
            drawerLayout.closeDrawer(Gravity.START, animate);
        } else {
            boolean animate = true;
            drawerLayout.openDrawer(Gravity.START, animate);
        }
    }

    /**
     * Checked in order: an open drawer is closed, then a visible overlay is cleared, and only then
     * do the counters pick the exit flow or the rate dialog. Example: on the first launch
     * appOpenTimes is 1 and ratePopTimes is 0, so the rate dialog shows and ratePopTimes becomes
     * 1. Every later back press then takes the exit branch.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else if (overlayView != null && overlayView.getVisibility() == View.VISIBLE) {
            hideFlakes();
            hideOverlay();
        } else if (appOpenTimes >= 2 || ratePopTimes >= 1) {
            // With flag 1 on, a QuitDialog whose OK button finishes the activity replaces the
            // double-press exit, and the return skips the permission path below.
            if (FeatureFlags.isEnabled(1)) {
                final QuitDialog dialog = new QuitDialog(this);
                dialog.setOnOKClickListener(new QuitDialog.OnOkClickListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }
                });
                new DialogHelper.Builder(this).asCustom(dialog).show();
                return;
            }

            SharedPreferences preferences = PermissionPreferences.getPreferences();
            boolean showRequestPermission = preferences.getBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_EXIT", false);
            // The double negation equals showRequestPermission. When the exit flag is still false,
            // the first exit attempt requests notification permission and sets the flag, so later
            // attempts get the double-press exit.
            if (!(!showRequestPermission)) {
                long businessTime = SystemClock.elapsedRealtime();
                // Example: a press at 10000 ms stores that time and shows the toast. A press at
                // 11500 ms (diff 1500) finishes, while one at 13000 ms (diff 3000) shows the toast
                // again and stores the new time.
                if (businessTime - lastBackPressTime <= 2500) {
                    finish();
                } else {
                    lastBackPressTime = businessTime;
                    SafeToast.makeText(this, R.string.exit_confirm, Toast.LENGTH_SHORT).show();
                }
            } else {
                NotificationPermissionHelper.requestPermission(MainActivity.instance);
                PermissionPreferences.getPreferences().edit().putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_EXIT", true).apply();
            }
        } else {
            // The count is saved before the dialog shows, so the next back press already sees
            // ratePopTimes >= 1 and goes to the exit flow.
            ratePopTimes += 1;
            prefs.edit().putInt("rate_pop_times", ratePopTimes).apply();
            RateV2Dialog rateDialog = new RateV2Dialog(this);
            new DialogHelper.Builder(this).setCancelable(false).asCustom(rateDialog).show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeBottomBarEvent(ChangeMainBottomBarEvent event) {
        // Posted from elsewhere to switch the bottom tab. The index must be within 0 to 2, the
        // three pages the adapter holds.
        viewPager.setCurrentItem(event.getIndex());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.crl_rate:
                FeatureFlags.rateApp(this);
                break;
            case R.id.crl_setting:
                startActivity(SettingActivity.createIntent(this, 0));
                break;
            case R.id.ctl_schedule:
                // Opens ReportActivity only when SubscriptionChecker.isPremium returns false;
                // otherwise the click does nothing.
                if (SubscriptionChecker.isPremium(this)) {
                    break;
                }
                startActivity(new Intent(this, ReportActivity.class));
                break;
            case R.id.ctl_remind:
                ReminderSettingActivityV2.start(this);
                break;
            case R.id.crl_feedback:
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.flake_image:
                showFlakes();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for every created instance, so each is also unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The translucent status bar lets content draw under it, which is why the top margin of
        // ml_default is extended at the next step.
        if (StatusBarTool.isSupport())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_main);
        // Every instance wires up its own views, fields and counters.
        instance = this;

        initFragments();

        checkAdEligibility();
        StatusBarTool.appendStatusBarTopMargin(findViewById(R.id.ml_default));

        // Must be assigned before onBackPressed can run, since that method writes rate_pop_times
        // through this field.
        prefs = PreferencesHelper.getGlobalPreferences();
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        findViewById(R.id.mlm_feature).setOnClickListener(this);
        findViewById(R.id.img_drawer_open).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                toggleDrawer();
            }
        });

        flakeContainer = findViewById(R.id.flake_container);
        overlayView = findViewById(R.id.overlay_view);
        dialogContainer = findViewById(R.id.dialog_container);
        tipLayout = findViewById(R.id.tip_container);

        findViewById(R.id.ctl_remind).setOnClickListener(this);
        findViewById(R.id.ctl_schedule).setOnClickListener(this);
        findViewById(R.id.crl_feedback).setOnClickListener(this);
        findViewById(R.id.crl_rate).setOnClickListener(this);
        findViewById(R.id.crl_setting).setOnClickListener(this);
        findViewById(R.id.flake_image).setOnClickListener(this);
        setupFlakeImage();

        viewPager = findViewById(R.id.vp_content);
        // The adapter is created after initFragments, so its constructor adds three non-null
        // fragments to the list.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                if (currentPage == 1) {
                    NotificationPermissionHelper.requestPermission(MainActivity.instance);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Evaluated after the adapter constructor has filled the list, so the limit is 3 and all
        // three fragments stay attached when switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setSwipeBlocked(true);

        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // setupWithViewPager creates one tab per adapter page, which is what lets getTabAt(0) to
        // getTabAt(2) below return tabs for the custom views.
        tabLayout.setupWithViewPager(viewPager);

        View tab0View = getLayoutInflater().inflate(R.layout.main_bottom_bar_item, null);
        ImageView tab0Icon = tab0View.findViewById(R.id.icon);
        tab0Icon.setImageResource(R.drawable.home_tab);
        tab0Label = tab0View.findViewById(R.id.label);
        tab0Label.setText(R.string.home_tab_daily);
        tabLayout.getTabAt(0).setCustomView(tab0View);

        View tab1View = getLayoutInflater().inflate(R.layout.main_bottom_bar_item, null);
        ImageView tab1Icon = tab1View.findViewById(R.id.icon);
        tab1Icon.setImageResource(R.drawable.exercise_tab);
        tab1Label = tab1View.findViewById(R.id.label);
        tab1Label.setText(TabTitleProvider.getTitle(1));
        tabLayout.getTabAt(1).setCustomView(tab1View);

        View tab2View = getLayoutInflater().inflate(R.layout.main_bottom_bar_item, null);
        ImageView tab2Icon = tab2View.findViewById(R.id.icon);
        tab2Icon.setImageResource(R.drawable.profile_tab);
        tab2Label = tab2View.findViewById(R.id.label);
        tab2Label.setText(TabTitleProvider.getTitle(2));
        tabLayout.getTabAt(2).setCustomView(tab2View);
        // Page 0 is the training tab.
        viewPager.setCurrentItem(0);

        // Counted once per instance creation. onBackPressed uses it to choose between the
        // rate dialog and the exit flow.
        appOpenTimes = prefs.getInt("app_open_times", 0);
        appOpenTimes += 1;
        prefs.edit().putInt("app_open_times", appOpenTimes).apply();
        new StringBuilder().append("MainActivity mAppOpenTimes: ").append(appOpenTimes);
        // Read after the open count is stored; both values stay in fields until onBackPressed uses
        // them.
        ratePopTimes = prefs.getInt("rate_pop_times", 0);

        float fontScale = getResources().getDisplayMetrics().scaledDensity;

        // Ads are initialized only when flag 5 is on and AdPolicy does not block ads.
        if (FeatureFlags.isEnabled(5) && !AdPolicy.isAdBlocked()) {
            AdInitializer.initialize(this);
            AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_ONLY).load(20, 17, true);
        }
        showPromoDialog();
        NotificationPermissionHelper.requestPermission(MainActivity.instance);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeelLuckyClick(FeelLuckyClickEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFeelLuckyError(FeelLuckyErrorEvent event) {
        throw null;
    }


    /**
     * Sets the drawer texts and the three tab labels again from resources, so views inflated
     * earlier show strings for the new language.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(LanguageConfig language) {
        ((TextView) findViewById(R.id.app_name_default)).setText(org.litepal.R.string.app_name);
        ((TextView) findViewById(R.id.imd_header)).setText(org.litepal.R.string.app_name);
        ((TextView) findViewById(R.id.mce_instagram)).setText(R.string.mce_instagram);
        ((TextView) findViewById(R.id.mce_generate_plan)).setText(R.string.mce_generate_plan);
        ((TextView) findViewById(R.id.mce_remind)).setText(R.string.mce_remind);
        ((TextView) findViewById(R.id.mce_feedback)).setText(R.string.setting_go_to_feedback);
        tab0Label.setText(2131887524);
        tab1Label.setText(2131887295);
        tab2Label.setText(2131886666);
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 112 is handled. Each permission in the result is checked in turn
        // against the matching entry of grantResults.
        if (requestCode == 112) {
            for (int i = 0; i < permissions.length; i++) {
                // A grant also sets the dialog flag, so a later denial goes straight to the
                // settings dialog.
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    SharedPreferences preferences = PermissionPreferences.getPreferences();
                    preferences.edit().putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true).apply();
                } else {
                    SharedPreferences preferences = PermissionPreferences.getPreferences();
                    boolean showDialog = preferences.getBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", false);
                    // The first denial only sets the flag, and the next denial shows the dialog.
                    // Example: deny once, nothing is shown; deny again, the dialog offers to open
                    // notification settings.
                    if (showDialog) {
                        new CommonDialog(this)
                                .inflateView()
                                .setTitle(getString(R.string.notification_permission_denied_tip))
                                .setPositiveButton(getString(R.string.open_settings), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        NotificationPermissionHelper.openNotificationSettings(MainActivity.instance);
                                    }
                                })
                                .setNegativeButton(MainActivity.instance.getString(R.string.cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                })
                                .show();
                    } else {
                        SharedPreferences spf = PermissionPreferences.getPreferences();
                        spf.edit().putBoolean("SHOW_REQUEST_NOTIFICATION_PERMISSION_DIALOG", true).apply();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepCacheLoaded(StepCacheLoadedEvent event) {
        SdkVersions.isKitKatOrLater();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChanged(StepChangedEvent event) {
        SdkVersions.isKitKatOrLater();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepReset(StepResetEvent resetEvent) {
        SdkVersions.isKitKatOrLater();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeSet(TimeSetEvent timeEvent) {
        SdkVersions.isKitKatOrLater();
    }

    public void wlibraryOnclick(View v) {
        startActivity(WlibraryActivity.createIntent(this, 0));
    }

    /**
     * Serves the shared fragments list by position. Its constructor appends to the outer list, so
     * one adapter must be created per activity, or the list would hold duplicates.
     */
    private class MainPagerAdapter extends FragmentStatePagerAdapter {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
            fragments.add(trainingFragment);
            fragments.add(exerciseFragment);
            fragments.add(profileFragment);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from TabTitleProvider, but the custom views set in onCreate are what
            // each tab actually displays.
            return TabTitleProvider.getTitle(position);
        }
    }
}
