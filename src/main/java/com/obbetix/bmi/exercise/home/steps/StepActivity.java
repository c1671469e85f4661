/*
 * Hosts the step-counter screen. onCreate colours the status bar, sets the layout, wires the
 * toolbar's back and settings buttons, and then asks for the activity recognition permission. A
 * grant result for request code 1 calls StepCounterManager.resetSensors. Pressing back shows an
 * interstitial before the activity finishes.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.StepCounterManager;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

@RequiresApi(Build.VERSION_CODES.KITKAT)
public class StepActivity extends BaseActivity {

    /**
     * The caller's int goes into the "entry" extra. NEW_TASK is added for non-Activity contexts,
     * as Android requires when starting an activity from outside one.
     */
    public static Intent newIntent(Context context, int entry) {
        Intent intent = new Intent(context, StepActivity.class);
        intent.putExtra("entry", entry);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    private void setupViews() {
        View btnBack = findViewById(R.id.view_toolbar_back);
        TextView tvTitle = findViewById(R.id.view_toolbar_title);
        View btnSetting = findViewById(R.id.view_toolbar_setting);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvTitle.setText(R.string.step_counter);

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the step settings screen from the application context with an argument of
                // 0.
                Intent intent = StepSettingActivity.createIntent(getApplicationContext(), 0);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The ad call runs before super, so it happens before the activity finishes.
        InterstitialAds.showOnBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.activity_step);
        setupViews();
        // Runs after setContentView and setupViews, so the screen is built before any permission
        // dialog appears.
        requestActivityPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestActivityPermission() {
        // From Android 9 on, ask for activity recognition unless a rationale should be shown first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            boolean granted = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
            if (!granted) {
                // When a rationale should be shown, nothing is requested and no dialog appears.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACTIVITY_RECOGNITION)) {
                    // Request code 1 is the value onRequestPermissionsResult checks.
                    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.ACTIVITY_RECOGNITION}, 1);
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // resetSensors runs once for each granted entry; with the single permission requested
            // above, that is at most once.
            for (int i = 0; i < permissions.length; i++) {
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    StepCounterManager.getInstance().resetSensors();
                }
            }
        }
    }
}
