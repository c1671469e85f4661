package com.biz.adlibs;

/**
 * A workout page that handles the back key; phase is the host's page code (1 break, 3 exercise,
 * 4 pause, 5 finish). Returns true when handled.
 */
public interface BackKeyHandler {
    boolean onBackKey(int phase);
}
