/*
 * Robolectric tests of InputValidator's height and weight checks. A string is accepted only inside
 * the range for the current unit. When it is accepted, the value is stored in metric units through
 * WeightPrefs. The unit comes from the UnitConfig singleton, so the imperial cases switch it
 * before validating.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obbetix.bmi.exercise.home.util.unit.UnitConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InputValidatorTest {
    private final WeightPrefs prefs = WeightPrefs.getInstance();

    @Test
    public void metricHeightIsTakenFrom100To250Centimetres() {
        assertTrue(InputValidator.isValidHeight("100"));
        assertTrue(InputValidator.isValidHeight("250.0"));
        assertFalse(InputValidator.isValidHeight("250.1"));
        assertFalse(InputValidator.isValidHeight("99.9"));
        assertFalse(InputValidator.isValidHeight("abc"));
        assertFalse(InputValidator.isValidHeight(""));
        // Only accepted inputs are stored. 250.0 was the last valid height, and the rejected
        // inputs after it left it in place.
        assertEquals(250f, prefs.getHeight(), 0.001f);
    }

    @Test
    public void imperialHeightIsDecimalFeetFrom3To7Point5AndStoredInCentimetres() {
        UnitConfig.getInstance().setHeightMetric(false);
        assertFalse(InputValidator.isValidHeight("170"));
        assertFalse(InputValidator.isValidHeight("2.9"));
        assertTrue(InputValidator.isValidHeight("6"));
        // 6 feet is 6 * 30.48 = 182.88 cm, the value stored.
        assertEquals(182.88f, prefs.getHeight(), 0.01f);
    }

    @Test
    public void weightRangeFollowsTheUnitAndPoundsAreStoredAsKilograms() {
        assertFalse(InputValidator.isValidWeight("29.9"));
        assertFalse(InputValidator.isValidWeight("300.1"));
        assertTrue(InputValidator.isValidWeight("30"));
        assertEquals(30f, prefs.getWeight(), 0.001f);
        UnitConfig.getInstance().setWeightMetric(false);
        assertFalse(InputValidator.isValidWeight("65"));
        assertFalse(InputValidator.isValidWeight("662"));
        assertTrue(InputValidator.isValidWeight("661"));
        // 661 lb at about 0.4536 kg each is 299.83 kg. 662 lb would pass 300 kg and 65 lb falls
        // under 30 kg, the same limits as in metric.
        assertEquals(299.83f, prefs.getWeight(), 0.01f);
    }

    @Test
    public void bmiIsUnknownUntilHeightAndWeightAreSet() {
        // -1 marks an unknown BMI while the height or the weight is missing.
        assertEquals(-1f, prefs.getBmi(), 0f);
        prefs.saveHeight(180f);
        assertEquals(-1f, prefs.getBmi(), 0f);
        prefs.saveWeight(81f);
        // 81 kg over 1.8 m squared is 81 / 3.24 = 25.
        assertEquals(25f, prefs.getBmi(), 0.001f);
    }
}
