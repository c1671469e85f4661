/*
 * Records one exercise history entry as a LitePal model: because the class extends LitePalSupport,
 * its fields map to table columns and instances can be saved and queried through LitePal. Callers
 * fill the fields with setters before saving. toString reports only the type, date, name and
 * count, not the ids, drawable or time stamp.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * 练习历史数据
 *
 */
public class ExerciseHistoryBean extends LitePalSupport {

    private int exerciseType;
    private String dateStr;
    private String name;
    private int drawableId;
    private int dayId;
    /**
     * Defaults to 1, so an entry saved without calling setExerciseCount counts as one exercise.
     */
    private int exerciseCount = 1;
    private int customDayId;
    private long timeStamp;

    public int getCustomDayId() {
        return customDayId;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getDayId() {
        return dayId;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public String getName() {
        return name;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setCustomDayId(int customDayId) {
        this.customDayId = customDayId;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setDayId(int dayId) {
        this.dayId = dayId;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public String toString() {
        // Labels exerciseType as courseType and wraps the numeric count in quotes, so a log line
        // reads like courseType=2, ..., exerciseCount='3'.
        return "ExerciseHistoryBean{" +
                "courseType=" + exerciseType +
                ", dateStr='" + dateStr + '\'' +
                ", name='" + name + '\'' +
                ", exerciseCount='" + exerciseCount + '\'' +
                '}';
    }
}
