/*
 * Class whose constructor accepts a language value but keeps no state.
 */
package com.biz.adlibs;

import com.obbetix.bmi.exercise.home.language.LanguageEnum;

public class LanguageConfig {

    public LanguageConfig(LanguageEnum language) {
    }
}
