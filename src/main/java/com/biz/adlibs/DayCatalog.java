/*
 * Builds, once when the class is first used, a fixed in-memory catalog of workout days that other
 * code reads through static fields and getDay. The static block runs in a set order: it registers
 * every day by id in dayById, fills allDays with a 43-entry ordered subset, splits that subset
 * into per-body-part lists, and assembles the featured, recommended and combined lists. Because
 * all of this happens in the initializer, each collection is already populated before any caller
 * touches the class. Days that are only in dayById, such as the numbered and LIB_ days, can be
 * fetched by id but appear in no list.
 */
package com.biz.adlibs;

import android.util.SparseArray;

import com.obbetix.bmi.exercise.home.action.Day;

import java.util.ArrayList;
import java.util.List;

public class DayCatalog {
    /**
     * Id-to-day index filled by the static block; SparseArray avoids boxing the int keys.
     */
    private static SparseArray<Day> dayById = new SparseArray<>();
    /**
     * Ordered source for the per-body-part buckets, and also stored as the Day.ALL bucket itself,
     * so any change to this list shows up under Day.ALL too.
     */
    public static ArrayList<Day> allDays = new ArrayList<>();

    /**
     * Body-part id to the days of that part, in allDays order; filled for the ten ids in the
     * switch plus Day.ALL.
     */
    public static SparseArray<ArrayList<Day>> daysByBodyPart = new SparseArray<>();

    /**
     * Looks the id up in dayById and returns null when no day was registered under it.
     */
    public static Day getDay(int id) {
        return dayById.get(id);
    }

    public static int firstDayNumber = 1;
    /**
     * Eleven hand-picked days, kept in the order they are added.
     */
    public static List<Day> featuredDays = new ArrayList<>();
    public static List<Day> recommendedDays = new ArrayList<>();
    /**
     * featuredDays followed by recommendedDays, so it holds 20 entries; DAY_CORE2,
     * DAY_STRETCH_WAIST and both ballet days are in both source lists and so appear twice here.
     */
    public static List<Day> combinedDays = new ArrayList<>();

    /**
     * Eleven body-part ids in display order, including Day.ALL, which has no switch case below but
     * gets the whole allDays list.
     */
    public static ArrayList<Integer> bodyPartIds = new ArrayList<>();

    static {
        bodyPartIds.add(Day.FULL_BODY);
        bodyPartIds.add(Day.ABS);
        bodyPartIds.add(Day.ALL);
        bodyPartIds.add(Day.ARMS);
        bodyPartIds.add(Day.GLUTES);
        bodyPartIds.add(Day.LEGS);
        bodyPartIds.add(Day.WAIST);
        bodyPartIds.add(Day.BACK);
        bodyPartIds.add(Day.CHEST);

        bodyPartIds.add(Day.CORE);
        bodyPartIds.add(Day.YOGA);

        // Every day listed here is indexed by its own getId value; if two days share an id, the
        // one later in the array replaces the earlier one.
        for (Day day : new Day[]{Day.DAY_1, Day.DAY_2, Day.DAY_3, Day.DAY_4, Day.DAY_5, Day.DAY_6, Day.DAY_7, Day.DAY_8, Day.DAY_9, Day.DAY_10, Day.DAY_11, Day.DAY_12, Day.DAY_13, Day.DAY_14, Day.DAY_15, Day.DAY_16, Day.DAY_17, Day.DAY_18, Day.DAY_19, Day.DAY_20, Day.DAY_21, Day.DAY_22, Day.DAY_23, Day.DAY_24, Day.DAY_25, Day.DAY_26, Day.DAY_27, Day.DAY_28, Day.DAY_29, Day.DAY_30, Day.DAY_ABS, Day.DAY_LEG, Day.DAY_CORE, Day.DAY_BUTT, Day.DAY_WARMUP, Day.DAY_YOGA, Day.LIB_ABS, Day.LIB_ARM, Day.LIB_BACK, Day.LIB_CHEST, Day.LIB_GLUTE, Day.LIB_LEG, Day.LIB_WAIST, Day.LIB_YOGA, Day.DAY_ABS1, Day.DAY_ABS2, Day.DAY_ABS3, Day.DAY_LEG1, Day.DAY_LEG2, Day.DAY_LEG3, Day.DAY_GLUTE1, Day.DAY_GLUTE2, Day.DAY_GLUTE3, Day.DAY_CORE1, Day.DAY_CORE2, Day.DAY_CORE3, Day.DAY_ACTIVE_BURNING, Day.DAY_FAT_BURNING_ABS, Day.DAY_STRENGTH_IMPROVE, Day.DAY_VEST_LINE, Day.DAY_STRETCH_RELAX, Day.DAY_PEACH_HIPS, Day.DAY_SWAN_NECK, Day.DAY_BACK_TRAIN, Day.DAY_MOLD_BALLET_LIMBS_1, Day.DAY_MOLD_BALLET_LIMBS_2, Day.DAY_ABDOMINAL_MUSCLE, Day.DAY_FAT_BURNING_28_DAYS, Day.DAY_CORE_STRENGTHENING, Day.DAY_ABS_TRAIN, Day.DAY_ABS_FAT_BURNING, Day.DAY_STRONG_WAIST, Day.DAY_STRETCH_WAIST, Day.DAY_WAIST_BACK, Day.DAY_CHEST_WORKOUT_1, Day.DAY_CHEST_MUSCLE_WORKOUT, Day.DAY_CHEST_ADVANCED, Day.DAY_ADVANCED_BODY_FAT_BURNER,
                Day.DAY_ADVANCED_ARM_TRAINING, Day.DAY_ARM_ADVANCED_TRAINING_3, Day.DAY_BACK_ADVANCED_TRAINING,
                        Day.DAY_fAT_LOSS, Day.DAY_CIRCLE_FAT_LOSS_EXERCISE, Day.DAY_EFFICIENT_FAT_LOSS,Day.DAY_ACTIVATE_1, Day.DAY_ACTIVATE_2, Day.DAY_ACTIVATE_3

        }) {
            dayById.put(day.getId(), day);
        }

        // Only the days added here reach the body-part buckets and the ALL bucket; this list is
        // built after dayById, and its order sets the order inside every bucket.
        allDays.add(Day.DAY_ABS1);
        allDays.add(Day.DAY_ABS2);
        allDays.add(Day.DAY_ABS3);
        allDays.add(Day.DAY_LEG1);
        allDays.add(Day.DAY_LEG2);
        allDays.add(Day.DAY_LEG3);
        allDays.add(Day.DAY_GLUTE1);
        allDays.add(Day.DAY_GLUTE2);
        allDays.add(Day.DAY_GLUTE3);
        allDays.add(Day.DAY_CORE1);
        allDays.add(Day.DAY_CORE2);
        allDays.add(Day.DAY_CORE3);
        allDays.add(Day.DAY_ACTIVE_BURNING);
        allDays.add(Day.DAY_FAT_BURNING_ABS);
        allDays.add(Day.DAY_STRENGTH_IMPROVE);
        allDays.add(Day.DAY_STRETCH_RELAX);
        allDays.add(Day.DAY_VEST_LINE);
        allDays.add(Day.DAY_PEACH_HIPS);
        allDays.add(Day.DAY_SWAN_NECK);
        allDays.add(Day.DAY_BACK_TRAIN);
        allDays.add(Day.DAY_MOLD_BALLET_LIMBS_1);
        allDays.add(Day.DAY_MOLD_BALLET_LIMBS_2);
        allDays.add(Day.DAY_ABDOMINAL_MUSCLE);
        allDays.add(Day.DAY_FAT_BURNING_28_DAYS);
        allDays.add(Day.DAY_CORE_STRENGTHENING);
        allDays.add(Day.DAY_ABS_TRAIN);
        allDays.add(Day.DAY_ABS_FAT_BURNING);
        allDays.add(Day.DAY_STRONG_WAIST);
        allDays.add(Day.DAY_STRETCH_WAIST);
        allDays.add(Day.DAY_WAIST_BACK);
        allDays.add(Day.DAY_CHEST_WORKOUT_1);
        allDays.add(Day.DAY_CHEST_MUSCLE_WORKOUT);
        allDays.add(Day.DAY_CHEST_ADVANCED);
        allDays.add(Day.DAY_ADVANCED_BODY_FAT_BURNER);
        allDays.add(Day.DAY_ADVANCED_ARM_TRAINING);
        allDays.add(Day.DAY_ARM_ADVANCED_TRAINING_3);
        allDays.add(Day.DAY_BACK_ADVANCED_TRAINING);
        allDays.add(Day.DAY_fAT_LOSS);
        allDays.add(Day.DAY_CIRCLE_FAT_LOSS_EXERCISE);
        allDays.add(Day.DAY_EFFICIENT_FAT_LOSS);

        allDays.add(Day.DAY_ACTIVATE_1);
        allDays.add(Day.DAY_ACTIVATE_2);
        allDays.add(Day.DAY_ACTIVATE_3);

        ArrayList<Day> fullBodyDays = new ArrayList();
        ArrayList<Day> waistDays = new ArrayList();
        ArrayList<Day> armDays = new ArrayList();
        ArrayList<Day> backDays = new ArrayList();
        ArrayList<Day> absDays = new ArrayList();
        ArrayList<Day> legDays = new ArrayList();
        ArrayList<Day> gluteDays = new ArrayList();
        ArrayList<Day> chestDays = new ArrayList();
        ArrayList<Day> yogaDays = new ArrayList();
        ArrayList<Day> coreDays = new ArrayList();
        // Each day lands in at most one bucket, chosen by its body-part id.
        for (int i = 0; i < allDays.size(); i++) {
            Day day = allDays.get(i);
            switch (day.getBodyPartId()) {
                case Day.GLUTES:
                    gluteDays.add(day);
                    break;
                case Day.ARMS:
                    armDays.add(day);
                    break;
                case Day.LEGS:
                    legDays.add(day);
                    break;
                case Day.CHEST:
                    chestDays.add(day);
                    break;
                case Day.WAIST:
                    waistDays.add(day);
                    break;
                case Day.BACK:
                    backDays.add(day);
                    break;
                case Day.YOGA:
                    yogaDays.add(day);
                    break;
                case Day.CORE:
                    coreDays.add(day);
                    break;
                case Day.FULL_BODY:

                    fullBodyDays.add(day);
                    break;
                case Day.ABS:

                    absDays.add(day);
                    break;

                // A day whose body-part id matches no case, Day.ALL included, is left out of every
                // bucket except ALL.
                default:
                    break;


            }


        }
        // The ten bucket lists are local, so after these puts they can only be reached through
        // daysByBodyPart.
        daysByBodyPart.put(Day.ALL, allDays);
        daysByBodyPart.put(Day.FULL_BODY, fullBodyDays);
        daysByBodyPart.put(Day.WAIST, waistDays);
        daysByBodyPart.put(Day.ARMS, armDays);
        daysByBodyPart.put(Day.BACK, backDays);
        daysByBodyPart.put(Day.ABS, absDays);
        daysByBodyPart.put(Day.LEGS, legDays);
        daysByBodyPart.put(Day.GLUTES, gluteDays);
        daysByBodyPart.put(Day.CHEST, chestDays);
        daysByBodyPart.put(Day.YOGA, yogaDays);
        daysByBodyPart.put(Day.CORE, coreDays);


        featuredDays.add(Day.DAY_ACTIVE_BURNING);
        featuredDays.add(Day.DAY_ABS_FAT_BURNING);
        featuredDays.add(Day.DAY_CORE_STRENGTHENING);
        featuredDays.add(Day.DAY_MOLD_BALLET_LIMBS_2);
        featuredDays.add(Day.DAY_MOLD_BALLET_LIMBS_1);

        featuredDays.add(Day.DAY_SWAN_NECK);
        featuredDays.add(Day.DAY_ADVANCED_ARM_TRAINING);
        featuredDays.add(Day.DAY_CHEST_WORKOUT_1);
        featuredDays.add(Day.DAY_STRETCH_WAIST);

        featuredDays.add(Day.DAY_PEACH_HIPS);
        featuredDays.add(Day.DAY_CORE2);


        recommendedDays.add(Day.DAY_CORE2);
        recommendedDays.add(Day.DAY_CHEST_MUSCLE_WORKOUT);
        recommendedDays.add(Day.DAY_GLUTE2);
        recommendedDays.add(Day.DAY_STRETCH_WAIST);
        recommendedDays.add(Day.DAY_LEG2);


        recommendedDays.add(Day.DAY_ABS_TRAIN);
        recommendedDays.add(Day.DAY_ABS2);

        recommendedDays.add(Day.DAY_MOLD_BALLET_LIMBS_2);
        recommendedDays.add(Day.DAY_MOLD_BALLET_LIMBS_1);


        // Must run after both source lists are filled; addAll copies their entries at this moment.
        combinedDays.addAll(featuredDays);
        combinedDays.addAll(recommendedDays);

    }

    /**
     * Returns, in ascending order, the ids from 1 to 30 whose registered day has a null action
     * list; for example, if only days 3 and 7 lack actions the result is [3, 7], and an empty list
     * means all 30 have actions.
     */
    public static List<Integer> getDaysWithoutActions() {
        List<Integer> l = new ArrayList<>();

        for (int i = 0; i < 30; i++) {
            int id = i + 1;
            Day day = dayById.get(id);
            // Each id from 1 to 30 must be registered in dayById; an unregistered id makes day
            // null and this call throws a NullPointerException.
            if (day.getActions() == null) {
                l.add(id);
            }
        }

        return l;
    }
}
