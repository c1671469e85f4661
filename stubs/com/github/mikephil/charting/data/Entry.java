// Small replacement of MPAndroidChart, written for this app.
package com.github.mikephil.charting.data;

/** A point of a data set: x and y. */
public class Entry {
    private float x;
    private float y;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
