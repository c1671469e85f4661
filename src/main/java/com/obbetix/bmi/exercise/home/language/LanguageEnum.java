package com.obbetix.bmi.exercise.home.language;

import java.util.Locale;

/**
 * Languages the app offers. Each has a numeric id, its name written in that language, and the
 * Locale applied for it.
 */
public enum LanguageEnum {
    /**
     * Ids run from 0 to 17 in declaration order, so each id equals the constant's ordinal.
     */
    English(0, "English", Locale.ENGLISH),
    Portuguese(1, "Português", new Locale("pt")),
    Korean(2, "한국어", Locale.KOREA),
    Chinese(3, "繁体中文", Locale.CHINA),
    Arabic(4, "العربية", new Locale("ar")),
    Thai(5, "ไทย", new Locale("th")),
    Spanish(6, "Español", new Locale("es")),
    German(7, "Deutsch", Locale.GERMAN),
    French(8, "Français", Locale.FRENCH),
    Danish(9, "Dansk", new Locale("da")),
    Japanese(10, "日本語", Locale.JAPAN),
    Dutch(11, "Nederlands", new Locale("nl")),
    Russian(12, "русский", new Locale("ru")),
    Swedish(13, "Svenska", new Locale("sv")),
    Turkish(14, "Türk dili", new Locale("tr")),
    Malay(15, "Malay", new Locale("ms")),
    Vietnamese(16, "Tiếng Việt", new Locale("vi")),
    Indonesian(17, "bahasa Indonesia", new Locale("in"));
    /**
     * Unique identifier of the language.
     */
    private int mId;
    /**
     * The readable name of the language as a native speaker would read/understand it.
     */
    private String mReadableName;
    /**
     * Instance of {@link Locale Locale}
     */
    private Locale mLocale;

    /**
     * Primary constructor for language.
     *
     * @param id           Unique identifier
     * @param readableName Name of the language that native speaker reads to understand
     * @param locale       Instance of {@link Locale}
     */
    LanguageEnum(int id, String readableName, Locale locale) {
        mId = id;
        mReadableName = readableName;
        mLocale = locale;
    }

    /**
     * @return Unique ID of the language.
     */
    public int getId() {
        return mId;
    }

    /**
     * Instance of the locale for particular language representation.
     *
     * @return {@link Locale Locale}
     */
    public Locale getLocale() {
        return mLocale;
    }

    /**
     * @return Name of the language as native speaker would read/understand
     */
    public String getReadableName() {
        return mReadableName;
    }

    @Override
    public String toString() {
        return String.format("[id = %s, name= %s, Locale = %s", mId, mReadableName, mLocale);
    }
}
