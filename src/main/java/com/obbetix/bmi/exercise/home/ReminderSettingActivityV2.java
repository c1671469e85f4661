/*
 * Shows the list of reminders through ReminderListAdapter, with an add button that opens
 * ReminderAddActivity and a toolbar back button. The activity registers on the EventBus in
 * onCreate and unregisters in onDestroy. In between, each ReminderUpdateEvent is delivered on the
 * main thread and handed to the adapter. onDestroy also releases the adapter, which initViews
 * creates.
 */
package com.obbetix.bmi.exercise.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.ReminderUpdateEvent;
import com.biz.adlibs.ReminderListAdapter;
import com.obbetix.bmi.exercise.home.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * reminder setting page
 */

public class ReminderSettingActivityV2 extends BaseActivity {

    private ViewGroup adContainer;
    private View addButton;
    private ReminderListAdapter adapter;
    /**
     * Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, so
     * the flag is added only in that case.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ReminderSettingActivityV2.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.defaultStatusBarColor));
        }

        setupToolbar();

        RecyclerView recycler = (RecyclerView) findViewById(R.id.rv_reminders);
        adContainer =  findViewById(R.id.ad_container);

        adContainer.setVisibility(View.GONE);

        addButton = findViewById(R.id.btn_add_reminder);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the application context, so ReminderAddActivity.start receives a context
                // that is not an Activity.
                ReminderAddActivity.start(getApplicationContext());
            }
        });

        // The adapter is given the RecyclerView itself.
        adapter = new ReminderListAdapter(this, recycler);
    }
    /**
     * 初始化toolbar
     */
    private void setupToolbar() {
        View backButton = findViewById(R.id.vv_toolbar_back);
        TextView titleTv = (TextView) findViewById(R.id.vt_toolbar_title);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReminderSettingActivityV2.this.onBackPressed();
            }
        });
        titleTv.setText(getString(R.string.reminder_setting));
    }

    /**
     * INVISIBLE hides the button but keeps its space in the layout.
     */
    public void hideAddButton() {
        addButton.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribes for the activity's lifetime; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        setContentView(R.layout.routine_reminders_setting);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReminderUpdateEvent e) {
        // ThreadMode.MAIN runs this on the main thread, so the adapter can update views directly.
        adapter.onReminderChanged(e.getReminder());
    }
}
