/*
 * Shows workout history grouped into weeks in an expandable list. onCreate sets up a UTC date
 * formatter and a ReportLoader, then starts DayLoadTask, whose background step calls buildWeeks
 * and whose main-thread callback passes the result to onDaysLoaded. A non-null result is stored in
 * days and the adapter is attached; a null result leaves the loading view up. The adapter reads
 * the days field directly, which is why it is attached only after days is set. The task is
 * cancelled in onDestroy.
 */
package com.obbetix.bmi.exercise.home.report;

import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ReportItemBean;
import com.obbetix.base.TimeUtil;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Marks the class for API 19 and above, so callers on older versions must guard before starting
 * it.
 */
@RequiresApi(api = 19)
public class ReportHistoryActivity extends BaseActivity {

    /**
     * Null until loading finishes; getGroupCount dereferences it, so the adapter must not be
     * attached earlier.
     */
    private List<ReportLoader.ReportWeek> days;
    private DateFormat dateFormat;

    private ExpandableListView listView;
    private LayoutInflater inflater;
    private View loadingView;

    private ReportLoader dataSource;
    private DayLoadTask loadTask;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_report_history);
        StatusBarTool.changeStatusBarColor(ReportHistoryActivity.this, R.color.actionbar_color);

        inflater = LayoutInflater.from(getApplicationContext());
        // UTC matters because formatDay yields midnight UTC; in a zone west of UTC, local
        // formatting would show the previous calendar day.
        dateFormat = DateFormat.getDateInstance();
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        dataSource = new ReportLoader();

        listView = (ExpandableListView) findViewById(R.id.expandable_listview);
        loadingView = findViewById(R.id.common_loading);

        loadDays();
        setupToolbar();
    }

    private void showLoading() {
        listView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Attaching the adapter here is what first makes the list read days.
     */
    private void showList() {
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        listView.setAdapter(expandableAdapter);
    }

    private void setupToolbar() {
        View backLayout = findViewById(R.id.common_title_layout);
        TextView backTextView = (TextView) findViewById(R.id.common_title_text);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        backTextView.setText(R.string.statistics_history);
    }

    /**
     * Runs on the main thread via onPostExecute.
     */
    private void onDaysLoaded(List<ReportLoader.ReportWeek> days) {
        this.days = days;
        if (days != null) {
            showList();
        } else {
            showLoading();
        }
    }

    // the stored value counts days since the epoch
    private String formatDay(long day) {
        // E.g. day 1 gives 86,400,000 ms, exactly one day after the epoch.
        Date date = new Date(day * DateUtils.DAY_IN_MILLIS);
        return dateFormat.format(date);
    }

    ExpandableListAdapter expandableAdapter = new BaseExpandableListAdapter() {

        @Override
        public int getGroupCount() {
            return days.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getGroup(groupPosition).getItems().size();
        }

        @Override
        public ReportLoader.ReportWeek getGroup(int groupPosition) {
            return days.get(groupPosition);
        }

        @Override
        public ReportItemBean getChild(int groupPosition, int childPosition) {
            return getGroup(groupPosition).getItems().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are positions; with stable ids declared, they stay valid only while the week
            // list is not reordered.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Unique only while each week has at most 7 children, e.g. group 2, child 3 gives 17,
            // which no other pair in range produces.
            return groupPosition * 7 + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            View view;
            GroupHolder holder;
            // Reuses a recycled row when offered, keeping its holder in the view tag to skip
            // repeated lookups.
            if (convertView == null) {
                view = inflater.inflate(R.layout.ly_report_history_group, parent, false);
                holder = new GroupHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (GroupHolder)convertView.getTag();
            }

            ReportLoader.ReportWeek day = getGroup(groupPosition);

            String dateRange = day.getDateRange();

            holder.titleText.setText(dateRange);

            // Expands the group each time its header is drawn, so every week appears open and a
            // collapse does not stay.
            listView.expandGroup(groupPosition);
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View view;
            SubItemHolder holder;
            if (convertView == null) {
                view = inflater.inflate(R.layout.ly_report_history_item, parent, false);
                holder = new SubItemHolder(view);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (SubItemHolder) view.getTag();
            }
            holder.bind(getChild(groupPosition, childPosition));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return false;
        }
    };

    /**
     * Keeps the task reference so onDestroy can cancel it; set in onCreate, so it is non-null
     * there.
     */
    private void loadDays() {
        loadTask = new DayLoadTask();
        loadTask.execute();
    }

    /**
     * Returns weeks from buildWeeks in the background and reports them on the main thread.
     */
    private class DayLoadTask extends AsyncTask<Void, Void, List<ReportLoader.ReportWeek>> {

        @Override
        protected List<ReportLoader.ReportWeek> doInBackground(Void... params) {
            return dataSource.buildWeeks();
        }

        @Override
        protected void onPostExecute(List<ReportLoader.ReportWeek> reportWeeks) {
            onDaysLoaded(reportWeeks);
        }
    }

    /**
     * Used only as a holder stored in a row's tag, not with a RecyclerView.
     */
    public class SubItemHolder extends RecyclerView.ViewHolder {

        public TextView dateText;
        public TextView countText;
        public TextView durationText;
        public View divider;

        public SubItemHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.date);
            durationText = (TextView) itemView.findViewById(R.id.time_text);
            countText = (TextView) itemView.findViewById(R.id.count_text);
            divider = itemView.findViewById(R.id.divider);
            itemView.findViewById(R.id.layout_steps);
        }

        /**
         * Below KitKat the step count and its divider are hidden instead of filled in.
         */
        public void bind(ReportItemBean record) {
            dateText.setText(formatDay(record.getDate()));
            durationText.setText(String.valueOf(TimeUtil.getMillisToTimeStr(record.getWorkoutTime())));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                countText.setText(String.valueOf(record.getSteps()));
            } else {
                countText.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Caches the week header's title view for recycled group rows.
     */
    private static class GroupHolder {
        public TextView titleText;

        public GroupHolder(View view) {
            titleText = (TextView) view.findViewById(R.id.list_group_title);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing true may interrupt the background work; after cancellation AsyncTask skips
        // onPostExecute, so onDaysLoaded is not called.
        loadTask.cancel(true);
    }
}
