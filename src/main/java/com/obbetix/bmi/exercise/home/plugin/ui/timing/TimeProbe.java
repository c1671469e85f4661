/*
 * Static printers emit a fixed greeting, while instance methods return Date objects for the
 * present moment, compare repeated System.currentTimeMillis readings, or throw an unchecked
 * exception wrapping a checked one. The class keeps no state, so the methods are independent of
 * each other and of call order.
 */
package com.obbetix.bmi.exercise.home.plugin.ui.timing;

import java.util.Date;

public class TimeProbe {
    /**
     * new Date() captures System.currentTimeMillis at construction; callers get a fresh object
     * they may modify.
     */
    Date getNowDate() { return new Date(); }

    /**
     * Static, so callable without an instance; args is unused and output is always the single line
     * "Hello".
     */
    public static void printWelcome(String[] args) { System.out.println("Hello"); }

    /**
     * currentTimeMillis follows the wall clock and can go backwards if the system time is
     * adjusted, the only way the first branch is taken; with start 9000 and a second read of 8990
     * it prints the time-travel line.
     */
    void checkTimeSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Wrapping keeps the signature free of a throws clause; getCause() on the thrown
     * RuntimeException returns the inner Exception.
     */
    void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getTimestamp() { return new Date(); }

    public static void printHello(String[] args) { System.out.println("Hello"); }

    void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getClockTime() { return new Date(); }

    public static void printHi(String[] args) { System.out.println("Hello"); }

    void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeFlow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getStampDate() { return new Date(); }

    Date getCurrentDate() { return new Date(); }

    void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Millisecond resolution lets back-to-back reads be equal, which selects the second message.
     */
    void checkTimeJitter() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public static void printHey(String[] args) { System.out.println("Hello"); }

    Date getDate() { return new Date(); }

    /**
     * Never returns normally; each call builds a new Exception and wraps it.
     */
    void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
