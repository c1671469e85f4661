/*
 * Checks the Length and Weight value types by expected numbers within small tolerances. The cases
 * are: adding lengths in mixed units into a target unit, splitting centimetres into whole feet and
 * leftover inches, choosing kilometres or miles by a metric flag, and converting pounds and
 * kilograms.
 */
package com.obbetix.bmi.exercise.home.util.unit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitConversionTest {

    @Test
    public void feetAndInchesMakeCentimetresAndBack() {
        // 5 ft is 152.4 cm and 10 in is 25.4 cm, so the sum expressed in CM is 177.8.
        Length cm = Length.add(new Length(5, Length.Unit.FT), new Length(10, Length.Unit.IN), Length.Unit.CM);
        assertEquals(177.8f, cm.getValue(), 0.01f);
        // 180 cm is about 70.87 in; 5 whole feet take 60 in, so the foot part is a whole 5 and the
        // inch part keeps the fractional rest of 10.87.
        Length[] parts = new Length(180, Length.Unit.CM).toFeetAndInches();
        assertEquals(5f, parts[0].getValue(), 0f);
        assertEquals(Length.Unit.FT, parts[0].getUnit());
        assertEquals(10.87f, parts[1].getValue(), 0.01f);
        assertEquals("in", parts[1].getUnit().getMark());
    }

    @Test
    public void distanceGoesToKilometresOrMiles() {
        assertEquals(1.5f, new Length(150000, Length.Unit.CM).toSystem(true).getValue(), 0.001f);
        Length mile = new Length(160934.4f, Length.Unit.CM).toSystem(false);
        assertEquals(1f, mile.getValue(), 0.001f);
        assertEquals("mile", mile.getUnit().getMark());
        assertEquals(1.609f, new Length(1, Length.Unit.MILE).convertTo(Length.Unit.KM).getValue(), 0.001f);
    }

    @Test
    public void poundsAndKilograms() {
        // 100 lb at 0.4536 kg each is 45.36 kg; the other way, 80 kg divided by 0.4536 gives about
        // 176.37 lb.
        assertEquals(45.36f, new Weight(100, Weight.Unit.LB).convertTo(Weight.Unit.KG).getValue(), 0.01f);
        Weight lb = new Weight(80, Weight.Unit.KG).convertTo(Weight.Unit.LB);
        assertEquals(176.37f, lb.getValue(), 0.01f);
        assertEquals("lb", lb.getUnit().getMark());
    }
}
