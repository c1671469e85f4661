/*
 * Shows the actions of one exercise day as a list, either to choose which actions go into a custom
 * workout and how many repetitions or seconds each gets (edit mode), or to view the actions
 * already saved for that workout (preview mode). onCreate reads the intent extras, builds
 * currentDay and actionCounts in loadActionData, and only then picks the layout and builds the
 * adapter, because both depend on currentDay. Each row binding reads and writes actionCounts and
 * persists choices through WorkoutActionDao keyed by workoutId, dayId and action id. The top-bar
 * toggle switches mode by finishing this screen and starting another one.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.Placeholder;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.DayExerciseItem;
import com.biz.adlibs.ActionFactory;
import com.biz.adlibs.SharedInstance;
import com.biz.adlibs.WorkoutActionDao;
import com.biz.adlibs.FloatRounder;
import com.obbetix.base.Logger;
import com.obbetix.base.R;
import com.obbetix.base.system.SafeToast;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.events.OnAddWorkoutEvent;
import com.obbetix.bmi.exercise.home.premium.SubscribeActivity;
import com.obbetix.bmi.exercise.home.wlibrary.excercise.MyWorkoutExerciseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 保存我的锻炼中的单日行为列表
 */
public class MyWorkoutActionListActivity extends BaseActivity {

    private View backButton;
    private RelativeLayout previewLayout;

    private View previewPanel;
    private ActionView previewActionView;
    /**
     * Which custom workout is being edited or previewed; replaced from the intent extra, which
     * also defaults to 1.
     */
    private int workoutId = 1;//第几个锻炼
    /**
     * True loads every saved action of the workout; false lists the catalog actions of dayId for
     * selection. The toggle flips it just before restarting.
     */
    private boolean isPreview = false;
    /**
     * One slot per action of currentDay, sized in loadActionData; in edit mode a nonzero slot
     * means the action has a stored entry for this day, and the row click handlers update it as
     * entries are saved or deleted.
     */
    private int[] actionCounts;

    /**
     * Persists the flag that isDayDialogShown reads, so the day dialog is not offered again.
     */
    private void markDayDialogShown() {
        PreferencesHelper.getGlobalPreferences()
                .edit().putBoolean(PREF_KEY_DAY_DIALOG_SHOWN, true).apply();
    }

    private View startButton;

    /**
     * 设置开始按钮
     */
    private void setupStartButton() {
        // Called from each preview-mode row binding, so it can run many times; each call looks the
        // views up again and replaces the click listener.
        startButton = findViewById(2131362614);
        View playIcon = findViewById(2131362615);
        startButton.setActivated(true);
        playIcon.setVisibility(View.INVISIBLE);
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //点击开始按钮后，跳转我的训练页面
                Intent myWorkoutIntent = MyWorkoutExerciseActivity.createIntent(
                        getApplicationContext(), workoutId, 0);
                startActivity(myWorkoutIntent);
            }
        });
    }

    /**
     * Looks up the preview panel views but keeps only the panel and its ActionView in fields; both
     * must be set before hidePreviewContainer, the back handlers or hidePreviewPanel use them.
     */
    private void bindViews() {
        previewPanel = findViewById(2131362924);
        previewActionView = (ActionView) findViewById(2131362840);
        TextView previewTitle = (TextView) findViewById(2131362837);
        TextView previewRepeat = (TextView) findViewById(2131362835);
        // The lookup result is discarded.
        findViewById(2131362838);
        ImageView previewStateIcon = (ImageView) findViewById(2131362836);
        findViewById(2131362839);

        RelativeLayout actionFrame = (RelativeLayout) findViewById(2131361887);

        // Starting invisible makes the back handlers take the normal back path until the panel is
        // shown.
        previewPanel.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置列表视图
     */
    private void setupRecyclerView() {
        actionList = (RecyclerView) findViewById(2131362926);
        actionAdapter = new ActionListAdapter();
        actionList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        actionList.setAdapter(actionAdapter);
    }

    /**
     * Offers the day dialog only when dataLoaded is false and the preference flag has not been
     * stored yet.
     */
    private void checkDayDialog() {
        if (!dataLoaded && !isDayDialogShown()) {
            showDayDialog();
        }
    }

    /**
     * 从intent获取数据
     */
    private void readIntentExtras() {
        Intent extrasIntent = getIntent();
        // Missing extras fall back to day 1, workout 1 and edit mode; the title may be null, as
        // when the toggle opens preview mode.
        int dayId = extrasIntent.getIntExtra(EXTRA_DAY_ID, 1);
        this.dayId = dayId;
        dayTitle = extrasIntent.getStringExtra(EXTRA_DAY_TITLE);
        workoutId = extrasIntent.getIntExtra(EXTRA_WORKOUT_ID, 1);
        isPreview = extrasIntent.getBooleanExtra(EXTRA_IS_PREVIEW, false);
        Logger.d("dev", "workoutId =  " + workoutId);
        Logger.d("dev", "mDayId =  " + dayId);
        Logger.d("dev", "isPreview =  " + isPreview);
        dataLoaded = true;
    }

    /**
     * Depends on bindViews having set previewPanel, otherwise the lookup throws a
     * NullPointerException.
     */
    private void hidePreviewContainer() {
        previewContainer = (ViewGroup) previewPanel.findViewById(2131361887);
        previewContainer.setVisibility(View.GONE);
    }

    private void setupTopBar() {
        backButton = findViewById(2131363464);
        TextView barTitle = (TextView) findViewById(2131363470);
        modeToggle = (ImageView) findViewById(2131363468);
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The first back tap closes a visible preview panel; otherwise it goes through
                // onBackPressed, which checks again and closes the panel or leaves.
                if (previewPanel != null && previewPanel.getVisibility() == View.VISIBLE) {
                    hidePreviewPanel();
                } else {
                    onBackPressed();
                }
            }
        });
        modeToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching mode finishes this screen and starts a fresh one: preview mode reopens
                // this activity with day 0 and no title and posts OnAddWorkoutEvent, while edit
                // mode opens MyWorkoutListActivity for the same workout.
                isPreview = !isPreview;
                MyWorkoutActionListActivity.this.finish();
                Intent intent = null;
                if (isPreview) {
                    intent = createIntent(getApplicationContext(), workoutId, 0, 0, null, true);
                    EventBus.getDefault().post(new OnAddWorkoutEvent());
                } else {
                    intent = MyWorkoutListActivity.createIntent(getApplicationContext(), 0, workoutId);
                }
                // Started from the application context, which is not an Activity, so createIntent
                // adds FLAG_ACTIVITY_NEW_TASK for the preview case.
                MyWorkoutActionListActivity.this.getApplicationContext().startActivity(intent);
            }
        });
        // The icon shows the mode the screen is currently in, not the mode the tap will switch to.
        if (isPreview) {
            modeToggle.setImageResource(R.drawable.mode_preview);
        } else {
            modeToggle.setImageResource(R.drawable.mode_edit);
        }
        barTitle.setText(dayTitle);
    }

    /**
     * 从制定的ID获取Day
     * 根据之前的创建的模板读取数据
     */
    private void loadActionData() {
        // Edit mode keeps the catalog actions of dayId but replaces their times: each action takes
        // the count of its first stored entry, else 60 for timed actions or 10 for counted ones.
        // Example: three actions where only the second is stored with 15 and the others are
        // counted gives times {10, 15, 10} and actionCounts {0, 15, 0}.
        currentDay = DayCatalog.getDay(dayId);
        if (!isPreview) {
            //如果在编辑模式
            actionCounts = new int[(currentDay.getActions()).length];
            int[] times = new int[currentDay.getActions().length];
            //遍历所有的action
            int actionIndex = 0;
            for (Action action : currentDay.getActions()) {
                List<DayExerciseItem> existedActions = WorkoutActionDao.queryActionsByWorkoutAndLib(workoutId, dayId, action.getActionId());
                // Only the first matching entry is read, even if the query returns more.
                if (existedActions.size() > 0) {
                    times[actionIndex] = existedActions.get(0).getCount();
                    actionCounts[actionIndex] = times[actionIndex];
                } else {
                    if (!action.isMeasureByCounting()) {
                        times[actionIndex] = 60;
                    } else {
                        times[actionIndex] = 10;
                    }
                    actionCounts[actionIndex] = 0;
                }
                actionIndex++;
            }
            // Rebuilds the day so the list shows the stored or default times together with the
            // title from the intent.
            currentDay = new Day(dayId, currentDay.getActions(), times, dayTitle, "", -1);
        } else {
            //如果在预览模式
            Logger.d("dev", "begin to load preview data");
            // Preview mode ignores dayId and takes every entry of the workout, creating one Action
            // per entry with its stored count, in query order.
            List<DayExerciseItem> actions = WorkoutActionDao.queryActionsByWorkout(workoutId);
            int[] times = new int[actions.size()];
            Action[] actionsList = new Action[actions.size()];
            int idx = 0;
            for (DayExerciseItem action : actions) {
                Action currentAction = ActionFactory.createAction(action.getActionId());
                actionsList[idx] = currentAction;
                times[idx] = action.getCount();
                idx++;
            }
            // The day id -1 marks this day as assembled from stored entries rather than taken from
            // the catalog.
            currentDay = new Day(-1, actionsList, times, dayTitle, "", -1);
            // Left all zeros, so preview rows set their count label only if a slot were nonzero.
            actionCounts = new int[(currentDay.getActions()).length];
        }
    }

    /**
     * Besides hiding the panel, it stops the preview animation and calls handleResume on the video
     * popup manager, the same call onPause makes.
     */
    private void hidePreviewPanel() {
        VideoPopupManager.getInstance().handleResume();
        previewPanel.setVisibility(View.INVISIBLE);
        previewActionView.stopCycling();
    }

    /**
     * Only a null action array counts as empty; a zero-length array still selects the normal
     * layout.
     */
    private boolean hasActions() {
        return currentDay.getActions() != null;
    }

    /**
     * The flag is stored only when the OK button is tapped; closing the dialog any other way
     * leaves it unset.
     */
    private void showDayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView
                = LayoutInflater.from(this).inflate(R.layout.maxs_dialog_day, null);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        View okButton = dialogView.findViewById(2131362646);
        okButton.setOnClickListener(v -> {
            dialog.dismiss();
            markDayDialogShown();
        });
        dialog.show();
    }

    /**
     * Bundles the extras that readIntentExtras reads back. Android requires FLAG_ACTIVITY_NEW_TASK
     * when a non-Activity context starts an activity, so the flag is added in that case only.
     */
    public static Intent createIntent(Context context, int workoutId, int entrance, int dayId, String title, boolean isPreview) {
        Intent intent = new Intent(context, MyWorkoutActionListActivity.class);
        intent.putExtra(EXTRA_ENTRANCE, entrance);
        intent.putExtra(EXTRA_DAY_ID, dayId);
        intent.putExtra(EXTRA_DAY_TITLE, title);
        intent.putExtra(EXTRA_WORKOUT_ID, workoutId);
        intent.putExtra(EXTRA_IS_PREVIEW, isPreview);

        Logger.d("dev", "WORKOUT_ID =  " + workoutId);

        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public boolean isDayDialogShown() {
        return PreferencesHelper.getGlobalPreferences()
                .getBoolean(PREF_KEY_DAY_DIALOG_SHOWN, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdLoaded(final Placeholder pl) {
    }

    @Override
    public void onBackPressed() {
        // The preview panel is checked only when the day has actions, because the empty layout is
        // used otherwise.
        if (hasActions() && previewPanel.getVisibility() == View.VISIBLE) {
            hidePreviewPanel();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any SharedInstance event posted on the default EventBus closes this screen, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDayActivityEvent(SharedInstance event) {
        finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy so the bus does not keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        readIntentExtras();
        loadActionData();

        inflater = LayoutInflater.from(this);
        if (hasActions()) {
            setContentView(R.layout.maxs_content_day);
        } else {
            setContentView(R.layout.maxs_content_day_empty);
        }
        StatusBarTool.changeStatusBarColor(this, R.color.status_bar_exercise);
        setupRecyclerView();
        initPlaceholder();
        checkDayDialog();
        bindViews();
        hidePreviewContainer();
        setupTopBar();
        // The preview-only layout is shown only in preview mode.
        previewLayout = findViewById(R.id.my_workout_preview_layout);
        if (isPreview) {
            previewLayout.setVisibility(View.VISIBLE);
        } else {
            previewLayout.setVisibility(View.GONE);
        }
        FloatRounder.setDecimals(1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().handleResume();
    }

    private void initPlaceholder() {
    }

    private RecyclerView actionList;
    private ActionListAdapter actionAdapter;

    private Day currentDay;
    private LayoutInflater inflater;

    private static final String EXTRA_ENTRANCE = "entry";
    private static final String EXTRA_DAY_ID = "day";
    private static final String EXTRA_DAY_TITLE = "title";
    private static final String EXTRA_WORKOUT_ID = "workout_id";
    private static final String EXTRA_IS_PREVIEW = "is_preview";
    private String dayTitle;
    private int dayId;

    private static final String PREF_KEY_DAY_DIALOG_SHOWN = "disabled_day_dialog_shown";
    private boolean dataLoaded;

    private ImageView modeToggle;
    private ViewGroup previewContainer;

    /**
     * Lists one row per action plus a trailing footer; with 4 actions, positions 0 to 3 are action
     * rows (type 0) and position 4 is the footer (type 1).
     */
    private class ActionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int actionCount;

        public ActionListAdapter() {
            // The count is fixed when the adapter is built, so currentDay must already be loaded.
            this.actionCount = currentDay.getActions().length;
        }

        private boolean isFooterPosition(int position) {
            return position == actionCount;
        }

        @Override
        public int getItemCount() {
            return actionCount + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return isFooterPosition(position) ? 1 : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The extra length check keeps bind from indexing past the action array.
            if (!isFooterPosition(position)&& currentDay.getActions().length > position) {
                ((ActionViewHolder) holder).bind(position);

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View actionView = inflater.inflate(R.layout.maxs_item_action, parent, false);
                return new ActionViewHolder(actionView);
            } else {
                View footerView = inflater.inflate(R.layout.maxs_item_footer, parent, false);
                return new FooterViewHolder(footerView);
            }
        }
    }

    private class ActionViewHolder extends RecyclerView.ViewHolder {

        ActionViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(2131362853);
            durationText = (TextView) itemView.findViewById(2131362848);
            actionView = (ActionView) itemView.findViewById(2131362851);

            increaseButton = (ImageView) itemView.findViewById(2131362847);
            decreaseButton = (ImageView) itemView.findViewById(2131362850);
            countText = (TextView) itemView.findViewById(2131362848);
            stateImage = (ImageView) itemView.findViewById(2131362849);
            actionContainer = (LinearLayout) itemView.findViewById(2131362964);
        }

        private TextView titleText;
        private TextView durationText;
        private TextView countText;
        private ActionView actionView;
        private ImageView increaseButton;
        private ImageView decreaseButton;
        private ImageView stateImage;
        private LinearLayout actionContainer;


        private Action getAction(int position) {
            return currentDay.getActions()[position];
        }

        /**
         * Fills the title, the repeat or duration string and the first pose of the action. In edit
         * mode it also sets the count label, the active or inactive styling and three click
         * handlers; in preview mode it hides the editing controls and enables the start button.
         */
        void bind(final int position) {
            final Action action = getAction(position);
            titleText.setText(action.getTitleResId());

            String durationString = Day.getRepeatOrDurationStr(currentDay, position);
            durationText.setText(durationString);

            actionView.setActionData(action);
            actionView.selectPose(0);

            if (!isPreview) {
                List<DayExerciseItem> storedActions = WorkoutActionDao.queryActionsByWorkoutAndLib(workoutId, dayId, action.getActionId());
                if (storedActions.size() > 0) {
                    // The label follows the stored count when an entry exists, otherwise the same
                    // defaults loadActionData uses: 60 for timed actions and 10 for counted ones.
                    countText.setText("x " + storedActions.get(0).getCount());
                } else if (!action.isMeasureByCounting()) {
                    countText.setText("x 60");
                } else {
                    countText.setText("x 10");
                }
                // A nonzero slot gives the selected icons and the active title colour; a zero slot
                // gives the unselected ones.
                if (actionCounts[position] > 0) {
                    stateImage.setImageResource(2131232305);
                    increaseButton.setImageResource(2131232302);
                    decreaseButton.setImageResource(2131232307);
                    countText.setTextColor(getResources().getColor(R.color.dayExercisePackageTitleActive));
                } else {
                    stateImage.setImageResource(2131232308);
                    increaseButton.setImageResource(2131232301);
                    decreaseButton.setImageResource(2131232306);
                    countText.setTextColor(getResources().getColor(R.color.dayExercisePackageTitle));
                }
                actionContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Users without a subscription may change only the ABS library day; on any
                        // other day the tap opens SubscribeActivity and nothing is saved.
                        if (dayId != Day.LIB_ABS.getId() && !AdPolicy.isSubscribed()) {
                            startActivity(new Intent(MyWorkoutActionListActivity.this, SubscribeActivity.class));
                            return;
                        }
                        // Toggles the row: an unselected action is saved with its default count
                        // (60 or 10) and its slot set to 1, while a selected one has its entry
                        // deleted, its label reset to the default and its slot set to 0. Only zero
                        // versus nonzero matters in the slot.
                        if (actionCounts[position] == 0) {
                            Logger.d("dev", "itemActionSelector onclick ");
                            stateImage.setImageResource(2131232305);
                            increaseButton.setImageResource(2131232302);
                            decreaseButton.setImageResource(2131232307);
                            countText.setTextColor(getResources().getColor(R.color.dayExercisePackageTitleActive));

                            int defaultCount = 0;
                            if (!action.isMeasureByCounting()) {
                                defaultCount = 60;
                            } else {
                                defaultCount = 10;
                            }
                            new StringBuilder().append("保存动作： workoutId : ").append(workoutId)
                                    .append("  mDayId ：").append(dayId);
                            WorkoutActionDao.saveAction(workoutId, dayId, action.getActionId(), defaultCount);
                            actionCounts[position] = 1;
                        } else {
                            stateImage.setImageResource(2131232308);
                            increaseButton.setImageResource(2131232301);
                            decreaseButton.setImageResource(2131232306);
                            countText.setTextColor(getResources().getColor(R.color.dayExercisePackageTitle));

                            WorkoutActionDao.deleteAction(workoutId, dayId, action.getActionId());

                            if (!action.isMeasureByCounting()) {
                                countText.setText("x 60");
                            } else {
                                countText.setText("x 10");
                            }
                            actionCounts[position] = 0;
                        }
                    }
                });

                increaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("dev", "itemActionSelector onclick ");
                        // Reads the stored count again on every tap so the label and the store
                        // agree. The limit is 300 for timed actions and 20 for counted ones; a
                        // counted action at 19 goes to 20 and is saved, while at 20 it shows the
                        // maximum toast.
                        int maxCount = 300;
                        List<DayExerciseItem> existedActions = WorkoutActionDao.queryActionsByWorkoutAndLib(workoutId, dayId, action.getActionId());
                        // Without a stored entry the action is not selected yet, so the user is
                        // asked to select it first.
                        if (existedActions.size() > 0) {
                            int currentCount = existedActions.get(0).getCount();
                            if (action.isMeasureByCounting()) {
                                maxCount = 20;
                            }
                            // A stored count of zero or less cannot be raised here and shows the
                            // minimum message instead.
                            if (currentCount > 0) {
                                if (currentCount < maxCount) {
                                    currentCount += 1;//每次增加1
                                    new StringBuilder().append("保存动作： workoutId : ").append(workoutId)
                                            .append("  mDayId ：").append(dayId);
                                    WorkoutActionDao.saveAction(workoutId, dayId, action.getActionId(), currentCount);
                                    countText.setText("x " + currentCount);
                                } else {
                                    SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_maximum) + " " + maxCount, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_minimum), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_select), Toast.LENGTH_SHORT).show();
                        }

                    }
                });


                decreaseButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.d("dev", "itemActionSelector onclick ");
                        // Steps down by one only when the stored count is above 1 and below 301
                        // for timed or 21 for counted actions. Example: a timed action at 60 is
                        // saved as 59, while one at 1 shows the minimum toast, so this button
                        // never saves a count below 1.
                        int minCount = 1;
                        int maxCount = 301;
                        List<DayExerciseItem> existedActions = WorkoutActionDao.queryActionsByWorkoutAndLib(workoutId, dayId, action.getActionId());
                        if (existedActions.size() > 0) {
                            int currentCount = existedActions.get(0).getCount();
                            if (action.isMeasureByCounting()) {
                                minCount = 1;
                                maxCount = 21;
                            }
                            if (currentCount > minCount) {
                                if (currentCount < maxCount) {
                                    currentCount -= 1;
                                    WorkoutActionDao.saveAction(workoutId, dayId, action.getActionId(), currentCount);
                                    countText.setText("x " + currentCount);
                                } else {
                                    SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_maximum) + maxCount, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_minimum), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            SafeToast.makeText(getApplicationContext(), getResources().getString(R.string.my_workout_action_select), Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            } else {
                // Preview rows keep the label from the bound layout unless their slot is nonzero.
                if (actionCounts[position] > 0) {
                    countText.setText("x " + actionCounts[position]);
                }
                stateImage.setVisibility(View.GONE);
                increaseButton.setVisibility(View.GONE);
                decreaseButton.setVisibility(View.GONE);

                //只有在预览状态，才显示开始按钮
                MyWorkoutActionListActivity.this.setupStartButton();
            }


        }

    }

    /**
     * Carries no data; onBindViewHolder skips the footer position, so only the inflated layout is
     * shown.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }


}
