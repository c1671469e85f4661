/*
 * Builds a new list of six fixed integer ids on every call, in the same order each time, so a
 * caller may change its copy without affecting other callers.
 */
package com.obbetix.bmi.exercise.home.data.manager;

import java.util.ArrayList;
import java.util.List;

/**
 * 封面管理器
 *
 */
public class CoverManager {

    public static List<Integer> getCoverDrawableID() {

        List<Integer> resIds = new ArrayList<>();
        resIds.add(2131231695);
        resIds.add(2131231696);
        resIds.add(2131231697);
        resIds.add(2131231698);
        resIds.add(2131231699);
        resIds.add(2131231700);
        return resIds;
    }
}
