package com.biz.adlibs;

/**
 * Asks the open report flow to go on; OPEN_HISTORY is posted after a weight is saved.
 */
public enum ReportEvent {
    OPEN_HISTORY
}
