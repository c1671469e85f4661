package com.biz.adlibs

import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean
import org.litepal.LitePal

/**
 * Keeps what happened on a training day on that day's UserTrainingBean row ("yyyy.MM.dd"): the BMI
 * of a weight entered then, and a finished special session. A day without a row is left alone.
 */
object EventTracker {
    private fun day(date: String): List<UserTrainingBean> =
        LitePal.where("date = ?", date).find(UserTrainingBean::class.java)

    fun recordBmi(date: String, bmi: Float) {
        for (row in day(date)) {
            row.bmiValue = bmi
            row.save()
        }
    }

    /** Stores the BMI of this weight (kg) with the saved height, when there is one. */
    fun logWeight(date: String, kg: Float) {
        val heightM = WeightPrefs.getInstance().height / 100f
        if (heightM > 0 && kg > 0) recordBmi(date, kg / (heightM * heightM))
    }

    fun trackTrainingDate(date: String) {
        for (row in day(date)) {
            row.isFinished = true
            row.save()
        }
    }
}
