/*
 * Shows one centred popup for entering either body weight or height, chosen by the type passed in.
 * onCreate sets the titles and, for height, shows either a single centimetre field or feet and
 * inch fields depending on the imperial setting in UnitConfig. On OK the handler parses the input,
 * converts it to kilograms or centimetres, checks its range, rounds it to two decimals, saves it
 * through WeightPrefs and passes the value to the listener before closing. Empty, unparsable or
 * out-of-range input shows a toast and leaves the popup open.
 */
package com.obbetix.bmi.exercise.home.dialogs;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.WeightPrefs;
import com.lxj.xpopup.core.CenterPopupView;
import com.obbetix.base.R;
import com.obbetix.base.system.SafeToast;
import com.obbetix.bmi.exercise.home.util.unit.Length;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

public class InputBodyDataDialog extends CenterPopupView {

    public interface ValueInputListener {
        void onValueInput(float value);
    }

    /**
     * Type codes compared against inputType; any other value gets the height layout in onCreate
     * but matches neither branch of the OK handler, so OK just closes.
     */
    public static int TYPE_WEIGHT = 1;
    public static int TYPE_HEIGHT = 2;

    private int inputType = TYPE_WEIGHT;
    private ValueInputListener listener;
    private Context context;

    public InputBodyDataDialog(@NonNull Context context, ValueInputListener listener,
                               int type) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.inputType = type;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        LinearLayout llCm = findViewById(R.id.dialog_input_cm_ll);
        LinearLayout llFtInch = findViewById(R.id.dialog_input_ft_in_ll);
        TextView title = findViewById(R.id.dialog_data_input_title);
        TextView inputTitle = findViewById(R.id.dialog_exercise_custom_name_title);
        EditText etFt = findViewById(R.id.dialog_input_height_ft_et);
        EditText etInch = findViewById(R.id.dialog_input_height_inch_et);
        if (inputType == TYPE_WEIGHT) {
            // The label shows the mark of the configured weight unit, so the user types in that
            // unit.
            inputTitle.setText(UnitConfig.getInstance().getWeightUnit().getMark());
            title.setText(context.getString(com.obbetix.base.R.string.bmi_change_weight));
        } else {
            title.setText(context.getString(com.obbetix.base.R.string.bmi_enter_body_height));
            // The centimetre label is set even in imperial mode, where that row is hidden and the
            // feet and inch rows show instead.
            inputTitle.setText("cm");
            if (UnitConfig.getInstance().isImperial()) {
                llFtInch.setVisibility(View.VISIBLE);
                llCm.setVisibility(View.GONE);
            } else {
                llFtInch.setVisibility(View.GONE);
                llCm.setVisibility(View.VISIBLE);
            }
        }

        EditText etInput = findViewById(R.id.exercise_dialog_custom_et);

        findViewById(R.id.exercise_dialog_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String input = etInput.getText().toString().trim();
                if (inputType == TYPE_WEIGHT) {
                    inputTitle.setText(UnitConfig.getInstance().getWeightUnit().getMark());
                    if (input.length() == 0) {
                        SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    float value;
                    try {
                        // Float.valueOf throws NumberFormatException for text like "abc"; catching
                        // Throwable turns that into the same toast as empty input.
                        value = Float.valueOf(input);
                    } catch (Throwable e) {
                        SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Convert pounds to kilograms
                    if (!UnitConfig.getInstance().isWeightMetric()) {
                        value = new Weight(value, Weight.Unit.LB).convertTo(Weight.Unit.KG).getValue();
                    }

                    // Input prompt
                    if (!isValidInput(getContext(), value)) {
                        return;
                    }

                    // Rounding happens after validation, so the value is range-checked unrounded
                    // and saved with two decimals.
                    value = FloatRounder.round(value, 2);
                    Log.e("jdoe", "weight: " + value);
                    // Save current weight
                    WeightPrefs.getInstance().saveWeight(value);

                    // The listener receives the kilogram value that was just saved.
                    if (listener != null) {
                        listener.onValueInput(value);
                    }
                } else if (inputType == TYPE_HEIGHT) {
                    // Height
                    float resultCm;
                    // In metric mode the single field holds the whole height in centimetres.
                    if (!UnitConfig.getInstance().isImperial()) {
                        if (input.length() == 0) {
                            SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        float inch;
                        try {
                            inch = Float.valueOf(input);

                        } catch (Throwable e) {
                            SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // No conversion is needed here: the typed number is already the centimetre
                        // value.
                        resultCm = inch;
                    } else {
                        String inch = etInch.getText().toString().trim();
                        String ft = etFt.getText().toString().trim();
                        // Input is refused only when both fields are blank; one blank field counts
                        // as zero, so 6 feet with no inches means 6 ft 0 in.
                        if (inch.length() == 0 && ft.length() == 0) {
                            SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        float ftV;
                        float inV;
                        try {
                            ftV = ft.length() == 0 ? 0 : Float.valueOf(ft);
                            inV = inch.length() == 0 ? 0 : Float.valueOf(inch);
                        } catch (Throwable e) {
                            SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Feet and inches are summed into centimetres; for example 5 ft 10 in is
                        // 70 in, about 177.8 cm, inside the accepted range.
                        Length length = Length.add(new Length(ftV, Length.Unit.FT), new Length(inV, Length.Unit.IN), Length.Unit.CM);
                        resultCm = length.getValue();
                    }

                    // Heights from 50 to 250 cm inclusive pass, in both unit modes, since imperial
                    // input was already converted to centimetres.
                    if (resultCm > 250 || resultCm < 50) {
                        SafeToast.makeText(getContext(), getContext().getString(com.obbetix.base.R.string.common_input_alert), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Save current height
                        resultCm = FloatRounder.round(resultCm, 2);
                        WeightPrefs.getInstance().saveHeight(resultCm);
                        if (listener != null) {
                            listener.onValueInput(resultCm);
                        }
                    }
                }

                // Reached only after a successful save, or when the type matches neither code;
                // every failure path returns earlier and keeps the popup open.
                InputBodyDataDialog.this.dismiss();
            }

        });
    }


    /**
     * Accepts 0 to 300 inclusive and shows the alert toast otherwise; the weight branch passes
     * kilograms, so 700 lb, roughly 317.5 kg, is refused.
     */
    public static boolean isValidInput(Context context, float value) {
        boolean isValid = true;
        if (value > 300 || value < 0) {
            SafeToast.makeText(context, context.getString(R.string.common_input_alert), Toast.LENGTH_SHORT).show();
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected int getImplLayoutId() {
        return com.obbetix.base.R.layout.dialog_input_body_data;
    }
}
