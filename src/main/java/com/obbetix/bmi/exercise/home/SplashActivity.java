package com.obbetix.bmi.exercise.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.biz.adlibs.DateUtil;
import com.biz.adlibs.HandlerScheduler;
import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.PreferencesHelper;
import com.obbetix.base.iplogic.IpUtils;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

/**
 * Launch screen that plays a Lottie animation and routes onward only after the animation ends.
 */
public class SplashActivity extends BaseActivity {

    private LottieAnimationView animationView;

    private void setupAnimation() {
        animationView = findViewById(R.id.animation_view);

        // The built message is never used
        StringBuilder logMessage = new StringBuilder();
        int appOpenTimes = FloatRounder.getAppOpenTimes();

        logMessage.append("initView Utils.getAppOpenTimes() : ").append(appOpenTimes);
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(@Nullable Animator animation) {
                super.onAnimationEnd(animation);
                // A true "exercise_plan_info" flag goes straight to the main screen. If the flag
                // is false or missing, both unit "set" flags are cleared before the plan info
                // screen opens.
                boolean isExercisePlan = PreferencesHelper.getGlobalPreferences().getBoolean("exercise_plan_info", false);

                if (isExercisePlan) {
                    SplashActivity.navigateToMain(SplashActivity.this);
                } else {
                    UnitConfig.getInstance().setHeightUnitSet(false);
                    UnitConfig.getInstance().setWeightUnitSet(false);
                    SplashActivity.navigateToPlanInfo(SplashActivity.this);
                }

            }
        });
        animationView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Images that the JSON refers to are loaded from assets/images/. Both the folder and the
        // animation must be set before playAnimation.
        animationView.setImageAssetsFolder("images/");
        animationView.setAnimation("bmi_start.json");
        animationView.playAnimation();

    }

    /**
     * Finishing the splash means Back from the next screen does not return here.
     */
    public static void navigateToMain(Activity activity) {
        activity.startActivity(MainActivity.createIntent(activity, 0));
        activity.finish();
    }

    public static void navigateToPlanInfo(Activity activity) {
        Intent intent = new Intent(activity, ExercisePlanInfoActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout inflates with the splash
        // theme.
        this.setTheme(R.style.SplashActivityTheme);
        setContentView(R.layout.splash_activity);
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, so the splash is shown without the
        // status bar.
        this.getWindow().setFlags(1024, 1024);
        // The geo check is scheduled 1000 ms after creation instead of running inside onCreate.
        HandlerScheduler.postDelayed(new Runnable() {
            public final void run() {
                IpUtils.checkGeo();
            }
        }, 1000L);
        setupAnimation();

        DateUtil.getTodayMonthDay();
    }
}
