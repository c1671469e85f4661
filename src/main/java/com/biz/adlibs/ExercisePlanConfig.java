package com.biz.adlibs;

/**
 * Course ids of the body parts, in the order Full Body, Waist, Arm, Abs, Glute, Legs, Back, Chest.
 */
public class ExercisePlanConfig {
    public static final int[] exerciseAllPartIds = {1, 1016, 1013, 1101, 1012, 1014, 1017, 1015};
}
