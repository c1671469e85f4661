/*
 * Shows one day of an exercise plan: the day id from the launching intent selects a Day from
 * DayCatalog, whose actions fill a list with one trailing footer row. Tapping a row opens an
 * overlay panel with an animated pose preview, title, description, muscle image and a button that
 * swaps the description between two string resources. onCreate's order matters: the day must load
 * before the adapter and toolbar read it, and the panel views must be bound before the tip layout
 * inside the panel is hidden. The back arrow and the system back key both close an open panel
 * before leaving the screen. An EventBus event of type SharedInstance finishes the screen.
 */
package com.obbetix.bmi.exercise.home;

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

import com.biz.adlibs.DayCatalog;
import com.biz.adlibs.ExerciseType;
import com.biz.adlibs.PreferencesHelper;
import com.biz.adlibs.SharedInstance;
import com.biz.adlibs.VideoPopupManager;
import com.obbetix.base.view.StatusBarTool;
import com.obbetix.bmi.exercise.home.action.Action;
import com.obbetix.bmi.exercise.home.action.ActionView;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.base.BaseActivity;
import com.obbetix.bmi.exercise.home.excercise.ExerciseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlanExerciseDayActivity extends BaseActivity
{

    /**
     * Set in onCreate before setupRecycler, so it is ready when the adapter first inflates rows.
     */
    private LayoutInflater inflater;

    /**
     * Global preferences where the start button records which exercise, day and body part is being
     * started.
     */
    private SharedPreferences prefs;

    /**
     * Taken from the "day" intent extra, falling back to 1 when the extra is absent.
     */
    private int dayId;

    private Day day;

    private RecyclerView recyclerView;

    private ActionAdapter adapter;

    private View backView;
    private View startButton;
    /**
     * True while descText shows the local-language description; reset to false each time a new
     * action is shown.
     */
    private boolean descLocalized;

    /**
     * Overlay for a single action; starts INVISIBLE, and its visibility decides whether back
     * closes it or leaves the screen.
     */
    private View actionPanel;
    private ActionView actionView;
    private TextView titleView;
    private TextView descText;
    private View translateButton;
    private ImageView muscleImage;
    private ViewGroup progressContainer;
    private View descContainer;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        setContentView(R.layout.activity_exercise_day);

        prefs = PreferencesHelper.getGlobalPreferences();
        readDayId();
        // Must run before setupRecycler and setupToolbar, which both read day.
        loadDay();

        inflater = LayoutInflater.from(this);

        StatusBarTool.changeStatusBarColor(this, R.color.main_primary);
        setupRecycler();
        setupStartButton();
        bindViews();
        // Must run after bindViews, because it looks up the ad layout through actionPanel.
        hideTipLayout();
        hideProgress();
        setupToolbar();
    }

    private void loadDay()
    {
        day = DayCatalog.getDay(dayId);
    }

    private void setupToolbar()
    {
        backView = findViewById(R.id.toolbar_close);
        View editView = findViewById(R.id.toolbar_edit);
        editView.setVisibility(View.GONE);

        TextView title = (TextView) findViewById(R.id.toolbar_title);
        // Back first dismisses an open action panel, so one tap closes the panel and a second
        // leaves the screen.
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                if (actionPanel != null && actionPanel.getVisibility() == View.VISIBLE)
                {
                    closeActionPanel();
                }
                else
                {
                    onBackPressed();
                }
            }
        });

        title.setText(day.getCourseTitle());
    }

    private void bindViews()
    {
        actionPanel = findViewById(R.id.action_panel);
        actionView = (ActionView) findViewById(R.id.actionView);
        titleView = (TextView) findViewById(R.id.title);
        descText = (TextView) findViewById(R.id.desc);
        translateButton = findViewById(R.id.translate);
        muscleImage = (ImageView) findViewById(R.id.muscleImage);
        descContainer = findViewById(R.id.desc_container);
        RelativeLayout adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
        actionPanel.setVisibility(View.INVISIBLE);
    }

    private void hideProgress()
    {
        progressContainer = (ViewGroup) findViewById(R.id.progress_container);
        progressContainer.setVisibility(View.GONE);
    }

    private void setupRecycler()
    {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new ActionAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    private void setupStartButton()
    {
        startButton = findViewById(R.id.start_button);
        startButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View view)
            {
                // Records the day-plan type, day id and body part before launching
                // ExerciseActivity, which starts at index 0 of this day.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("current_exercise_type", ExerciseType.DAY_PLAN).apply();
                editor.putInt("current_exercise_day_id", dayId).apply();
                editor.putInt("current_exercise_part", day.getBodyPartId()).apply();

                Intent intent = ExerciseActivity.createIntent(getApplicationContext(), dayId, 0);
                startActivity(intent);
            }
        });
    }

    private void readDayId()
    {
        Intent intent = getIntent();
        int defaultDayId = 1;
        dayId = intent.getIntExtra("day", defaultDayId);
    }

    @Override public void onBackPressed()
    {
        // The panel can only have been opened from an action row, so it is only checked when the
        // day has actions.
        if (hasActions() && actionPanel.getVisibility() == View.VISIBLE)
        {
            closeActionPanel();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Any SharedInstance posted on the bus closes this screen, delivered on the main thread as
     * finish requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onCloseDayActivityEvent(SharedInstance event)
    {
        finish();
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override protected void onPause()
    {
        super.onPause();
        // Removes the video popup so it does not stay on screen while the activity is paused.
        VideoPopupManager.getInstance().removePopupLayout();
    }

    private boolean hasActions()
    {
        return day.getActions() != null;
    }

    /**
     * Fills and shows the overlay for the tapped action and starts its pose animation;
     * closeActionPanel stops it again.
     */
    private void showAction(final Action action)
    {
        actionPanel.setVisibility(View.VISIBLE);
        actionView.setActionData(action);
        actionView.startCycling();
        titleView.setText(action.getTitleResId());
        descText.setText(action.getDescResId());
        muscleImage.setImageResource(action.getMuscleResId());
        descContainer.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // Swallows clicks so they do not reach the views below the panel.
            }
        });
        // Resets descLocalized, so every newly opened action starts on the default description.
        updateTranslateButton(action);
        translateButton.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                // The first tap ever, across all actions and launches, also shows an explanatory
                // dialog before switching to the local text.
                boolean firstTranslate = consumeFirstTranslate();

                if (firstTranslate)
                {
                    showTranslateDialog();
                    descText.setText(action.getDescResLocalId());
                    descLocalized = !descLocalized;
                }
                else
                {
                    // Later taps alternate: default text to local text, then back, flipping
                    // descLocalized each time.
                    if (!descLocalized)
                    {
                        descText.setText(action.getDescResLocalId());
                        descLocalized = !descLocalized;
                    }
                    else
                    {
                        descText.setText(action.getDescResId());
                        descLocalized = !descLocalized;
                    }
                }
            }
        });
    }

    private void updateTranslateButton(final Action action)
    {
        // When both resources resolve to the same string there is nothing to switch to, so the
        // button is hidden.
        String enDesc = getString(action.getDescResId());
        String localDesc = getString(action.getDescResLocalId());
        translateButton.setVisibility(enDesc.equals(localDesc) ? View.GONE : View.VISIBLE);
        descLocalized = false;
    }

    /**
     * Returns true only once per install: the flag is stored in its own "firstTranslate"
     * preferences file and cleared on first use.
     */
    private boolean consumeFirstTranslate()
    {
        SharedPreferences prefs = getSharedPreferences("firstTranslate", MODE_PRIVATE);
        boolean first = prefs.getBoolean("isFirstTranslate", true);
        SharedPreferences.Editor editor = prefs.edit();
        if (first)
        {
            editor.putBoolean("isFirstTranslate", false);
            // commit writes synchronously, so the flag is already stored before the method
            // returns.
            editor.commit();
            return true;
        }
        return false;
    }

    private void closeActionPanel()
    {
        // Undoes showAction: removes the video popup, hides the panel and stops the pose
        // animation.
        VideoPopupManager.getInstance().removePopupLayout();
        actionPanel.setVisibility(View.INVISIBLE);
        actionView.stopCycling();
    }

    private void hideTipLayout()
    {
        ViewGroup adLayout = (ViewGroup) actionPanel.findViewById(R.id.ad_layout);
        adLayout.setVisibility(View.GONE);
    }

    private void showTranslateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog has no buttons of its own; the layout's "got it" view dismisses it.
        View reminderTime = LayoutInflater.from(this).inflate(R.layout.description_translate_dialog, null);
        builder.setView(reminderTime);
        final AlertDialog dialog = builder.create();
        View gotIt = reminderTime.findViewById(R.id.got_it);
        gotIt.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Stores hint under "entry" and the day under "day", the key readDayId reads back.
     */
    public static Intent createIntent(Context context, int hint, int day)
    {
        Intent intent = new Intent(context, PlanExerciseDayActivity.class);
        intent.putExtra("entry", hint);
        intent.putExtra("day", day);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
        {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Adapter with one row per action plus a footer row at the end.
     */
    private class ActionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {

        /**
         * Read once when the adapter is created, so the day must already be loaded and have a
         * non-null actions array.
         */
        private final int actionCount = day.getActions().length;

        @Override public int getItemCount()
        {
            // For example, 5 actions give 6 rows: positions 0 to 4 are actions and position 5 is
            // the footer.
            return actionCount + 1;
        }

        private boolean isFooterPosition(int position)
        {
            return position == actionCount;
        }

        @Override public int getItemViewType(int position)
        {
            if (isFooterPosition(position))
            {
                // View type 1 is the footer and 0 an action row; onCreateViewHolder uses these
                // numbers to pick a layout.
                return 1;
            }
            return 0;
        }

        @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
        {
            // The footer has no data to bind, so only action rows are bound.
            if (!isFooterPosition(position))
            {
                ActionViewHolder actionViewHolder = (ActionViewHolder) holder;
                actionViewHolder.bind(position);
            }
        }

        @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            RecyclerView.ViewHolder viewHolder;

            if (viewType == 0)
            {
                View itemView = inflater.inflate(R.layout.layout_plan_item, parent, false);
                viewHolder = new ActionViewHolder(itemView);
            }
            else
            {
                View itemView = inflater.inflate(R.layout.layout_plan_footer, parent, false);
                viewHolder = new FooterViewHolder(itemView);
            }

            return viewHolder;
        }

    }

    /**
     * A single action row with its title, repetition or duration text and a still pose preview.
     */
    private class ActionViewHolder extends RecyclerView.ViewHolder
    {

        private TextView titleView;
        private TextView repeatView;
        private ActionView actionView;

        ActionViewHolder(View itemView)
        {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.day_title);
            repeatView = (TextView) itemView.findViewById(R.id.day_repeat);
            actionView = (ActionView) itemView.findViewById(R.id.item_action_view);
        }

        private Action getAction(int position)
        {
            Action[] actions = day.getActions();
            return actions[position];
        }

        void bind(int position)
        {
            final Action action = getAction(position);

            titleView.setText(action.getTitleResId());
            // Day works out the repetition or duration text from the day and the action's
            // position.
            String repeatStr = Day.getRepeatOrDurationStr(day, position);
            repeatView.setText(repeatStr);
            actionView.setActionData(action);
            // Shows the first pose as a still frame; only the panel's ActionView cycles through
            // poses.
            actionView.selectPose(0);

            // The listener is set again on each bind, so a recycled row always opens the action it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override public void onClick(View v)
                {
                    showAction(action);
                }
            });
        }

    }

    /**
     * Holder for the trailing footer row; the footer layout needs no binding.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder
    {

        public FooterViewHolder(View itemView)
        {
            super(itemView);
        }

    }
}
