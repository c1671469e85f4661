/*
 * Adapts ReadableDuration objects to Joda-Time's converter interfaces. getDurationMillis reads the
 * duration's length in milliseconds, and applyPeriod splits that length into the fields of a
 * writable period.
 */
package com.biz.adlibs;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableDuration;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;

/**
 * Period support for ReadableDuration values, shared through INSTANCE. The constructor is protected so
 * subclasses can still be made.
 */
class MillisPropertyAdapter extends AbstractConverter implements DurationConverter, PeriodFormatter {

    static final MillisPropertyAdapter INSTANCE = new MillisPropertyAdapter();

    protected MillisPropertyAdapter() {
    }

    @Override
    public Class<?> getSupportedType() {
        return ReadableDuration.class;
    }

    @Override
    public void applyPeriod(ReadWritablePeriod field, Object value, Chronology spec) {
        // A value that is not a ReadableDuration fails here with a ClassCastException.
        ReadableDuration millis = ((ReadableDuration) value);
        // Chronology.get splits the millisecond length into one value per field of the period's
        // type. DateTimeUtils.getChronology uses the ISO chronology when spec is null.
        int[] fields = DateTimeUtils.getChronology(spec).get(field, millis.getMillis());
        // The values are written back by index, so the array order must match the period's field
        // order.
        for (int i = 0; i < fields.length; i++) {
            field.setValue(i, fields[i]);
        }
    }

    @Override
    public long getDurationMillis(Object self) {
        return ((ReadableDuration) self).getMillis();
    }
}
