/*
 * Formats chart entry values with a fixed number of decimal places and grouped thousands, using
 * one DecimalFormat built at construction.
 */
package com.biz.adlibs;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class DecimalValueFormatter implements IValueFormatter {
    protected DecimalFormat decimalFormat;
    public DecimalValueFormatter(final int decimalDigits) {

        initDecimalFormat(decimalDigits);

    }

    @Override
    public String getFormattedValue(float v, Entry entry, int i, ViewPortHandler viewPortHandler) {
        return decimalFormat.format(v);
    }

    /**
     * The pattern gets a point and then one 0 per digit, so 2 gives "###,###,###,##0.00" and
     * 1234.5 prints as 1,234.50 where commas group. A count of 0 or less adds no fraction part, so
     * values round to whole numbers.
     */
    public void initDecimalFormat(int decimalDigits) {

        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < decimalDigits; i++) {
            if (i == 0) {
                stringBuffer.append(".");

            }
            stringBuffer.append("0");

        }

        decimalFormat = new DecimalFormat("###,###,###,##0" + stringBuffer.toString());
    }
}
