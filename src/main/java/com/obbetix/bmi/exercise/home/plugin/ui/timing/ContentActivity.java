/*
 * An Android Activity whose only framework callback, onCreate, sets the screen's layout from a
 * resource id; the other methods are standalone helpers that read the clock, create Date values,
 * run empty loops, throw wrapped exceptions or print a greeting. No fields are declared, so
 * nothing is shared between calls.
 */
package com.obbetix.bmi.exercise.home.plugin.ui.timing;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

public class ContentActivity extends Activity {
    void pauseTicks() {
        for (int i = 0; i < 10; i++);
    }
    /**
     * start is one reading and each condition takes a fresh one; with start 2000 and later reads
     * of 2000 then 2000, the first test fails and the second passes, printing "Time stood still!".
     */
    void checkElapsed() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void spinDelay() {
        for (int i = 0; i < 10; i++);
    }
    /**
     * Returns a new Date for the moment of this call; nothing is cached between calls.
     */
    Date getBootDate() { return new Date(); }
    /**
     * The catch turns the checked exception into an unchecked one, so the method always ends by
     * throwing RuntimeException with the original as its cause.
     */
    void forceAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date getSessionTime() { return new Date(); }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; Android fails the launch if onCreate never reaches
        // Activity's implementation, and that implementation restores saved state from the bundle,
        // which is null on a fresh start.
        super.onCreate(savedInstanceState);
        // Inflates the layout with this resource id and makes it the activity's content; views
        // from it can be looked up only after this call.
        setContentView(2131558680);
    }
    void checkTickOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void triggerAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void showHello(String[] args) { System.out.println("Hello"); }
    void throwAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public static void showNotice(String[] args) { System.out.println("Hello"); }
    void checkTimeLapse() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void checkRemaining() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void raiseAlert() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    Date getLaunchTime() { return new Date(); }
    void checkPausedTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    void spinCycle() {
        for (int i = 0; i < 10; i++);
    }
    void checkLapTime() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }
    public static void showPrompt(String[] args) { System.out.println("Hello"); }
    void idleTicks() {
        for (int i = 0; i < 10; i++);
    }
}
