/*
 * Keeps one training record per date string as a LitePal model: the date, whether the training was
 * finished, and a BMI value, with new records defaulting to not finished and a BMI of 0.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

import org.litepal.crud.LitePalSupport;

/**
 * 运动记录bean
 */
public class UserTrainingBean extends LitePalSupport {

    /**
     * Package-private, so these fields are also reachable directly from classes in this package.
     */
    String date;
    boolean isFinished=false;
    float bmiValue=0;

    public float getBmiValue() {
        return bmiValue;
    }

    public String getDate() {
        return date;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setBmiValue(float bmiValue) {
        this.bmiValue = bmiValue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    @Override
    public String toString() {
        return "UserTrainingBean{" +
                "date='" + date + '\'' +
                ", isFinished=" + isFinished +
                ", bmiValue=" + bmiValue +
                '}';
    }
}
