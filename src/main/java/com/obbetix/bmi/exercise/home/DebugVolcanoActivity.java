/*
 * Debug panel that shows and overrides the state held by the ServiceHelper singleton. onCreate
 * caches the top-level views, wires the master enable/disable pair and the override pair, then
 * calls refreshAll, which each of those four buttons calls again after changing state. refreshAll
 * sets selections and panel visibility, then rebinds every option row: a row's "nature" view shows
 * what a checker reports for this context, and its toggle flips a stored flag and commits it. The
 * network-time row is filled asynchronously by LoadTimeTask, and only the latest task is kept.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.biz.adlibs.ConfigChecker;
import com.biz.adlibs.DeviceChecker;
import com.biz.adlibs.FeatureChecker;
import com.biz.adlibs.GeoRestrictionChecker;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.NetworkTime;
import com.biz.adlibs.PassThreeDaysChecker;
import com.biz.adlibs.RemoteConfig;
import com.biz.adlibs.ServiceHelper;
import com.biz.adlibs.SubscriptionChecker;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.util.Date;

public class DebugVolcanoActivity extends BaseActivity {

    /**
     * Master on/off pair. One of the two is shown selected, mirroring ServiceHelper.isEnabled, and
     * enabledPanel is shown only when enabled.
     */
    private View enableToggle;
    private View disabledToggle;
    private View enabledPanel;

    /**
     * Override on/off pair, mirroring ServiceHelper.isOverridden. combinedPanel is visible only
     * when both enabled and override are true.
     */
    private View enableOption;
    private View disableOption;
    private View combinedPanel;

    /**
     * The same ServiceHelper singleton that refreshAll fetches. It is assigned in onCreate before
     * refreshAll, because every row binder reads and writes it.
     */
    private ServiceHelper settings;

    /**
     * Latest network-time fetch. loadRemoteTime cancels it before starting another, and onDestroy
     * cancels it and clears it.
     */
    private LoadTimeTask loadTimeTask;

    /**
     * Rebuilds the whole screen from ServiceHelper after any master or override change. Rebinding
     * replaces each toggle's click listener, so repeated calls still leave one listener per
     * toggle. Every call also starts a fresh network-time fetch.
     */
    private void refreshAll() {
        ServiceHelper picker = ServiceHelper.getInstance();
        boolean enabled = picker.isEnabled();
        boolean override = picker.isOverridden();
        enableToggle.setSelected(enabled);
        disabledToggle.setSelected(!enabled);

        enabledPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);

        enableOption.setSelected(override);
        disableOption.setSelected(!override);
        // Example: enabled true and override false leaves enabledPanel visible but hides
        // combinedPanel; enabled false hides both panels, whatever override is.
        combinedPanel.setVisibility((enabled && override) ? View.VISIBLE : View.GONE);

        bindDeviceToggle();
        bindSubscriptionToggle();
        bindFeatureToggle();
        bindVipToggle();
        bindPassThreeDaysToggle();
        loadRemoteTime();

        bindConfigSwitch();
        bindTestSwitch();
    }

    /**
     * Runs NetworkTime.fetchNow off the main thread and passes the Date, possibly null, to
     * bindExpiryTime on the main thread.
     */
    private class LoadTimeTask extends AsyncTask<Void, Void, Date> {
        @Override
        protected Date doInBackground(Void... voids) {
            Date date = NetworkTime.fetchNow();
            return date;
        }

        @Override
        protected void onPostExecute(Date aDate) {
            // A task cancelled by loadRemoteTime or onDestroy gets onCancelled instead of this
            // callback, so a superseded fetch never overwrites the row.
            super.onPostExecute(aDate);
            bindExpiryTime(aDate);
        }
    }

    /**
     * Shows the pattern shared by the option rows. The nature view reflects the checker's live
     * answer, the toggle reflects the stored flag, and a click inverts the toggle, stores the new
     * value and commits it.
     */
    private void bindFeatureToggle() {
        FeatureChecker checker = new FeatureChecker();
        boolean available = checker.isActive(this);

        View nature = findViewById(R.id.debug_volcano_option_feature_nature);
        nature.setSelected(available);

        View toggle = findViewById(R.id.debug_volcano_option_feature_toggle);
        boolean selected = settings.isFeatureOn();

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = toggle.isSelected();
                toggle.setSelected(!select);
                settings.setFeatureOn(!select);
                settings.commit();
            }
        });

        // Selection is applied from stored state after the listener is attached. setSelected does
        // not trigger the click listener, so loading the state writes nothing back.
        toggle.setSelected(selected);
    }

    private void bindConfigSwitch() {
        boolean selected = settings.isConfigSwitch();
        ConfigChecker checker = new ConfigChecker();
        boolean config = checker.isActive(this);

        View nature = findViewById(R.id.debug_volcano_option_config_nature);
        TextView name = (TextView) findViewById(R.id.debug_volcano_option_config_name);
        View toggle = findViewById(R.id.debug_volcano_option_config_toggle);

        nature.setSelected(config);

        RemoteConfig.ConfigEntry entry = RemoteConfig.getInstance().loadConfig();
        // With no loaded config entry, the name label keeps whatever text it already has.
        if (entry != null) {
            name.setText("local/remote config: " + entry.getRawConfig());
        }

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = toggle.isSelected();
                toggle.setSelected(!select);
                settings.setConfigSwitch(!select);
                settings.commit();
            }
        });

        toggle.setSelected(selected);
    }

    /**
     * A click pushes the inverted selection into AdPolicy test mode and applies it before updating
     * the view. The toggle's initial selection is not read from AdPolicy here.
     */
    private void bindTestSwitch() {
        View nature = findViewById(R.id.debug_volcano_option_test_nature);
        View toggle = findViewById(R.id.debug_volcano_option_test_toggle);

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = toggle.isSelected();
                AdPolicy.setTestMode(!select);
                AdPolicy.apply();
                toggle.setSelected(!select);
            }
        });
    }


    private void bindSubscriptionToggle() {
        SubscriptionChecker checker = new SubscriptionChecker();
        boolean nature = checker.isActive(this);

        View subscribeOption = findViewById(R.id.debug_volcano_option_subscribe_nature);
        subscribeOption.setSelected(nature);

        View subscribeToggle = findViewById(R.id.debug_volcano_option_subscribe_toggle);
        boolean selected = settings.isSubscribed();

        subscribeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean superClick = subscribeToggle.isSelected();
                subscribeToggle.setSelected(!superClick);
                settings.setSubscribed(!superClick);
                settings.commit();
            }
        });

        subscribeToggle.setSelected(selected);
    }

    /**
     * The nature view shows GeoRestrictionChecker.isRestricted, while the toggle stores the vip
     * flag in settings.
     */
    private void bindVipToggle() {
        GeoRestrictionChecker checker = new GeoRestrictionChecker();
        boolean nature = checker.isRestricted(this);

        View vipContainer = findViewById(R.id.debug_volcano_option_vip_nature);
        vipContainer.setSelected(nature);


        View vipToggle = findViewById(R.id.debug_volcano_option_vip_toggle);
        boolean selected = settings.isVip();

        vipToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean superClick = vipToggle.isSelected();
                vipToggle.setSelected(!superClick);
                settings.setVip(!superClick);
                settings.commit();
            }
        });

        vipToggle.setSelected(selected);
    }

    private void bindDeviceToggle() {
        DeviceChecker checker = new DeviceChecker();
        boolean nature = checker.isActive(this);
        View deviceContainer = findViewById(R.id.debug_volcano_option_device_nature);
        deviceContainer.setSelected(nature);

        View deviceToggle = findViewById(R.id.debug_volcano_option_device_toggle);
        boolean selected = settings.isDeviceOn();

        deviceToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean superClick = deviceToggle.isSelected();
                deviceToggle.setSelected(!superClick);
                settings.setDeviceOn(!superClick);
                settings.commit();
            }
        });

        deviceToggle.setSelected(selected);
    }

    /**
     * Enabling only sets the flag. Disabling also calls reset and apply on ServiceHelper before
     * refreshAll rereads it, so the screen reflects the state left after the reset.
     */
    private void bindActionButtons() {
        enableToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getInstance().setEnabled(true);
                refreshAll();
            }
        });

        disabledToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getInstance().setEnabled(false);
                ServiceHelper.getInstance().reset();
                ServiceHelper.getInstance().apply();
                refreshAll();
            }
        });
    }

    private void bindExpiryTime(Date date) {
        View expiryOption = findViewById(R.id.debug_volcano_option_expiry_nature);
        TextView expiryName = (TextView) findViewById(R.id.debug_volcano_option_expiry_name);
        View expiryToggle = findViewById(R.id.debug_volcano_option_expiry_toggle);

        // A null result from the fetch marks the row invalid and labels it "time out".
        if (date != null) {
            // The fetched time counts as valid when it is within 24 minutes of the device clock
            long gap = Math.abs(date.getTime() - System.currentTimeMillis());
            // 1440000 ms is 24 × 60 × 1000. A fetched time 10 minutes ahead gives a gap of 600000,
            // which counts as valid; 30 minutes behind gives a gap of 1800000, which does not.
            boolean valid = gap < 1440000L;
            expiryName.setText(date.toString());
            expiryOption.setSelected(valid);
        } else {
            expiryOption.setSelected(false);
            expiryName.setText("time out");
        }

        // The toggle and its listener are set on every delivered result, so each completed fetch
        // rebinds this row.
        expiryToggle.setSelected(settings.isTimeOverride());

        expiryToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean superClick = expiryToggle.isSelected();
                expiryToggle.setSelected(!superClick);
                settings.setTimeOverride(!superClick);
                settings.commit();
            }
        });
    }

    /**
     * Because refreshAll can run many times, cancelling with interruption before starting a new
     * task ensures only the newest fetch delivers to bindExpiryTime.
     */
    private void loadRemoteTime() {
        if (loadTimeTask != null) {
            loadTimeTask.cancel(true);
        }
        loadTimeTask = new LoadTimeTask();
        loadTimeTask.execute();
    }

    private void bindPassThreeDaysToggle() {
        PassThreeDaysChecker checker = new PassThreeDaysChecker();
        boolean available = checker.isActive(this);

        View nature = findViewById(R.id.debug_volcano_option_pass_three_days_nature);
        TextView name = (TextView) findViewById(R.id.debug_volcano_option_pass_three_days_name);

        // The label is set in code on every bind, unlike the other rows.
        name.setText("pass 3 days");
        nature.setSelected(available);

        View toggle = findViewById(R.id.debug_volcano_option_pass_three_days_toggle);
        boolean selected = settings.isPassThreeDays();

        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = toggle.isSelected();
                toggle.setSelected(!select);
                settings.setPassThreeDays(!select);
                settings.commit();
            }
        });

        toggle.setSelected(selected);
    }

    /**
     * These switch ServiceHelper's test override without calling commit, then refreshAll shows or
     * hides combinedPanel from the new value.
     */
    private void bindEnableDisableButtons() {
        enableOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getInstance().setTestOverride(true);
                refreshAll();
            }
        });
        disableOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ServiceHelper.getInstance().setTestOverride(false);
                refreshAll();
            }
        });
    }

    /**
     * The action is stored in the "entry" extra. NEW_TASK is added only for non-Activity contexts,
     * since Android requires it to start an activity from such a context.
     */
    public static Intent createLaunchIntent(Context context, int action) {
        Intent intent = new Intent(context, DebugVolcanoActivity.class);
        intent.putExtra("entry", action);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_volcano);

        settings = ServiceHelper.getInstance();

        enableToggle = findViewById(R.id.debug_volcano_option_toggle);
        disabledToggle = findViewById(R.id.debug_volcano_option_disabled);
        enabledPanel = findViewById(R.id.debug_volcano_enable_panel);
        enableOption = findViewById(R.id.debug_volcano_option_enable);
        disableOption = findViewById(R.id.debug_volcano_option_disable);
        combinedPanel = findViewById(R.id.debug_volcano_combined);

        // The four master and override buttons are wired once here; refreshAll rewires only the
        // option rows.
        bindActionButtons();
        bindEnableDisableButtons();
        refreshAll();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps a late result from reaching bindExpiryTime after the screen is
        // destroyed.
        if (loadTimeTask != null) {
            loadTimeTask.cancel(true);
            loadTimeTask = null;
        }
        super.onDestroy();
    }
}
