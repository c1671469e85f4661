/*
 * Shows the workout library as a vertical list backed by WorkoutLibraryData.items and drawn by
 * WorkoutLibraryRecyclerViewAdapter. onCreate sets the status bar color and the toolbar, then
 * builds the list, reloading the data before the adapter is created. Each onResume reloads again
 * and tells the adapter to rebind every row, so the lock icons follow the current subscription
 * state. The toolbar's back view goes through onBackPressed, which only defers to the superclass.
 */
package com.obbetix.bmi.exercise.home.wlibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.WorkoutLibraryData;
import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

public class WlibraryActivity extends BaseActivity
{
    private WorkoutLibraryRecyclerViewAdapter adapter;

    /**
     * The "entry" extra carries entry unchanged. Nothing in this class reads it back.
     */
    public static Intent createIntent(Context context, int entry)
    {
        Intent intent = new Intent(context, WlibraryActivity.class);
        intent.putExtra("entry", entry);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private void setupToolbar()
    {
        View backView = this.findViewById(R.id.toolbar_back);
        TextView toolbarTitle = this.findViewById(R.id.toolbar_title);
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
        toolbarTitle.setText(getString(R.string.wlibrary));
    }

    /**
     * Called from onResume, and onCreate always runs first, so adapter is set by then.
     * notifyDataSetChanged makes every visible row rebind, which re-reads AdPolicy.isSubscribed()
     * in the category holders.
     */
    private void refreshAdapter()
    {
        WorkoutLibraryData.reload();
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wlibrary);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }
        this.setupToolbar();
        Application application = this.getApplication();
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(application));
        // Reload before building the adapter so its first layout sees current items; on first
        // launch onResume then reloads once more right after.
        WorkoutLibraryData.reload();
        adapter = new WorkoutLibraryRecyclerViewAdapter(WorkoutLibraryData.items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        this.refreshAdapter();
    }
}
