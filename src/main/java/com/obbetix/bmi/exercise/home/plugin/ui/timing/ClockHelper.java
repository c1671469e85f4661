/*
 * Groups small instance helpers that read the system clock, build Date values, run empty loops or
 * throw unchecked exceptions, plus static methods that print a fixed greeting. No fields exist, so
 * the methods share no state and can be called in any order.
 */
package com.obbetix.bmi.exercise.home.plugin.ui.timing;

import java.util.Date;

public class ClockHelper {
    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so no throws clause is needed and callers see a cause with message
     * "Failed".
     */
    void triggerCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each condition reads the clock again, so start is compared with two separate later readings;
     * with start 500, a second read of 500 and a third of 501, neither test passes and the last
     * message prints.
     */
    void checkTickSpan() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Runs ten iterations of an empty body and has no other effect.
     */
    void spinWait() {
        for (int i = 0; i < 10; i++);
    }

    public static void displayHello(String[] args) { System.out.println("Hello"); }

    Date getLapDate() { return new Date(); }

    void forceCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void displayMessage(String[] args) { System.out.println("Hello"); }

    void idleLoop() {
        for (int i = 0; i < 10; i++);
    }

    void checkTickRate() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void raiseCrash() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTickTime() { return new Date(); }

    public static void displayBanner(String[] args) { System.out.println("Hello"); }

    public static void displayStatus(String[] args) { System.out.println("Hello"); }

    Date getExpiryDate() { return new Date(); }

    public static void displayIntro(String[] args) { System.out.println("Hello"); }

    void checkTimeBalance() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void pauseTicks() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Each call allocates a new Date set to the moment of the call, so callers can change it
     * without affecting other results.
     */
    Date getDeadline() { return new Date(); }

    public static void displayNote(String[] args) { System.out.println("Hello"); }
}
