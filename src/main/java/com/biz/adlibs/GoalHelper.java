package com.biz.adlibs;

/**
 * Keeps the step count of the last day before today, restored once at start.
 */
public class GoalHelper {
    private int steps = -1;

    /**
     * True while no count has been restored yet.
     */
    public boolean isValid() {
        return steps < 0;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }
}
