package com.biz.adlibs;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.convert.Converter;

public interface PeriodFormatter extends Converter {

    /**
     * Gets the period type for the given object.
     *
     * @return the period type
     */
    PeriodType getPeriodType(Object period);

    /**
     * Writes output into buf rather than returning it.
     */
    void applyPeriod(ReadWritablePeriod buf, Object period, Chronology formatCtx);
}
