package com.biz.adlibs;

/**
 * Posted when the date changes at midnight.
 */
public class MidnightEvent {
}
