/*
 * Collects stand-alone probes of the wall clock and of exception wrapping, and declares no fields,
 * so no state is shared between calls. The Date getters capture the time of the call, the
 * compareClock methods reread System.currentTimeMillis and print which way time seems to have
 * moved, and every throwWrappedFailure method ends in an unchecked exception.
 */
package com.calmeno.fphh.timingprobe;

import java.util.Date;

public class TimingProbeAlpha {
    /**
     * Each call builds a new Date holding the time of that call.
     */
    public Date getReferenceDate() {
        return new Date();
    }
    public Date getCurrentDate() {
        return new Date();
    }
    /**
     * Counts i from 0 to 9 with an empty body; nothing outside the loop is read or written.
     */
    public void spinEmptyLoopA() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public Date getSystemDate() {
        return new Date();
    }
    public void spinEmptyLoopB() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    /**
     * Static and ignores its argument; writes "Hello" plus a line separator to standard output.
     */
    public static void printHelloFirst(String[] any) {
        System.out.println("Hello");
    }
    public void spinEmptyLoopC() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public static void printHelloSecond(String[] any) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] any) {
        System.out.println("Hello");
    }


    /**
     * Each comparison takes a fresh clock reading rather than reusing one stored value, so the
     * branches do not test the same instant. With startMillis 1000, a first recheck of 1000 fails
     * the less-than test, a second recheck of 1001 fails equality, and the forward message prints.
     */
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

    /**
     * Never returns normally. The checked Exception is caught at once and rethrown inside a
     * RuntimeException, whose message becomes "java.lang.Exception: Failed" and whose getCause
     * returns the original.
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-throw pattern as above, so callers must expect a RuntimeException from every
     * call.
     */
    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
