/*
 * Shows a personal profile screen with height, weight, a scrollable weight-history line chart, a
 * BMI scale with a movable bubble, and today's step, calorie and minute counts. onCreateView binds
 * the views, configures the chart axes, fills the texts and draws the chart, then posts a task
 * that reads the chart container's width and places the BMI bubble once layout is done. After that
 * the screen changes through EventBus events handled on the main thread (unit toggles, new
 * weights, step updates, language changes) and through the height and weight dialogs opened by
 * onClick. Weights come from the database in kilograms and are converted for display, and chart x
 * values are whole day numbers since the epoch, which DateAxisFormatter turns back into day/month
 * labels.
 */
package com.obbetix.bmi.exercise.home;

import android.content.Intent;
import android.graphics.DashPathEffect;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.HeightInputDialog;
import com.biz.adlibs.HeightUnitChangeEvent;
import com.biz.adlibs.StepCacheLoadedEvent;
import com.biz.adlibs.StepChangedEvent;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepResetEvent;
import com.biz.adlibs.StepRecord;
import com.biz.adlibs.DateUtil;
import com.biz.adlibs.LanguageConfig;
import com.biz.adlibs.RecordWeightTaskBean;
import com.biz.adlibs.WeightRecord;
import com.biz.adlibs.WeightInputDialog;
import com.biz.adlibs.WeightPrefs;
import com.biz.adlibs.WeightUnitChangeEvent;
import com.biz.adlibs.WorkoutDbHelper;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.obbetix.bmi.exercise.home.util.unit.Length;
import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;
import com.obbetix.bmi.exercise.home.util.unit.Weight;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

public class PersonalFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = PersonalFragment.class.getSimpleName();

    private TextView heightText;
    private TextView weightText;
    private TextView weightNumberText;
    private TextView heightNumberText;
    private TextView heightUnitText;
    private TextView weightUnitText;
    private LineChart weightChart;
    private TextView stepsText;
    private TextView caloriesText;
    private TextView minutesText;
    private TextView bmiValueText;

    private TextView titleText;

    private TextView unitLabelText;
    private TextView bmiBubbleText;
    private TextView bmiStatusText;

    private StepCounterManager stepManager;

    private View chartContainer;

    /**
     * Two-decimal formatter for calories, for example 3.14159 becomes "3.14".
     */
    private DecimalFormat decimalFormat;
    private UnitConfig units;

    private View rootView;

    /**
     * Chart container width in pixels, captured after layout in onCreateView; it is 0 until then,
     * and in that case updateBmi's clamp puts the bubble at the left padding.
     */
    private int chartWidth;

    /**
     * Set by onLanguageChange and consumed in onResume, which then restarts the host activity.
     */
    private boolean languageChanged = false;

    /**
     * Chart source list after updateChart has prepended placeholder days; buildChartData reads it,
     * so updateChart must fill it first.
     */
    private List<WeightRecord> weightRecords;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscriber methods receive events
        // from creation to destruction of the fragment.
        EventBus.getDefault().register(this);

        stepManager = StepCounterManager.getInstance();
        units = UnitConfig.getInstance();
        decimalFormat = new DecimalFormat("0.00");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightUnitChange(WeightUnitChangeEvent event) {
        // update ui
        updateWeightDisplay(false);
        // Only the displayed unit changes, so the BMI is not recomputed; the chart is rebuilt so
        // its values and axis minimum switch between kg and lb.
        updateChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHeightUnitChange(HeightUnitChangeEvent event) {
        updateHeightDisplay(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeightAdded(WeightEvent event) {
        // Integer division by the milliseconds in a day gives the UTC day number, e.g. any instant
        // in the first day after the epoch gives 0; DateAxisFormatter multiplies back by the same
        // factor.
        long day = new DateTime().getMillis() / (24 * 60 * 60 * 1000L);
        WorkoutDbHelper.getInstance().saveWeightRecord(new WeightRecord(event.weight, day));

        // Also stores a record holding the current time and DateUtil's value for today.
        WorkoutDbHelper.getInstance().saveRecordWeight(new RecordWeightTaskBean(System.currentTimeMillis(), DateUtil.getToday()));

        // Chart first, then texts; passing true lets updateWeightDisplay recompute the BMI when a
        // height is stored.
        updateChart();
        updateWeightDisplay(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChange(@NonNull LanguageConfig langConfig) {
        ((TextView)rootView.findViewById(2131363152)).setText(2131887511);
        ((TextView)rootView.findViewById(2131363148)).setText(2131887075);
        // The restart is deferred to onResume instead of being done inside the event handler.
        languageChanged = true;

    }

    @Override
    public void onResume() {
        super.onResume();
        if (languageChanged) {
            // The flag is cleared before finishing and restarting the activity with its own
            // intent, so one language change causes one restart.
            languageChanged = false;
            updateBmi();
            Intent intent = getActivity().getIntent();
            getActivity().finish();
            startActivity(intent);
        }
    }

    private void updateChart() {
        // Pads the front of the list with placeholder days so the chart has at least eight points:
        // with no records, days today-8 to today-1 at 30 kg; otherwise seven days at 20 kg before
        // the first record's day, e.g. a first record on day D gets D-7 through D-1.
        weightRecords = WorkoutDbHelper.getInstance().getWeightRecords();
        // Same day numbering as onWeightAdded; 24*60*60*1000 is 86,400,000, which fits in an int.
        long today = System.currentTimeMillis()/(24*60*60*1000);
        if (weightRecords.isEmpty()) {
            int n = 8;
            while (n > 0) {
                weightRecords.add(new WeightRecord(30, today - n));
                n--;
            }
        } else {
            WeightRecord firstItem = weightRecords.get(0);
            List<WeightRecord> newList = new ArrayList<>();
            int n = 7;
            while (n > 0) {
                newList.add(new WeightRecord(20, firstItem.getDate() - n));
                n--;
            }
            newList.addAll(weightRecords);
            weightRecords = newList;
        }

        buildChartData();
        // Set after setData because MPAndroidChart measures the visible range against the x span
        // of the loaded entries; seven days show at once and the rest scroll.
        weightChart.setVisibleXRangeMaximum(7);

        // Scrolls so the last entry of the padded list is in view.
        weightChart.moveViewToX(weightRecords.get(weightRecords.size() - 1).getDate());
    }

    /**
     * needUbmi asks for a BMI refresh, done only when the weight is positive and a height is
     * stored. The last record supplies the weight, shown rounded to one decimal in kilograms or
     * converted from kilograms to pounds in imperial mode.
     */
    private void updateWeightDisplay(boolean needUbmi) {
        List<WeightRecord> records = WorkoutDbHelper.getInstance().getWeightRecords();
        if (records.size() != 0) {
            float weightDisplay = records.get(records.size()-1).getWeight();
            if (weightDisplay > 0) {
                if (UnitConfig.getInstance().isWeightMetric()) {
                    weightNumberText.setText(FloatRounder.round(weightDisplay, 1) + " ");
                    weightText.setText(FloatRounder.round(weightDisplay, 1) + " " + UnitConfig.getInstance().getWeightUnit().getMark());
                    weightUnitText.setText(UnitConfig.getInstance().getWeightUnit().getMark());
                } else {
                    Weight cm = new Weight(weightDisplay, Weight.Unit.KG);
                    Weight value = cm.convertTo(Weight.Unit.LB);
                    weightNumberText.setText(FloatRounder.round(value.getValue(), 1) + " ");
                    weightText.setText(FloatRounder.round(value.getValue(), 1) + " " + value.getUnit().getMark());
                    weightUnitText.setText(value.getUnit().getMark());
                }
                if (WeightPrefs.getInstance().getHeight() > 0 && needUbmi)
                    updateBmi();
            } else {
                // A weight of zero or less shows "0" with just the unit mark.
                weightText.setText(UnitConfig.getInstance().getWeightUnit().getMark());
                weightNumberText.setText("0");
                weightUnitText.setText(UnitConfig.getInstance().getWeightUnit().getMark());
            }
        } else {
            // With no records only the unit texts are set; the number text keeps whatever it
            // showed before.
            weightText.setText(UnitConfig.getInstance().getWeightUnit().getMark());
            weightUnitText.setText(UnitConfig.getInstance().getWeightUnit().getMark());
        }
    }

    /**
     * Builds one styled line data set from weightRecords, converting each kilogram value to pounds
     * in imperial mode, and sets the left axis minimum to 66 lb or 30 kg so the 30 kg placeholder
     * sits on the axis floor in either unit.
     */
    private void buildChartData() {
        List<ILineDataSet> dataSets = new ArrayList<>();
        List<Entry> values = new ArrayList<>();

        unitLabelText.setText(UnitConfig.getInstance().getWeightUnit().getMark());

        if (!UnitConfig.getInstance().isWeightMetric()) {
            for (WeightRecord item : weightRecords) {
                Weight lb = new Weight(item.getWeight(), Weight.Unit.KG).convertTo(Weight.Unit.LB);
                float value = lb.getValue();
                // the 30 kg placeholder converts to about 66.1386 lb; show it as 66
                if (value < 66.1387 && value > 66.1386) {
                    value = 66;
                }
                // Pound values are rounded to one decimal; metric values are plotted as stored.
                values.add(new Entry(item.getDate(), FloatRounder.round(value, 1)));
            }
            weightChart.getAxisLeft().setAxisMinimum(66);
        } else {
            for (WeightRecord item : weightRecords) {
                values.add(new Entry(item.getDate(), item.getWeight()));
            }
            weightChart.getAxisLeft().setAxisMinimum(30);
        }

        LineDataSet set1 = new LineDataSet(values, "Weight");
        set1.setDrawIcons(false);
        set1.setColor(0xFFF37177);
        set1.setCircleColor(0xFFF37177);
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawFilled(true);
        set1.setFormLineWidth(1f);
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
        set1.setFormSize(15f);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        // Value labels and tap highlighting are off, so the chart only draws the smoothed line and
        // its fill.
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);
        // Fill drawables are used from API 18 on; older versions get a flat fill color with alpha
        // 60 out of 255.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable gradientDrawable = ContextCompat.getDrawable(getContext(), R.drawable.bg_line_chart_fill);
            set1.setFillDrawable(gradientDrawable);
        } else {
            set1.setFillColor(0xFC7D86);
            set1.setFillAlpha(60);
        }
        dataSets.add(set1); // add the data sets
        // create a data object with the data sets
        LineData data = new LineData(dataSets);
        weightChart.setData(data);
    }

    /**
     * Reads the stored BMI and updates the value text, the bubble position along the scale, the
     * band label and its color; a negative BMI resets both texts to 0.0 with an empty label.
     */
    private void updateBmi() {
        float bmi = WeightPrefs.getInstance().getBmi();
        if (bmi < 0) {
            bmiValueText.setText("0.0");
            bmiBubbleText.setText("0.0");
            bmiStatusText.setText("");
            return;
        }
        // Locale.US keeps a dot as the decimal separator in every language.
        String bmiDisplay = String.format(Locale.US, "%.1f", bmi);

        bmiValueText.setText(bmiDisplay);
        bmiBubbleText.setText(bmiDisplay);


        int size = FloatRounder.dpToPx(35);
        int padding = FloatRounder.dpToPx(15);
        // Maps BMI 13 to 43 linearly across the width, then clamps between padding and width -
        // size + padding. With width 900 px at density 3 (size 105, padding 45): BMI 28 gives
        // 15/30*900 = 450; BMI 50 gives 1110, clamped to 840; BMI 13 gives 0, raised to 45.
        float x = (bmi - 13) / 30 * chartWidth;
        if (x < padding) x = padding;
        else if (x > chartWidth - size + padding) x = chartWidth - size + padding;
        Log.e(TAG, "bmi: " + bmi + " fit x: " + x);
        bmiBubbleText.setX(x);
        int color;
        String status;
        // Bands are below 18.5, up to 25, up to 30, up to 35, up to 40, and above; the upper
        // bounds are inclusive, so exactly 25.0 counts as healthy.
        if (bmi < 18.5) {
            color = 0xFF38DBE8;
            status = getActivity().getResources().getString(R.string.underweight);
        } else if (bmi <= 25) {
            color = 0xFF89E5AF;
            status = getActivity().getResources().getString(R.string.healthy_bmi);
        } else if (bmi <= 30) {
            color = 0xFFF2E565;
            status = getActivity().getResources().getString(R.string.overweight);
        } else if (bmi <= 35) {
            color = 0xFFFDA65E;
            status = getActivity().getResources().getString(R.string.mild_obesity);
        } else if (bmi <= 40) {
            color = 0xFFFD8263;
            status = getActivity().getResources().getString(R.string.severe_obesity);
        } else {
            color = 0xFFFC6B68;
            status = getActivity().getResources().getString(R.string.massive_obesity);
        }

        bmiStatusText.setText(status);
        bmiStatusText.setTextColor(color);
        // SRC_IN paints the band color over the background's existing shape.
        bmiBubbleText.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_IN);


        float dpTwo = FloatRounder.dpToPx(2);
        final float finalX = x;
        // place the status label on the side of the bubble that has more room
        if (x > chartWidth / 2 + padding - size / 2) {
            // Posted so the label's width is read after it has been laid out with the new status
            // text; before that getWidth can still be 0 or the old width.
            bmiStatusText.post(new Runnable() {
                @Override
                public void run() {
                    bmiStatusText.setX(finalX - bmiStatusText.getWidth() - dpTwo);
                }
            });
        } else {
            bmiStatusText.post(new Runnable() {
                @Override
                public void run() {
                    bmiStatusText.setX(finalX + size + dpTwo);
                }
            });
        }

    }

    /**
     * needBmi works as in updateWeightDisplay: the BMI is refreshed only if a positive weight is
     * also stored. The stored height is read as centimetres.
     */
    private void updateHeightDisplay(boolean needBmi) {
        if (WeightPrefs.getInstance().getHeight() > 0) {
            float heightCm = WeightPrefs.getInstance().getHeight();
            if (UnitConfig.getInstance().isHeightMetric()) {
                heightText.setText(FloatRounder.round(heightCm, 1) + " " + UnitConfig.getInstance().getHeightUnit().getMark());
                heightNumberText.setText(FloatRounder.round(heightCm, 1) + " ");
                heightUnitText.setText(UnitConfig.getInstance().getHeightUnit().getMark());
            } else {
                Length cm = new Length(heightCm, Length.Unit.CM);
                Length[] array = cm.toFeetAndInches();
                heightText.setText((int) array[0].getValue() + " " + array[0].getUnit().getMark() + " " + FloatRounder.round(array[1].getValue(), 1) + " " + array[1].getUnit().getMark());
                // The number text joins feet and the whole part of the inches with a dot, e.g. 5
                // ft with 11.0 in gives "5.11" and with 6.9 in gives "5.6"; the unit text then
                // shows only the feet mark.
                String[] inchParts = String.valueOf(FloatRounder.round(array[1].getValue(), 1)).split("\\.");
                heightNumberText.setText((int) array[0].getValue() + "." + inchParts[0]);
                heightUnitText.setText(array[0].getUnit().getMark());
            }
            if (WeightPrefs.getInstance().getWeight() > 0 && needBmi)
                updateBmi();
        } else {
            heightText.setText(UnitConfig.getInstance().getHeightUnit().getMark());
            heightNumberText.setText("0");
            heightUnitText.setText(UnitConfig.getInstance().getHeightUnit().getMark());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before the refresh calls below, which write to them.
        rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        rootView.findViewById(R.id.tv_height_set).setOnClickListener(this);
        rootView.findViewById(R.id.tv_weight_set).setOnClickListener(this);
        rootView.findViewById(R.id.title_add).setOnClickListener(this);
        rootView.findViewById(R.id.title_exchange).setOnClickListener(this);
        rootView.findViewById(R.id.title_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) requireActivity()).toggleDrawer();
            }
        });
        stepsText = rootView.findViewById(R.id.tv_steps);
        caloriesText = rootView.findViewById(R.id.tv_calories);
        minutesText = rootView.findViewById(R.id.tv_minutes);

        titleText = rootView.findViewById(R.id.tv_title);
        titleText.setText(R.string.tab_my);
        heightText = rootView.findViewById(R.id.tv_height_value);
        weightText = rootView.findViewById(R.id.tv_weight_value);
        heightNumberText = rootView.findViewById(R.id.tv_height_number);
        heightUnitText = rootView.findViewById(R.id.tv_height_unit);
        weightNumberText = rootView.findViewById(R.id.tv_weight_number);
        weightUnitText = rootView.findViewById(R.id.tv_weight_unit);
        bmiValueText = rootView.findViewById(R.id.tv_bmi_value);
        bmiBubbleText = rootView.findViewById(R.id.tv_bmi);
        bmiStatusText = rootView.findViewById(R.id.tv_bmi_status);
        chartContainer = rootView.findViewById(R.id.chart_container);

        unitLabelText = rootView.findViewById(R.id.tv_unit);
        weightChart = rootView.findViewById(R.id.weight_chart);
        weightChart.setScaleEnabled(false);
        weightChart.setDoubleTapToZoomEnabled(false); // 禁用双击放大

        weightChart.getDescription().setEnabled(false);
        weightChart.setDragYEnabled(false); // 禁止Y轴拖动
        // Passing false means none of these fills recomputes the BMI; the bubble is placed once by
        // the posted task after chartWidth is known.
        refreshSteps();
        updateWeightDisplay(false);
        updateHeightDisplay(false);

        // The runnable runs after the container has been measured, so getWidth returns its real
        // width.
        chartContainer.post(new Runnable() {
            @Override
            public void run() {
                chartWidth = chartContainer.getWidth();
                // bmi position
                updateBmi();
            }
        });

        FrameLayout adContainer = rootView.findViewById(R.id.ad_frame);

        // Y轴配置
        YAxis yAxisLeft = weightChart.getAxisRight();
        // Only the left axis shows values; the variable is reused for it next.
        yAxisLeft.setEnabled(false);
        yAxisLeft = weightChart.getAxisLeft();
        yAxisLeft.setDrawGridLines(true);
        yAxisLeft.setGridColor(0x88B3B3B3);
        yAxisLeft.setDrawZeroLine(false);
        yAxisLeft.setTextSize(12f);
        yAxisLeft.setTextColor(-5000269);
        yAxisLeft.setAxisLineWidth(2f);
        yAxisLeft.setAxisLineColor(0x77B3B3B3);

        // X轴配置
        XAxis xAxis = weightChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelCount(7);
        xAxis.setTextSize(12f);
        xAxis.setTextColor(-5000269);
        xAxis.setAxisLineWidth(2f);
        xAxis.setAxisLineColor(0x77B3B3B3);
        xAxis.setGridColor(0x88B3B3B3);
        // Labels each x value, a day number, as day/month.
        xAxis.setValueFormatter(new DateAxisFormatter());

        // 其他配置
        Legend l = weightChart.getLegend();
        l.setEnabled(false);

        // Drawn after the axis setup so the first data load uses this configuration.
        updateChart();
        weightChart.setExtraBottomOffset(2f);

        AdPolicy.showAd();
        return rootView;
    }


    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // tv_weight_set and title_add open the same weight dialog.
        switch (v.getId()) {
            case R.id.tv_weight_set:
            case R.id.title_add:
                // record weight
                WeightInputDialog dialog = new WeightInputDialog(getContext(), new WeightInputDialog.OnWeightConfirmListener() {
                    @Override
                    public void onWeightConfirm(float weight) {
                        // After confirmation the display and chart refresh and a WeightEvent is
                        // posted; since this fragment is registered, onWeightAdded receives it,
                        // saves the weight for the current day and refreshes both again.
                        updateWeightDisplay(true);
                        updateChart();
                        WorkoutDbHelper.getInstance().saveRecordWeight(new RecordWeightTaskBean(System.currentTimeMillis(), DateUtil.getToday()));

                        EventBus.getDefault().post(new WeightEvent(weight));
                    }
                });

                dialog.show();
                break;
            case R.id.title_exchange:
                // Flips the height and weight unit flags, posting each event with the value before
                // the flip; this fragment's own handlers then redraw the height text and the
                // weight text and chart.
                boolean hIsMetric = units.isHeightMetric();
                units.setHeightMetric(!hIsMetric);
                EventBus.getDefault().post(HeightUnitChangeEvent.of(hIsMetric));
                boolean wIsMetric = units.isWeightMetric();
                units.setWeightMetric(!wIsMetric);
                EventBus.getDefault().post(WeightUnitChangeEvent.of(wIsMetric));
                break;
            case R.id.tv_height_set:
                new HeightInputDialog(getContext(), new HeightInputDialog.OnHeightConfirmListener() {
                    @Override
                    public void onHeightConfirm() {
                        // true lets the BMI be recomputed with the new height when a weight is
                        // stored.
                        updateHeightDisplay(true);
                    }
                }).show();
                break;
        }
    }

    /**
     * Carries a confirmed weight from the dialog callback to onWeightAdded.
     */
    public static class WeightEvent {
        public float weight;

        public WeightEvent(float weight) {
            this.weight = weight;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepReset(StepResetEvent event) {
        // Each step event simply re-reads the current snapshot.
        refreshSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepChanged(StepChangedEvent event) {
        refreshSteps();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStepCachedLoaded(StepCacheLoadedEvent event) {
        refreshSteps();
    }

    /**
     * Reads the current step snapshot and shows steps, calories and minutes; a null snapshot
     * leaves the previous values on screen.
     */
    private void refreshSteps() {
        StepRecord snap = stepManager.getCurrentSnapshot();
        if (snap == null) return;

        int steps = snap.getSteps();
        new StringBuilder().append("refresh steps = ").append(steps);

        int distanceCm = stepManager.calculateDistance(steps);
        Length cm = new Length(distanceCm, Length.Unit.CM);
        Length length = cm.toSystem(units.isDistanceFirst());
        float distance = length.getValue();
        String distanceStr = decimalFormat.format(distance);
        String lengthUnit = length.getUnit().getMark();

        long duration = snap.getDistance();
        // Whole minutes by integer division, e.g. 150000 ms gives 2.
        long minutes = duration / 60000L;

        float caloriesF = stepManager.calculateCalories(steps);
        String caloriesStr = decimalFormat.format(caloriesF);

        stepManager.flush();

        stepsText.setText(String.valueOf(steps));
        caloriesText.setText(caloriesStr);
        minutesText.setText(String.valueOf(minutes));
    }

    /**
     * Turns a day number back into milliseconds and formats it in UTC, the zone in which the day
     * numbers were counted, so a label shows the calendar day that was stored. Math.round absorbs
     * float error in the axis value, and any exception yields an empty label.
     */
    public class DateAxisFormatter implements IAxisValueFormatter {
        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                // axis values are days since the epoch
                long millis = Math.round(value) * 86400000L;

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                return sdf.format(new java.util.Date(millis));
            } catch (Exception e) {
                return "";
            }
        }
    }
}
