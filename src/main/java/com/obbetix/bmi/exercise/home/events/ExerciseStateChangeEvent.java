package com.obbetix.bmi.exercise.home.events;

/**
 * Posted when a workout ended or body data changed; refreshData tells the screens to reload.
 */
public class ExerciseStateChangeEvent {
    private final boolean refreshData;

    public ExerciseStateChangeEvent(boolean refreshData) {
        this.refreshData = refreshData;
    }

    public boolean isRefreshData() {
        return refreshData;
    }
}
