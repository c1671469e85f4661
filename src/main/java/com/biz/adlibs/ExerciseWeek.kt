/*
 * Pairs a private id with a week name; toString prints both.
 */
package com.biz.adlibs

data class ExerciseWeek(
    private val id: Int,
    val weekName: String
) {
    override fun toString(): String = "ExerciseWeekBean(id=$id, weekName=$weekName)"
}
