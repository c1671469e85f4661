/*
 * Mutable data holder for one report entry: a date, a workout time and a step count. Each field
 * has a getter and a setter, and toString lists all three. Every field stays zero until it is set.
 */
package com.biz.adlibs;

public class ReportItemBean {
    private long mDate;
    private long mWorkoutTime;
    private int mSteps;

    public long getDate() {
        return mDate;
    }

    public long getWorkoutTime() {
        return mWorkoutTime;
    }

    public void setDate(long date) {
        mDate = date;
    }

    public void setWorkoutTime(long time) {
        mWorkoutTime = time;
    }

    public void setSteps(int steps) {
        mSteps = steps;
    }

    public int getSteps() {
        return mSteps;
    }

    @Override
    public String toString() {
        return "ReportItemBean{" +
                "mDate=" + mDate +
                ", mWorkoutTime=" + mWorkoutTime +
                ", mSteps=" + mSteps +
                '}';
    }
}
