/*
 * Shows one workout day, picked from DayCatalog by the "day" extra. A day whose actions array is
 * non-null gets a list of its actions plus a footer row. Tapping an action opens an overlay panel
 * with an animated ActionView, a description that toggles to a localized text and a muscle image,
 * and back presses close this panel first. A day without actions gets a rest layout whose complete
 * button may advance WorkoutProgressStore before finishing. onCreate reads the extras, loads the
 * day and sets the layout in that order, and a SharedInstance event on the default EventBus
 * finishes the activity.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.SharedInstance;
import com.biz.adlibs.WorkoutProgressStore;
import com.biz.adlibs.VideoPopupManager;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartActivity extends BaseActivity {


    private ViewGroup dialogContainer;
    private View backButton, translateButton, actionPanel, infoView;
    private TextView titleView, subtitleText;
    private ImageView muscleImage;
    /**
     * True while the subtitle shows the localized description; showAction resets it to false for
     * each action.
     */
    private boolean translated;
    private RecyclerView recyclerView;
    private ActionAdapter adapter;
    private LayoutInflater inflater;
    private ActionView actionView;
    /**
     * Read from the "day" extra, defaulting to 1, and used both to load the day and to compare
     * against WorkoutProgressStore's current index.
     */
    private int dayIndex;
    private Day day;
    private String title;
    //是否从入口进入
    private boolean fromEntry;


    private void setupPlaceholder() {
    }

    private void setupToolbar() {
        backButton = findViewById(R.id.btn_back_circle);
        // This local titleView is the action bar title, separate from the titleView field that
        // initViews sets for the action panel.
        TextView titleView = (TextView) findViewById(R.id.title_action_bar);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check covers the rest layout, where initViews never runs and
                // actionPanel stays null.
                if (actionPanel != null && actionPanel.getVisibility() == View.VISIBLE) {
                    closeActionPanel();
                } else {
                    onBackPressed();
                }
            }
        });
        titleView.setText(title);
    }

    private void setupCompleteButton() {
        View completeButton = findViewById(R.id.btn_switch);
        completeButton.setActivated(fromEntry);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (fromEntry) {
                    WorkoutProgressStore progressStore = WorkoutProgressStore.getInstance();
                    // Advances only when the store sits one behind this day: with dayIndex 3, a
                    // current index of 2 is advanced, while 3 or any other value is left alone, so
                    // repeated taps or older days do not call advanceDay.
                    if (progressStore.getCurrentDayIndex() == dayIndex - 1) {
                        progressStore.advanceDay();
                    }
                    finish();
                } else {
                    showDisabledDayDialog();
                }
            }
        });
    }

    private void saveProgressIfNeeded() {
        // Only a day without actions that has fromEntry true reaches startRest; onCreate calls
        // this only in that branch.
        if (!fromEntry || hasActions())
            return;
        WorkoutProgressStore.getInstance().startRest();
    }

    private void showDisabledDayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View custom = LayoutInflater.from(this).inflate(R.layout.layout_dialog_disabled_day, null);
        builder.setView(custom);
        final AlertDialog dialog = builder.create();
        View button = custom.findViewById(R.id.btn_layout_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Recording the flag in global preferences stops showDialogIfNeeded from showing
                // the dialog again; the complete button path shows it without checking the flag.
                markDayDialogShown();
            }
        });
        dialog.show();
    }

    private boolean hasActions() {
        // Only null counts as no actions; an empty array still takes the list layout and gives an
        // adapter holding just the footer.
        return day.getActions() != null;
    }

    private void setupRecyclerView() {

        recyclerView = findViewById(R.id.recyclerview);
        adapter = new ActionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initViews() {

        actionPanel = findViewById(R.id.panel);
        actionView = (ActionView) findViewById(R.id.actionview);
        titleView = (TextView) findViewById(R.id.title);
        subtitleText = findViewById(R.id.subtitle);
        translateButton = findViewById(R.id.synthesis_btn);
        muscleImage = (ImageView) findViewById(R.id.muscle);
        infoView = findViewById(R.id.btn_info_circle);
        RelativeLayout adlayout = findViewById(R.id.ad_layout);
        actionPanel.setVisibility(View.INVISIBLE);
    }

    private void loadDay() {
        // Must run after readIntentExtras so dayIndex holds the extra, and before anything that
        // calls hasActions, which dereferences day.
        day = DayCatalog.getDay(dayIndex);
    }


    public boolean isDayDialogShown() {
        // Same global key that markDayDialogShown writes; it stays false until the dialog's OK
        // button has been tapped once.
        return PreferencesHelper.getGlobalPreferences().getBoolean("disabled_day_dialog_shown", false);
    }

    private void markDayDialogShown() {
        PreferencesHelper.getGlobalPreferences().edit()
                .putBoolean("disabled_day_dialog_shown", true)
                .apply();
    }

    private void showDialogIfNeeded() {
        if (!fromEntry && !isDayDialogShown()) {
            showDisabledDayDialog();
        }
    }

    /**
     * Each call reloads the panel for the given action and starts the subtitle on the default
     * description, replacing the info and translate listeners.
     */
    private void showAction(final Action action) {
        actionPanel.setVisibility(View.VISIBLE);
        actionView.setActionData(action);
        actionView.startCycling();
        titleView.setText(action.getTitleResId());
        subtitleText.setText(action.getDescResId());
        translated = false;
        muscleImage.setImageResource(action.getMuscleResId());
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        showTranslateButtonIfNeeded(action);
        // The listener is replaced on each showAction so it points at the current action. The
        // translated flag is reset for each action shown.
        translateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap ever, as reported by checkFirstTranslate, shows the hint and
                // switches to the localized text. After that, taps toggle: with translated false
                // the subtitle shows the localized text and the flag becomes true; with it true,
                // the default text returns and the flag becomes false.
                if (checkFirstTranslate()) {
                    showTranslateHintDialog();
                    subtitleText.setText(action.getDescResLocalId());
                    translated = !translated;
                } else if (!translated) {
                    subtitleText.setText(action.getDescResLocalId());
                    translated = !translated;
                } else {
                    subtitleText.setText(action.getDescResId());
                    translated = !translated;

                }
            }
        });
    }

    private boolean checkFirstTranslate() {
        // Reads and then consumes a flag in the "firstTranslate" preferences file, so this returns
        // true at most once until app data is cleared; commit writes synchronously before
        // returning.
        SharedPreferences sp = getSharedPreferences("firstTranslate", MODE_PRIVATE);
        boolean isFirstTranslate = sp.getBoolean("isFirstTranslate", true);
        SharedPreferences.Editor editor = sp.edit();
        if (isFirstTranslate) {
            editor.putBoolean("isFirstTranslate", false);
            editor.commit();
            return true;
        } else {
            return false;
        }
    }

    private void showTranslateButtonIfNeeded(Action action) {
        String title = getString(action.getDescResId());
        String localizedTitle = getString(action.getDescResLocalId());
        // Compares the resolved strings, so the button appears only when the localized description
        // differs from the default one.
        if (!title.equals(localizedTitle)) {
            translateButton.setVisibility(View.VISIBLE);
        } else {
            translateButton.setVisibility(View.GONE);
        }
    }

    private void showTranslateHintDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);


        View custom = LayoutInflater.from(this).inflate(R.layout.layout_dialog_translate_hint, null);
        builder.setView(custom);
        final AlertDialog dialog = builder.create();

        View button = custom.findViewById(R.id.btn_layout_ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void closeActionPanel() {
        VideoPopupManager.getInstance().handleResume();
        actionPanel.setVisibility(View.INVISIBLE);
        // Stops the ActionView animation so it does not keep cycling while the panel is hidden.
        actionView.stopCycling();
    }


    public static Intent getStartIntent(Context context, int isToday, int dayIndex, String dayStr) {
        Intent intent = new Intent(context, PartActivity.class);
        intent.putExtra("entry", isToday);
        intent.putExtra("day", dayIndex);
        intent.putExtra("title", dayStr);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so
            // the flag is added only in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void hideContainer() {
        // Needs initViews to have set actionPanel first; only the ad_layout found inside the panel
        // is hidden.
        dialogContainer = actionPanel.findViewById(R.id.ad_layout);
        dialogContainer.setVisibility(View.GONE);
    }

    private class ActionViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, repeatText;
        private ActionView actionItemView;

        ActionViewHolder(final View view) {
            super(view);
            titleText = (TextView) view.findViewById(R.id.item_title);
            repeatText = (TextView) view.findViewById(R.id.time);
            actionItemView = (ActionView) view.findViewById(R.id.actioniv);
        }

        private Action getAction(int pos) {
            return day.getActions()[pos];
        }

        void bind(int pos) {
            final Action action = getAction(pos);
            titleText.setText(action.getTitleResId());
            String repeatTimeOrDurationStr = Day.getRepeatOrDurationStr(day, pos);
            repeatText.setText(repeatTimeOrDurationStr);
            actionItemView.setActionData(action);
            // List rows show a fixed first pose, while the panel calls startCycling.
            actionItemView.selectPose(0);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showAction(action);
                }
            });
        }
    }

    private class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int ITEM = 0;
        private static final int FOOTER = 1;

        /**
         * Read once when the adapter is built, so day must already be loaded, and the row count
         * does not follow later changes to the actions array.
         */
        private final int actionCount = day.getActions().length;

        // the footer sits right after the last action
        private boolean isFooterPosition(int pos) {
            return pos == actionCount;
        }

        @Override
        public int getItemCount() {
            // With 5 actions, positions 0 to 4 are action rows and position 5 is the footer, for a
            // count of 6.
            return actionCount + 1;
        }

        @Override
        public int getItemViewType(int pos) {
            return isFooterPosition(pos) ? FOOTER : ITEM;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
            // Footer rows carry no data to bind.
            if (!isFooterPosition(pos)) {
                ((ActionViewHolder) holder).bind(pos);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == ITEM) {
                View view = inflater.inflate(R.layout.item_part, parent, false);
                return new ActionViewHolder(view);
            } else {
                View itemView = inflater.inflate(R.layout.item_part_foot, parent, false);
                return new FooterViewHolder(itemView);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // hasActions is checked first because actionPanel is found only in the actions layout; on
        // the rest layout it stays null.
        if (hasActions() && actionPanel.getVisibility() == View.VISIBLE) {
            closeActionPanel();
            return;
        }
        super.onBackPressed();
    }


    private void readIntentExtras() {
        Intent intent = getIntent();
        dayIndex = intent.getIntExtra("day", 1);
        title = intent.getStringExtra("title");
        // fromEntry is set to true here, so the complete button takes its progress path and
        // showDialogIfNeeded shows no dialog.
        this.fromEntry = true;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseDayActivityEvent(SharedInstance event) {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        readIntentExtras();
        loadDay();
        inflater = LayoutInflater.from(this);
        // hasActions picks both the layout and the setup branch below, and each branch looks up
        // view ids that exist only in its own layout.
        if (hasActions()) {
            setContentView(R.layout.activity_part);
        } else {
            setContentView(R.layout.activity_part_default);
        }

        StatusBarTool.changeStatusBarColor(this, R.color.color_225BE5_v2);
        if (hasActions()) {
            // setupRecyclerView builds ActionAdapter, which reads the day's action count.
            // initViews then sets actionPanel, which hideContainer needs, so initViews must stay
            // before hideContainer.
            setupRecyclerView();
            setupPlaceholder();
            showDialogIfNeeded();
            initViews();
            hideContainer();
        } else {
            setupCompleteButton();
            showDialogIfNeeded();
            saveProgressIfNeeded();
        }
        setupToolbar();
        FloatRounder.setDecimals(1);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoPopupManager.getInstance().handleResume();
    }


}
