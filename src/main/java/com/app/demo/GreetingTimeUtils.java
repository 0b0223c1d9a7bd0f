/*
 * Collects stateless helpers. The static greeting methods ignore their argument and print "Hello".
 * Instance methods loop ten times with no effect, or always end by throwing a RuntimeException.
 * Others compare wall-clock readings and print which way time appears to move, or return the
 * current Date. No fields exist, so every call is independent and the order of calls does not
 * matter.
 */
package com.app.demo;

import java.util.Date;

public class GreetingTimeUtils {
    public static void announce(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public void pause() {
        // The body is empty, so the only work is counting i from 0 to 9. No sleep or timed wait
        // takes place.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void loopB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void delay() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWithException() {
        try {
            // Wrapping the checked exception in a RuntimeException lets it leave without a throws
            // clause. The original "Failed" exception stays reachable through getCause().
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void alwaysFail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportTimeDirectionA() {
        long before = System.currentTimeMillis();
        // Each condition reads the clock again instead of reusing one value. Two reads within the
        // same millisecond select the "stood still" branch. The first branch needs the system
        // clock to be moved backwards between reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeDirectionB() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportTimeDirectionC() {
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
        // new Date() captures System.currentTimeMillis() at construction, and each call returns a
        // separate object.
        return new Date();
    }

    public Date dateB() {
        // This behaves the same as currentDate and dateA: it returns a fresh Date on every call.
        return new Date();
    }

    public Date dateA() {
        return new Date();
    }
}
