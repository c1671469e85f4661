/*
 * Screen for managing reminders: it sets up the toolbar and status bar and hands the reminder list
 * to ReminderAddPresenter, which fills it. The activity listens on EventBus and closes when a
 * ReminderUpdateEvent arrives. It releases the presenter when it is destroyed.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ReminderAddPresenter;
import com.biz.adlibs.ReminderUpdateEvent;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReminderAddActivity extends BaseActivity
{

    private ReminderAddPresenter presenter;

    public static void start(Context context)
    {
        Intent starter = new Intent(context, ReminderAddActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
        {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_reminder_add);
        setupViews();
    }

    private void setupViews()
    {
        View listBar = findViewById(R.id.list_bar);
        // Window.setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setStatusBarColor(getResources().getColor(R.color.main_primary));
        }

        setupToolbar();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.list_reminder);
        // The presenter takes over filling and handling the reminder list.
        presenter = new ReminderAddPresenter(this, recyclerView);
    }

    private void setupToolbar()
    {
        View backView = findViewById(R.id.toolbar_close);
        TextView title = (TextView) findViewById(R.id.toolbar_title);
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override public void onClick(View v)
            {
                onBackPressed();
            }
        });
        title.setText(getString(R.string.drawer_manage_plans));
    }

    @Override protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Unregistering first means no ReminderUpdateEvent reaches the activity after the
        // presenter is released.
        presenter.release();
    }

    /**
     * Closes the screen once reminders have been updated; delivered on the main thread as finish
     * requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(ReminderUpdateEvent event)
    {
        finish();
    }
}
