package com.biz.adlibs

import android.util.SparseArray
import com.obbetix.bmi.exercise.home.action.Day

/**
 * The weekly plan's choices as saved by the plan wizard: the body parts ("exercise_part", ids),
 * the weekdays ("exercise_weed_day", 1 = Monday .. 7 = Sunday) and the weekdays by name.
 */
object CourseRepository {
    private val weeks = listOf(
        ExerciseWeek(1, "Monday"), ExerciseWeek(2, "Tuesday"), ExerciseWeek(3, "Wednesday"),
        ExerciseWeek(4, "Thursday"), ExerciseWeek(5, "Friday"), ExerciseWeek(6, "Saturday"),
        ExerciseWeek(7, "Sunday")
    )

    fun getCourseList(): List<ExerciseWeek> = weeks

    /** The days of each selected part, keyed by the part's position in the selection (0, 1, ...). */
    fun getSelectedCourses(): SparseArray<ArrayList<Day>> {
        val courses = SparseArray<ArrayList<Day>>()
        split("exercise_part").forEachIndexed { position, id ->
            courses.put(position, DayCatalog.daysByBodyPart.get(id.toInt()) ?: ArrayList())
        }
        return courses
    }

    fun getSelectedIndexes(): ArrayList<String> = split("exercise_weed_day")

    private fun split(key: String): ArrayList<String> {
        val value = PreferencesHelper.getGlobalPreferences().getString(key, "") ?: ""
        return ArrayList(value.split(",").filter { it.isNotEmpty() })
    }
}
