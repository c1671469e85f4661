/*
 * Stores whether the plan for one date string has been completed, as a LitePal model whose fields
 * map to table columns; new instances start as not complete.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * 练习计划完成状态数据
 */
public class ExercisePlanCompleteStateBean extends LitePalSupport {

    /**
     * These fields are package-private, so classes in this package can read them directly as well
     * as through the accessors.
     */
    String dateStr;
    int id;
    boolean isComplete=false;

    public String getDateStr() {
        return dateStr;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    @Override
    public String toString() {
        return "ExercisePlanCompleteStateBean{" +
                "dateStr='" + dateStr + '\'' +
                ", isComplete=" + isComplete +
                '}';
    }
}
