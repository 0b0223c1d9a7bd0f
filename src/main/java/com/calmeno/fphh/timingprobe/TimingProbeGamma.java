/*
 * Holds independent probes with no shared fields: static methods that print a greeting, empty
 * ten-step loops, Date getters that capture the current time, clock comparisons that print the
 * observed direction of System.currentTimeMillis between reads, and methods that always end by
 * throwing a RuntimeException wrapping a checked Exception.
 */
package com.calmeno.fphh.timingprobe;

import java.util.Date;

public class TimingProbeGamma {
    /**
     * Loops with i from 0 up to 9 and an empty body, leaving no trace once it returns.
     */
    public void spinEmptyLoopA() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    /**
     * Writes "Hello" followed by a line separator; the String array parameter is ignored.
     */
    public static void printHelloFirst(String[] any) {
        System.out.println("Hello");
    }

    public void spinEmptyLoopB() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public static void printHelloSecond(String[] any) {
        System.out.println("Hello");
    }

    public void spinEmptyLoopC() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public static void printHelloThird(String[] any) {
        System.out.println("Hello");
    }

    public void spinEmptyLoopD() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public static void printHelloFourth(String[] any) {
        System.out.println("Hello");
    }

    public void spinEmptyLoopE() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Readings are taken separately, so a call landing on a millisecond boundary can skip the
     * equality case. Start at 2000, recheck 2000 for the less-than test, recheck 2001 for
     * equality, and the output is "Ok, time still moving forward".
     */
    public void compareClockA() {
        long startMillis = System.currentTimeMillis();
        if  (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinEmptyLoopF() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public Date getNowDate() {
        return new Date();
    }

    public void compareClockB() {
        long startMillis = System.currentTimeMillis();
        if  (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSystemDate() {
        return new Date();
    }

    public void compareClockC() {
        long startMillis = System.currentTimeMillis();
        if  (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws a RuntimeException on every call; its cause is the checked Exception "Failed", and
     * its own message is that cause's toString.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockD() {
        long startMillis = System.currentTimeMillis();
        if  (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same unconditional wrap-and-throw behaviour as the other failure methods in this class.
     */
    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
