package com.biz.adlibs;

import java.util.List;

/**
 * A diet asset as Gson reads it: {"days": [DietDay, ...]}.
 */
public class DietPlan {
    private List<DietDay> days;

    public List<DietDay> getDays() {
        return days;
    }
}
