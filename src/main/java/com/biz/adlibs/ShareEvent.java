package com.biz.adlibs;

/**
 * Asks the finish page to share the app.
 */
public class ShareEvent {
}
