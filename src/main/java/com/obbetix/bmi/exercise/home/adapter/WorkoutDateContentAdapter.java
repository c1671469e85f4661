/*
 * Drives a date banner in which each page is a DayExercisePlanBean for one calendar date. Binding
 * switches between a plan layout and an out-of-plan layout, fills in course text and up to three
 * action previews for sport days, and picks a date-cell layout by comparing the page's date string
 * with today's, using a LitePal completion record to mark past sport days as done. Cell taps
 * follow the same today, past and future split. Today's sport day stores the current workout in
 * global preferences and launches PlanExerciseDayActivity, rest days post a bottom-bar switch
 * event, past and future sport days show a toast, and out-of-plan cells ask the listener to jump
 * to today's page.
 */
package com.obbetix.bmi.exercise.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.ToastUtils;
import com.biz.adlibs.ExerciseType;
import com.biz.adlibs.DateUtil;
import com.obbetix.bmi.exercise.home.PlanExerciseDayActivity;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean;
import com.obbetix.bmi.exercise.home.data.Bean.ExercisePlanCompleteStateBean;
import com.obbetix.bmi.exercise.home.events.ChangeMainBottomBarEvent;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

public class WorkoutDateContentAdapter extends BannerAdapter<DayExercisePlanBean, WorkoutDateContentAdapter.DateViewHolder> {
    /**
     * Today's date is formatted once at construction with DATE_PATTERN, and every today, past and
     * future test compares against this string. Page dates must use the same pattern, and the
     * adapter keeps this day until it is rebuilt.
     */
    private String todayDate;
    private Context context;
    private OnDateClickListener listener;
    /**
     * These are the global preferences that startWorkout writes the current workout into.
     */
    private SharedPreferences preferences;

    public interface OnDateClickListener {
        /**
         * Receives the index in mDatas of the entry whose date equals today's date.
         */
        void onDateSelected(int position);
    }

    public WorkoutDateContentAdapter(Context ctx, List<DayExercisePlanBean> data) {
        super(data);
        context = ctx;
        todayDate = DateUtil.formatNow(DateUtil.DATE_PATTERN);
        preferences= PreferencesHelper.getGlobalPreferences();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public DateViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_date_container, parent, false);
        return new DateViewHolder(view);
    }

    /**
     * Replaces the backing list reference and rebinds every page.
     */
    public void setData(List<DayExercisePlanBean> data) {
        this.mDatas = data;
        notifyDataSetChanged();
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches the views of list_item_date_container. planLayout and outOfPlanLayout are toggled
     * against each other, and cellContainer is emptied and refilled on every bind.
     */
    class DateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout outOfPlanLayout;
        LinearLayout planLayout;
        FrameLayout cellContainer;
        RecyclerView actionList;
        TextView titleText;
        TextView descText;
        ImageView dateIcon;

        public DateViewHolder(@NonNull View itemView) {
            super(itemView);
            TextView actionText = itemView.findViewById(R.id.action_text);
            ImageView dateBgImage = itemView.findViewById(R.id.date_bg_image);
            dateIcon = itemView.findViewById(R.id.date_icon);
            titleText = itemView.findViewById(R.id.title);
            descText = itemView.findViewById(R.id.subtitle);
            actionList = itemView.findViewById(R.id.recylerview);

            outOfPlanLayout = itemView.findViewById(R.id.out_of_plan_layout);
            planLayout = itemView.findViewById(R.id.plan_layout);
            cellContainer = itemView.findViewById(R.id.linearLayout);
        }
    }


    /**
     * Previews at most the first three actions of a sport day, each with its repeat or duration
     * text.
     */
    static class DayActionAdapter extends RecyclerView.Adapter<DayActionAdapter.ActionItemHolder> {
        private Action[] actions;
        private Day day;

        public DayActionAdapter(Day day) {
            this.day = day;
            this.actions = day.getActions();
        }

        @Override
        public int getItemCount() {
            // The row count is capped at three, so a day with 5 actions shows 3 rows and a day
            // with 2 actions shows 2.
            return Math.min(actions.length, 3);
        }

        @NonNull
        @Override
        public ActionItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_day_action, parent, false);
            return new ActionItemHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ActionItemHolder holder, int position) {
            Action action = actions[position];
            // setText(int) resolves the title as a string resource id.
            holder.title.setText(action.getTitleResId());
            holder.actionView.setActionData(action);
            holder.actionView.selectPose(0);
            // The repeat or duration label comes from the day and the action's index within it.
            holder.repeatText.setText(Day.getRepeatOrDurationStr(day, position));

            // The divider is hidden under the last row shown: with three or more actions that is
            // position 2, and otherwise it is the final index, so 2 actions hide it at position 1.
            // GONE removes its space.
            if (actions.length >= 3) {
                holder.divider.setVisibility(position == 2 ? View.GONE : View.VISIBLE);
            } else {
                holder.divider.setVisibility(position == actions.length - 1 ? View.GONE : View.VISIBLE);
            }
        }

        static class ActionItemHolder extends RecyclerView.ViewHolder {
            ActionView actionView;
            TextView title;
            TextView repeatText;
            View divider;

            public ActionItemHolder(@NonNull View itemView) {
                super(itemView);
                LinearLayout container = itemView.findViewById(R.id.weekday_action_list);
                actionView = itemView.findViewById(R.id.action);
                title = itemView.findViewById(R.id.name);
                repeatText = itemView.findViewById(R.id.duration);
                divider = itemView.findViewById(R.id.divider);
            }
        }
    }

    @Override
    public void onBindView(DateViewHolder holder, DayExercisePlanBean data, int position, int size) {
        // The Day is only taken for sport days and stays null otherwise. It is dereferenced only
        // inside the sport-day branch.
        String date = data.getDateStr();
        boolean isSportDay = data.isSportDay();
        Day day = isSportDay ? data.getDay() : null;

        ExercisePlanCompleteStateBean stateBean = null;
        // The completion table is only queried for in-plan sport days. The first row stored under
        // this date string counts as completed, and an empty result leaves stateBean null.
        if (data.isInPlanDate() && data.isSportDay()) {
            List<ExercisePlanCompleteStateBean> list = LitePal.where("dateStr = ?", date).find(ExercisePlanCompleteStateBean.class);
            int size1 = list.size();
            if (size1 != 0) {
                stateBean = list.get(0);
            }
        }
        // Holders are recycled, so the previous date cell is removed before a new one is added.
        holder.cellContainer.removeAllViews();
        View cell = null;

        if (data.isInPlanDate()) {
            holder.planLayout.setVisibility(View.VISIBLE);
            holder.outOfPlanLayout.setVisibility(View.GONE);

            if (data.isSportDay()) {
                holder.actionList.setVisibility(View.VISIBLE);
                holder.dateIcon.setVisibility(View.GONE);
                holder.titleText.setText(day.getCourseTitle());
                holder.descText.setText(day.getDesc());
                if (holder.actionList.getLayoutManager() == null) {
                    holder.actionList.setLayoutManager(new LinearLayoutManager(context));
                }
                holder.actionList.setAdapter(new DayActionAdapter(day));
            } else {
                holder.actionList.setVisibility(View.GONE);
                holder.dateIcon.setVisibility(View.VISIBLE);
                holder.titleText.setText(context.getString(R.string.workout_arrange_tip_title));
                holder.descText.setText(context.getString(R.string.workout_arrange_tip_desc));
            }

            // Today uses the same cell layout whether it is a sport day or not. On a rest day only
            // the title is replaced with the rest-day text.
            if (date.equals(todayDate)) { // 今天
                if (data.isSportDay()) {
                    cell = LayoutInflater.from(context).inflate(R.layout.view_today_date_cell, holder.cellContainer, false);
                } else {
                    cell = LayoutInflater.from(context).inflate(R.layout.view_today_date_cell, holder.cellContainer, false);
                    TextView dateTitle = cell.findViewById(R.id.date_title);
                    dateTitle.setText(context.getString(R.string.rest_day));
                }
            } else if (DateUtil.isBefore(date, todayDate)) { // 历史
                // A past sport day gets the completed cell when a completion record exists and the
                // history cell when it does not.
                if (data.isSportDay()) {
                    if (stateBean != null) {
                        cell = LayoutInflater.from(context).inflate(R.layout.view_completed_date_cell, holder.cellContainer, false);
                    } else {
                        cell = LayoutInflater.from(context).inflate(R.layout.view_history_date_cell, holder.cellContainer, false);
                    }
                } else {
                    cell = LayoutInflater.from(context).inflate(R.layout.view_today_date_cell, holder.cellContainer, false);
                    TextView dateTitle = cell.findViewById(R.id.date_title);
                    dateTitle.setText(context.getString(R.string.rest_day));
                }
            } else if (!DateUtil.isBefore(date, todayDate)) { // 未来
                if (data.isSportDay()) {
                    cell = LayoutInflater.from(context).inflate(R.layout.view_future_date_cell, holder.cellContainer, false);
                    TextView dateTitle = cell.findViewById(R.id.remaining_date_text);
                    int remainingDays = DateUtil.daysBetween(todayDate, date);
                    dateTitle.setText(context.getString(R.string.after_remaining_date_fmt, remainingDays));
                } else {
                    cell = LayoutInflater.from(context).inflate(R.layout.view_today_date_cell, holder.cellContainer, false);
                    TextView dateTitle = cell.findViewById(R.id.date_title);
                    dateTitle.setText(context.getString(R.string.rest_day));
                }
            }

            // The lambda captures this bind's date and bean, so a tap is handled for the page that
            // was bound, not the one currently shown.
            holder.cellContainer.setOnClickListener(view -> onDayCellClick(date, data, view));
        } else { // 计划之外
            holder.planLayout.setVisibility(View.GONE);
            holder.outOfPlanLayout.setVisibility(View.VISIBLE);
            cell = LayoutInflater.from(context).inflate(R.layout.view_out_of_plan_date_cell, holder.cellContainer, false);
            // A tap on a date outside the plan does not start anything and asks the listener to
            // move to today's page.
            holder.cellContainer.setOnClickListener(view -> onTodayCellClick(view));
        }
        // This ensures the container always receives a cell, even if no date branch above assigned
        // one.
        if (cell == null) {
            cell = LayoutInflater.from(context).inflate(R.layout.view_out_of_plan_date_cell, holder.cellContainer, false);
        }
        holder.cellContainer.addView(cell);
    }

    /**
     * Scans every entry and keeps the last index whose date equals today, and falls back to 0 when
     * today is not in the list. For dates [yesterday, today, tomorrow] it reports 1.
     */
    private void onTodayCellClick(View view) {
        int jumpPosition = 0;
        for (int index = 0; index < mDatas.size(); index++) {
            DayExercisePlanBean data = mDatas.get(index);
            if (todayDate.equals(data.getDateStr())) {
                jumpPosition = index;
            }
        }
        if (listener != null) {
            listener.onDateSelected(jumpPosition);
        }
    }

    /**
     * Repeats the today, past and future split used in onBindView, so what a tap does matches the
     * cell that was drawn for that date.
     */
    private void onDayCellClick(String date, DayExercisePlanBean data, View view) {
        if (date.equals(todayDate)) {
            if (data.isSportDay()) {
                startWorkout(data);
            } else {
                postSwitchTabEvent();
            }
        } else if (DateUtil.isBefore(date, todayDate)) { // 历史
            if (data.isSportDay()) {
                // A past sport day cannot be started from here, and the tap only shows a toast.
                ToastUtils.showToast(context, "过去的日期，需VIP才能开始");
            } else {
                postSwitchTabEvent();
            }
        } else if (!DateUtil.isBefore(date, todayDate)) { // 未来
            if (data.isSportDay()) {
                int remainingDays = DateUtil.daysBetween(todayDate, date);
                ToastUtils.showToast(context, context.getString(R.string.after_remaining_date_fmt, remainingDays));
            } else {
                postSwitchTabEvent();
            }
        }
    }

    /**
     * Records the day plan as the current exercise in global preferences (type, day id, date
     * string and body part), then launches PlanExerciseDayActivity for that day id. apply()
     * updates the in-memory preferences at once, so these values are already in place when the
     * activity is started.
     */
    private void startWorkout(DayExercisePlanBean data) {
        int dayId = data.getDay().getId();
        preferences.edit().putInt("current_exercise_type", ExerciseType.DAY_PLAN).apply();
        preferences.edit().putInt("current_exercise_day_id", dayId).apply();
        preferences.edit().putString("current_workout_date", data.getDateStr()).apply();
        //更新当前部位Part
        preferences.edit().putInt("current_exercise_part", data.getDay().getBodyPartId()).apply();
        Intent intent = PlanExerciseDayActivity.createIntent(context, 0, dayId);
        context.startActivity(intent);
    }

    private void postSwitchTabEvent() {
        // Posts the event with value 1 on the default EventBus. This is how rest-day taps and past
        // or future non-sport taps leave the banner.
        ChangeMainBottomBarEvent event = new ChangeMainBottomBarEvent(1);
        EventBus.getDefault().post(event);
    }
}
