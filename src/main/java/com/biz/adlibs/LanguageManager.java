/*
 * Manages the app's UI language through a lazily created singleton. A fixed list of languages is
 * indexed by position, and the chosen index is kept in global preferences under
 * "language_selected_id", with -1 when none is chosen. The locale is applied by building a
 * localized Context on API 17 and above, or by rewriting the application resources' configuration
 * on older devices. restoreLanguage refreshes the cached context and, on old devices, applies the
 * stored language. getLocalizedContext returns null until refreshContext has run.
 */
package com.biz.adlibs;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import androidx.annotation.RequiresApi;

import com.obbetix.bmi.exercise.home.WorkoutApplication;
import com.obbetix.bmi.exercise.home.language.LanguageEnum;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LanguageManager {

    private final LanguageEnum[] languages;
    private final CharSequence[] readableNames;
    private Map<Integer, LanguageEnum> languageById = new HashMap<>();
    private Context appContext;

    public static LanguageManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {
        /**
         * This class loads on the first getInstance call, so JVM class initialization creates the
         * single instance lazily and only once.
         */
        private static LanguageManager INSTANCE = new LanguageManager();
    }

    private LanguageManager() {
        // Array order defines the ids: English is 0, Chinese is 3 and Indonesian is 17. Reordering
        // the array changes what stored ids mean.
        languages = new LanguageEnum[] {
                LanguageEnum.English,
                LanguageEnum.Portuguese,
                LanguageEnum.Korean,
                LanguageEnum.Chinese,
                LanguageEnum.Arabic,
                LanguageEnum.Thai,
                LanguageEnum.Spanish,
                LanguageEnum.German,
                LanguageEnum.French,
                LanguageEnum.Danish,
                LanguageEnum.Japanese,
                LanguageEnum.Dutch,
                LanguageEnum.Russian,
                LanguageEnum.Swedish,
                LanguageEnum.Turkish,
                LanguageEnum.Malay,
                LanguageEnum.Vietnamese,
                LanguageEnum.Indonesian,
        };

        readableNames = new CharSequence[languages.length];
        languageById.clear();
        for (int i = 0; i < languages.length; i++) {
            LanguageEnum language = languages[i];
            readableNames[i] = language.getReadableName();
            languageById.put(i, language);
        }
    }

    public CharSequence[] getReadableNames() {
        return readableNames;
    }

    public void setLocale(Locale locale) {
        Resources res = WorkoutApplication.getContext().getResources();
        Configuration conf = res.getConfiguration();
        // Writes the locale into the application resources' configuration, which affects later
        // lookups through those Resources.
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    public String getReadableName(int languageId) {
        LanguageEnum language = languageById.get(languageId);
        // An id outside 0 to 17 gives an empty string instead of a null name.
        return language == null ? "" : language.getReadableName();
    }

    public void refreshContext() {
        Context sourceContext = WorkoutApplication.getContext();
        if (getSelectedLanguageId() != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // Uses the stored language's locale. With no stored choice, or below API 17, the
                // plain application context is kept.
                appContext = LanguageManager.getInstance().createLocalizedContext(sourceContext);
            } else {
                appContext = sourceContext;
            }
        } else {
            appContext = sourceContext;
        }
    }

    public void applyLocaleForLegacy(int languageId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) applyLanguage(languageId);
    }

    public int getSelectedLanguageId() {
        return PreferencesHelper.getGlobalPreferences().getInt("language_selected_id", -1);
    }

    @RequiresApi(17)
    public Context createLocalizedContext(Context base) {
        // getLanguage returns null for an unknown id, including -1, so callers check that a
        // selection exists first, as refreshContext does.
        LanguageEnum selected = getLanguage(getSelectedLanguageId());
        Locale locale = selected.getLocale();
        Configuration cfg = base.getResources().getConfiguration();
        cfg.setLocale(locale);
        return base.createConfigurationContext(cfg);
    }

    public LanguageEnum getLanguage(int languageId) {
        return languageById.get(languageId);
    }

    public void restoreLanguage(Context context) {
        int selectedId = getSelectedLanguageId();
        // The refresh runs before the legacy path, so on API 17 and above only the cached context
        // carries the language, and applyLocaleForLegacy does nothing.
        refreshContext();
        if (selectedId != -1) {
            applyLocaleForLegacy(selectedId);
        }
    }

    public void saveLanguageId(int languageId) {
        // Saving changes no locale by itself; it takes effect when restoreLanguage or
        // refreshContext runs again.
        PreferencesHelper.getGlobalPreferences().edit().putInt("language_selected_id", languageId).apply();
    }

    public void applyLanguage(int languageId) {
        LanguageEnum language = languageById.get(languageId);
        // An unknown id gives a null language, so this line throws NullPointerException.
        setLocale(language.getLocale());
    }

    public Context getLocalizedContext() {
        return appContext;
    }
}
