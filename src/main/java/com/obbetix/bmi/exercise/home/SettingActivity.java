package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.biz.adlibs.DialogHelper;
import com.biz.adlibs.DistanceUnitChangeEvent;
import com.biz.adlibs.HeightUnitChangeEvent;
import com.biz.adlibs.InterstitialAds;
import com.biz.adlibs.LanguageConfig;
import com.biz.adlibs.LanguageManager;
import com.biz.adlibs.WeightUnitChangeEvent;
import com.ironsource.sdk.base.IronsourceActivity;
import com.obbetix.base.R;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.dialogs.ChangeUnitDialog;
import com.obbetix.bmi.exercise.home.dialogs.SingleChoiceDialog;
import com.obbetix.bmi.exercise.home.util.unit.Length;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Settings screen for the height, weight and distance units, the language and the about page.
 * While the activity is alive it keeps its rows current through EventBus events.
 */
public class SettingActivity extends IronsourceActivity {
    private TextView heightUnitText;
    private View heightUnitRow;
    private TextView heightLabelText;
    private View weightUnitRow;
    private TextView settingsTitleText;
    private TextView weightUnitText;
    private UnitConfig unitSettings;
    private LanguageManager userSettings;

    private void showWeightUnitDialog() {
        // The kind passed to ChangeUnitDialog decides which unit it edits. Weight uses 2, height
        // uses 1 and distance uses 3, so the three show methods must keep distinct numbers.
        ChangeUnitDialog dialog = new ChangeUnitDialog(this, 2);
        new DialogHelper.Builder(this).asCustom(dialog).show();
    }

    /**
     * Reads the unit again on every call, so running this after a change event updates the label.
     * Setting the click listener again replaces the old one rather than adding a second.
     */
    private void refreshHeightUnit() {
        Length.Unit hu = unitSettings.getHeightUnit();
        heightUnitText.setText(hu.getMark());

        heightUnitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeightUnitDialog();
            }
        });
    }

    /**
     * Builds the launch intent and stores type under the "entry" extra.
     */
    public static Intent createIntent(Context context, int type) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("entry", type);

        // Starting an activity from a non-Activity context, such as the application or a service,
        // needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if(!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        return intent;
    }

    private void setupGeneralSection() {
        TextView generalHeader = (TextView) findViewById(R.id.setting_plan_general_header);
        TextView generalTitle = (TextView) findViewById(R.id.setting_plan_general_title);
        generalHeader.setText(R.string.exercise_plan_common_settings);
        generalTitle.setText(R.string.common_general);
    }

    private void setupUnitSystemRow() {
        View unitSystem = findViewById(R.id.setting_plan_unit_system);
        TextView unitSystemTitle = (TextView) findViewById(R.id.setting_plan_unit_system_title);
        unitSystemTitle.setText(R.string.multi_language_switch);

        // The name is resolved from the stored language id each time, so the row shows the new
        // language when onLanguageChanged runs the setup again.
        int fragmentLangId = userSettings.getSelectedLanguageId();
        String currentLang = this.userSettings.getReadableName(fragmentLangId);

        TextView unitSystemValue = (TextView) findViewById(R.id.setting_plan_unit_system_value);
        unitSystemValue.setText(currentLang);

        unitSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSingleChoiceDialog();
            }
        });
    }

    private void setupAboutRow() {
        View about = findViewById(R.id.setting_plan_about);
        TextView aboutTitle = (TextView) findViewById(R.id.setting_plan_about_title);
        aboutTitle.setText(R.string.setting_about);
        about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this, AboutUsActivity.class);
                startActivity(intent);
            }
        });
    }

    private void showSingleChoiceDialog() {
        SingleChoiceDialog chooser = new SingleChoiceDialog(this);
        new DialogHelper.Builder(this).asCustom(chooser).show();
    }

    private void refreshWeightUnit() {
        Weight.Unit wu = unitSettings.getWeightUnit();
        weightUnitText.setText(wu.getMark());

        weightUnitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWeightUnitDialog();
            }
        });
    }

    private void showHeightUnitDialog() {
        ChangeUnitDialog dialog = new ChangeUnitDialog(this, 1);
        new DialogHelper.Builder(this).asCustom(dialog).show();
    }

    /**
     * Runs at creation and again on every language change. Each step reads the current settings
     * and sets texts from resources again, so calling it twice leaves the same state.
     */
    private void setupAllRows() {
        refreshHeightUnit();
        refreshWeightUnit();
        refreshDistanceUnit();
        setupUnitSystemRow();
        setupAboutRow();
    }

    private void refreshDistanceUnit() {
        // This row's views are looked up on every refresh, whereas the height and weight views are
        // cached once in bindViews.
        View distance_row = findViewById(R.id.setting_plan_distance);
        TextView distanceTitle = (TextView) findViewById(R.id.setting_plan_distance_title);
        distanceTitle.setText(R.string.common_distance);
        Length.Unit distanceUnit = unitSettings.getDistanceUnit();
        TextView distanceUnitText = ((TextView) findViewById(R.id.setting_plan_distance_value));
        distanceUnitText.setText(distanceUnit.getMark());

        distance_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDistanceUnitDialog();
            }
        });
    }

    private void showDistanceUnitDialog() {
        ChangeUnitDialog dialog = new ChangeUnitDialog(this, 3);
        new DialogHelper.Builder(this).asCustom(dialog).show();
    }

    /**
     * Must run before setupAllRows. refreshHeightUnit and refreshWeightUnit use the fields
     * assigned here and would hit null without them.
     */
    private void bindViews() {
        setupToolbar();
        setupGeneralSection();
        heightUnitRow = findViewById(R.id.setting_plan_height_unit);
        heightLabelText = ((TextView) findViewById(R.id.setting_plan_height_title));
        heightLabelText.setText(R.string.age_height);
        heightUnitText = ((TextView) findViewById(R.id.setting_plan_height_value));
        weightUnitRow = findViewById(R.id.setting_plan_weight_unit);
        settingsTitleText = ((TextView) findViewById(R.id.setting_plan_title));
        settingsTitleText.setText(R.string.plan_settings_title);
        weightUnitText = ((TextView) findViewById(R.id.setting_plan_weight_value));
    }

    private void setupToolbar() {
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.title_setting);
        findViewById(R.id.toolbar_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // Sets up the screen and registers for unit and language change events
    @Override
    protected void onCreateContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.setting_plan_activity);
        StatusBarTool.changeStatusBarColor(this, R.color.color_279AFF);
        // Registered before the rows are built and unregistered in onDestroy, so the bus holds
        // this activity only while it is alive.
        EventBus.getDefault().register(this);

        // Both singletons must be assigned before bindViews and setupAllRows read them.
        unitSettings = UnitConfig.getInstance();
        userSettings = LanguageManager.getInstance();

        bindViews();

        setupAllRows();
    }

    @Override
    public void onBackPressed() {
        // The interstitial is requested before super, because super finishes the activity.
        InterstitialAds.showOnBackPressed();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers events on the UI thread, which these handlers need because they
     * touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDistanceUnitChanged(DistanceUnitChangeEvent event) {
        refreshDistanceUnit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeightUnitChanged(HeightUnitChangeEvent event) {
        refreshHeightUnit();
    }

    /**
     * A language change can alter every label and value, so every row is rebuilt rather than one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChanged(LanguageConfig event) {
        setupAllRows();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightUnitChanged(WeightUnitChangeEvent event) {
        refreshWeightUnit();
    }
}
