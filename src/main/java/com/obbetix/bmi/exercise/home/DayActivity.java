/*
 * Shows one numbered day of a workout plan, with its behavior driven by whether the day has
 * actions and whether it is unlocked. The day number comes from the intent, the Day is loaded from
 * DayCatalog, and the day counts as unlocked when it is no later than the current progress index
 * plus one. A day with an action array gets a list of actions, a detail panel and a start button.
 * A day without one gets a rest layout whose complete button may advance progress and then posts
 * an ExerciseProgressChangeEvent. The activity listens on the default EventBus from onCreate to
 * onDestroy and closes itself when a SharedInstance event arrives.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.ExerciseProgressChangeEvent;
import com.biz.adlibs.AdFrequency;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.SharedInstance;
import com.biz.adlibs.VideoPopupManager;
import com.biz.adlibs.WorkoutProgressStore;
import com.obbetix.base.R;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.excercise.ExerciseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayActivity extends BaseActivity {

    private TextView descriptionView;
    private ImageView muscleImage;
    private View lockIcon;

    private View backButton;
    private TextView actionNameView;
    private Day dayInfo;
    private View detailPanel;

    private int day;
    private ViewGroup hintContainer;
    private ActionView actionView;
    private boolean descToggled;
    private View startButton;
    private ViewGroup contentContainer;
    private View clickBlocker;
    /**
     * Computed once in readDayFromIntent and not recomputed while the activity stays open, even
     * after progress changes.
     */
    private boolean unlocked;


    /**
     * Calls startRest only for a rest day (no action array) that is unlocked.
     */
    private void syncProgressIfUnlocked() {
        if (!unlocked) return;
        if (!hasActions()) {
            WorkoutProgressStore.getInstance().startRest();
        }
    }

    private RelativeLayout overlay;

    /**
     * The empty click listener makes the overlay consume taps, so views under it get none.
     */
    private void showOverlay() {
        overlay = findViewById(R.id.overlay);
        overlay.setVisibility(View.VISIBLE);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void setupCompleteButton() {
        View completeButton = findViewById(R.id.complete_btn);
        completeButton.setActivated(unlocked);
        completeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (unlocked) {

                    WorkoutProgressStore store = WorkoutProgressStore.getInstance();
                    // Progress advances only when this is exactly the next day: with index 2,
                    // progressDay is 3, so completing day 3 advances but completing day 1 only
                    // posts the event and closes.
                    int dayIndex = store.getCurrentDayIndex();
                    int progressDay = dayIndex + 1;
                    if (progressDay == day) {
                        store.advanceDay();
                    }
                    ExerciseProgressChangeEvent event = new ExerciseProgressChangeEvent();
                    EventBus.getDefault().post(event);
                    finish();
                } else {
                    showUnlockDialog();
                }


            }
        });
    }

    private void setupBackAndTitle() {
        backButton = findViewById(R.id.back);
        TextView titleView = findViewById(R.id.title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the detail panel is open, Back closes the panel first instead of leaving
                // the screen.
                if (detailPanel != null && detailPanel.getVisibility() == View.VISIBLE) {
                    hideDetailPanel();
                } else {
                    onBackPressed();
                }
            }
        });
        titleView.setText(getString(R.string.common_day, String.valueOf(day)));
    }

    private void showLocalizedDescHint(Action action) {
        // Compares the two resolved strings; the lock icon appears only when the localized text
        // differs, and resetting descToggled means the panel starts on the default description.
        boolean hasLocalizedText = !getString(action.getDescResId()).equals(getString(action.getDescResLocalId()));
        lockIcon.setVisibility(hasLocalizedText ? View.VISIBLE : View.GONE);
        descToggled = false;
    }

    private void showUnlockDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inf = LayoutInflater.from(this);
        // Pressing OK records the shown flag, so maybeShowUnlockDialog stops opening this dialog
        // by itself; the start and complete buttons still open it on locked days.
        View view = inf.inflate(2131558614, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                markDisabledDialogShown();
            }
        });
        dialog.show();
    }

    private boolean hasActions() {
        // True for any non-null array, including an empty one.
        return dayInfo.getActions() != null;
    }

    private LayoutInflater inflater;

    private RecyclerView recyclerView;
    private ActionListAdapter adapter;

    private void bindViews() {
        detailPanel = findViewById(R.id.action_detail);
        actionView = findViewById(R.id.action_view);
        actionNameView = findViewById(R.id.action_name);
        descriptionView = findViewById(R.id.action_description);
        lockIcon = findViewById(R.id.icon_lock);
        muscleImage = findViewById(R.id.action_muscle);
        clickBlocker = findViewById(R.id.click_blocker);
        RelativeLayout overlay=findViewById(R.id.adsOverlayRelativeLayout);
        detailPanel.setVisibility(View.INVISIBLE);
    }

    private void loadDayData() {
        // Relies on readDayFromIntent having set day first.
        dayInfo = DayCatalog.getDay(day);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        readDayFromIntent();
        loadDayData();
        inflater = LayoutInflater.from(this);
        if (hasActions()) {
            setContentView(2131558638);
            // When AdPolicy reports not eligible, the blocking overlay is shown over the action
            // layout.
            if (!AdPolicy.isEligible()) {
                showOverlay();
            }
        } else {
            setContentView(2131558642);
        }
        StatusBarTool.changeStatusBarColor(this, 2131100101);

        // bindViews must come before hideHintContainer, which looks inside detailPanel, and both
        // depend on the action layout set above.
        if (hasActions()) {
            setupActionList();
            initEmptyStub();
            setupStartButton();
            maybeShowUnlockDialog();
            bindViews();
            hideHintContainer();
        } else {
            setupCompleteButton();
            maybeShowUnlockDialog();
            syncProgressIfUnlocked();
        }

        // Runs for both layouts, so each must contain content_container, back and title views.
        hideBanner();
        setupBackAndTitle();
        if (AdFrequency.tryShow(1)) {
            AdPolicy.showAd();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initEmptyStub() {
    }


    private class ActionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Captured at construction; later changes to the action array are not reflected in the
         * item count.
         */
        private final int actionCount;

        public ActionListAdapter() {
            actionCount = dayInfo.getActions().length;
        }

        private boolean isFooterPosition(int position) {
            return position == actionCount;
        }

        /**
         * Example: 5 actions give 6 items, positions 0 to 4 are actions and 5 is the footer.
         */
        @Override
        public int getItemCount() {
            // The +1 is for the footer container
            return actionCount + 1;
        }

        @Override
        public int getItemViewType(int position) {
            if (isFooterPosition(position)) {
                // View type 1 is the footer, 0 is an action row; onCreateViewHolder depends on
                // these two values.
                return 1;
            }
            return 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer has no data to bind.
            if (!isFooterPosition(position)) {
                ((ActionHolder) holder).bind(position);
            }

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View view = inflater.inflate(2131558641, parent, false);
                return new ActionHolder(view);
            } else {
                View view = inflater.inflate(2131558640, parent, false);
                return new FooterHolder(view);
            }

        }


    }

    private class FooterHolder extends RecyclerView.ViewHolder {
        public FooterHolder(View view) {
            super(view);
        }
    }


    private class ActionHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView descView;
        private ActionView actionView;


        ActionHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.text_title);
            descView = view.findViewById(R.id.text_desc);
            actionView = view.findViewById(R.id.image_cover);
        }

        private Action getAction(int position) {
            // The footer check in onBindViewHolder keeps position below the array length here.
            return dayInfo.getActions()[position];
        }

        void bind(int position) {
            final Action action = getAction(position);
            titleView.setText(action.getTitleResId());
            String info = Day.getRepeatOrDurationStr(dayInfo, position);
            descView.setText(info);
            actionView.setActionData(action);
            // Rows show a fixed first pose, while the detail panel cycles through poses.
            actionView.selectPose(0);
            // The listener is set again on every bind so a recycled holder opens the action now at
            // its position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAction(action);
                }
            });
        }
    }

    private void setupActionList() {
        recyclerView = findViewById(R.id.list_action);
        adapter = new ActionListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    private void hideBanner() {
        contentContainer = findViewById(R.id.content_container);
        contentContainer.setVisibility(View.GONE);
    }

    private void hideDetailPanel() {
        VideoPopupManager.getInstance().handleResume();
        detailPanel.setVisibility(View.INVISIBLE);
        // Stops the cycling started in showAction.
        actionView.stopCycling();
    }

    private void showAction(final Action action) {
        detailPanel.setVisibility(View.VISIBLE);
        actionView.setActionData(action);
        actionView.startCycling();
        actionNameView.setText(action.getTitleResId());
        descriptionView.setText(action.getDescResId());
        muscleImage.setImageResource(action.getMuscleResId());
        // The empty listener makes the blocker consume taps so they don't fall through to the list
        // under the panel.
        clickBlocker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        showLocalizedDescHint(action);

        // descToggled true means the localized text is shown. The first tap ever (per the stored
        // flag) also shows the info dialog. Each tap switches the text: false to localized, then
        // true back to default.
        lockIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (consumeFirstTranslateFlag()) {
                    showInfoDialog();
                    descriptionView.setText(action.getDescResLocalId());
                    descToggled = !descToggled;
                } else if (!descToggled) {
                    descriptionView.setText(action.getDescResLocalId());
                    descToggled = !descToggled;
                } else {
                    descriptionView.setText(action.getDescResId());
                    descToggled = !descToggled;
                }

            }
        });

    }

    private boolean consumeFirstTranslateFlag() {
        SharedPreferences sharedPreferences = getSharedPreferences("firstTranslate", Context.MODE_PRIVATE);
        boolean isFirst = sharedPreferences.getBoolean("isFirstTranslate", true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (isFirst) {
            editor.putBoolean("isFirstTranslate", false);
            // commit writes synchronously, so the flag is stored before true is returned; this
            // returns true only once until the preference is cleared.
            editor.commit();
            return true;
        }
        return false;

    }

    public static Intent newIntent(Context context, int entryId, int day) {
        Intent intent = new Intent(context, DayActivity.class);
        intent.putExtra("entry", entryId);
        intent.putExtra("day", day);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so it is
        // added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void showInfoDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inf = LayoutInflater.from(this);
        View view = inf.inflate(2131558618, null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void hideHintContainer() {
        // The hint container is looked up inside the detail panel, not the whole layout.
        hintContainer = detailPanel.findViewById(R.id.adsOverlayRelativeLayout);
        hintContainer.setVisibility(View.GONE);
    }

    private void readDayFromIntent() {
        // A missing extra means day 1. Example: progress index 0 unlocks only day 1; index 4
        // unlocks days 1 to 5.
        this.day = getIntent().getIntExtra("day", 1);
        int dayIndex = WorkoutProgressStore.getInstance().getCurrentDayIndex();
        this.unlocked = this.day <= (dayIndex + 1);
    }


    /**
     * Any SharedInstance event, delivered on the main thread, closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDayActivityEvent(SharedInstance event) {
        finish();
    }


    private void setupStartButton() {
        startButton = findViewById(R.id.start_btn);
        // This local is a different view (lock_icon) from the lockIcon field (icon_lock); it shows
        // when the day is locked.
        View lockIcon = findViewById(R.id.lock_icon);
        startButton.setActivated(unlocked);
        lockIcon.setVisibility(unlocked ? View.GONE : View.VISIBLE);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (unlocked) {
                    Intent intent = ExerciseActivity.createIntent(getApplicationContext(), day, 0);
                    startActivity(intent);
                } else {
                    showUnlockDialog();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Despite its name, the flag holds hasActions(); a rest day never reads detailPanel
        // because the first operand already decides.
        boolean emptyActionList = hasActions();
        if (!emptyActionList || detailPanel.getVisibility() != View.VISIBLE) {
            super.onBackPressed();
        } else {
            hideDetailPanel();
        }
    }

    private static final String KEY_DISABLED_DAY_DIALOG_SHOWN = "disabled_day_dialog_shown";

    public boolean isDisabledDialogShown() {
        // Read from global preferences, false until markDisabledDialogShown stores true.
        return PreferencesHelper.getGlobalPreferences().getBoolean(KEY_DISABLED_DAY_DIALOG_SHOWN, false);
    }

    private void markDisabledDialogShown() {
        PreferencesHelper.getGlobalPreferences().edit().putBoolean(KEY_DISABLED_DAY_DIALOG_SHOWN, true).apply();
    }

    private void maybeShowUnlockDialog() {
        if (unlocked || isDisabledDialogShown()) return;
        showUnlockDialog();
    }
    /**
     * The public View-taking signature fits a click handler named from layout XML; any exception,
     * such as no app handling the view intent, is caught and printed.
     */
    public void instagramOnclick(View v){

        try    {
            Intent intent  = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/example_account/"));
            startActivity(intent);

        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        // Pausing makes the same handleResume call that closing the detail panel makes.
        VideoPopupManager.getInstance().handleResume();
    }

}
