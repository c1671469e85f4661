/*
 * Meal plan screen showing a two-column grid of day tiles from DietListAdapter. Tapping a tile
 * opens DailyDietActivity for that day. onCreate sets the status bar color and layout, configures
 * the RecyclerView, attaches the adapter with this activity as its click listener, and wires the
 * back button and title. It then reads the "diet" column of every row in the "results" table into
 * dietDays.
 */
package com.obbetix.bmi.exercise.home.meal;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.DietDatabase;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import java.util.ArrayList;

public class MealplanActivity extends BaseActivity implements DietListAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private View backButton;
    /**
     * Filled by loadDietDays with one value per row of the results table; the same list is passed
     * to the adapter constructor.
     */
    private ArrayList<Integer> dietDays = new ArrayList<>();


    private void loadDietDays() {
        // The cursor is closed before the database helper is closed; an empty table skips the loop
        // and leaves dietDays unchanged.
        SQLiteDatabase database = DietDatabase.open(this);
        Cursor cursor = database.query("results", null, null, null, null, null, null);
        if (cursor.moveToFirst()) {
            int dayColumn = cursor.getColumnIndex("diet");

            do {
                dietDays.add(cursor.getInt(dayColumn));
            } while (cursor.moveToNext());
        }
        cursor.close();
        DietDatabase.close();
    }

    private void setupViews() {
        backButton = findViewById(R.id.btn_back);
        TextView titleView = findViewById(R.id.title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MealplanActivity.this.onBackPressed();
            }
        });
        titleView.setText(getString(R.string.meal_plan));
    }

    @Override
    public void onItemClick(int day) {
        Intent intent = new Intent(MealplanActivity.this, DailyDietActivity.class);
        intent.putExtra("diet_day", day);
        startActivityForResult(intent, 11);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(getResources().getColor(R.color.statusBarColor));
        }
        setContentView(R.layout.mealplan_act);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // Two columns scrolling vertically, so the 30 tiles fill 15 rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DietListAdapter adapter = new DietListAdapter(this, dietDays);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        setupViews();
        loadDietDays();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
