package com.biz.adlibs;

/**
 * One legend row of a chart: a name and its share in percent.
 */
public class ChartLabel {
    private final String name;
    private final int percent;

    public ChartLabel(String name, int percent) {
        this.name = name;
        this.percent = percent;
    }

    public String name() {
        return name;
    }

    public int percent() {
        return percent;
    }
}
