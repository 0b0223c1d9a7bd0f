/*
 * Holds unrelated helpers with no fields and no required call order. Ten-step empty loops,
 * current-time Date factories and static methods that print Hello all return without side effects
 * beyond output. Other methods always throw an unchecked exception carrying a checked cause, or
 * compare successive clock readings and print the outcome.
 */
package com.app.main.filler;

import java.util.Date;

public class DemoUtils {

    public void waitTicks() {
        // Counts 0 to 9 with nothing in the body, so the method returns having changed no state.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The args parameter is ignored, so any array, including null, leads to the same single Hello
     * line.
     */
    public static void printHeader(String[] args) {
        System.out.println("Hello");
    }

    public Date todayDate() {
        // A new Date is created per call, holding the time of that call; two calls a millisecond
        // apart give different values.
        return new Date();
    }

    public static void printFooter(String[] args) {
        System.out.println("Hello");
    }

    public Date nowTimestamp() {
        return new Date();
    }

    public Date utcDate() {
        return new Date();
    }

    public Date localDate() {
        return new Date();
    }

    public void checkTimeReverse() {
        long before = System.currentTimeMillis();

        // The clock is read once into before and then once per comparison. A later reading below
        // before takes the first branch; an equal one in the second test takes the second;
        // anything else falls to the last.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinCounter() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public static void printNotice(String[] args) {
        System.out.println("Hello");
    }

    public static void printBanner(String[] args) {
        System.out.println("Hello");
    }

    public void rethrowWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception thrown just above is always caught here. It becomes the cause
            // of an unchecked one, so every call ends by throwing.
            throw new RuntimeException(e);
        }
    }

    public void checkTimeHalt() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date nowDate() {
        return new Date();
    }

    public void throwNestedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void rethrowWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void pauseTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void checkTimeWarp() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate() {
        return new Date();
    }

    public void throwNestedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
