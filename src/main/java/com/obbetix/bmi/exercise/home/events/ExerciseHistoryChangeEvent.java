package com.obbetix.bmi.exercise.home.events;

/**
 * Posted when the exercise history changed.
 */
public class ExerciseHistoryChangeEvent {
}
