/*
 * Provides time probes and exception probes that keep no fields, so no call depends on another.
 * The Date getters each return a fresh snapshot, the compareClock methods print one line
 * describing clock movement between successive reads, and the throwWrappedFailure methods raise a
 * RuntimeException wrapping a checked Exception on every call.
 */
package com.calmeno.fphh.timingprobe;

import java.util.Date;

public class TimingProbeEpsilon {
    /**
     * Builds and returns a new Date for the current instant.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    public void spinEmptyLoopA() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public Date getSystemDate() {
        return new Date();
    }
    /**
     * A static printer that accepts an argument array it does not use, writing "Hello" to
     * System.out.
     */
    public static void printHelloFirst(String[] any) {
        System.out.println("Hello");
    }
    public static void printHelloSecond(String[] any) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one line per call. The backwards branch needs the wall clock to be reset
     * between reads, since currentTimeMillis follows system time rather than a steadily increasing
     * counter.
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

    public static void printHelloThird(String[] any) {
        System.out.println("Hello");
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

    public static void printHelloFourth(String[] any) {
        System.out.println("Hello");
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

    public static void printHelloFifth(String[] any) {
        System.out.println("Hello");
    }

    public Date getNowDate() {
        return new Date();
    }

    /**
     * The try block always throws, so the catch always runs and rethrows with the original
     * Exception as cause; the method has no normal exit.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinEmptyLoopB() {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getCreationDate() {
        return new Date();
    }

    public Date getLocalDate() {
        return new Date();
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

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date at call time, like the other getters here.
     */
    public Date getReferenceDate() {
        return new Date();
    }
}
