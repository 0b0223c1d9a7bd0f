/*
 * Gathers stateless time-related helpers that share no fields and do not call each other. The
 * checkClock methods read System.currentTimeMillis, read it again in their conditions and print
 * whether time went back, stayed or moved on; currentDate methods return the present moment as a
 * new Date; throwWrapped fails with a RuntimeException; spin methods loop without effect;
 * printHello methods print a greeting.
 */
package com.calmeno.fphh.timing;

import java.util.Date;

/**
 * This class shows simple time dependent code.
 */
public class TimeDemo {

    /**
     * Static method that ignores its argument and prints "Hello" on its own line.
     */
    public static void printHello1(String[] print) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] print) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] print) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] print) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] print) {
        System.out.println("Hello");
    }

    public void checkClock1(){
        // t1 fixes the start; the else-if reads the clock a third time instead of reusing the
        // second reading, so a tick between the two checks moves the result to the last branch.
        // Because currentTimeMillis follows the wall clock, a reading below t1 can occur when the
        // clock is adjusted.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClock2(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin1(){
        // Ten empty iterations, i from 0 to 9; no state changes.
        for (int i=0;i<10;i++){
        }
    }

    public void spin2(){
        for (int i=0;i<10;i++){
        }
    }

    public void checkClock3(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate1(){
        // Each call returns a separate Date set to the current time in milliseconds since the
        // epoch.
        return new Date();
    }

    public void throwWrapped1() {
        // The checked Exception is caught immediately and rethrown as the cause of a
        // RuntimeException, so callers see only an unchecked failure.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2(){
        return new Date();
    }

    public void checkClock4(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClock5(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin3(){
        for (int i=0;i<10;i++){
        }
    }

    public Date currentDate3(){
        return new Date();
    }

    public void checkClock6(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin4(){
        for (int i=0;i<10;i++){
        }
    }

    public void spin5(){
        for (int i=0;i<10;i++){
        }
    }

    public Date currentDate4(){
        return new Date();
    }
}
