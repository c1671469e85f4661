package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.R;
import com.obbetix.bmi.exercise.home.data.Bean.InspireArticleBean;

import java.util.ArrayList;

/**
 * The Inspire tab's articles.
 */
public class ArticleRepository {
    private static final String[][] ARTICLES = {
            {"Start small, stay steady", "A short workout done every day beats a long one done once a week.\n\nPick a time, keep it, and let the habit carry you on the days motivation does not."},
            {"Why rest days matter", "Muscles grow while you recover, not while you train.\n\nSleep well, drink water and take at least one easy day between hard sessions."},
            {"Warm up before you work", "Five minutes of light movement raises your heart rate and loosens your joints.\n\nIt lowers the risk of strains and makes the first exercises feel easier."},
            {"Eat for your goal", "Protein at every meal helps repair muscle, vegetables keep you full.\n\nA small steady calorie deficit is easier to keep than a strict diet."},
    };

    public static ArrayList<InspireArticleBean> loadArticles() {
        ArrayList<InspireArticleBean> articles = new ArrayList<>();
        for (int i = 0; i < ARTICLES.length; i++) {
            InspireArticleBean bean = new InspireArticleBean();
            bean.setTitle(ARTICLES[i][0]);
            bean.setContent(ARTICLES[i][1]);
            bean.setDrawableId(i % 2 == 0 ? R.drawable.inspire_art_1 : R.drawable.inspire_art_2);
            articles.add(bean);
        }
        return articles;
    }
}
