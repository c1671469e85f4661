/*
 * Plots per-day step counts from StepCounterManager's last-seven-days map as bars, one bar per map
 * entry in key order. Each bar's x value is the entry's index, and its axis label comes from a
 * parallel list of formatted dates. setupChart must run before updateChartData, because
 * updateChartData calls setData on the chart field. onCreate registers with EventBus and fetches
 * the manager singleton, and onDestroy unregisters. A target-change event redraws only the dashed
 * limit line, and step-change events are received but do nothing.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;

import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.SegmentedFloatPair;
import com.biz.adlibs.StepCacheLoadedEvent;
import com.biz.adlibs.StepChangedEvent;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;
import com.biz.adlibs.TargetChangedEvent;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the last seven days of steps as a bar chart with a dashed line at the step target. Data is
 * loaded and plotted each time the view is created and again when the step cache finishes loading.
 */
@RequiresApi(19)
public class StepGraphFragment extends Fragment {
  private BarChart chart;
  /**
   * Keys are treated as day numbers, since formatDate multiplies them by DAY_IN_MILLIS. The sorted
   * map iterates them in ascending order, so bars run from the earliest day to the latest.
   */
  private SortedMap<Long, StepRecord> stepsByDate;
  private BarDataSet dataSet;
  /**
   * Holds axis labels by bar position, and DayAxisValueFormatter reads it. It must be filled in
   * the same order as the bar entries so that label i sits under bar i.
   */
  private ArrayList<String> labels;
  private StepCounterManager stepData;

  /**
   * Dates are formatted in UTC (set in the initializer below), so a day number gives the same
   * calendar date in any device time zone. For example, day 0 formats as 01/01.
   */
  DateFormat dateFormat = new SimpleDateFormat("MM/dd", Locale.CHINA);

  {
    // An instance initializer runs as part of construction, so the format is in UTC before any
    // label is built.
    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  /**
   * Turns an x-axis value back into a date label by using it as an index into labels.
   */
  public class DayAxisValueFormatter implements IAxisValueFormatter {
    @Override
    public String getFormattedValue(float v, AxisBase axisBase) {
      if (labels == null || labels.isEmpty()) {
        return "";
      }
      // The float is truncated, so 2.0 and 2.6 both pick labels[2]. The axis granularity of 1
      // keeps requested values whole.
      int idx = (int) v;
      // Values outside the bar range, such as -1 or labels.size(), get a blank label instead of
      // throwing.
      if (idx < 0 || idx >= labels.size()) {
        return "";
      }
      return labels.get(idx);
    }
  }

  /**
   * Both onViewCreated and onStepCacheLoaded call this, so each does a load.
   */
  private void ensureDataLoaded() {
    loadSteps();
    updateChartData();
  }

  /**
   * labels is replaced with a fresh empty list here, and updateChartData then fills it.
   */
  private void loadSteps() {
    stepsByDate = stepData.getLast7Days();
    labels = new ArrayList<>();
  }

  private void setupHistoryClick(@NonNull View view) {
    // Opens StepHistoryActivity with entry 0 through the application context. createIntent adds
    // FLAG_ACTIVITY_NEW_TASK in that case because the context is not an Activity.
    view.findViewById(2131362788).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        Activity activity = getActivity();
        if (activity != null) {
          Context ctx = activity.getApplicationContext();
          Intent intent = StepHistoryActivity.createIntent(ctx, 0);
          ctx.startActivity(intent);
        }
      }
    });
  }

  private void updateTargetLine() {
    if (chart != null) {
      // Removing existing limit lines first keeps a single target line when the target changes
      // repeatedly.
      chart.getAxisLeft().removeAllLimitLines();
      int target = stepData.getStepTarget();

      // The target number is inserted into a string resource to form the line's caption.
      String targetStr = getResources().getString(2131887447, String.valueOf(target));
      LimitLine targetLine = new LimitLine(target, targetStr);
      float lineSize = FloatRounder.dpToPx(4);
      // Dash length and gap are both 4dp in pixels, with phase 0.
      targetLine.enableDashedLine(lineSize, lineSize, 0);
      targetLine.setLineColor(0xFFD1D1D1);
      targetLine.setLineWidth(1);
      targetLine.setTextColor(0xFF9999A3);
      targetLine.setTextSize(10);
      chart.getAxisLeft().addLimitLine(targetLine);
      chart.invalidate();
    }
  }

  private String formatDate(long day) {
    return dateFormat.format(new Date(day * DateUtils.DAY_IN_MILLIS));
  }

  /**
   * Rebuilds the whole data set from stepsByDate on every call rather than appending to it.
   */
  private void updateChartData() {
    if (stepsByDate != null) {
      labels.clear();
      Iterator<Map.Entry<Long, StepRecord>> it = stepsByDate.entrySet().iterator();
      List<SegmentedFloatPair> data = new ArrayList<>();
      int position = 0;
      while (it.hasNext()) {
        Map.Entry<Long, StepRecord> entry = it.next();
        StepRecord record = entry.getValue();
        // The x value is the running position, not the date key, so bars sit at 0, 1, 2 … with no
        // gaps for missing days.
        data.add(new SegmentedFloatPair(position, record.getSteps()));
        final String label = formatDate(entry.getKey());
        labels.add(label);
        position++;
      }

      dataSet = new BarDataSet(data, "label");
      dataSet.setColor(0xFFFFB467);

      BarData barData = new BarData(dataSet);
      barData.setDrawValues(false);
      barData.setHighlightEnabled(false);
      // The width is in x units, so each bar fills a quarter of the one-unit spacing between bars.
      barData.setBarWidth(0.25f);
      chart.setData(barData);
      chart.setVisibleXRangeMaximum(7);
      // The visible window is capped at seven units, and scrolling to labels.size() (for example
      // 7) brings the newest bars into view.
      chart.moveViewToX(labels.size());
      chart.invalidate();
    }
  }

  private void setupChart(@NonNull View view) {
    chart = view.findViewById(2131362787);
    chart.setScaleEnabled(false);
    chart.getDescription().setEnabled(false);

    chart.getLegend().setEnabled(false);
    // The target line is attached before any data exists, and updateChartData leaves limit lines
    // untouched.
    updateTargetLine();

    YAxis yaxis = chart.getAxisLeft();
    YAxis rightAxis = chart.getAxisRight();
    rightAxis.setEnabled(false);
    yaxis.setDrawAxisLine(false);
    yaxis.setDrawGridLines(false);
    yaxis.setTextColor(0xFF9999A3);
    yaxis.setDrawZeroLine(true);
    // A minimum of zero makes bars and the target line share a zero baseline.
    yaxis.setAxisMinimum(0);
    XAxis xaxis = chart.getXAxis();
    xaxis.setPosition(XAxis.XAxisPosition.BOTTOM);
    xaxis.setDrawGridLines(false);
    xaxis.setAxisLineWidth(1);
    xaxis.setValueFormatter(new DayAxisValueFormatter());
    // A granularity of 1 places axis labels only on whole indices, matching one label per bar.
    xaxis.setGranularity(1f);
    xaxis.setTextColor(0xFF9999A3);
    chart.invalidate();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Paired with the unregister call in onDestroy, so the subscriptions below follow the
    // fragment's lifetime.
    EventBus.getDefault().register(this);
    stepData = StepCounterManager.getInstance();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(2131558802, container, false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Subscribed but empty, so step changes do not redraw the chart.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStepChanged(StepChangedEvent event) {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTargetStepChanged(TargetChangedEvent event) {
    updateTargetLine();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onStepCacheLoaded(StepCacheLoadedEvent event) {
    // Reloads the last seven days and rebuilds the bars once the manager reports that its cache
    // has loaded.
    ensureDataLoaded();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The chart must exist before ensureDataLoaded, which calls chart.setData through
    // updateChartData.
    setupChart(view);
    setupHistoryClick(view);
    ensureDataLoaded();
  }
}
