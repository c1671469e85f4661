package com.obbetix.bmi.exercise.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.adlibs.AdLoader2;
import com.biz.adlibs.AdPolicy;
import com.biz.adlibs.AdPreloader;
import com.biz.adlibs.FloatRounder;
import com.biz.adlibs.WorkoutProgressStore;
import com.biz.adlibs.WorkoutSchedule;
import com.robust.adsource.ad.loader.composed.ComposedAdStrategy;

/**
 * List of the 30-day plan with a progress header.
 */
public class WorkoutFragment extends Fragment {
    private WorkoutRecyclerViewAdapter adapter;
    private ProgressBar progressBar;
    private TextView daysLeftText;
    private TextView percentText;

    private void refreshData() {
        WorkoutSchedule.refreshAdItems();
        adapter.notifyDataSetChanged();
    }

    private void initAds() {
        AdPreloader.preload(getActivity());
        AdLoader2.withStrategy(ComposedAdStrategy.ADMOB_ONLY).load(19, 17, true);
    }

    private void updateProgress() {
        progressBar.setProgress(WorkoutProgressStore.getInstance().getCompletionPercent());
        // Days left is 30 minus the current day index. For example, index 12 shows 18.
        daysLeftText.setText(getString(R.string.workout_item_start_day, String.valueOf(30 - WorkoutProgressStore.getInstance().getCurrentDayIndex())));
        percentText.setText(WorkoutProgressStore.getInstance().getCompletionPercent() + "%");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.workout_fragment, container, false);

        // Set the adapter
        Context context = view.getContext();
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A final copy lets the posted runnable capture the view.
        final RecyclerView recyclerView2 = recyclerView;
        // The items are refreshed before the adapter wraps WorkoutSchedule.displayItems. Later
        // refreshes change that list and then notify the adapter.
        WorkoutSchedule.refreshAdItems();
        recyclerView.setAdapter(adapter = new WorkoutRecyclerViewAdapter(WorkoutSchedule.displayItems));
        // Posted so the scroll runs after the first layout. It scrolls by day index times 82 dp,
        // so day 5 scrolls 410 dp. Indexes above 30 are clamped to 26.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                int currentDay = WorkoutProgressStore.getInstance().getCurrentDayIndex();
                if (currentDay > 30) {
                    currentDay = 26;
                }
                recyclerView2.smoothScrollBy(0, currentDay * FloatRounder.dpToPx(82.0F));
            }
        });
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);

        daysLeftText = (TextView) view.findViewById(R.id.progress_days);
        percentText = (TextView) view.findViewById(R.id.progress_percent);

        ImageView backgroundImage = (view).findViewById(R.id.background_image);

        view.findViewById(R.id.workout_list_header_wrapper).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                adapter.notifyDataSetChanged();
            }
        });

        // Here ads load only when they are not allowed and no ad view exists yet. Any exception is
        // swallowed.
        if (!AdPolicy.isAdsAllowed()) {
            try {
                if (WorkoutSchedule.adView == null) {
                    initAds();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume ads load whenever there is no ad view, whatever AdPolicy says.
        if (WorkoutSchedule.adView == null) {
            initAds();
        }
        updateProgress();
        refreshData();
    }
}
