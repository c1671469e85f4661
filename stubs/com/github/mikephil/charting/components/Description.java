// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.components;

/** The description text; this app turns it off, so it is never drawn. */
public class Description extends ComponentBase {
}
