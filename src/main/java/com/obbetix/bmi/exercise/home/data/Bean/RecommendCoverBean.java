package com.obbetix.bmi.exercise.home.data.Bean;

import com.biz.adlibs.DayCatalog;
import com.obbetix.bmi.exercise.home.action.Day;

/**
 * The course of the day and the date ("yyyy.MM.dd") it was picked on. Stored with Gson, so it
 * keeps the day's id and looks the day up in DayCatalog.
 */
public class RecommendCoverBean {
    private int dayId;
    private String date;

    public RecommendCoverBean(Day day, String date) {
        this.dayId = day.getId();
        this.date = date;
    }

    public Day getDay() {
        return DayCatalog.getDay(dayId);
    }

    public String getDate() {
        return date;
    }
}
