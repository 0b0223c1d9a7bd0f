/*
 * Bundles self-contained routines that sample the current time, wrap a checked exception in an
 * unchecked one, print fixed text or spin short empty loops. No fields are declared, so instances
 * carry no state and the methods may be called in any order. Each compareClock routine prints
 * exactly one of three messages per call.
 */
package com.calmeno.fphh.timingprobe;

import java.util.Date;

public class TimingProbeBeta {
    /**
     * Static, takes an argument it never reads, and prints "Hello" on its own line to System.out.
     */
    public static void printHelloFirst(String[] any) {
        System.out.println("Hello");
    }
    /**
     * Runs ten iterations of an empty loop; the counter is local and discarded on return.
     */
    public void spinEmptyLoopA() {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public static void printHelloSecond(String[] any) {
        System.out.println("Hello");
    }
    public void spinEmptyLoopB() {
        for (int i = 0; i < 10; i ++) {
        }
    }

    /**
     * Throws on every call. The caught Exception becomes the cause of the RuntimeException, so
     * getCause().getMessage() on the thrown object yields "Failed".
     */
    public void throwWrappedFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinEmptyLoopC() {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date set to the moment of the call, so two calls give distinct objects whose
     * times may differ.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * The less-than branch can fire only if the wall clock is moved backwards between readings,
     * for example by a change to system time. Otherwise a second reading in the same millisecond
     * prints the still message, and any later one prints the forward message.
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

    public void throwWrappedFailureD() {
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

    /**
     * Another fresh snapshot of the current time, built anew per call.
     */
    public Date getSystemDate() {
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

    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void spinEmptyLoopE() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    public void spinEmptyLoopF() {
        for (int i = 0; i < 10; i ++) {
        }
    }
    /**
     * Like the other spin methods, it loops from 0 to 9 and returns without touching any state.
     */
    public void spinEmptyLoopG() {
        for (int i = 0; i < 10; i ++) {
        }
    }
}
