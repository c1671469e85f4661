/*
 * Pairs a timestamp with a date string, readable through getters and settable only by the
 * constructor or same-package code.
 */
package com.biz.adlibs;

public class RecordWeightTaskBean {

    long timestamp;

    String date;

    public RecordWeightTaskBean(long timestamp, String date) {
        this.timestamp = timestamp;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        // Labels the timestamp recordWeightTimeStamp, not its field name.
        return "RecordWeightTaskBean{" +
                "recordWeightTimeStamp=" + timestamp +
                ", date='" + date + '\'' +
                '}';
    }
}
