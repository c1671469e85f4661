package com.biz.adlibs;

/**
 * Kinds of workout stored in "current_exercise_type" and in the history rows.
 */
public class ExerciseType {
    /** A day of the 30-day plan or of the generated weekly plan. */
    public static final int DAY_PLAN = 1;
    public static final int SPECIAL = 2;
    public static final int CUSTOM = 3;
}
