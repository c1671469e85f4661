package com.biz.adlibs;

/**
 * One chosen action of a user's workout (a t_my_workout_lib_action row). Count and time are both
 * the stored amount: repetitions for a counted action, seconds for a timed one.
 */
public class DayExerciseItem {
    private int actionId;
    private int libId;
    private int actionAmount;

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public int getLibId() {
        return libId;
    }

    public void setLibId(int libId) {
        this.libId = libId;
    }

    public void setActionAmount(int actionAmount) {
        this.actionAmount = actionAmount;
    }

    public int getCount() {
        return actionAmount;
    }

    public int getTime() {
        return actionAmount;
    }
}
