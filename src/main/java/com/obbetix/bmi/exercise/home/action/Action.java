/*
 * Defines a fixed catalogue of sixty-four exercise actions as shared static constants. Each one
 * bundles resource ids for a title, two descriptions, a series of pose images and a muscle image,
 * plus a counting-versus-timing flag, a link string and a pose interval. The link for action N is
 * read from position N-1 of the static string array while the class initialises, so the array must
 * be filled before the constants are built. ActionView reads the pose ids and interval through the
 * getters. Because the constants are shared instances, the two instance setters change them for
 * every caller.
 */
package com.obbetix.bmi.exercise.home.action;

import com.obbetix.bmi.exercise.home.R;

/**
 * Each instance is a plain mutable holder: nothing here validates constructor arguments, so a null
 * pose array or a bad resource id is stored as given and only fails where it is used, as in
 * ActionView.
 */
public class Action {
    /**
     * Position i holds the link string for the action whose id is i + 1, giving sixty-four entries
     * for ACTION_1 to ACTION_64. This declaration has to stay above the constants: static
     * initialisers run in source order, and moving it below them would leave the array null when
     * they index it, failing class initialisation. Removing entries likewise makes the later
     * constants index past the end. Several neighbouring entries are equal, so those actions carry
     * the same link.
     */
    private static String[] sActionYoutubeLinks = new String[]{
            "9FGilxCbdz8", "eedJTiasudk", "QOVaHwm-Q6U", "ASdvN_XEl_c", "jgh6sGwtTwk", "jgh6sGwtTwk",
            "Gr8Nvldbz6A", "4csegA8YhlE", "SU2UmCkiKC8", "a0l-cD0XtfU", "fBZHkGT0W5Y", "Wvxo31JQ3t4",
            "SJ1Xuz9D-ZQ", "SJ1Xuz9D-ZQ", "hyv14e2QDq0", "I0EJnQlJqMU", "d9SmrAwYBLQ", "Iwyvozckjak",
            "eEG9uXjx4vQ", "J6Y520KkwOA", "oIwdTQElJNg", "HtHxnWmMgzM", "HtHxnWmMgzM", "CSukQdpkIkY",
            "O_PrsI5_8y4", "LA1n11ph_wU", "LA1n11ph_wU", "aH-C6hXPEH0", "utzhPQuXWcA", "5eSM88TFzAs",
            "3aQXaB4PU_A", "aLLmy_lvWks", "JupYk_YSPJs", "JupYk_YSPJs", "UB4AG8EyHmw", "RCWkvwz7DoU",
            "RCWkvwz7DoU", "nrLo5QCCfCc", "nrLo5QCCfCc", "ANue9qDFg90", "fmlmN1XQ5g4", "fmlmN1XQ5g4",
            "mgBCOVR1hqw", "oDdkytliOqE", "3y0GaQkYxP0", "I1BEYlZVp6A", "HE5IBnWYEq4", "xxgxVU1NsNc",
            "X3YrlBmjWrY", "SIWoynO5z9Q", "MJao9o7ROs0", "-koP10y1qZI", "-koP10y1qZI", "-dcgaJJQ_fk",
            "uj001FhllVU", "XU0wJ0OTopU", "0KzyEgkq7zw", "3hT2H0mMHNQ", "3hT2H0mMHNQ", "ykiASus9kmg",
            "wdln9qWYloU", "wdln9qWYloU", "QbIrd6onJwQ", "QbIrd6onJwQ",

    };

    /**
     * Returns the live array, not a copy, so writes into it are visible to later callers of this
     * getter. The constants already captured their strings during class initialisation and are
     * unaffected.
     */
    public static String[] getsActionYoutubeLinks() {
        return sActionYoutubeLinks;
    }

    /**
     * Calling this static method first forces class initialisation, so every constant has already
     * taken its link from the old array by the time it is replaced. The new array is seen only
     * through getsActionYoutubeLinks.
     */
    public static void setsActionYoutubeLinks(String[] sActionYoutubeLinks) {
        Action.sActionYoutubeLinks = sActionYoutubeLinks;
    }

    //Actions

    public static final Action ACTION_1 = new Action(1, R.string.action_1_title, R.string.action_1_descr
            , R.string.action_1_descr_local, new int[]{R.drawable.one, R.drawable.one_2, R.drawable.one_3, R.drawable.one_4}, R.drawable.muscle_1, true, sActionYoutubeLinks[0]);

    /**
     * Constants follow one pattern: id N, the action_N string resources, pose drawables for N,
     * muscle_N and link entry N-1. Counted actions have two or four pose frames, while every timed
     * one in this list has exactly one.
     */
    public static final Action ACTION_2 = new Action(2, R.string.action_2_title, R.string.action_2_descr
            , R.string.action_2_descr_local, new int[]{R.drawable.two, R.drawable.two_2}, R.drawable.muscle_2, true, sActionYoutubeLinks[1]);

    public static final Action ACTION_3 = new Action(3, R.string.action_3_title, R.string.action_3_descr
            , R.string.action_3_descr_local, new int[]{R.drawable.three, R.drawable.three_2, R.drawable.three_3, R.drawable.three_4}, R.drawable.muscle_3, true, sActionYoutubeLinks[2]);

    /**
     * Timed (false) with a single pose image, so ActionView's modulo on a one-element array always
     * yields index 0 and the same frame stays on screen.
     */
    public static final Action ACTION_4 = new Action(4, R.string.action_4_title, R.string.action_4_descr
            , R.string.action_4_descr_local, new int[]{R.drawable.four}, R.drawable.muscle_4, false, sActionYoutubeLinks[3]);

    public static final Action ACTION_5 = new Action(5, R.string.action_5_title, R.string.action_5_descr
            , R.string.action_5_descr_local, new int[]{R.drawable.five, R.drawable.five_2}, R.drawable.muscle_5, true, sActionYoutubeLinks[4]);

    public static final Action ACTION_6 = new Action(6, R.string.action_6_title, R.string.action_6_descr
            , R.string.action_6_descr_local, new int[]{R.drawable.six, R.drawable.six_2}, R.drawable.muscle_6, true, sActionYoutubeLinks[5]);

    public static final Action ACTION_7 = new Action(7, R.string.action_7_title, R.string.action_7_descr
            , R.string.action_7_descr_local, new int[]{R.drawable.seven, R.drawable.seven_2, R.drawable.seven_3, R.drawable.seven_4}, R.drawable.muscle_7, true, sActionYoutubeLinks[6]);

    public static final Action ACTION_8 = new Action(8, R.string.action_8_title, R.string.action_8_descr
            , R.string.action_8_descr_local, new int[]{R.drawable.eight, R.drawable.eight_2}, R.drawable.muscle_8, true, sActionYoutubeLinks[7]);

    public static final Action ACTION_9 = new Action(9, R.string.action_9_title, R.string.action_9_descr
            , R.string.action_9_descr_local, new int[]{R.drawable.nine, R.drawable.nine_2}, R.drawable.muscle_9, true, sActionYoutubeLinks[8]);

    public static final Action ACTION_10 = new Action(10, R.string.action_10_title, R.string.action_10_descr
            , R.string.action_10_descr_local, new int[]{R.drawable.ten, R.drawable.ten_2}, R.drawable.muscle_10, true, sActionYoutubeLinks[9]);

    public static final Action ACTION_11 = new Action(11, R.string.action_11_title, R.string.action_11_descr
            , R.string.action_11_descr_local, new int[]{R.drawable.eleven, R.drawable.eleven_2, R.drawable.eleven_3, R.drawable.eleven_4}, R.drawable.muscle_11, true, sActionYoutubeLinks[10]);

    public static final Action ACTION_12 = new Action(12, R.string.action_12_title, R.string.action_12_descr
            , R.string.action_12_descr_local, new int[]{R.drawable.twelve, R.drawable.twelve_2}, R.drawable.muscle_12, true, sActionYoutubeLinks[11]);

    public static final Action ACTION_13 = new Action(13, R.string.action_13_title, R.string.action_13_descr
            , R.string.action_13_descr_local, new int[]{R.drawable.thirteen, R.drawable.thirteen_2}, R.drawable.muscle_13, true, sActionYoutubeLinks[12]);

    public static final Action ACTION_14 = new Action(14, R.string.action_14_title, R.string.action_14_descr
            , R.string.action_14_descr_local, new int[]{R.drawable.fourteen, R.drawable.fourteen_2}, R.drawable.muscle_14, true, sActionYoutubeLinks[13]);

    public static final Action ACTION_15 = new Action(15, R.string.action_15_title, R.string.action_15_descr
            , R.string.action_15_descr_local, new int[]{R.drawable.fifteen, R.drawable.fifteen_2}, R.drawable.muscle_15, true, sActionYoutubeLinks[14]);

    public static final Action ACTION_16 = new Action(16, R.string.action_16_title, R.string.action_16_descr
            , R.string.action_16_descr_local, new int[]{R.drawable.sixteen, R.drawable.sixteen_2}, R.drawable.muscle_16, true, sActionYoutubeLinks[15]);

    public static final Action ACTION_17 = new Action(17, R.string.action_17_title, R.string.action_17_descr
            , R.string.action_17_descr_local, new int[]{R.drawable.seventeen, R.drawable.seventeen_2}, R.drawable.muscle_17, true, sActionYoutubeLinks[16]);

    public static final Action ACTION_18 = new Action(18, R.string.action_18_title, R.string.action_18_descr
            , R.string.action_18_descr_local, new int[]{R.drawable.eighteen, R.drawable.eighteen_2}, R.drawable.muscle_18, true, sActionYoutubeLinks[17]);

    public static final Action ACTION_19 = new Action(19, R.string.action_19_title, R.string.action_19_descr
            , R.string.action_19_descr_local, new int[]{R.drawable.nineteen, R.drawable.nineteen_2, R.drawable.nineteen_3, R.drawable.nineteen_4}, R.drawable.muscle_19, true, sActionYoutubeLinks[18]);

    /**
     * Passes 700 to the nine-argument constructor, so its pose interval is 700 instead of the
     * default 1000. ActionView uses this value as the tick period, in milliseconds, of its
     * CountDownTimer.
     */
    public static final Action ACTION_20 = new Action(20, R.string.action_20_title, R.string.action_20_descr
            , R.string.action_20_descr_local, new int[]{R.drawable.twenty, R.drawable.twenty_2}, R.drawable.muscle_20, true, sActionYoutubeLinks[19], 700);

    public static final Action ACTION_21 = new Action(21, R.string.action_21_title, R.string.action_21_descr
            , R.string.action_21_descr_local, new int[]{R.drawable.twenty_one, R.drawable.twenty_one_2}, R.drawable.muscle_21, true, sActionYoutubeLinks[20]);

    public static final Action ACTION_22 = new Action(22, R.string.action_22_title, R.string.action_22_descr
            , R.string.action_22_descr_local, new int[]{R.drawable.twenty_two, R.drawable.twenty_two_2}, R.drawable.muscle_22, true, sActionYoutubeLinks[21]);

    public static final Action ACTION_23 = new Action(23, R.string.action_23_title, R.string.action_23_descr
            , R.string.action_23_descr_local, new int[]{R.drawable.twenty_three, R.drawable.twenty_three_2}, R.drawable.muscle_23, true, sActionYoutubeLinks[22]);

    public static final Action ACTION_24 = new Action(24, R.string.action_24_title, R.string.action_24_descr
            , R.string.action_24_descr_local, new int[]{R.drawable.twenty_four, R.drawable.twenty_four_2}, R.drawable.muscle_24, true, sActionYoutubeLinks[23]);

    public static final Action ACTION_25 = new Action(25, R.string.action_25_title, R.string.action_25_descr
            , R.string.action_25_descr_local, new int[]{R.drawable.twenty_five, R.drawable.twenty_five_2}, R.drawable.muscle_25, true, sActionYoutubeLinks[24]);

    public static final Action ACTION_26 = new Action(26, R.string.action_26_title, R.string.action_26_descr
            , R.string.action_26_descr_local, new int[]{R.drawable.twenty_six, R.drawable.twenty_six_2}, R.drawable.muscle_26, true, sActionYoutubeLinks[25]);

    public static final Action ACTION_27 = new Action(27, R.string.action_27_title, R.string.action_27_descr
            , R.string.action_27_descr_local, new int[]{R.drawable.twenty_seven, R.drawable.twenty_seven_2}, R.drawable.muscle_27, true, sActionYoutubeLinks[26]);

    public static final Action ACTION_28 = new Action(28, R.string.action_28_title, R.string.action_28_descr
            , R.string.action_28_descr_local, new int[]{R.drawable.twenty_eight, R.drawable.twenty_eight_2}, R.drawable.muscle_28, true, sActionYoutubeLinks[27]);

    public static final Action ACTION_29 = new Action(29, R.string.action_29_title, R.string.action_29_descr
            , R.string.action_29_descr_local, new int[]{R.drawable.twenty_nine, R.drawable.twenty_nine_2, R.drawable.twenty_nine_3, R.drawable.twenty_nine_4}, R.drawable.muscle_29, true, sActionYoutubeLinks[28]);

    public static final Action ACTION_30 = new Action(30, R.string.action_30_title, R.string.action_30_descr
            , R.string.action_30_descr_local, new int[]{R.drawable.thirty, R.drawable.thirty_2}, R.drawable.muscle_30, true, sActionYoutubeLinks[29]);

    public static final Action ACTION_31 = new Action(31, R.string.action_31_title, R.string.action_31_descr
            , R.string.action_31_descr_local, new int[]{R.drawable.thirty_one, R.drawable.thirty_one_2}, R.drawable.muscle_31, true, sActionYoutubeLinks[30]);

    public static final Action ACTION_32 = new Action(32, R.string.action_32_title, R.string.action_32_descr
            , R.string.action_32_descr_local, new int[]{R.drawable.thirty_two, R.drawable.thirty_two_2}, R.drawable.muscle_32, true, sActionYoutubeLinks[31]);

    public static final Action ACTION_33 = new Action(33, R.string.action_33_title, R.string.action_33_descr
            , R.string.action_33_descr_local, new int[]{R.drawable.thirty_three, R.drawable.thirty_three_2}, R.drawable.muscle_33, true, sActionYoutubeLinks[32]);

    public static final Action ACTION_34 = new Action(34, R.string.action_34_title, R.string.action_34_descr
            , R.string.action_34_descr_local, new int[]{R.drawable.thirty_four, R.drawable.thirty_four_2}, R.drawable.muscle_34, true, sActionYoutubeLinks[33]);

    /**
     * The only timed action besides ACTION_4 outside the 56–64 block; like ACTION_4 it has one
     * pose and still uses its own muscle_35 image.
     */
    public static final Action ACTION_35 = new Action(35, R.string.action_35_title, R.string.action_35_descr
            , R.string.action_35_descr_local, new int[]{R.drawable.thirty_five}, R.drawable.muscle_35, false, sActionYoutubeLinks[34]);

    public static final Action ACTION_36 = new Action(36, R.string.action_36_title, R.string.action_36_descr
            , R.string.action_36_descr_local, new int[]{R.drawable.thirty_six, R.drawable.thirty_six_2}, R.drawable.muscle_36, true, sActionYoutubeLinks[35]);

    public static final Action ACTION_37 = new Action(37, R.string.action_37_title, R.string.action_37_descr
            , R.string.action_37_descr_local, new int[]{R.drawable.thirty_seven, R.drawable.thirty_seven_2}, R.drawable.muscle_37, true, sActionYoutubeLinks[36]);

    public static final Action ACTION_38 = new Action(38, R.string.action_38_title, R.string.action_38_descr
            , R.string.action_38_descr_local, new int[]{R.drawable.thirty_eight, R.drawable.thirty_eight_2}, R.drawable.muscle_38, true, sActionYoutubeLinks[37]);

    public static final Action ACTION_39 = new Action(39, R.string.action_39_title, R.string.action_39_descr
            , R.string.action_39_descr_local, new int[]{R.drawable.thirty_nine, R.drawable.thirty_nine_2}, R.drawable.muscle_39, true, sActionYoutubeLinks[38]);

    public static final Action ACTION_40 = new Action(40, R.string.action_40_title, R.string.action_40_descr
            , R.string.action_40_descr_local, new int[]{R.drawable.forty, R.drawable.forty_2, R.drawable.forty_3, R.drawable.forty_4}, R.drawable.muscle_40, true, sActionYoutubeLinks[39]);

    public static final Action ACTION_41 = new Action(41, R.string.action_41_title, R.string.action_41_descr
            , R.string.action_41_descr_local, new int[]{R.drawable.forty_one, R.drawable.forty_one_2}, R.drawable.muscle_41, true, sActionYoutubeLinks[40]);

    public static final Action ACTION_42 = new Action(42, R.string.action_42_title, R.string.action_42_descr
            , R.string.action_42_descr_local, new int[]{R.drawable.forty_two, R.drawable.forty_two_2}, R.drawable.muscle_42, true, sActionYoutubeLinks[41]);

    /**
     * Interval 500, half the default, so its two poses alternate twice as fast as those of an
     * action built with the eight-argument constructor.
     */
    public static final Action ACTION_43 = new Action(43, R.string.action_43_title, R.string.action_43_descr
            , R.string.action_43_descr_local, new int[]{R.drawable.forty_three, R.drawable.forty_three_2}, R.drawable.muscle_43, true, sActionYoutubeLinks[42], 500);

    /**
     * Shortest interval in the list, 300: ActionView loops its four poses once every 1200 (4 ×
     * 300).
     */
    public static final Action ACTION_44 = new Action(44, R.string.action_44_title, R.string.action_44_descr
            , R.string.action_44_descr_local, new int[]{R.drawable.forty_four, R.drawable.forty_four_2, R.drawable.forty_four_3, R.drawable.forty_four_4}, R.drawable.muscle_44, true, sActionYoutubeLinks[43], 300);

    public static final Action ACTION_45 = new Action(45, R.string.action_45_title, R.string.action_45_descr
            , R.string.action_45_descr_local, new int[]{R.drawable.forty_five, R.drawable.forty_five_2}, R.drawable.muscle_45, true, sActionYoutubeLinks[44]);

    public static final Action ACTION_46 = new Action(46, R.string.action_46_title, R.string.action_46_descr
            , R.string.action_46_descr_local, new int[]{R.drawable.forty_six, R.drawable.forty_six_2, R.drawable.forty_six_3, R.drawable.forty_six_4}, R.drawable.muscle_46, true, sActionYoutubeLinks[45]);

    public static final Action ACTION_47 = new Action(47, R.string.action_47_title, R.string.action_47_descr
            , R.string.action_47_descr_local, new int[]{R.drawable.forty_seven, R.drawable.forty_seven_2}, R.drawable.muscle_47, true, sActionYoutubeLinks[46]);

    public static final Action ACTION_48 = new Action(48, R.string.action_48_title, R.string.action_48_descr
            , R.string.action_48_descr_local, new int[]{R.drawable.forty_eight, R.drawable.forty_eight_2, R.drawable.forty_eight_3, R.drawable.forty_eight_4}, R.drawable.muscle_48, true, sActionYoutubeLinks[47]);

    public static final Action ACTION_49 = new Action(49, R.string.action_49_title, R.string.action_49_descr
            , R.string.action_49_descr_local, new int[]{R.drawable.forty_nine, R.drawable.forty_nine_2}, R.drawable.muscle_49, true, sActionYoutubeLinks[48]);

    public static final Action ACTION_50 = new Action(50, R.string.action_50_title, R.string.action_50_descr
            , R.string.action_50_descr_local, new int[]{R.drawable.fifty, R.drawable.fifty_2}, R.drawable.muscle_50, true, sActionYoutubeLinks[49]);

    public static final Action ACTION_51 = new Action(51, R.string.action_51_title, R.string.action_51_descr
            , R.string.action_51_descr_local, new int[]{R.drawable.fifty_one, R.drawable.fifty_one_2}, R.drawable.muscle_51, true, sActionYoutubeLinks[50]);

    public static final Action ACTION_52 = new Action(52, R.string.action_52_title, R.string.action_52_descr
            , R.string.action_52_descr_local, new int[]{R.drawable.fifty_two, R.drawable.fifty_two_2}, R.drawable.muscle_52, true, sActionYoutubeLinks[51]);

    public static final Action ACTION_53 = new Action(53, R.string.action_53_title, R.string.action_53_descr
            , R.string.action_53_descr_local, new int[]{R.drawable.fifty_three, R.drawable.fifty_three_2}, R.drawable.muscle_53, true, sActionYoutubeLinks[52]);

    public static final Action ACTION_54 = new Action(54, R.string.action_54_title, R.string.action_54_descr
            , R.string.action_54_descr_local, new int[]{R.drawable.fifty_four, R.drawable.fifty_four_2}, R.drawable.muscle_54, true, sActionYoutubeLinks[53]);

    public static final Action ACTION_55 = new Action(55, R.string.action_55_title, R.string.action_55_descr
            , R.string.action_55_descr_local, new int[]{R.drawable.fifty_five, R.drawable.fifty_five_2}, R.drawable.muscle_55, true, sActionYoutubeLinks[54]);

    /**
     * From here to ACTION_64, every action is timed, has one pose and shares R.drawable.general
     * instead of a per-action muscle image, so getMuscleResId returns the same id for all nine.
     */
    public static final Action ACTION_56 = new Action(56, R.string.action_56_title, R.string.action_56_descr
            , R.string.action_56_descr_local, new int[]{R.drawable.fifty_six}, R.drawable.general, false, sActionYoutubeLinks[55]);

    public static final Action ACTION_57 = new Action(57, R.string.action_57_title, R.string.action_57_descr
            , R.string.action_57_descr_local, new int[]{R.drawable.fifty_seven}, R.drawable.general, false, sActionYoutubeLinks[56]);

    public static final Action ACTION_58 = new Action(58, R.string.action_58_title, R.string.action_58_descr
            , R.string.action_58_descr_local, new int[]{R.drawable.fifty_eight}, R.drawable.general, false, sActionYoutubeLinks[57]);

    public static final Action ACTION_59 = new Action(59, R.string.action_59_title, R.string.action_59_descr
            , R.string.action_59_descr_local, new int[]{R.drawable.fifty_nine}, R.drawable.general, false, sActionYoutubeLinks[58]);

    public static final Action ACTION_60 = new Action(60, R.string.action_60_title, R.string.action_60_descr
            , R.string.action_60_descr_local, new int[]{R.drawable.sixty}, R.drawable.general, false, sActionYoutubeLinks[59]);

    public static final Action ACTION_61 = new Action(61, R.string.action_61_title, R.string.action_61_descr
            , R.string.action_61_descr_local, new int[]{R.drawable.sixty_one}, R.drawable.general, false, sActionYoutubeLinks[60]);

    public static final Action ACTION_62 = new Action(62, R.string.action_62_title, R.string.action_62_descr
            , R.string.action_62_descr_local, new int[]{R.drawable.sixty_two}, R.drawable.general, false, sActionYoutubeLinks[61]);

    public static final Action ACTION_63 = new Action(63, R.string.action_63_title, R.string.action_63_descr
            , R.string.action_63_descr_local, new int[]{R.drawable.sixty_three}, R.drawable.general, false, sActionYoutubeLinks[62]);

    /**
     * Last constant, reading index 63, the final slot of the 64-entry array. Adding ACTION_65
     * needs a 65th array entry first, or class initialisation fails with an index error.
     */
    public static final Action ACTION_64 = new Action(64, R.string.action_64_title, R.string.action_64_descr
            , R.string.action_64_descr_local, new int[]{R.drawable.sixty_four}, R.drawable.general, false, sActionYoutubeLinks[63]);

    /**
     * Equal to the N in the constant's name; N-1 is also the position that selects the link.
     */
    private int mActionId;
    private int mTitleResId;
    /**
     * Both description ids are stored; which one a screen shows is up to the caller.
     */
    private int mDescResId;
    private int mDescResLocalId;
    /**
     * Pose drawable ids in display order. The array is stored and returned by reference, so
     * ActionView and any other holder share it with the constant.
     */
    private int[] mActionPoseResIds;
    private int mMuscleResId;
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * directly instead of through isMeasureByCounting.
     */
    boolean mMeasureByCounting; // true - measure by counting, false - measure by time
    /**
     * Default pose interval of 1000. The eight-argument constructor keeps it; the nine-argument
     * one overwrites it after this initialiser has run.
     */
    private long mIntervalTime = 1000L;

    /**
     * Link string taken from sActionYoutubeLinks at construction; later replacement of that array
     * does not reach it.
     */
    private String mActionLink;

    /**
     * Eight-argument form for actions that keep the default 1000 interval. It stores every
     * argument as given, with no null or range checks.
     */
    public Action(int actionId, int titleResId, int descResId, int descResLocalId, int[] actionPoseResIds, int muscleResId,
           boolean measureByCounting, String actionLink) {
        mActionId = actionId;
        mTitleResId = titleResId;
        mDescResId = descResId;
        mDescResLocalId = descResLocalId;
        mActionPoseResIds = actionPoseResIds;
        mMuscleResId = muscleResId;
        mMeasureByCounting = measureByCounting;
        mActionLink = actionLink;
    }

    /**
     * Same assignments as the eight-argument constructor plus the interval. A new field has to be
     * set in both constructors, since neither delegates to the other.
     */
    public Action(int actionId, int titleResId, int descResId, int descResLocalId, int[] actionPoseResIds, int muscleResId,
           boolean measureByCounting, String actionLink, long intervalTime) {
        mActionId = actionId;
        mTitleResId = titleResId;
        mDescResId = descResId;
        mDescResLocalId = descResLocalId;
        mActionPoseResIds = actionPoseResIds;
        mMuscleResId = muscleResId;
        mMeasureByCounting = measureByCounting;
        mActionLink = actionLink;
        // Runs after the field initialiser, so the passed value replaces 1000; for example,
        // ACTION_44 ends with 300.
        mIntervalTime = intervalTime;
    }

    public int getTitleResId() {
        return mTitleResId;
    }

    public int getDescResId() {
        return mDescResId;
    }

    public int getDescResLocalId() {
        return mDescResLocalId;
    }

    /**
     * ActionView does not read this flag; it cycles poses the same way for counted and timed
     * actions.
     */
    public boolean isMeasureByCounting() {
        return mMeasureByCounting;
    }

    public String getActionLink() {
        return mActionLink;
    }

    /**
     * Read by ActionView.setActionData when it loads an action. A later change through
     * setIntervalTime reaches a view only when setActionData is called again and its timer is
     * recreated.
     */
    public long getIntervalTime() {
        return mIntervalTime;
    }

    /**
     * Mutates the shared constant, so the new interval applies to every later reader of that
     * constant.
     */
    public void setIntervalTime(long intervalTime) {
        this.mIntervalTime = intervalTime;
    }

    /**
     * Returns the N from the constant name; the link position is this value minus one.
     */
    public int getActionId() {
        return mActionId;
    }

    /**
     * Returns the stored array itself, not a copy. ActionView indexes straight into it, so writing
     * into the array changes the frames that every view of that action shows.
     */
    public int[] getActionPoseResIds() {
        return mActionPoseResIds;
    }

    public int getMuscleResId() {
        return mMuscleResId;
    }

    /**
     * Like setIntervalTime, this writes to a shared constant. ACTION_56 to ACTION_64 only hold the
     * same int id, so changing one of them leaves the others untouched.
     */
    public void setMuscleResId(int muscleResId) {
        this.mMuscleResId = muscleResId;
    }
}
