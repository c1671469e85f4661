package com.biz.adlibs;

import org.joda.time.PeriodType;

public interface PeriodFormatter extends Printer {

    /**
     * Gets the period type for the given object.
     *
     * @return the period type
     */
    PeriodType periodTypeOf(Object period);

    /**
     * Writes output into buf rather than returning it.
     */
    void applyPeriod(PeriodBuffer buf, Object period, FormatContext formatCtx);
}
