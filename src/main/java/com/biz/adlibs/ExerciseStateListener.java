package com.biz.adlibs;

/**
 * A workout page told when the host's page code changes (1 break, 3 exercise, 4 pause, 5 finish).
 */
public interface ExerciseStateListener {
    void onStateChanged(int oldState, int newState);
}
