// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.components;

/** The legend; this app turns it off, so it is never drawn. */
public class Legend extends ComponentBase {
}
