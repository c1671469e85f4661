/*
 * Rebuilds the shared static planList with one DayExercisePlanBean per date over a 14-day window
 * starting at startDate. Dates whose weekday name matches one of the user's selected week names
 * become sport days, and each gets a random Day, at the saved exercise level, from the next course
 * group in turn. partIndex walks the group keys of the selected courses in a cycle, so successive
 * sport days use successive groups.
 */
package com.biz.adlibs;

import android.util.SparseArray;

import com.obbetix.base.Logger;
import com.obbetix.bmi.exercise.home.action.Day;
import com.obbetix.bmi.exercise.home.data.Bean.DayExercisePlanBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class WorkoutPlanGenerator {
    /**
     * Shared by every caller and replaced on each generatePlan call; the method is not
     * synchronized.
     */
    public static List<DayExercisePlanBean> planList = new ArrayList<>();

    public static void generatePlan(String startDate, int length) {
        if (planList.size() != 0) {
            planList.clear();
        }

        // The loop below reads exactly 14 dates from this list by index.
        List<String> enableDate = DateUtil.getFollowingDates(startDate, 14);
        CourseRepository repository = CourseRepository.INSTANCE;
        SparseArray<ArrayList<Day>> courseList = repository.getSelectedCourses();
        Logger.d("选择的课程"+courseList);
        ArrayList<String> days = repository.getSelectedIndexes();//原始的id
        ArrayList<String> dayNames = new ArrayList<>();

        // Selected indexes are 1-based ids into the course list: the id "3" reads element 2, whose
        // week name is later compared with each date's weekday name.
        for (int i = 0; i < days.size(); i++) {
            int dayId = Integer.parseInt(days.get(i));
            ExerciseWeek exerciseWeek = CourseRepository.INSTANCE.getCourseList().get(dayId - 1);
            String weekName = exerciseWeek.getWeekName();
            dayNames.add(weekName);
        }
        // Stored as a string and parsed per comparison; with no saved value, level 1 is used.
        String level = PreferencesHelper.getGlobalPreferences().getString("exercise_level", "1");

        // 处理可用日期

        int partIndex = 0;
        for (int index = 0; index < 14; index++) {
            String dateStr = enableDate.get(index);
            String dayOfWeek = DateUtil.getWeekdayName(dateStr);
            DayExercisePlanBean data = new DayExercisePlanBean();
            data.setDateStr(dateStr);
            // Entries whose index is below length are marked as outside the plan and skip all
            // sport-day assignment.
            if (index < length) {
                data.setInPlanDate(false);
            }
            if (data.isInPlanDate()) {
                //人工匹配分到各个星期几
                boolean today = dayNames.contains(dayOfWeek);
                data.setSportDay(today);
                //分在星期里面的前提下
                if (today) {
                    //生成数据
                    data.setPartIndex(partIndex);
                    // SparseArray lookup is by key, so the course groups are expected under the
                    // keys 0 to courseList.size() - 1.
                    ArrayList<Day> list = courseList.get(partIndex);
                    if (list.size() == 0) {
                        // continue skips the planList.add at the end of the loop, so this date is
                        // dropped and partIndex does not advance; planList can then hold fewer
                        // than 14 entries.
                        continue;
                    }
                    ArrayList<Day> randomResult = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Day day = list.get(i);
                        // For example, a saved level of "2" keeps only the days whose level is 2.
                        if (day.getDayLevel() == Integer.parseInt(level)) {
                            //属于该等级
                            randomResult.add(day);
                        }
                    }
                    if (randomResult.size() == 0) {
                        continue;
                    }
                    //从该等级的数据中随机选取
                    int randomInt = new Random().nextInt(randomResult.size());
                    Day day = randomResult.get(randomInt);
                    data.setDay(day);
                    // 处理下一个
                    if (partIndex == courseList.size() - 1) {
                        partIndex = 0;
                    } else {
                        partIndex++;
                    }
                }
            }
            // Non-sport days and dates outside the plan are still added, so they show up in the
            // list with no Day assigned.
            planList.add(data);
        }
        new StringBuilder().append("生成锻炼数据长度：").append(planList.size());
        for (int index = 0; index < planList.size(); index++) {
            if (planList.get(index) != null) {
                new StringBuilder().append("锻炼数据：").append(planList.get(index).toString());
            }
        }
    }

}
