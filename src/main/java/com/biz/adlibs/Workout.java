package com.biz.adlibs;

/**
 * One of the user's own workouts (a t_my_workout row), or one category row of it with the count
 * of its chosen actions.
 */
public class Workout {
    private int workoutId;
    private String workoutName;
    private int coverId;
    private int actionCount;
    private long durationMs;

    public int getMyWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(int workoutId) {
        this.workoutId = workoutId;
    }

    public String getName() {
        return workoutName;
    }

    public void setWorkoutName(String workoutName) {
        this.workoutName = workoutName;
    }

    public int getCoverRes() {
        return coverId;
    }

    public void setCoverId(int coverId) {
        this.coverId = coverId;
    }

    public int getActionCount() {
        return actionCount;
    }

    public void setActionCount(int actionCount) {
        this.actionCount = actionCount;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }
}
