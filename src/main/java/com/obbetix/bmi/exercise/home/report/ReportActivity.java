/*
 * Shows a statistics screen listing recent days with workout time and steps, plus totals for both.
 * onCreate wires the views, sizes the chart once it has a width, and starts a plain thread that
 * runs loadRecords. loadRecords reads recent workout history, merges in step counts by date on
 * KitKat and later, reverses the list, then posts to the main-thread handler. That posted runnable
 * is the only place the shared records list is replaced, and it then refreshes the adapter and the
 * totals.
 */
package com.obbetix.bmi.exercise.home.report;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DayRecord;
import com.biz.adlibs.ReportItemBean;
import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.base.TimeUtil;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class ReportActivity extends BaseActivity {

    public static final String TAG = ReportActivity.class.getSimpleName();
    private RecyclerView recyclerView;
    private ReportRecyclerViewAdapter adapter;

    private RelativeLayout chartLayout;
    private TextView totalTimeView;
    private TextView countView;

    /**
     * Created when the activity is constructed on the main thread, so runnables posted from the
     * loader thread run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * The same list instance is given to the adapter, so it is cleared and refilled in place
     * rather than reassigned.
     */
    private ArrayList<ReportItemBean> records = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_report);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.actionbar_color));
        }
        setupBackButton();

        adapter = new ReportRecyclerViewAdapter(records);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        chartLayout = (RelativeLayout) findViewById(R.id.chart_layout);
        totalTimeView = (TextView) findViewById(R.id.total_duration);
        countView = (TextView) findViewById(R.id.total_steps);

        // keep the chart area at a 1026:559 aspect ratio
        chartLayout.post(new Runnable() {
            @Override
            public void run() {
                // E.g. a width of 1026 px gives 559; a width of 513 gives 279.5, which the int
                // cast truncates to 279.
                int height = (int)(chartLayout.getWidth() * 559f / 1026f);
                chartLayout.getLayoutParams().height = height;
                chartLayout.requestLayout();
            }
        });

        // The "show all" view opens the week-grouped history screen.
        findViewById(R.id.show_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ReportActivity.this, ReportHistoryActivity.class);
                startActivity(i);
            }
        });

        // History and step stores are read off the main thread; results come back only through the
        // handler post.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                loadRecords();
            }
        });

        thread.start();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Totals are summed over whatever records currently holds. Below KitKat the step views are
     * hidden because loadRecords merges no step data there.
     */
    private void updateSummary() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            findViewById(R.id.step_total_title).setVisibility(View.GONE);
            findViewById(R.id.total_steps).setVisibility(View.GONE);
            findViewById(R.id.total_steps_tag).setVisibility(View.GONE);
        }
        int steps = 0;
        long time = 0;
        for (ReportItemBean record : records) {
            steps += record.getSteps();
            time += record.getWorkoutTime();
        }
        totalTimeView.setText(TimeUtil.getMillisToTimeStr(time));
        countView.setText(String.valueOf(steps));
    }

    /**
     * The whole title area acts as a back button and shows the statistics title.
     */
    private void setupBackButton() {
        View layout = findViewById(R.id.common_title_layout);
        TextView title = (TextView) findViewById(R.id.common_title_text);

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        title.setText(getString(R.string.statistics));
    }

    /**
     * Builds one bean per workout day, in the order the history map yields its values, into a
     * local list so the shared list is never touched from this thread.
     */
    private void loadRecords() {
        final ArrayList<ReportItemBean> loaded = new ArrayList<>();
        Map<?, DayRecord> map = WorkoutProgressStore.getInstance().getRecentHistory();
        Log.e(TAG, "exe map size: " + map.size());
        for(DayRecord dayRecord : map.values()) {
            ReportItemBean item = new ReportItemBean();
            item.setDate(dayRecord.getDay());
            item.setWorkoutTime(dayRecord.getDuration());

            loaded.add(item);
        }

        // For each day, scans the step records for the first one with an equal date; days with no
        // match keep whatever step value the bean started with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Map<?, StepRecord> steps = StepCounterManager.getInstance().getRecentHistory();
            for (ReportItemBean record : loaded) {
                Log.e(TAG, "step size: " + steps.size());
                for (StepRecord entry : steps.values()) {
                    if (entry.getDate() == record.getDate()) {
                        record.setSteps(entry.getSteps());
                        break;
                    }
                }
            }
        }

        // Reverses the order produced by the map iteration before display.
        Collections.reverse(loaded);
        // With an empty result the list is cleared but neither the totals nor the adapter are
        // refreshed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                records.clear();
                records.addAll(loaded);
                if (!records.isEmpty()) {
                    updateSummary();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
