/*
 * Shows the entries of one workout in a list. The workout is chosen by the "workout_id" extra,
 * loaded through WorkoutRepository.loadWorkout and read from WorkoutRepository.workoutList. A
 * static reference tracks the live instance: each new one finishes the previous one in onCreate,
 * and onDestroy clears the reference only while it still points to itself. The toolbar action icon
 * finishes this screen and starts either the action-list screen or a fresh instance of this one
 * for the same workout. onResume reloads the workout and notifies the adapter.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.WorkoutRepository;
import com.obbetix.base.Logger;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

public class MyWorkoutListActivity extends BaseActivity {
    private int workoutId;
    private RelativeLayout progressLayout;
    private MyWorkoutListRecyclerViewAdapter adapter;

    private ImageView toggleButton;

    private boolean showActions = false;

    /**
     * Holds the most recently created instance so the next onCreate can finish it. The lint
     * warning about a static Activity is suppressed, and onDestroy releases the reference.
     */
    @SuppressLint("StaticFieldLeak")
    private static MyWorkoutListActivity currentInstance;

    /**
     * Puts day under "entry" and id under "workout_id". FLAG_ACTIVITY_NEW_TASK is needed when
     * starting an activity from a non-Activity context, such as the application context the toggle
     * button passes.
     */
    public static Intent createIntent(Context context, int day, int id) {
        Intent intent = new Intent(context, MyWorkoutListActivity.class);
        intent.putExtra("entry", day);
        intent.putExtra("workout_id", id);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    private void loadWorkoutId() {
        Intent intent = getIntent();
        // An intent without the extra falls back to workout 1.
        workoutId = intent.getIntExtra("workout_id", 1);
        intent.getStringExtra("name");

        Logger.d("snow", "workoutId =  " + workoutId);
    }

    private void initViews() {
        View backIcon = findViewById(R.id.bar_back_icon);
        TextView barTitle = (TextView)findViewById(R.id.bar_title);
        toggleButton = (ImageView) findViewById(R.id.bar_action_icon);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final String title = getString(R.string.my_workout_detail_title);
        barTitle.setText(title);

        // Flips showActions, finishes this screen, and starts the next one through the application
        // context, which stays usable after finish(). A fresh instance starts with showActions
        // false, so its first tap sets it true and opens the action list with this workout id and
        // the detail title.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showActions = !showActions;
                finish();
                if (showActions) {
                    Intent intent2 = MyWorkoutActionListActivity .createIntent(getApplicationContext(), workoutId, 0, 0, title, true);
                    getApplicationContext().startActivity(intent2);
                } else {
                    Intent intent2 = MyWorkoutListActivity.createIntent(getApplicationContext(), 0, workoutId);
                    getApplicationContext().startActivity(intent2);
                }
            }
        });

        // The icon is picked once, when the views are set up, from the current value of
        // showActions.
        if (showActions) {
            toggleButton.setImageResource(R.drawable.img_show_workout_list);
        } else {
            toggleButton.setImageResource(R.drawable.img_show_workout_action);
        }
    }

    /**
     * Reloads the workout for workoutId, then notifies the adapter, which shares
     * WorkoutRepository.workoutList.
     */
    private void refreshList() {
        WorkoutRepository.loadWorkout(workoutId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_workout_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        // A new instance's onCreate runs before the old one's onDestroy, so the old screen is
        // finished here to keep only one on the back stack.
        if (null != currentInstance) {
            currentInstance.finish();
        }

        currentInstance = this;

        initViews();
        loadWorkoutId();

        // Set the adapter
        Application context = getApplication();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // The workout must be loaded before the adapter is built, because the adapter keeps the
        // list reference it receives.
        WorkoutRepository.loadWorkout(workoutId);
        adapter = new MyWorkoutListRecyclerViewAdapter(WorkoutRepository.workoutList);
        recyclerView.setAdapter(adapter);

        progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        progressLayout.setVisibility(View.GONE);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // By the time an older instance is destroyed, a newer one may already have replaced the
        // reference; clearing it only when it is still this instance keeps the newer one tracked.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshList();
    }
}
