package com.biz.adlibs;

import java.util.Arrays;
import java.util.List;

/**
 * Asset path of the 30-day diet for a language code, and of its Egypt variant. A language
 * without its own file falls back to English.
 */
public class DietAssetPaths {
    private static final List<String> LANGUAGES = Arrays.asList("en");
    private static final String FALLBACK = "en";
    private String path = "diet/diet_" + FALLBACK + ".json";
    private String egyptPath = "diet/diet_egypt_" + FALLBACK + ".json";

    public void setLanguage(String language) {
        path = "diet/diet_" + supported(language) + ".json";
    }

    public String getPath() {
        return path;
    }

    public void setEgyptLanguage(String language) {
        egyptPath = "diet/diet_egypt_" + supported(language) + ".json";
    }

    public String getEgyptPath() {
        return egyptPath;
    }

    private static String supported(String language) {
        return LANGUAGES.contains(language) ? language : FALLBACK;
    }
}
