/*
 * Gathers clock and exception probes that share no state. The Date getters snapshot the current
 * time, the compareClock routines take up to three System.currentTimeMillis readings and report
 * the direction of change on standard output, and the throwWrappedFailure routines turn a checked
 * exception into an unchecked one before throwing. Static printers and empty counted loops
 * complete the class, and no method returns data other than a Date.
 */
package com.calmeno.fphh.timingprobe;

import java.util.Date;

public class TimingProbeDelta {
    /**
     * A new Date per call, holding the milliseconds since the epoch at the time of construction.
     */
    public Date getCurrentDate() {
        return new Date();
    }
    /**
     * Iterates i = 0..9 with nothing in the body; it returns once i reaches 10.
     */
    public void spinEmptyLoopA() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public void spinEmptyLoopB() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public Date getNowDate() {
        return new Date();
    }
    public void spinEmptyLoopC() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    /**
     * startMillis is the first of up to three reads, because the less-than test and the equality
     * test each read the clock again. A call that reads 5000, 5000, 5000 prints "Time stood
     * still!", while 5000, 5000, 5001 falls through to the forward message.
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

    /**
     * Ignores the array it receives and prints one "Hello" line to standard output.
     */
    public static void printHelloFirst(String[] any) {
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

    public Date getLocalDate() {
        return new Date();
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

    /**
     * Cannot complete normally: the Exception thrown in the try is caught immediately and rethrown
     * wrapped in a RuntimeException, so callers need no throws clause but must expect an unchecked
     * failure.
     */
    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void compareClockE() {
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
     * Distinct object on every call; holders of earlier results are not affected.
     */
    public Date getSystemDate() {
        return new Date();
    }

    public void compareClockF() {
        long startMillis = System.currentTimeMillis();
        if  (System.currentTimeMillis() < startMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinEmptyLoopD() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public void spinEmptyLoopE() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    /**
     * Wraps and rethrows just like the other throwWrappedFailure methods; the cause's message is
     * "Failed".
     */
    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
