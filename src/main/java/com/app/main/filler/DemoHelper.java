/*
 * Collects standalone helpers that share no state and need no call order. Some run a fixed
 * ten-step loop and return with no effect, and some return a new Date holding the current time.
 * Static ones print Hello to standard output. Others always throw an unchecked exception wrapping
 * a checked one, or read the system clock and print which way it moved.
 */
package com.app.main.filler;

import java.util.Date;

public class DemoHelper {

    public void countToTen() {
        // The counter runs from 0 through 9 with an empty body, so the call only spends ten
        // iterations and changes nothing visible.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date createDate() {
        // Each call builds a fresh Date set to the current time in epoch milliseconds, so a caller
        // can change the returned object without touching any other result.
        return new Date();
    }

    public void tickTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The args array is never read, so null or an empty array still prints Hello.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    public void waitLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void rethrowChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method declare no checked exception; callers catch
            // RuntimeException and reach the original Failed exception through getCause.
            throw new RuntimeException(e);
        }
    }

    public Date createTimestamp() {
        return new Date();
    }

    public void throwChainedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseChained() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHey(String[] args) {
        System.out.println("Hello");
    }

    public Date newDate() {
        return new Date();
    }

    public Date freshDate() {
        return new Date();
    }

    public void throwChainedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock() {
        long before = System.currentTimeMillis();

        // Each test reads the clock again. For before of 1000, a reading of 1000 here and 1000 in
        // the equality test prints the stood-still line. If the second reading is 1001 instead,
        // the moving-forward line prints.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSkew() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateStamp() {
        return new Date();
    }

    public void verifyClock() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateTime() {
        return new Date();
    }
}
