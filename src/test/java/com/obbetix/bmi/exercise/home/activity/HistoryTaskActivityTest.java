/*
 * Opens the history list the way a user does, from the daily dashboard's "All history" button. It
 * checks that the list is empty until a task for today is saved. After one weight record is saved,
 * the test binds the single row and checks its date text and the two task icons.
 */
package com.obbetix.bmi.exercise.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DateUtil;
import com.biz.adlibs.RecordWeightTaskBean;
import com.biz.adlibs.WorkoutDbHelper;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.Screens;
import com.obbetix.bmi.exercise.home.fragment.main.DailyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTaskActivityTest {

    /** The daily dashboard's "All history" opens the list. */
    private static RecyclerView rows() {
        // Each call builds a new dashboard and a new history screen, so the second call reads the
        // record saved in between.
        Activity daily = Screens.open(DailyFragment.class);
        daily.findViewById(R.id.ivAll).performClick();
        Intent opened = shadowOf(daily).getNextStartedActivity();
        // The history screen is built from the exact intent the dashboard started, so any extras
        // it adds are delivered too.
        return Robolectric.buildActivity(HistoryTaskActivity.class, opened).setup().get().findViewById(R.id.rv_history);
    }

    /**
     * Reads back the resource id the row's drawable was created from, which lets the test compare
     * icons by id instead of by pixels.
     */
    private static int icon(RecyclerView.ViewHolder row, int id) {
        return shadowOf(((ImageView) row.itemView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void daysSinceTheFirstStartShowTheTasksDone() {
        // the first start is today: no row until a task of today is done
        assertEquals(0, rows().getAdapter().getItemCount());

        // Saving a weight record dated today is enough to give today a row.
        WorkoutDbHelper.getInstance().saveRecordWeight(new RecordWeightTaskBean(System.currentTimeMillis(), DateUtil.getToday()));
        RecyclerView list = rows();
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        // Creating and binding the holder directly gives a filled row without waiting for a layout
        // pass.
        RecyclerView.ViewHolder today = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(today, 0);
        // getToday returns three dot-separated parts. The first is shown alone in tv_year, and the
        // other two are joined again with a dot in tv_day.
        String[] date = DateUtil.getToday().split("\\.");
        assertEquals(date[0], ((TextView) today.itemView.findViewById(R.id.tv_year)).getText().toString());
        assertEquals(date[1] + "." + date[2], ((TextView) today.itemView.findViewById(R.id.tv_day)).getText().toString());
        // With only the weight record saved, the weight-task slot and the day-plan slot are
        // expected to show these two different drawables.
        assertEquals(R.drawable.nav_close, icon(today, R.id.iv_record_weight_task));
        assertEquals(R.drawable.resource_star_7, icon(today, R.id.iv_day_plan_task));
    }
}
