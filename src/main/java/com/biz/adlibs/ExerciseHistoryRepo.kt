package com.biz.adlibs

import android.content.ContentValues
import com.obbetix.bmi.exercise.home.R
import com.obbetix.bmi.exercise.home.action.Action
import com.obbetix.bmi.exercise.home.action.Day
import com.obbetix.bmi.exercise.home.data.Bean.ExerciseHistoryBean
import com.obbetix.bmi.exercise.home.data.manager.CoverManager
import com.obbetix.bmi.exercise.home.wlibrary.excercise.MyWorkoutExerciseActivity
import org.litepal.LitePal

object ExerciseHistoryRepo {
    fun queryHistory(type:Int,id:Int):MutableList<ExerciseHistoryBean>{
        // Custom workouts are keyed by customDayId and every other type by dayId, so type selects
        // the column searched.
        val key: String = if (type == ExerciseType.CUSTOM) "customDayId = ?" else "dayId = ?"
        return LitePal.where(key,id.toString()+"")
            .find(ExerciseHistoryBean::class.java)
    }

    /**
     * 保存自定义锻炼记录
     */
    fun recordCustomExercise(){
        val pref = PreferencesHelper.getGlobalPreferences()
        // With no stored id this falls back to 0.
        val customDayId = pref.getInt("current_exercise_day_id", 0)
        val query: List<ExerciseHistoryBean> = queryHistory(ExerciseType.CUSTOM,customDayId)

        // When a record already exists, the first row's count plus one is written to every row
        // with this customDayId, so duplicates end up with the same count.
        if(query.size != 0){
            val exerciseCount = query[0].exerciseCount
            val values = ContentValues()
            values.put("exerciseCount", exerciseCount + 1)
            values.put("timeStamp", System.currentTimeMillis())
            values.put("dateStr", DateUtil.formatNow(DateUtil.DATE_PATTERN))
            LitePal.updateAll(
                ExerciseHistoryBean::class.java,
                values,
                "customDayId = ?",
                customDayId.toString() + ""
            )
        } else {
            // Builds the parallel courses and counts arrays from the stored actions of this
            // workout, one slot per action.
            val actions = WorkoutActionDao.queryActionsByWorkout(customDayId)
            val counts =  IntArray(actions.size)
            val courses: Array<Action?> = arrayOfNulls<Action>(actions.size)
            var i = 0
            for (action in actions) {
                courses[i] = ActionFactory.createAction(action.actionId)
                counts[i] = action.count
                i++
            }
            // currentDay is assigned here because the record name below is read from its
            // courseTitle.
            MyWorkoutExerciseActivity.currentDay = Day(
                -1, courses as Array<out Action>, counts, pref.getString(
                    "current_custom_name", ""
                ), "", R.mipmap.workout_32
            )

            val exerciseHistory = ExerciseHistoryBean()
            exerciseHistory.exerciseType = ExerciseType.CUSTOM
            exerciseHistory.timeStamp = System.currentTimeMillis()
            exerciseHistory.dateStr = DateUtil.formatNow(DateUtil.DATE_PATTERN)
            exerciseHistory.name = MyWorkoutExerciseActivity.currentDay.courseTitle

            // Without a saved cover, the first cover drawable is used.
            exerciseHistory.drawableId = pref.getInt(
                "current_custom_cover_id",
                CoverManager.getCoverDrawableID()[0]
            )
            exerciseHistory.customDayId = customDayId
            exerciseHistory.save()
        }
    }

    /**
     * 保存每日计划锻炼记录
     */

    fun recordDayExercise() {
        val pref = PreferencesHelper.getGlobalPreferences()
        val exerciseType = ExerciseType.DAY_PLAN
        val dayId = pref.getInt("current_exercise_day_id", 0)
        val query = queryHistory(exerciseType,dayId)

        // Same update-or-insert rule as custom workouts, keyed by dayId: repeat sessions raise
        // exerciseCount instead of adding rows.
        if(query.size != 0){
            val exerciseCount = query.get(0).exerciseCount
            val values = ContentValues()
            values.put("exerciseCount", exerciseCount + 1)
            values.put("timeStamp", System.currentTimeMillis())
            values.put("dateStr", DateUtil.formatNow(DateUtil.DATE_PATTERN))
            LitePal.updateAll(ExerciseHistoryBean::class.java,values,"dayId = ?",dayId.toString()+"")
        }else{
            // The name and drawable for a new record come from the catalog day, not from
            // preferences.
            val day = DayCatalog.getDay(dayId)
            val exerciseHistory = ExerciseHistoryBean()
            exerciseHistory.exerciseType = exerciseType
            exerciseHistory.timeStamp = System.currentTimeMillis()
            exerciseHistory.dateStr = (DateUtil.formatNow(DateUtil.DATE_PATTERN))
            exerciseHistory.name = (day.courseTitle)
            exerciseHistory.drawableId = (day.drawableId)

            exerciseHistory.dayId = (day.id)
            exerciseHistory.save()
        }
    }


    /**
     * 获取最近锻炼记录
     * @param count 最近获取的数量
     * @return ExerciseHistory
     */
    fun getRecentHistory(count: Int): MutableList<ExerciseHistoryBean> {
        // Newest first, with at most count rows.
        return  LitePal.order("timeStamp desc").limit(count)
            .find(ExerciseHistoryBean::class.java)
    }
}
