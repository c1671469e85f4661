/*
 * Shows the workouts held in AdLoader.workoutList in a vertical RecyclerView, with a toolbar whose
 * back icon goes back. The adapter is built once in onCreate over that list after
 * AdLoader.reloadData(). Each later onResume reloads again and calls notifyDataSetChanged instead
 * of building a new adapter.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdLoader;
import com.obbetix.base.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

public class MyWorkoutActivity extends BaseActivity {
    private ImageView actionImage;
    private MyWorkoutRecyclerViewAdapter adapter;

    /**
     * Reload first, then notify, so the rows rebind to the reloaded data rather than to what was
     * shown before.
     */
    private void refreshWorkoutList() {
        AdLoader.reloadData();
        adapter.notifyDataSetChanged();
    }

    private void initToolbar() {
        View backIcon = findViewById(R.id.bar_back_icon);
        TextView barTitle = (TextView)findViewById(R.id.bar_title);

        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        barTitle.setText(getString(R.string.my_workout_title));
    }

    /**
     * Setting a listener makes the image clickable, so taps on it are consumed and do not reach
     * the views beneath it.
     */
    private void initActionImage() {
        actionImage = (ImageView) findViewById(R.id.action_img);
        actionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are consumed without any action
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_collect);

        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep the
        // theme's status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        initToolbar();

        // Set the adapter
        Application context = getApplication();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.my_workout_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Reloading before the adapter is created means the first layout already uses current
        // data.
        AdLoader.reloadData();
        adapter = new MyWorkoutRecyclerViewAdapter(AdLoader.workoutList);
        recyclerView.setAdapter(adapter);

        initActionImage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshWorkoutList();
    }
}
