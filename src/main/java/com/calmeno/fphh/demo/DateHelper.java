/*
 * Collects stateless helpers. The static printHello methods print a greeting, checkClock methods
 * print whether a later clock reading is below, equal to or above a first, currentDate methods
 * hand out the current time, throwWrapped methods fail with an unchecked exception, and a spin
 * method loops without effect. No method calls another or reads shared state, so call order does
 * not matter.
 */
package com.calmeno.fphh.demo;

import java.util.Date;

public class DateHelper {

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
        // t1 is the baseline; equal readings print "Time stood still!" because
        // System.currentTimeMillis has millisecond granularity, while a smaller later reading
        // needs the system clock to be moved back.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * A new Date per call holds the millisecond time at construction, so callers may mutate the
     * result without affecting other calls.
     */
    public Date currentDate1(){
        return new Date();
    }

    public void checkClock2(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrapped1() {
        // The checked Exception is wrapped as the cause of a RuntimeException, so the method never
        // returns normally and its signature needs no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2(){
        return new Date();
    }

    public void checkClock3(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate3(){
        return new Date();
    }

    public void spin1(){
        // Counts i from 0 to 9 with an empty body; nothing outside the loop changes.
        for (int i=0;i<10;i++){
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4(){
        return new Date();
    }

    public Date currentDate5(){
        return new Date();
    }

    public void checkClock4(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate6(){
        return new Date();
    }

    public void checkClock5(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate7(){
        return new Date();
    }

    public Date currentDate8(){
        return new Date();
    }
}
