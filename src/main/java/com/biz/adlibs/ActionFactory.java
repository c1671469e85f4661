package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.action.Action;

/**
 * Action id (1 to 64) to its Action constant.
 */
public class ActionFactory {
    private static final Action[] ACTIONS = {
            Action.ACTION_1, Action.ACTION_2, Action.ACTION_3, Action.ACTION_4, Action.ACTION_5,
            Action.ACTION_6, Action.ACTION_7, Action.ACTION_8, Action.ACTION_9, Action.ACTION_10,
            Action.ACTION_11, Action.ACTION_12, Action.ACTION_13, Action.ACTION_14,
            Action.ACTION_15, Action.ACTION_16, Action.ACTION_17, Action.ACTION_18,
            Action.ACTION_19, Action.ACTION_20, Action.ACTION_21, Action.ACTION_22,
            Action.ACTION_23, Action.ACTION_24, Action.ACTION_25, Action.ACTION_26,
            Action.ACTION_27, Action.ACTION_28, Action.ACTION_29, Action.ACTION_30,
            Action.ACTION_31, Action.ACTION_32, Action.ACTION_33, Action.ACTION_34,
            Action.ACTION_35, Action.ACTION_36, Action.ACTION_37, Action.ACTION_38,
            Action.ACTION_39, Action.ACTION_40, Action.ACTION_41, Action.ACTION_42,
            Action.ACTION_43, Action.ACTION_44, Action.ACTION_45, Action.ACTION_46,
            Action.ACTION_47, Action.ACTION_48, Action.ACTION_49, Action.ACTION_50,
            Action.ACTION_51, Action.ACTION_52, Action.ACTION_53, Action.ACTION_54,
            Action.ACTION_55, Action.ACTION_56, Action.ACTION_57, Action.ACTION_58,
            Action.ACTION_59, Action.ACTION_60, Action.ACTION_61, Action.ACTION_62,
            Action.ACTION_63, Action.ACTION_64
    };

    /**
     * Returns null for an id outside 1 to 64.
     */
    public static Action createAction(int actionId) {
        if (actionId < 1 || actionId > ACTIONS.length) {
            return null;
        }
        return ACTIONS[actionId - 1];
    }
}
