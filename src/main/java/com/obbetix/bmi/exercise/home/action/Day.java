/*
 * Builds a fixed catalogue of workout plans as static Day instances. Each Day pairs an ordered
 * Action array with a parallel int array, where the value at an index is either a repetition count
 * or a duration in seconds for the action at that index. DAY_1 to DAY_30 form a numbered sequence
 * in which every fourth entry has null arrays. The later constants add a localized title, a
 * description, a banner drawable, a level, a body-part code and a pay flag. Class initialization
 * builds every constant at once and reads strings through WorkoutApplication.getContext(), so that
 * context must be usable before Day is first touched. Callers read plans through the getters, and
 * getRepeatOrDurationStr formats one entry, asking the action's isMeasureByCounting which unit to
 * show.
 */
package com.obbetix.bmi.exercise.home.action;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.WorkoutApplication;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The int constants from ALL to ABS are body-part codes that the eight- and nine-argument
 * constructors store in bodyPartId; FULL_BODY is written as the octal literal 001, which Java
 * reads as 1. Every DAY_*, LIB_* and named constant is one instance shared by all callers, so any
 * setter call on it is seen everywhere. Serializable uses default serialization here, so a
 * deserialized Day is a new object, and identity comparison against a constant no longer matches
 * after a round trip, while getId keeps its value.
 */
public class Day implements Serializable {
    /**
     * 全部
     */
    public static final int ALL = 0;
    /**
     * 部位 全身
     */
    public static final int FULL_BODY = 001;
    /**
     * 部位 臀
     */
    public static final int GLUTES = 1012;
    /**
     * 部位 手臂
     */
    public static final int ARMS = 1013;
    /**
     * 部位 腿/脚
     */
    public static final int LEGS = 1014;
    /**
     * 部位 胸
     */
    public static final int CHEST = 1015;
    /**
     * 部位 腰
     */
    public static final int WAIST = 1016;
    /**
     * 部位 背
     */
    public static final int BACK = 1017;
    /**
     * 部位 瑜伽
     */
    public static final int YOGA = 1018;
    /**
     * 部位 核心
     */
    public static final int CORE = 1019;
    /**
     * 部位 腹
     */
    public static final int ABS = 1101;

    /**
     * Set only by the constructors. It is 1 to 30 for the numbered sequence and 1001 to 1061 for
     * the library and named plans; this class does not check that values are unique.
     */
    private int mId;
    /**
     * Ordered actions of the plan; index i pairs with mTimes[i]. The constructor stores the
     * caller's array without copying it, and it is null for DAY_4, DAY_8 and the other
     * every-fourth numbered entries.
     */
    private Action[] mActions;
    /**
     * Value per action, read by getRepeatOrDuration. Whether a number means repetitions or seconds
     * is decided by the Action at the same index, not stored here. Replaced wholesale through
     * setTimes.
     */
    private int[] mTimes;
    /**
     * Empty for the numbered days and the LIB_* entries. For the named plans it is a resource
     * string resolved once when the class initializes, so a later change of locale is not
     * reflected in the stored text.
     */
    private String mCourseTitle;
    /**
     * Description text filled in the same way as mCourseTitle: empty for numbered and LIB_*
     * entries, otherwise resolved once from a string resource during class initialization.
     */
    private String mDesc;
    /**
     * Banner resource id; -1 marks entries built without a banner, which covers all numbered days
     * and all LIB_* entries.
     */
    private int mDrawableId;
    /**
     * 等级
     */
    private int dayLevel=2;
    /**
     * 部位
     */
    private int bodyPartId=-1;
    /**
     * 是否需要付费
     */
    private boolean isNeedPay = false;

    /**
     * 运动计划动作的完成次数
     */
    private int mActionCompleteCount;
    /**
     * Built with the six-argument constructor, so it keeps the field defaults dayLevel 2,
     * bodyPartId -1 and isNeedPay false, with empty title and description and drawable -1; each
     * numbered DAY_n does the same. Five actions map one-to-one onto five values, so
     * getRepeatOrDuration(DAY_1, 4) reads mTimes[4] = 30.
     */
    public static final Day DAY_1 = new Day(1,
            new Action[]{Action.ACTION_3, Action.ACTION_8, Action.ACTION_19, Action.ACTION_2, Action.ACTION_4},
            new int[]{10, 10, 10, 10, 30},
            "",
            "", -1);

    /**
     * Same shape as DAY_1: five actions and five values, with the closing ACTION_4 at 30 and the
     * other four at 10.
     */
    public static final Day DAY_2 = new Day(2,
            new Action[]{Action.ACTION_12, Action.ACTION_1, Action.ACTION_5, Action.ACTION_6, Action.ACTION_4},
            new int[]{10, 10, 10, 10, 30},
            "",
            "", -1);

    /**
     * The closing ACTION_4 value rises to 35. Across the numbered non-null days this last entry is
     * always ACTION_4 and never decreases, stepping 30, 35, 40, 45, 50, 55, 60.
     */
    public static final Day DAY_3 = new Day(3,
            new Action[]{Action.ACTION_9, Action.ACTION_13, Action.ACTION_14, Action.ACTION_10, Action.ACTION_4},
            new int[]{10, 10, 10, 10, 35},
            "",
            "", -1);

    /**
     * Passes null for both arrays, as do DAY_8, DAY_12, DAY_16, DAY_20, DAY_24 and DAY_28.
     * getActions and getTimes return null for these, and getRepeatOrDuration or
     * getRepeatOrDurationStr on them throws NullPointerException, so a caller has to test for null
     * before indexing.
     */
    public static final Day DAY_4 = new Day(4, null, null, "", "", -1);

    /**
     * Keeps five actions but raises the four leading values from 10 to 12; position 4, still
     * ACTION_4, holds 35.
     */
    public static final Day DAY_5 = new Day(5,
            new Action[]{Action.ACTION_1, Action.ACTION_3, Action.ACTION_2, Action.ACTION_9, Action.ACTION_4},
            new int[]{12, 12, 12, 12, 35},
            "",
            "", -1);

    /**
     * The first entry with six actions. Arrays grow to six here and to seven from DAY_21, and in
     * every numbered day the action and value arrays have equal length, which
     * getRepeatOrDurationStr depends on.
     */
    public static final Day DAY_6 = new Day(6,
            new Action[]{Action.ACTION_8, Action.ACTION_16, Action.ACTION_5, Action.ACTION_6, Action.ACTION_9, Action.ACTION_4},
            new int[]{12, 12, 12, 12, 12, 40},
            "",
            "", -1);

    /**
     * Six actions with the leading five at 12 and ACTION_4 at 40, matching DAY_6's values with a
     * different action order.
     */
    public static final Day DAY_7 = new Day(7,
            new Action[]{Action.ACTION_3, Action.ACTION_11, Action.ACTION_13, Action.ACTION_14, Action.ACTION_2, Action.ACTION_4},
            new int[]{12, 12, 12, 12, 12, 40},
            "",
            "", -1);

    /**
     * A second null-array entry like DAY_4. Its toString prints mActions=null and mTimes=null,
     * because Arrays.toString returns the text "null" for a null array instead of throwing.
     */
    public static final Day DAY_8 = new Day(8, null, null, "", "", -1);

    /**
     * The leading values move up to 15 from here; ACTION_4 at index 5 stays at 40.
     */
    public static final Day DAY_9 = new Day(9,
            new Action[]{Action.ACTION_8, Action.ACTION_9, Action.ACTION_10, Action.ACTION_12, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 40},
            "",
            "", -1);

    /**
     * Six actions at 15 each, closing with ACTION_4 at 40; it shares ACTION_5 and ACTION_6 as a
     * consecutive pair with DAY_2 and DAY_6.
     */
    public static final Day DAY_10 = new Day(10,
            new Action[]{Action.ACTION_3, Action.ACTION_2, Action.ACTION_1, Action.ACTION_5, Action.ACTION_6, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 40},
            "",
            "", -1);

    /**
     * ACTION_7 at index 1 gets 10 while its neighbours get 15, so values are set per position and
     * not per day; getRepeatOrDuration(DAY_11, 1) returns 10.
     */
    public static final Day DAY_11 = new Day(11,
            new Action[]{Action.ACTION_8, Action.ACTION_7, Action.ACTION_13, Action.ACTION_14, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 10, 15, 15, 15, 40},
            "",
            "", -1);

    /**
     * Third null-array entry; it carries only its id, 12.
     */
    public static final Day DAY_12 = new Day(12, null, null, "", "", -1);

    /**
     * The closing ACTION_4 reaches 45; the five leading entries stay at 15.
     */
    public static final Day DAY_13 = new Day(13,
            new Action[]{Action.ACTION_3, Action.ACTION_1, Action.ACTION_12, Action.ACTION_19, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 45},
            "",
            "", -1);

    /**
     * Mixed values: index 1 (ACTION_7) and index 2 (ACTION_16) are 12 while the rest are 15, and
     * ACTION_4 is 45.
     */
    public static final Day DAY_14 = new Day(14,
            new Action[]{Action.ACTION_8, Action.ACTION_7, Action.ACTION_16, Action.ACTION_13, Action.ACTION_14, Action.ACTION_4},
            new int[]{15, 12, 12, 15, 15, 45},
            "",
            "", -1);

    /**
     * Six actions, all leading values 15, closing ACTION_4 at 45, the last numbered day at that
     * level.
     */
    public static final Day DAY_15 = new Day(15,
            new Action[]{Action.ACTION_3, Action.ACTION_11, Action.ACTION_5, Action.ACTION_6, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 45},
            "",
            "", -1);

    /**
     * Fourth null-array entry; like the other null entries it still has a distinct id.
     */
    public static final Day DAY_16 = new Day(16, null, null, "", "", -1);

    /**
     * The closing ACTION_4 rises to 50; the five preceding actions stay at 15.
     */
    public static final Day DAY_17 = new Day(17,
            new Action[]{Action.ACTION_19, Action.ACTION_18, Action.ACTION_10, Action.ACTION_11, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 50},
            "",
            "", -1);

    /**
     * Same value pattern as DAY_17 (five at 15, then 50) with a different action order.
     */
    public static final Day DAY_18 = new Day(18,
            new Action[]{Action.ACTION_8, Action.ACTION_12, Action.ACTION_7, Action.ACTION_5, Action.ACTION_6, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 50},
            "",
            "", -1);

    /**
     * Last six-action day; the following non-null numbered days all have seven actions.
     */
    public static final Day DAY_19 = new Day(19,
            new Action[]{Action.ACTION_3, Action.ACTION_9, Action.ACTION_10, Action.ACTION_13, Action.ACTION_14, Action.ACTION_4},
            new int[]{15, 15, 15, 15, 15, 50},
            "",
            "", -1);

    /**
     * Fifth null-array entry.
     */
    public static final Day DAY_20 = new Day(20, null, null, "", "", -1);

    /**
     * Seven actions now; indexes 0 and 1 carry 20 and the next four 15, so
     * getRepeatOrDuration(DAY_21, 0) returns 20 while position 2 returns 15.
     */
    public static final Day DAY_21 = new Day(21,
            new Action[]{Action.ACTION_8, Action.ACTION_9, Action.ACTION_5, Action.ACTION_6, Action.ACTION_13, Action.ACTION_14, Action.ACTION_4},
            new int[]{20, 20, 15, 15, 15, 15, 55},
            "",
            "", -1);

    /**
     * Reverses DAY_21's split: the first two values are 15 and indexes 2 to 5 are 20, with
     * ACTION_4 at 55.
     */
    public static final Day DAY_22 = new Day(22,
            new Action[]{Action.ACTION_1, Action.ACTION_7, Action.ACTION_3, Action.ACTION_9, Action.ACTION_12, Action.ACTION_2, Action.ACTION_4},
            new int[]{15, 15, 20, 20, 20, 20, 55},
            "",
            "", -1);

    /**
     * Mostly 20, with ACTION_17 and ACTION_16 at indexes 3 and 4 set to 15; ACTION_4 closes at 55.
     */
    public static final Day DAY_23 = new Day(23,
            new Action[]{Action.ACTION_8, Action.ACTION_19, Action.ACTION_18, Action.ACTION_17, Action.ACTION_16, Action.ACTION_2, Action.ACTION_4},
            new int[]{20, 20, 20, 15, 15, 20, 55},
            "",
            "", -1);

    /**
     * Sixth null-array entry.
     */
    public static final Day DAY_24 = new Day(24, null, null, "", "", -1);

    /**
     * The closing ACTION_4 reaches 60, the highest value in the numbered sequence, and the six
     * leading entries are 20.
     */
    public static final Day DAY_25 = new Day(25,
            new Action[]{Action.ACTION_3, Action.ACTION_9, Action.ACTION_10, Action.ACTION_13, Action.ACTION_14, Action.ACTION_2, Action.ACTION_4},
            new int[]{20, 20, 20, 20, 20, 20, 60},
            "",
            "", -1);

    /**
     * Seven actions; only index 2 (ACTION_7) drops to 15 among the 20s.
     */
    public static final Day DAY_26 = new Day(26,
            new Action[]{Action.ACTION_8, Action.ACTION_12, Action.ACTION_7, Action.ACTION_5, Action.ACTION_6, Action.ACTION_2, Action.ACTION_4},
            new int[]{20, 20, 15, 20, 20, 20, 60},
            "",
            "", -1);

    /**
     * Index 5 (ACTION_2) is 15 while the others before ACTION_4 are 20; ACTION_4 stays at 60.
     */
    public static final Day DAY_27 = new Day(27,
            new Action[]{Action.ACTION_19, Action.ACTION_18, Action.ACTION_10, Action.ACTION_11, Action.ACTION_15, Action.ACTION_2, Action.ACTION_4},
            new int[]{20, 20, 20, 20, 20, 15, 60},
            "",
            "", -1);

    /**
     * Last null-array entry of the sequence; the null entries sit at every id divisible by four up
     * to 28.
     */
    public static final Day DAY_28 = new Day(28, null, null, "", "", -1);

    /**
     * Holds the same actions and values as DAY_25 but in separate arrays and a separate instance,
     * so setTimes on one leaves the other unchanged.
     */
    public static final Day DAY_29 = new Day(29,
            new Action[]{Action.ACTION_3, Action.ACTION_9, Action.ACTION_10, Action.ACTION_13, Action.ACTION_14, Action.ACTION_2, Action.ACTION_4},
            new int[]{20, 20, 20, 20, 20, 20, 60},
            "",
            "", -1);

    /**
     * Last numbered day, with the largest leading values (25 at indexes 0 and 1). The constants
     * after it pass resource strings and drawables, so from there on, class initialization depends
     * on WorkoutApplication.getContext().
     */
    public static final Day DAY_30 = new Day(30,
            new Action[]{Action.ACTION_8, Action.ACTION_12, Action.ACTION_7, Action.ACTION_5, Action.ACTION_6, Action.ACTION_2, Action.ACTION_4},
            new int[]{25, 25, 20, 20, 20, 20, 60},
            "",
            "", -1);
    /**
     * 部位 腹
     */
    public static final Day DAY_ABS = new Day(1001,
            new Action[]{Action.ACTION_4, Action.ACTION_1, Action.ACTION_10, Action.ACTION_11},
            new int[]{60, 10, 10, 10},
            WorkoutApplication.getContext().getString(R.string.train_mode_abs),
            WorkoutApplication.getContext().getString(R.string.train_mode_abs_detail),
            R.drawable.banner_abs);
    /**
     * 部位 腿/脚
     */
    public static final Day DAY_LEG = new Day(1002,
            new Action[]{Action.ACTION_3, Action.ACTION_9, Action.ACTION_13, Action.ACTION_14, Action.ACTION_17},
            new int[]{12, 12, 12, 12, 12},
            WorkoutApplication.getContext().getString(R.string.train_mode_legs_feet),
            WorkoutApplication.getContext().getString(R.string.train_mode_legs_feet_content),
            R.drawable.img_banner_leg);
    /**
     * 部位 核心
     */
    public static final Day DAY_CORE = new Day(1003,
            new Action[]{Action.ACTION_4, Action.ACTION_2, Action.ACTION_5, Action.ACTION_6, Action.ACTION_7},
            new int[]{60, 15, 15, 15, 15},
            WorkoutApplication.getContext().getString(R.string.train_mode_core),
            WorkoutApplication.getContext().getString(R.string.train_mode_core_content),
            R.drawable.ic_banner_core);
    /**
     * 部位 臀
     */
    public static final Day DAY_BUTT = new Day(1004,
            new Action[]{Action.ACTION_9, Action.ACTION_3, Action.ACTION_2, Action.ACTION_13, Action.ACTION_14},
            new int[]{15, 15, 15, 15, 15},
            WorkoutApplication.getContext().getString(R.string.train_mode_hips),
            WorkoutApplication.getContext().getString(R.string.train_mode_hips_content),
            R.drawable.img_banner_hips);
    /**
     * 部位 热身拉伸
     */
    public static final Day DAY_WARMUP = new Day(1005,
            new Action[]{Action.ACTION_40, Action.ACTION_12, Action.ACTION_8, Action.ACTION_9, Action.ACTION_44},
            new int[]{15, 15, 15, 15, 20},
            WorkoutApplication.getContext().getString(R.string.train_mode_warmup),
            WorkoutApplication.getContext().getString(R.string.train_mode_warmup_detail),
            R.drawable.ic_warmup_plan);
    /**
     * 部位 瑜伽
     */
    public static final Day DAY_YOGA = new Day(1006,
            new Action[]{Action.ACTION_60, Action.ACTION_61, Action.ACTION_62, Action.ACTION_58, Action.ACTION_59, Action.ACTION_56},
            new int[]{60, 45, 45, 45, 45, 60},
            WorkoutApplication.getContext().getString(R.string.train_mode_yoga),
            WorkoutApplication.getContext().getString(R.string.train_mode_yoga_detail),
            R.drawable.img_yoga);
    /**
     * 部位库 腹
     */
    public static final Day LIB_ABS = new Day(1011,
            new Action[]{Action.ACTION_1, Action.ACTION_4, Action.ACTION_5, Action.ACTION_6, Action.ACTION_10,
                    Action.ACTION_11, Action.ACTION_15, Action.ACTION_16, Action.ACTION_17,
                    Action.ACTION_18, Action.ACTION_19, Action.ACTION_31, Action.ACTION_32, Action.ACTION_50},
            new int[]{15, 15, 15, 15, 15,
                    15, 15, 15, 15,
                    15, 15, 15, 15, 15},
            "",
            "", -1);
    /**
     * 部位库 臀
     */
    public static final Day LIB_GLUTE = new Day(1012,
            new Action[]{Action.ACTION_36, Action.ACTION_37, Action.ACTION_51, Action.ACTION_45, Action.ACTION_38, Action.ACTION_39},
            new int[]{15, 15, 15, 15, 15,
                    15},
            "",
            "", -1);
    /**
     * 部位库 手臂
     */
    public static final Day LIB_ARM = new Day(1013,
            new Action[]{Action.ACTION_12, Action.ACTION_25, Action.ACTION_35, Action.ACTION_46, Action.ACTION_54, Action.ACTION_55},
            new int[]{15, 15, 15, 15, 15,
                    15},
            "",
            "", -1);
    /**
     * 部位库 腿/脚
     */
    public static final Day LIB_LEG = new Day(1014,
            new Action[]{Action.ACTION_3, Action.ACTION_9, Action.ACTION_20, Action.ACTION_22, Action.ACTION_23,
                    Action.ACTION_26, Action.ACTION_27, Action.ACTION_33, Action.ACTION_34, Action.ACTION_40, Action.ACTION_43, Action.ACTION_44},
            new int[]{15, 15, 15, 15, 15,
                    15, 15, 15, 15, 15, 15, 15},
            "",
            "", -1);
    /**
     * 部位库 胸
     */
    public static final Day LIB_CHEST = new Day(1015,
            new Action[]{Action.ACTION_8, Action.ACTION_29, Action.ACTION_30, Action.ACTION_49},
            new int[]{15, 15, 15, 15},
            "",
            "", -1);
    /**
     * 部位库 腰
     */
    public static final Day LIB_WAIST = new Day(1016,
            new Action[]{Action.ACTION_2, Action.ACTION_7, Action.ACTION_13,
                    Action.ACTION_14, Action.ACTION_21, Action.ACTION_24, Action.ACTION_28},
            new int[]{15, 15, 15,
                    15, 15, 15, 15},
            "",
            "", -1);
    /**
     * 部位库 背
     */
    public static final Day LIB_BACK = new Day(1017,
            new Action[]{Action.ACTION_41, Action.ACTION_42, Action.ACTION_47,
                    Action.ACTION_48, Action.ACTION_52, Action.ACTION_53},
            new int[]{15, 15, 15,
                    15, 15, 15},
            "",
            "", -1);

    /**
     * 部位库 瑜伽
     */
    public static final Day LIB_YOGA = new Day(1018,
            new Action[]{Action.ACTION_56, Action.ACTION_57, Action.ACTION_58,
                    Action.ACTION_59, Action.ACTION_60, Action.ACTION_61,
                    Action.ACTION_62, Action.ACTION_63, Action.ACTION_64},
            new int[]{45, 45, 45,
                    45, 45, 45,
                    45, 45, 45},
            "",
            "", -1);
    /**
     * 腹部训练 燃脂
     */
    public static final Day DAY_ABS1 = new Day(1019,
            new Action[]{Action.ACTION_1, Action.ACTION_10, Action.ACTION_11,
                    Action.ACTION_15, Action.ACTION_4, Action.ACTION_18,
                    Action.ACTION_5, Action.ACTION_6, Action.ACTION_56},
            new int[]{10, 12, 20,
                    12, 30, 20,
                    10, 10, 30},
            WorkoutApplication.getContext().getString(R.string.workout_abs_burning_fat_plan),
            WorkoutApplication.getContext().getString(R.string.workout_abs_burning_fat_plan_detail),
            R.drawable.img_cover_abs_burning_fat,
            1, ABS);
    /**
     * 腹部训练 紧致
     */
    public static final Day DAY_ABS2 = new Day(1020,
            new Action[]{Action.ACTION_16, Action.ACTION_17, Action.ACTION_4,
                    Action.ACTION_18, Action.ACTION_15, Action.ACTION_11,
                    Action.ACTION_56,
                    //循环
                    Action.ACTION_16, Action.ACTION_17, Action.ACTION_4,
                    Action.ACTION_18, Action.ACTION_15, Action.ACTION_11,
                    Action.ACTION_56},
            new int[]{16, 20, 30,
                    30, 16, 30,
                    30,
                    //循环
                    16, 20, 30,
                    30, 16, 30,
                    30},
            WorkoutApplication.getContext().getString(R.string.workout_abs_tighten_plan),
            WorkoutApplication.getContext().getString(R.string.workout_abs_tighten_plan_detail),
            R.drawable.img_cover_abs_tighten,
            2, ABS);
    /**
     * 腹部训练 平坦
     */
    public static final Day DAY_ABS3 = new Day(1021,
            new Action[]{Action.ACTION_10, Action.ACTION_18, Action.ACTION_4, Action.ACTION_5,
                    Action.ACTION_6, Action.ACTION_16, Action.ACTION_17, Action.ACTION_56,
                    //循环
                    Action.ACTION_10, Action.ACTION_18, Action.ACTION_4, Action.ACTION_5,
                    Action.ACTION_6, Action.ACTION_16, Action.ACTION_17, Action.ACTION_31,
                    Action.ACTION_32, Action.ACTION_50,
                    Action.ACTION_56
            },
            new int[]{20, 30, 30, 15,
                    15, 30, 20, 20,
                    //循环
                    30, 20, 30, 30,
                    30, 15, 15, 30,
                    20, 20, 20, 10,
                    20,
                    //最后一个
                    10
            },
            WorkoutApplication.getContext().getString(R.string.workout_abs_plan),
            WorkoutApplication.getContext().getString(R.string.workout_abs_plan_detail),
            R.drawable.img_cover_abs_flat,
            3, ABS);
    /**
     * 腿部训练 紧致
     */
    public static final Day DAY_LEG1 = new Day(1022,
            new Action[]{Action.ACTION_3, Action.ACTION_20, Action.ACTION_26, Action.ACTION_27, Action.ACTION_40, Action.ACTION_44},
            new int[]{12, 16, 8, 8, 16, 20},
            WorkoutApplication.getContext().getString(R.string.workout_leg_tighten_plan),
            WorkoutApplication.getContext().getString(R.string.workout_leg_tighten_plan_detail),
            R.drawable.img_banner_leg,
            1, LEGS);
    /**
     * 腿部训练 燃脂
     */
    public static final Day DAY_LEG2 = new Day(1023,
            new Action[]{Action.ACTION_9, Action.ACTION_43, Action.ACTION_33, Action.ACTION_34,
                    Action.ACTION_3, Action.ACTION_9, Action.ACTION_40, Action.ACTION_43},
            new int[]{8, 8, 16, 16,
                    12, 12, 10, 8},
            WorkoutApplication.getContext().getString(R.string.workout_leg_burning_fat_plan),
            WorkoutApplication.getContext().getString(R.string.workout_leg_burning_fat_plan_detail),
            R.drawable.img_cover_leg_burning_fat,
            2, LEGS);
    /**
     * 腿部训练 细腿
     */
    public static final Day DAY_LEG3 = new Day(1024,
            new Action[]{Action.ACTION_20, Action.ACTION_9, Action.ACTION_22, Action.ACTION_23, Action.ACTION_3,
                    Action.ACTION_44, Action.ACTION_40, Action.ACTION_20, Action.ACTION_9, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_3, Action.ACTION_44, Action.ACTION_33, Action.ACTION_34,
                    Action.ACTION_40},
            new int[]{20, 30, 30, 15, 15,
                    30, 20, 20, 30, 20,
                    30, 30, 30, 15, 15,
                    30, 20, 20, 20},
            WorkoutApplication.getContext().getString(R.string.workout_leg_plan),
            WorkoutApplication.getContext().getString(R.string.workout_leg_plan_detail),
            R.drawable.img_cover_leg_fine,
            3, LEGS);
    /**
     * 臀部训练 紧致
     */
    public static final Day DAY_GLUTE1 = new Day(1025,
            new Action[]{Action.ACTION_36, Action.ACTION_37, Action.ACTION_9, Action.ACTION_2, Action.ACTION_56,
            },
            new int[]{8, 8, 8, 6, 30,
            },
            WorkoutApplication.getContext().getString(R.string.workout_hips_tighten_plan),
            WorkoutApplication.getContext().getString(R.string.workout_hips_tighten_plan_detail),
            R.drawable.img_cover_hips_tighten,
            1, GLUTES);
    /**
     * 臀部训练 平坦
     */
    public static final Day DAY_GLUTE2 = new Day(1026,
            new Action[]{Action.ACTION_36, Action.ACTION_37, Action.ACTION_51, Action.ACTION_45, Action.ACTION_38, Action.ACTION_39, Action.ACTION_3, Action.ACTION_35, Action.ACTION_56
            },
            new int[]{8, 8, 10, 16, 12, 12, 8, 12, 30
            },
            WorkoutApplication.getContext().getString(R.string.workout_hips_flat_plan),
            WorkoutApplication.getContext().getString(R.string.workout_hips_flat_plan_detail),
            R.drawable.img_cover_hips_flat,
            2, GLUTES);
    /**
     * 臀部训练 翘臀
     */
    public static final Day DAY_GLUTE3 = new Day(1027,
            new Action[]{Action.ACTION_9, Action.ACTION_3, Action.ACTION_2, Action.ACTION_13, Action.ACTION_14,
                    Action.ACTION_36, Action.ACTION_37, Action.ACTION_38, Action.ACTION_39, Action.ACTION_56,
                    //循环
                    Action.ACTION_9, Action.ACTION_3, Action.ACTION_2, Action.ACTION_13, Action.ACTION_14,
                    Action.ACTION_36, Action.ACTION_37
            },
            new int[]{8, 12, 12, 10, 10,
                    12, 12, 10, 10, 30,
                    //循环
                    8, 12, 12, 10, 10,
                    12, 12
            },
            WorkoutApplication.getContext().getString(R.string.workout_hips_lift_plan),
            WorkoutApplication.getContext().getString(R.string.workout_hips_lift_plan_detail),
            R.drawable.img_cover_hips_lift,
            3, GLUTES);

    /**
     * 核心训练 减脂
     */
    public static final Day DAY_CORE1 = new Day(1028,
            new Action[]{Action.ACTION_4, Action.ACTION_9, Action.ACTION_38, Action.ACTION_39,
                    Action.ACTION_7, Action.ACTION_12, Action.ACTION_29, Action.ACTION_56
            },
            new int[]{30, 12, 8, 8,
                    16, 20, 10, 30
            },
            WorkoutApplication.getContext().getString(R.string.workout_core_burning_fat_plan),
            WorkoutApplication.getContext().getString(R.string.workout_core_burning_fat_plan_detail),
            R.drawable.img_cover_core_burning_fat,
            1, CORE);
    /**
     * 核心训练 平坦
     */
    public static final Day DAY_CORE2 = new Day(1029,
            new Action[]{Action.ACTION_1, Action.ACTION_11, Action.ACTION_20, Action.ACTION_33, Action.ACTION_34, Action.ACTION_45,
                    Action.ACTION_13, Action.ACTION_14, Action.ACTION_35, Action.ACTION_8,
                    Action.ACTION_58, Action.ACTION_59, Action.ACTION_56
            },
            new int[]{20, 30, 20, 12, 12, 20,
                    8, 8, 20, 12,
                    15, 15, 30
            },
            WorkoutApplication.getContext().getString(R.string.workout_core_flat_plan),
            WorkoutApplication.getContext().getString(R.string.workout_core_flat_plan_detail),
            R.drawable.img_cover_core_flat,
            2, CORE);
    /**
     * 核心训练 细腰
     */
    public static final Day DAY_CORE3 = new Day(1030,
            new Action[]{Action.ACTION_15, Action.ACTION_17, Action.ACTION_26, Action.ACTION_27, Action.ACTION_38, Action.ACTION_39,
                    Action.ACTION_21, Action.ACTION_46, Action.ACTION_29, Action.ACTION_63, Action.ACTION_64, Action.ACTION_61, Action.ACTION_62,
                    Action.ACTION_1, Action.ACTION_11, Action.ACTION_20, Action.ACTION_33, Action.ACTION_56
            },
            new int[]{12, 16, 8, 8, 12, 12,
                    16, 12, 12, 20, 20, 20, 20,
                    20, 30, 20, 12, 30
            },
            WorkoutApplication.getContext().getString(R.string.workout_core_plan),
            WorkoutApplication.getContext().getString(R.string.workout_core_plan_detail),
            R.drawable.img_cover_core_fine,
            2, CORE);

    /**
     * 活力燃脂训练
     */
    public static final Day DAY_ACTIVE_BURNING = new Day(1031,
            new Action[]{Action.ACTION_20, Action.ACTION_29, Action.ACTION_45, Action.ACTION_21, Action.ACTION_26, Action.ACTION_27, Action.ACTION_35, Action.ACTION_63,
                    Action.ACTION_64},
            new int[]{
                    10, 10, 20, 10, 10, 10, 30, 20,
                    20,
            },
            WorkoutApplication.getContext().getString(R.string.day_active_burning),
            WorkoutApplication.getContext().getString(R.string.day_active_burning_desc),
            R.drawable.ic_banner_plan_advanced_body_fat_burner,
            1, FULL_BODY);
    /**
     * 腹部燃脂训练
     */
    public static final Day DAY_FAT_BURNING_ABS = new Day(1032,
            new Action[]{
                    Action.ACTION_11, Action.ACTION_15, Action.ACTION_1, Action.ACTION_18, Action.ACTION_56,
                    //循环
                    Action.ACTION_11, Action.ACTION_15, Action.ACTION_1, Action.ACTION_18, Action.ACTION_56,
            },
            new int[]{
                    16, 18, 16, 18, 30,
                    12, 14, 12, 14, 30,
            },
            WorkoutApplication.getContext().getString(R.string.day_fat_burning_abs),
            WorkoutApplication.getContext().getString(R.string.day_fat_burning_abs_desc),
            R.drawable.ic_banner_plan_fat_burning_abs,
            2, ABS, true);

    /**
     * 力量强化训练
     */
    public static final Day DAY_STRENGTH_IMPROVE = new Day(1033,
            new Action[]{
                    Action.ACTION_9, Action.ACTION_44, Action.ACTION_54, Action.ACTION_55,
                    Action.ACTION_51, Action.ACTION_52, Action.ACTION_53,
                    Action.ACTION_11, Action.ACTION_4,
            },
            new int[]{
                    20, 30, 15, 15,
                    15, 20, 20,
                    30, 30,
            },
            WorkoutApplication.getContext().getString(R.string.day_strength_improve),
            WorkoutApplication.getContext().getString(R.string.day_strength_improve_desc),
            R.drawable.ic_banner_plan_strength_improve,
            2, FULL_BODY, true);

    /**
     * 拉伸放松训练
     */
    public static final Day DAY_STRETCH_RELAX = new Day(1034,
            new Action[]{
                    Action.ACTION_2, Action.ACTION_56,
                    Action.ACTION_61, Action.ACTION_62, Action.ACTION_63, Action.ACTION_64, Action.ACTION_60,
            },
            new int[]{
                    30, 30,
                    30, 30, 30, 30, 60,
            },
            WorkoutApplication.getContext().getString(R.string.day_stretch_relax),
            WorkoutApplication.getContext().getString(R.string.day_stretch_relax_desc),
            R.drawable.ic_banner_plan_stretch_relax,
            2, FULL_BODY);

    /**
     * 马甲线塑体训练
     */
    public static final Day DAY_VEST_LINE = new Day(1035,
            new Action[]{
                    Action.ACTION_1, Action.ACTION_16, Action.ACTION_18, Action.ACTION_5, Action.ACTION_6, Action.ACTION_8, Action.ACTION_17, Action.ACTION_19,
                    Action.ACTION_4,
            },
            new int[]{
                    30, 30, 30, 30, 30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_vest_line),
            WorkoutApplication.getContext().getString(R.string.day_vest_line_desc),
            R.drawable.ic_banner_plan_vest_line,
            3, ABS, true);

    /**
     * 蜜桃臀训练
     */
    public static final Day DAY_PEACH_HIPS = new Day(1036,
            new Action[]{
                    Action.ACTION_9, Action.ACTION_13, Action.ACTION_14, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_45, Action.ACTION_2, Action.ACTION_38,
                    Action.ACTION_39, Action.ACTION_2,
            },
            new int[]{
                    20, 30, 30, 20,
                    20, 30, 30, 30,
                    30, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_peach_hips),
            WorkoutApplication.getContext().getString(R.string.day_peach_hips_desc),
            R.drawable.ic_banner_plan_peach_hips,
            3, GLUTES, true);

    /**
     * 天鹅颈训练
     */
    public static final Day DAY_SWAN_NECK = new Day(1037,
            new Action[]{
                    Action.ACTION_12, Action.ACTION_41,
                    Action.ACTION_42, Action.ACTION_61, Action.ACTION_62, Action.ACTION_57,
                    Action.ACTION_12, Action.ACTION_57, Action.ACTION_60,
            },
            new int[]{
                    30, 12,
                    12, 30, 30, 12,
                    30, 12, 60
            },
            WorkoutApplication.getContext().getString(R.string.day_swan_neck),
            WorkoutApplication.getContext().getString(R.string.day_swan_neck_desc),
            R.drawable.ic_banner_plan_swan_neck,
            1, BACK);

    /**
     * 背部线条训练
     */
    public static final Day DAY_BACK_TRAIN = new Day(1038,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_5, Action.ACTION_6, Action.ACTION_7,
                    Action.ACTION_24, Action.ACTION_47, Action.ACTION_52, Action.ACTION_53,
                    Action.ACTION_56
            },
            new int[]{
                    30, 18, 18, 30,
                    30, 20, 20, 20,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_back_train),
            WorkoutApplication.getContext().getString(R.string.day_back_train_desc),
            R.drawable.ic_banner_plan_back_train,
            2, BACK, true);

    /**
     * 芭蕾I-雕塑手脚训练
     */
    public static final Day DAY_MOLD_BALLET_LIMBS_1 = new Day(1039,
            new Action[]{
                    Action.ACTION_12, Action.ACTION_5, Action.ACTION_6, Action.ACTION_7,
                    Action.ACTION_58, Action.ACTION_59, Action.ACTION_61, Action.ACTION_62,
                    Action.ACTION_63, Action.ACTION_64
            },
            new int[]{
                    30, 18, 18, 30,
                    20, 20, 30, 30,
                    30, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_mold_ballet_limbs_1),
            WorkoutApplication.getContext().getString(R.string.day_mold_ballet_limbs_1_desc),
            R.drawable.ic_banner_plan_mold_ballet_limbs,
            1, ARMS);

    /**
     * 芭蕾II-雕塑特线训练
     */
    public static final Day DAY_MOLD_BALLET_LIMBS_2 = new Day(1040,
            new Action[]{
                    Action.ACTION_3, Action.ACTION_12, Action.ACTION_35, Action.ACTION_36,
                    Action.ACTION_37, Action.ACTION_45, Action.ACTION_58, Action.ACTION_59,
                    Action.ACTION_32
            },
            new int[]{
                    30, 30, 30, 20,
                    20, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_mold_ballet_limbs_2),
            WorkoutApplication.getContext().getString(R.string.day_mold_ballet_limbs_2_desc),
            R.drawable.ic_banner_plan_mold_ballet_limbs_2,
            2, LEGS, true);

    /**
     * 腹肌训练营
     */
    public static final Day DAY_ABDOMINAL_MUSCLE = new Day(1041,
            new Action[]{
                    Action.ACTION_12, Action.ACTION_16, Action.ACTION_17, Action.ACTION_18,
                    Action.ACTION_10, Action.ACTION_11, Action.ACTION_19, Action.ACTION_29,
                    Action.ACTION_30, Action.ACTION_12, Action.ACTION_1, Action.ACTION_10,
                    Action.ACTION_4
            },
            new int[]{
                    30, 30, 30, 30,
                    30, 30, 30, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_abdominal_muscle),
            WorkoutApplication.getContext().getString(R.string.day_abdominal_muscle_desc),
            R.drawable.ic_banner_plan_abdominal_muscle,
            3, ABS, true);

    /**
     * 28天燃脂训练
     */
    public static final Day DAY_FAT_BURNING_28_DAYS = new Day(1042,
            new Action[]{
                    Action.ACTION_16, Action.ACTION_17, Action.ACTION_4, Action.ACTION_1, Action.ACTION_15, Action.ACTION_56,
                    //循环
                    Action.ACTION_16, Action.ACTION_17, Action.ACTION_4, Action.ACTION_1, Action.ACTION_15, Action.ACTION_56,
            },
            new int[]{
                    20, 20, 30, 16, 16, 30,
                    20, 20, 30, 16, 16, 30,
            },
            WorkoutApplication.getContext().getString(R.string.day_fat_burning_28_days),
            WorkoutApplication.getContext().getString(R.string.day_fat_burning_28_days_desc),
            R.drawable.ic_banner_plan_28_days_fat_burning,
            2, FULL_BODY, true);

    /**
     * 核心力量强化训练
     */
    public static final Day DAY_CORE_STRENGTHENING = new Day(1043,
            new Action[]{
                    Action.ACTION_16, Action.ACTION_17, Action.ACTION_4, Action.ACTION_1, Action.ACTION_15, Action.ACTION_56,
                    //循环
                    Action.ACTION_16, Action.ACTION_17, Action.ACTION_4, Action.ACTION_1, Action.ACTION_15, Action.ACTION_56
            },
            new int[]{
                    20, 20, 30, 16, 16, 30,
                    //循环
                    20, 20, 30, 16, 16, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_core_strengthening),
            WorkoutApplication.getContext().getString(R.string.day_core_strengthening_desc),
            R.drawable.ic_banner_plan_core_strengthening,
            2, FULL_BODY);

    /**
     * 腹肌训练
     */
    public static final Day DAY_ABS_TRAIN = new Day(1044,
            new Action[]{
                    Action.ACTION_5, Action.ACTION_6, Action.ACTION_29, Action.ACTION_11, Action.ACTION_56,
                    //循环
                    Action.ACTION_5, Action.ACTION_6, Action.ACTION_29, Action.ACTION_11, Action.ACTION_56
            },
            new int[]{
                    22, 22, 22, 22, 30,
                    //循环
                    22, 22, 22, 22, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_abs_train),
            WorkoutApplication.getContext().getString(R.string.day_abs_train_desc),
            R.drawable.ic_banner_plan_abs_train,
            3, ABS, true);

    /**
     * ABS燃脂课程
     */
    public static final Day DAY_ABS_FAT_BURNING = new Day(1045,
            new Action[]{
                    Action.ACTION_13, Action.ACTION_14, Action.ACTION_15, Action.ACTION_18, Action.ACTION_19, Action.ACTION_56,
                    Action.ACTION_13, Action.ACTION_14, Action.ACTION_15, Action.ACTION_18, Action.ACTION_19, Action.ACTION_56
            },
            new int[]{
                    20, 20, 20, 20, 20, 30,
                    20, 20, 20, 20, 20, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_abs_fat_burning),
            WorkoutApplication.getContext().getString(R.string.day_abs_fat_burning_desc),
            R.drawable.ic_banner_plan_abs_fat_burning,
            3, ABS, true);

    /**
     * 紧致腰肢训练
     */
    public static final Day DAY_STRONG_WAIST = new Day(1046,
            new Action[]{
                    Action.ACTION_12, Action.ACTION_29, Action.ACTION_11, Action.ACTION_38, Action.ACTION_39, Action.ACTION_56,
                    Action.ACTION_13, Action.ACTION_14, Action.ACTION_15, Action.ACTION_18, Action.ACTION_19, Action.ACTION_56
            },
            new int[]{
                    30, 22, 22, 15, 15, 30,
                    20, 20, 20, 20, 20, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_strong_waist),
            WorkoutApplication.getContext().getString(R.string.day_strong_waist_desc),
            R.drawable.ic_banner_plan_strong_waist,
            2, WAIST, true);

    /**
     * 灵动腰肢训练
     */
    public static final Day DAY_STRETCH_WAIST = new Day(1047,
            new Action[]{
                    Action.ACTION_2, Action.ACTION_4, Action.ACTION_7, Action.ACTION_41, Action.ACTION_42, Action.ACTION_50,
                    Action.ACTION_56,
                    Action.ACTION_57, Action.ACTION_58, Action.ACTION_59,
                    Action.ACTION_60
            },
            new int[]{
                    30, 30, 12, 12, 12, 8,
                    30,
                    10, 20, 20, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_stretch_waist),
            WorkoutApplication.getContext().getString(R.string.day_stretch_waist_desc),
            R.drawable.ic_banner_plan_stretch_waist,
            1, WAIST);

    /**
     * 腰背魔法训练
     */
    public static final Day DAY_WAIST_BACK = new Day(1048,
            new Action[]{
                    Action.ACTION_1, Action.ACTION_2, Action.ACTION_16, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_24, Action.ACTION_7, Action.ACTION_11,
                    Action.ACTION_31, Action.ACTION_32, Action.ACTION_56
            },
            new int[]{
                    20, 30, 20, 20,
                    20, 30, 30, 30,
                    30, 30, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_waist_back),
            WorkoutApplication.getContext().getString(R.string.day_waist_back_desc),
            R.drawable.ic_banner_plan_waist_back,
            3, WAIST, true);

    /**
     * 魅力胸部训练
     */
    public static final Day DAY_CHEST_WORKOUT_1 = new Day(1049,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_12, Action.ACTION_29, Action.ACTION_63,
                    Action.ACTION_64,

                    Action.ACTION_8, Action.ACTION_12, Action.ACTION_29, Action.ACTION_63,
                    Action.ACTION_64
            },
            new int[]{
                    10, 20, 10, 20,
                    20,

                    10, 20, 10, 20,
                    20
            },
            WorkoutApplication.getContext().getString(R.string.day_chest_workout_1),
            WorkoutApplication.getContext().getString(R.string.day_chest_workout_detail_1),
            R.drawable.ic_banner_plan_chest_workout,
            1, CHEST);

    /**
     * 健胸魔法训练
     */
    public static final Day DAY_CHEST_MUSCLE_WORKOUT = new Day(1050,
            new Action[]{
                    Action.ACTION_11, Action.ACTION_21, Action.ACTION_24, Action.ACTION_35,
                    Action.ACTION_8,

                    Action.ACTION_11, Action.ACTION_21, Action.ACTION_24, Action.ACTION_35,
                    Action.ACTION_8
            },
            new int[]{
                    30, 30, 30, 30,
                    30,

                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_chest_muscle_workout),
            WorkoutApplication.getContext().getString(R.string.day_chest_muscle_workout_detail),
            R.drawable.ic_banner_plan_chest_train,
            2, CHEST, true);

    /**
     * 进阶胸部训练
     */
    public static final Day DAY_CHEST_ADVANCED = new Day(1051,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_12, Action.ACTION_29, Action.ACTION_11,
                    Action.ACTION_21, Action.ACTION_24, Action.ACTION_35, Action.ACTION_8,

                    Action.ACTION_8, Action.ACTION_12, Action.ACTION_29, Action.ACTION_11,
                    Action.ACTION_21, Action.ACTION_24, Action.ACTION_35, Action.ACTION_8
            },
            new int[]{
                    20, 30, 20, 30,
                    30, 30, 30, 30,

                    20, 30, 20, 30,
                    30, 30, 30, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_chest_advanced),
            WorkoutApplication.getContext().getString(R.string.day_chest_advanced_detail),
            R.drawable.ic_banner_plan_chest_advanced,
            3, CHEST, true);

    /**
     * 高级燃脂塑体训练
     */
    public static final Day DAY_ADVANCED_BODY_FAT_BURNER = new Day(1052,
            new Action[]{
                    Action.ACTION_9, Action.ACTION_12, Action.ACTION_1, Action.ACTION_16,
                    Action.ACTION_18, Action.ACTION_5, Action.ACTION_6, Action.ACTION_8,
                    Action.ACTION_17, Action.ACTION_19, Action.ACTION_29, Action.ACTION_11,
                    Action.ACTION_21, Action.ACTION_12, Action.ACTION_1, Action.ACTION_10,
                    Action.ACTION_4
            },
            new int[]{
                    30, 30, 30, 30,
                    30, 30, 30, 30,
                    30, 30, 20, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_advanced_body_fat_burner),
            WorkoutApplication.getContext().getString(R.string.day_advanced_body_fat_burner_detail),
            R.drawable.ic_banner_plan_advanced_body_fat_burner,
            3, FULL_BODY, true);

    /**
     * 进阶手臂训练
     */
    public static final Day DAY_ADVANCED_ARM_TRAINING = new Day(1053,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_46, Action.ACTION_47, Action.ACTION_48,
                    Action.ACTION_49, Action.ACTION_50, Action.ACTION_61, Action.ACTION_62,
                    Action.ACTION_60
            },
            new int[]{
                    20, 20, 20, 20,
                    20, 20, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_advanced_arm_training),
            WorkoutApplication.getContext().getString(R.string.day_advanced_arm_training_detail),
            R.drawable.ic_banner_plan_advanced_arm_training,
            2, ARMS);

    /**
     * 高级手臂练习
     */
    public static final Day DAY_ARM_ADVANCED_TRAINING_3 = new Day(1054,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_46, Action.ACTION_47, Action.ACTION_48,
                    Action.ACTION_49, Action.ACTION_50, Action.ACTION_52, Action.ACTION_53,
                    Action.ACTION_54, Action.ACTION_55, Action.ACTION_61, Action.ACTION_62,
                    Action.ACTION_60
            },
            new int[]{
                    30, 30, 30, 30,
                    30, 30, 30, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_advanced_arm_training_3),
            WorkoutApplication.getContext().getString(R.string.day_advanced_arm_training_detail_3),
            R.drawable.ic_banner_plan_advanced_arm_training_3,
            3, ARMS, true);

    /**
     * 高级背部训练
     */
    public static final Day DAY_BACK_ADVANCED_TRAINING = new Day(1055,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_5, Action.ACTION_6, Action.ACTION_7,
                    Action.ACTION_8, Action.ACTION_47, Action.ACTION_52, Action.ACTION_53,

                    Action.ACTION_8, Action.ACTION_5, Action.ACTION_6, Action.ACTION_7,
                    Action.ACTION_8, Action.ACTION_47, Action.ACTION_52, Action.ACTION_53,
                    Action.ACTION_56
            },
            new int[]{
                    30, 25, 25, 30,
                    30, 30, 30, 30,

                    30, 25, 25, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_back_advanced_training),
            WorkoutApplication.getContext().getString(R.string.day_back_advanced_training_detail),
            R.drawable.ic_banner_plan_back_advanced_training,
            3, BACK, true);

    /**
     * 快速减脂宝典
     */
    public static final Day DAY_fAT_LOSS = new Day(1056,
            new Action[]{
                    Action.ACTION_8, Action.ACTION_9, Action.ACTION_19, Action.ACTION_5,
                    Action.ACTION_6, Action.ACTION_16, Action.ACTION_20, Action.ACTION_22,
                    Action.ACTION_23
            },
            new int[]{
                    10, 15, 20, 15,
                    15, 10, 8, 12,
                    12
            },
            WorkoutApplication.getContext().getString(R.string.day_fat_loss),
            WorkoutApplication.getContext().getString(R.string.day_fat_loss_desc),
            R.drawable.ic_banner_plan_fat_loss,
            2, FULL_BODY, true);

    /**
     * 无器械环形减脂训练
     */
    public static final Day DAY_CIRCLE_FAT_LOSS_EXERCISE = new Day(1057,
            new Action[]{
                    Action.ACTION_12, Action.ACTION_11, Action.ACTION_21, Action.ACTION_36,
                    Action.ACTION_37, Action.ACTION_41, Action.ACTION_42, Action.ACTION_43,
                    Action.ACTION_60
            },
            new int[]{
                    15, 12, 12, 10,
                    10, 10, 10, 8,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_circle_fat_loss_exercise),
            WorkoutApplication.getContext().getString(R.string.day_circle_fat_loss_exercise_desc),
            R.drawable.ic_banner_plan_circle_fat_loss_exercise,
            1, FULL_BODY);

    /**
     * 高效减脂套路
     */
    public static final Day DAY_EFFICIENT_FAT_LOSS = new Day(1058,
            new Action[]{
                    Action.ACTION_1, Action.ACTION_15, Action.ACTION_16, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_9, Action.ACTION_10, Action.ACTION_20,
                    Action.ACTION_21, Action.ACTION_26, Action.ACTION_27, Action.ACTION_28,
                    Action.ACTION_35, Action.ACTION_61, Action.ACTION_62, Action.ACTION_63,
                    Action.ACTION_64
            },
            new int[]{
                    18, 20, 22, 30,
                    30, 20, 30, 25,
                    25, 20, 20, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_efficient_fat_loss),
            WorkoutApplication.getContext().getString(R.string.day_efficient_fat_loss_desc),
            R.drawable.ic_banner_plan_efficient_fat_loss,
            1, FULL_BODY, true);

    /**
     * 爆汗激活-1
     */
    public static final Day DAY_ACTIVATE_1 = new Day(1059,
            new Action[]{
                    Action.ACTION_19, Action.ACTION_20, Action.ACTION_21, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_24, Action.ACTION_25, Action.ACTION_63,
                    Action.ACTION_64
            },
            new int[]{
                    20, 20, 20, 30,
                    30, 30, 30, 30,
                    30
            },
            WorkoutApplication.getContext().getString(R.string.day_activate_1),
            WorkoutApplication.getContext().getString(R.string.day_activate_1_desc),
            R.drawable.ic_banner_activate_1,
            1, FULL_BODY);

    /**
     * 爆汗激活-2
     */
    public static final Day DAY_ACTIVATE_2 = new Day(1060,
            new Action[]{
                    Action.ACTION_19, Action.ACTION_20, Action.ACTION_21, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_24, Action.ACTION_25, Action.ACTION_2,
                    Action.ACTION_3, Action.ACTION_4, Action.ACTION_5, Action.ACTION_6,
                    Action.ACTION_7, Action.ACTION_63, Action.ACTION_64
            },
            new int[]{
                    20, 20, 20, 30,
                    30, 30, 30, 20,
                    20, 30, 20, 20,
                    30, 30, 30
            },
            WorkoutApplication.getContext().getString(R.string.day_activate_2),
            WorkoutApplication.getContext().getString(R.string.day_activate_2_desc),
            R.drawable.ic_banner_activate_2,
            2, FULL_BODY, true);

    /**
     * 爆汗激活-3
     */
    public static final Day DAY_ACTIVATE_3 = new Day(1061,
            new Action[]{
                    Action.ACTION_19, Action.ACTION_20, Action.ACTION_21, Action.ACTION_22,
                    Action.ACTION_23, Action.ACTION_24, Action.ACTION_25, Action.ACTION_2,
                    Action.ACTION_3, Action.ACTION_4, Action.ACTION_5, Action.ACTION_6,
                    Action.ACTION_7, Action.ACTION_63, Action.ACTION_64
            },
            new int[]{
                    30, 30, 30, 30,
                    30, 60, 60, 30,
                    30, 60, 30, 30,
                    60, 60, 60
            },
            WorkoutApplication.getContext().getString(R.string.day_activate_3),
            WorkoutApplication.getContext().getString(R.string.day_activate_3_desc),
            R.drawable.ic_banner_activate_3,
            3, FULL_BODY, true);

    /**
     * Replaces the array reference without copying it or checking its length. On a shared constant
     * this changes what every holder reads; a times array shorter than mActions makes
     * getRepeatOrDuration throw for the positions it lacks.
     */
    public void setTimes(int[] times) {
        mTimes = times;
    }
    /**
     * Sets an explicit level but leaves bodyPartId at its field default -1 and isNeedPay at false.
     * As with the other constructors, the arrays are stored by reference.
     */
    public Day(int id, Action[] acs, int[] tms, String ct, String desc, int dwable,int dayLevel){
        mId = id;
        mActions = acs;
        mTimes = tms;
        mCourseTitle = ct;
        mDesc = desc;
        mDrawableId = dwable;
        // This assignment runs after the field initializer, so it overrides the default level of
        // 2.
        this.dayLevel = dayLevel;
    }

    /**
     * Used by named plans such as DAY_ABS1 (level 1, ABS). It sets level and body part, while
     * isNeedPay keeps its field default false.
     */
    public Day(int id, Action[] acs, int[] tms, String ct, String desc, int dwable, int dayLevel,int bodyPartId) {
        mId = id;
        mActions = acs;
        mTimes = tms;
        mCourseTitle = ct;
        mDesc = desc;
        mDrawableId = dwable;
        this.dayLevel=dayLevel;
        // Overrides the default -1, so getBodyPartId returns the code passed in, for example 1101
        // for ABS.
        this.bodyPartId=bodyPartId;
    }
    /**
     * The only constructor that sets isNeedPay. It is used by the constants that pass true as the
     * last argument, for example DAY_FAT_BURNING_ABS with level 2 and ABS.
     */
    public Day(int id, Action[] acs, int[] tms, String ct, String desc, int dwable, int dayLevel,int bodyPartId,boolean isNeedPay) {
        mId = id;
        mActions = acs;
        mTimes = tms;
        mCourseTitle = ct;
        mDesc = desc;
        mDrawableId = dwable;
        this.dayLevel=dayLevel;
        this.bodyPartId = bodyPartId;
        // Stored as given; isNeedPay returns it unchanged.
        this.isNeedPay = isNeedPay;
    }
    /**
     * Used by the numbered days, the LIB_* entries and DAY_ABS to DAY_YOGA. Since it assigns none
     * of the last three fields, those instances keep dayLevel 2, bodyPartId -1 and isNeedPay
     * false.
     */
    public Day(int id, Action[] acs, int[] tms, String ct, String desc, int dwable) {
        mId = id;
        mActions = acs;
        mTimes = tms;
        mCourseTitle = ct;
        mDesc = desc;
        mDrawableId = dwable;
    }


    /**
     * Returns the internal array itself, so writing into it changes the shared constant for every
     * caller. Null for the null-array numbered entries.
     */
    public Action[] getActions() {
        return mActions;
    }

    /**
     * Returns the live array, which getRepeatOrDuration indexes; writes to it are seen by all
     * holders of this Day.
     */
    public int[] getTimes() {
        return mTimes;
    }

    /**
     * Empty string for the numbered and LIB_* entries, otherwise the text resolved at class
     * initialization.
     */
    public String getCourseTitle() {
        return mCourseTitle;
    }

    /**
     * Follows the same rule as getCourseTitle: empty or a string resolved once from resources.
     */
    public String getDesc() {
        return mDesc;
    }

    /**
     * Returns -1 for entries built without a banner.
     */
    public int getDrawableId() {
        return mDrawableId;
    }

    /**
     * Stays stable across serialization, unlike object identity.
     */
    public int getId() {
        return mId;
    }

    /**
     * Static helper that indexes mTimes without bounds or null checks. Position must run from 0 to
     * length minus 1: getRepeatOrDuration(DAY_11, 1) returns 10. A larger position throws
     * ArrayIndexOutOfBoundsException, and a null-array day throws NullPointerException.
     */
    public static int getRepeatOrDuration(Day day, int position) {
        return day.getTimes()[position];
    }
    /**
     * Formats one entry by combining the value at position with the action at the same index, so
     * both arrays must be long enough for that position.
     */
    public static String getRepeatOrDurationStr(Day day, int position) {
        // The value is read first, so a position beyond mTimes fails here before the action array
        // is touched.
        int repeatOrDuration = getRepeatOrDuration(day, position);
        // The unit is decided by the action, not the Day; the same number prints as repetitions or
        // seconds depending on which action sits at the position.
        if (day.getActions()[position].isMeasureByCounting()) {
            // A counted action with value 12 yields "x12".
            return "x" + repeatOrDuration;
        } else {
            // A timed action with value 30 yields "30s".
            return repeatOrDuration + "s";
        }
    }

    /**
     * Zero until setActionCompleteCount is called; nothing in this class changes it otherwise. It
     * is not transient, so default serialization carries it along.
     */
    public int getActionCompleteCount() {
        return mActionCompleteCount;
    }

    /**
     * Stored on the instance, which for a constant is shared, so a count set through one holder is
     * visible to all.
     */
    public void setActionCompleteCount(int actionCompleteCount) {
        mActionCompleteCount = actionCompleteCount;
    }

    /**
     * Returns 2 unless one of the constructors with a level argument was used; the named plans
     * pass 1, 2 or 3.
     */
    public int getDayLevel() {
        return dayLevel;
    }

    /**
     * Returns -1 unless the eight- or nine-argument constructor supplied a code such as ABS or
     * LEGS.
     */
    public int getBodyPartId() {
        return bodyPartId;
    }

    /**
     * False for every instance except those built with the nine-argument constructor and true.
     */
    public boolean isNeedPay() {
        return isNeedPay;
    }

    @Override
    public String toString() {
        // Prints arrays through Arrays.toString, which gives "null" for the null-array days and
        // calls each Action's toString otherwise. bodyPartId and isNeedPay are not included, so
        // two days differing only in those print the same text.
        return "Day{" +
                "mId=" + mId +
                ", mActions=" + Arrays.toString(mActions) +
                ", mTimes=" + Arrays.toString(mTimes) +
                ", mCourseTitle='" + mCourseTitle + '\'' +
                ", mDesc='" + mDesc + '\'' +
                ", mDrawableId=" + mDrawableId +
                ", dayLevel=" + dayLevel +
                ", mActionCompleteCount=" + mActionCompleteCount +
                '}';
    }
}
