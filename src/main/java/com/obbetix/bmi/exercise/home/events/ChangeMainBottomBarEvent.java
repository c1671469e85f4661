package com.obbetix.bmi.exercise.home.events;

/**
 * Asks the main screen to switch to the bottom-bar tab at index.
 */
public class ChangeMainBottomBarEvent {
    private final int index;

    public ChangeMainBottomBarEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
