/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.obbetix.bmi.exercise.home.data.Bean;

public class CourseBean {
}
