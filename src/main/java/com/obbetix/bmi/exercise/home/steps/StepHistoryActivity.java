/*
 * Loads step history on a background AsyncTask from StepHistoryRepository and shows it as an
 * ExpandableListView of day groups holding StepRecord children. When the load returns null, an
 * empty view is shown instead. onCreate wires the views, the manager singleton and the repository
 * before starting the task. onPostExecute stores the groups in the field the adapter reads, then
 * attaches the adapter. Each child row shows its step count and a UTC date, plus an icon when the
 * steps reach the current target.
 */
package com.obbetix.bmi.exercise.home.steps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.media.R;

import com.biz.adlibs.StepCounterManager;
import com.biz.adlibs.StepRecord;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RequiresApi(19)
public class StepHistoryActivity extends BaseActivity {
  private StepHistoryRepository repository;
  private ExpandableListView listView;
  private View emptyView;
  private LayoutInflater inflater;
  private StepCounterManager stepData;
  /**
   * Set only by onHistoryLoaded. The adapter reads it, and the adapter is attached only after a
   * non-null value arrives.
   */
  private List<StepHistoryRepository.DayGroup> groups;
  /**
   * Kept so that onDestroy can cancel the load.
   */
  private HistoryLoadTask loadTask;

  /**
   * Caches the row's child views in the row tag, so recycled rows skip findViewById.
   */
  private static class ChildViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView icon;

    ChildViewHolder(View view) {
      title = ((TextView) view.findViewById(R.id.title));
      subtitle = ((TextView) view.findViewById(2131363413));
      icon = ((ImageView) view.findViewById(2131363037));
    }
  }

  private static class GroupViewHolder {
    public TextView title;

    public GroupViewHolder(View view) {
      title = ((TextView) view.findViewById(2131362852));
    }
  }

  /**
   * doInBackground runs the repository load off the main thread, and onPostExecute hands the
   * result to the activity on the main thread.
   */
  private class HistoryLoadTask extends AsyncTask<Void, Void, List<StepHistoryRepository.DayGroup>> {

    @Override
    protected List<StepHistoryRepository.DayGroup> doInBackground(Void... voids) {
      return repository.loadHistory();
    }

    @Override
    protected void onPostExecute(List<StepHistoryRepository.DayGroup> groups) {
      onHistoryLoaded(groups);
    }
  }

  ExpandableListAdapter adapter = new BaseExpandableListAdapter() {
    @Override
    public int getGroupCount() {
      return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
      // Counts come straight from the group's child list, so they always match what getChild can
      // index.
      return getGroup(groupPosition).getChildren().size();
    }

    @Override
    public StepHistoryRepository.DayGroup getGroup(int groupPosition) {
      return groups.get(groupPosition);
    }

    @Override
    public StepRecord getChild(int groupPosition, int childPosition) {
      return getGroup(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
      return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
      // Example: group 2, child 3 gives 2*7+3 = 17. Ids stay distinct only while every group has
      // at most seven children.
      return groupPosition * 7 + childPosition;
    }

    @Override
    public boolean hasStableIds() {
      // Declaring stable ids lets the list keep expansion state across refreshes. It relies on the
      // id scheme above.
      return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
                             ViewGroup viewGroup) {
      ChildViewHolder holder;

      // A null view means no row is available for reuse, so one is inflated and its holder stored
      // in the tag. Otherwise the holder is read back.
      if (view == null) {
        view = inflater.inflate(2131558969, viewGroup, false);
        holder = new ChildViewHolder(view);
        view.setTag(holder);
      } else {
        holder = ((ChildViewHolder) view.getTag());
      }
      StepRecord record = getChild(groupPosition, childPosition);
      int steps = record.getSteps();
      String stepsString = String.valueOf(steps);
      long date = record.getDate();
      String dateString = formatDate(date);
      // Compared with the target as it stands when the row is bound. With a target of 6000, a day
      // with exactly 6000 steps shows the icon.
      boolean goalMet = steps >= stepData.getStepTarget();

      holder.title.setText(stepsString);
      holder.subtitle.setText(dateString);
      holder.icon.setVisibility(goalMet ? View.VISIBLE : View.GONE);
      // Picks one of four backgrounds: a single-row group, the first row, the last row, or a plain
      // white middle row.
      if (childPosition == 0) {
        if (isLastChild) {
          view.setBackgroundResource(2131232545);
        } else {
          view.setBackgroundResource(2131232547);
        }
      } else if (isLastChild) {
        view.setBackgroundResource(2131232546);
      } else {
        view.setBackgroundColor(0xFFFFFFFF);
      }
      return view;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
      GroupViewHolder holder;
      if (view == null) {
        view = inflater.inflate(2131558968, viewGroup, false);
        holder = new GroupViewHolder(view);
        view.setTag(holder);
      } else {
        holder = (GroupViewHolder) view.getTag();
      }

      String title = getGroup(groupPosition).getTitle();
      holder.title.setText(title);
      // make sure the group is expanded
      listView.expandGroup(groupPosition);
      return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
      // Rows are display only and do not take selection.
      return false;
    }
  };

  private void startLoading() {
    loadTask = new HistoryLoadTask();
    loadTask.execute();
  }

  /**
   * Uses the default locale's date style with UTC, so the day number maps to the same date
   * everywhere. A new formatter is created for each row.
   */
  private String formatDate(long dayNumber) {
    Date date = new Date(dayNumber * DateUtils.DAY_IN_MILLIS);
    DateFormat format = DateFormat.getDateInstance();
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(date);
  }

  private void showList() {
    emptyView.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
    listView.setAdapter(adapter);
  }

  private void showEmpty() {
    listView.setVisibility(View.GONE);
    emptyView.setVisibility(View.VISIBLE);
  }

  /**
   * Only null takes the empty branch. A non-null empty list still shows the list with no groups.
   */
  private void onHistoryLoaded(List<StepHistoryRepository.DayGroup> groups) {
    this.groups = groups;
    if (groups != null) {
      showList();
    } else {
      showEmpty();
    }
  }

  private void setupHeader() {
    View backButton = findViewById(2131363464);
    TextView title = (TextView) findViewById(2131363470);
    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    title.setText(2131887439);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131558650);
    StatusBarTool.changeStatusBarColor(this, 2131100101);

    // Rows are inflated with this application-context inflater rather than the activity's own.
    inflater = LayoutInflater.from(getApplicationContext());
    stepData = StepCounterManager.getInstance();
    repository = new StepHistoryRepository();
    listView = ((ExpandableListView) findViewById(2131362721));
    emptyView = findViewById(2131363109);

    // The load starts before the header is wired. Results arrive later on the main thread through
    // onPostExecute.
    startLoading();
    setupHeader();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // cancel(true) interrupts the background load, and a cancelled AsyncTask skips onPostExecute,
    // so no views are touched after destroy.
    loadTask.cancel(true);
  }

  /**
   * Builds the launch intent with an "entry" extra. FLAG_ACTIVITY_NEW_TASK is added when the
   * caller is not an Activity, as Android requires for starting an activity from a non-activity
   * context.
   */
  public static Intent createIntent(Context context, int entry) {
    Intent intent = new Intent(context, StepHistoryActivity.class);
    intent.putExtra("entry", entry);

    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    return intent;
  }
}
