package com.biz.adlibs;

/**
 * Posted when the report history is opened; a finish screen closes on it.
 */
public enum ReportEvent {
    OPEN_HISTORY
}
