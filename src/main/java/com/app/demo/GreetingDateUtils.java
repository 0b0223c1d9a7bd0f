/*
 * Groups small, independent helpers. Some print a greeting, some throw a wrapped exception, some
 * run an empty loop, some compare successive wall-clock reads and others return the current time
 * as a Date. No fields are declared, so the instance methods share no state and may be called in
 * any order. The static printHello variants never read their args array.
 */
package com.app.demo;

import java.util.Date;

public class GreetingDateUtils {
    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public void throwC() {
        try {
            // The checked Exception is caught at once by the catch below and wrapped, so the
            // method needs no throws clause. Every call ends with a RuntimeException whose
            // getCause() is this "Failed" exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloA(String[] args) {
        System.out.println("Hello");
    }

    public void throwA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeFlowA() {
        // before holds one reading, and each later test takes a fresh reading. If the first test
        // sees 1000 against 1000 and the clock then ticks, the second test sees 1001 and falls to
        // the last branch. The first branch runs only if the system clock is set back between
        // reads.
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void loopA() {
        // The loop runs ten times with an empty body, so nothing is printed, stored or returned.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateB() {
        // Each call builds a new, mutable Date set to the current millisecond, so changing one
        // returned value never affects another.
        return new Date();
    }

    public void reportTimeFlowB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date dateA() {
        return new Date();
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public void loopF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public void throwE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopD() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date dateC() {
        // This works the same way as dateA and dateB: each call gives a separate Date object.
        return new Date();
    }

    public void loopC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void throwD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
