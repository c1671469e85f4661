package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.data.Bean.UserTrainingBean;

import org.litepal.LitePal;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * The main tab's training days: one UserTrainingBean row (LitePal) per day of DayCatalog.combinedDays, the
 * first dated the day the rows are first made and each next one a day later ("yyyy.MM.dd").
 */
public class TrainingRepository {

    public static List<UserTrainingBean> loadUserTraining() {
        List<UserTrainingBean> rows = LitePal.order("id").find(UserTrainingBean.class);
        if (rows.size() < DayCatalog.combinedDays.size()) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
            Calendar day = Calendar.getInstance();
            try {
                day.setTime(format.parse(rows.isEmpty() ? DateUtil.getToday() : rows.get(0).getDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            day.add(Calendar.DATE, rows.size());
            while (rows.size() < DayCatalog.combinedDays.size()) {
                UserTrainingBean row = new UserTrainingBean();
                row.setDate(format.format(day.getTime()));
                row.save();
                rows.add(row);
                day.add(Calendar.DATE, 1);
            }
        }
        return rows;
    }
}
