/*
 * Holds one day's slot in an exercise plan as a plain in-memory object, filled and read through
 * paired accessors; unlike the history, completion and training beans it does not extend
 * LitePalSupport, so LitePal does not persist it.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

import com.obbetix.bmi.exercise.home.action.Day;

/**
 * 计划练习数据
 */
public class DayExercisePlanBean {

    /**
     * Starts true, so a bean counts as inside the plan dates until setInPlanDate(false) is called.
     */
    private boolean isInPlanDate = true;
    /**
     * -1 marks that no part index has been assigned yet; any index passed to setPartIndex replaces
     * it.
     */
    private int partIndex = -1;//初始为-1

    private String dateStr;
    private boolean isSportDay;

    private Day day;

    public String getDateStr() {
        return dateStr;
    }

    public Day getDay() {
        return day;
    }

    public int getPartIndex() {
        return partIndex;
    }

    public boolean isInPlanDate() {
        return isInPlanDate;
    }

    public boolean isSportDay() {
        return isSportDay;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDay(Day day) {
        this.day = day;
    }

    public void setInPlanDate(boolean inPlanDate) {
        isInPlanDate = inPlanDate;
    }

    public void setPartIndex(int partIndex) {
        this.partIndex = partIndex;
    }

    public void setSportDay(boolean sportDay) {
        isSportDay = sportDay;
    }

    @Override
    public String toString() {
        return "DayExercisePlanBean{" +
                "isInPlanDate=" + isInPlanDate +
                ", partIndex=" + partIndex +
                ", dateStr='" + dateStr + '\'' +
                ", isSportDay=" + isSportDay +
                ", day=" + day +
                '}';
    }
}
