package com.biz.adlibs;

/**
 * Posted when the 30-day plan's progress changes (a day closed or advanced).
 */
public class ExerciseProgressChangeEvent {
}
