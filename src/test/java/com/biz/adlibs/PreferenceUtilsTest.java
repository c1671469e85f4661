/*
 * Robolectric tests of PreferenceUtils' object storage. An object is kept under its class's full
 * name, so a second save of the same class replaces the first. Text under that key that cannot be
 * parsed reads back as null.
 */
package com.biz.adlibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anObjectIsKeptUnderItsClassAndReadBack() {
        // Nothing has been saved yet, so reading returns null.
        assertNull(PreferenceUtils.getObject(context, WeightRecord.class));
        PreferenceUtils.saveObject(context, new WeightRecord(70.5f, 19000));
        PreferenceUtils.saveObject(context, new WeightRecord(71f, 19001));
        WeightRecord back = PreferenceUtils.getObject(context, WeightRecord.class);
        assertEquals(71f, back.getWeight(), 0.001f);
        // Only the second record, 71 kg on date 19001, is read back.
        assertEquals(19001, back.getDate());
    }

    @Test
    public void anUnreadableStoredObjectReadsAsNothing() {
        // Writes malformed JSON directly under the key that getObject uses, the class's full name.
        PreferenceUtils.putString(context, WeightRecord.class.getName(), "{not json");
        assertNull(PreferenceUtils.getObject(context, WeightRecord.class));
    }
}
