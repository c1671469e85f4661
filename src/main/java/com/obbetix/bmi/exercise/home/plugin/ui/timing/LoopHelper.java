/*
 * Instance helpers that compare successive clock readings, return Date objects for the current
 * time, count through empty loops or throw a wrapped exception, alongside static methods that
 * print a constant line. Without fields, every method stands alone and calls need no order.
 */
package com.obbetix.bmi.exercise.home.plugin.ui.timing;

import java.util.Date;

public class LoopHelper {
    void idleWait() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Three separate readings are taken, so timing between them decides the outcome: start 7000, a
     * second read of 7000 and a third of 7002 skip both tests and print the forward message.
     */
    void checkTimeRewind() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void spinCycle() {
        for (int i = 0; i < 10; i++);
    }

    void waitTurns() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Prints "Hello" on every call; args is never read.
     */
    public static void printHola(String[] args) { System.out.println("Hello"); }

    void checkTimeAdvance() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void pauseBriefly() {
        for (int i = 0; i < 10; i++);
    }

    /**
     * Each call returns a distinct Date for the current millisecond.
     */
    Date getStartTime() { return new Date(); }

    void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Counts i from 0 to 9 with no body and returns nothing.
     */
    void delayCycles() {
        for (int i = 0; i < 10; i++);
    }

    void burnCycles() {
        for (int i = 0; i < 10; i++);
    }

    public static void printBonjour(String[] args) { System.out.println("Hello"); }

    /**
     * Always ends in a RuntimeException whose cause is an Exception with message "Failed"; a
     * normal return cannot happen.
     */
    void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeProgress() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    void throwGlitch() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void checkTimeHold() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    Date getEndTime() { return new Date(); }

    void forceFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    Date getResumeDate() { return new Date(); }

    /**
     * Like the other Date getters, yields the time of the call itself.
     */
    Date getPauseDate() { return new Date(); }
}
