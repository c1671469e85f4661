package com.biz.adlibs;

/**
 * Period support for Millis values, shared through INSTANCE. The constructor is protected so
 * subclasses can still be made.
 */
class MillisPropertyAdapter extends PropertyAdapter implements PeriodTyped, PeriodFormatter {

    static final MillisPropertyAdapter INSTANCE = new MillisPropertyAdapter();

    protected MillisPropertyAdapter() {
    }

    @Override
    public Class<?> getValueType() {
        return Millis.class;
    }

    @Override
    public void applyPeriod(PeriodTarget field, Object value, PeriodSpec spec) {
        Millis millis = ((Millis) value);
        // Each split field is written to the target by its index, in the order the splitter
        // returns them.
        int[] fields = PeriodSplitter.forType(spec).get(field, millis.getMillis());
        for (int i = 0; i < fields.length; i++) {
            field.setValue(i, fields[i]);
        }
    }

    @Override
    public long getValueMillis(Object self) {
        return ((Millis) self).getMillis();
    }
}
