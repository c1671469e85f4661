/*
 * Page where the user enters a body weight and taps done to store it. initView looks up the views,
 * labels the button and the unit, and wires the button to saveWeight. saveWeight checks the text,
 * converts pounds to kilograms when the unit setting is not metric, validates and rounds the
 * value, and then saves it to preferences and the database. It then logs it, posts a state event
 * and opens the report history screen. showResult uses the view fields that initView assigns, so
 * it can only run after them.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.obbetix.base.R;
import com.obbetix.base.system.SafeToast;
import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.dialogs.InputBodyDataDialog;
import com.obbetix.bmi.exercise.home.events.ExerciseStateChangeEvent;
import com.obbetix.bmi.exercise.home.report.ReportHistoryActivity;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

import org.greenrobot.eventbus.EventBus;

public class WeightInputFragment extends BaseFragment2 {
    private View resultView;
    private View placeholderView;

    /**
     * The activity is started from the application context rather than an activity, which is why
     * the new-task flag is added.
     */
    private void openReportHistory() {
        Intent intent = new Intent(WorkoutApplication.getContext(), ReportHistoryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        WorkoutApplication.getContext().startActivity(intent);
        EventBus.getDefault().post(ReportEvent.OPEN_HISTORY);
    }

    private void showResult() {
        resultView.setVisibility(View.VISIBLE);
        placeholderView.setVisibility(View.GONE);
    }

    /**
     * Each rejection path returns before anything is stored, so a failed input leaves preferences
     * and the database untouched.
     */
    private void saveWeight(EditText editText) {
        Context context = WorkoutApplication.getContext();
        String s = editText.getText().toString().trim();
        // Blank or whitespace-only input shows the alert toast and saves nothing.
        if (s.length() == 0) {
            SafeToast.makeText(context, context.getString(R.string.common_input_alert), Toast.LENGTH_SHORT).show();

            return;
        }
        float kg;
        // Catching Throwable sends any parse failure, e.g. text like "abc", to the same alert as
        // blank input.
        try {
            kg = Float.parseFloat(s);
        } catch (Throwable ignore) {
            SafeToast.makeText(context, context.getString(R.string.common_input_alert), Toast.LENGTH_SHORT).show();
            return;
        }
        // Conversion happens before validation, so the range check and everything stored
        // afterwards work in kilograms.
        if (!UnitConfig.getInstance().isWeightMetric()) {
            kg = new Weight(kg, Weight.Unit.LB).convertTo(Weight.Unit.KG).getValue();

        }
        if (!InputBodyDataDialog.isValidInput(context, kg)) {
            return;
        }
        kg = FloatRounder.round(kg, 2);
        // Whole days since the epoch in UTC, e.g. 129600000 ms (1.5 days) gives 1.
        long today = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        // Preferences are written before logging because the log call reads the weight back from
        // them.
        WeightPrefs.getInstance().saveWeight(kg);
        WorkoutDbHelper.getInstance().saveWeightRecord(new WeightRecord(kg, today));
        EventTracker.INSTANCE.logWeight(DateUtil.getToday(), WeightPrefs.getInstance().getWeight());
        EventBus.getDefault().post(new ExerciseStateChangeEvent(true));
        openReportHistory();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.workout_sdk_item_input_weight_page, parent, false);
    }

    @Override
    public void initView(View view) {
        final EditText weightInput = view.findViewById(R.id.txt_input);
        View btnDone = view.findViewById(R.id.btn_done);
        resultView = view.findViewById(R.id.result_view);
        placeholderView = view.findViewById(R.id.placeholder_view);
        TextView bigBtnText = view.findViewById(R.id.big_btn_text);
        // The button label is the localized done text upper-cased.
        bigBtnText.setText(btnDone.getContext().getResources().getString(R.string.common_done).toUpperCase());
        // The result view is shown and the placeholder hidden as soon as the views are bound.
        showResult();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveWeight(weightInput);
            }
        });

        TextView weightUnit = view.findViewById(R.id.txt_weight_unit);
        // Shows the unit from the same setting that saveWeight checks, so the label matches how
        // the typed number is read.
        weightUnit.setText(UnitConfig.getInstance().getWeightUnit().getMark());
    }

}
