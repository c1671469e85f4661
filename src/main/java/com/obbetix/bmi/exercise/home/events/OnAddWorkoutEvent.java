package com.obbetix.bmi.exercise.home.events;

/**
 * Posted when the user's own (DIY) workouts changed.
 */
public class OnAddWorkoutEvent {
}
