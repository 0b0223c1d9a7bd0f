/*
 * Groups independent helpers with no fields, so any method can be called in any order on any
 * instance. The checkClock methods compare readings of System.currentTimeMillis and print which
 * way time moved, the currentDate methods return a new Date for the present moment, the
 * throwWrapped methods end by throwing an unchecked RuntimeException, the spin methods run an
 * empty ten-step loop, and the static printHello methods print a fixed greeting.
 */
package com.calmeno.fphh.demo;

import java.util.Date;

public class ClockHelper {
    /**
     * Never reads the array, so null or empty input is accepted; writes "Hello" and a line
     * separator to System.out.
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

    /**
     * The checked Exception is caught at once and becomes the cause of a RuntimeException, so
     * callers get an unchecked exception whose getCause().getMessage() is "Failed" and need no
     * throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock1(){
        // The clock is read again inside each condition, so the else-if compares a third reading
        // to t1; "less than" is reached only if the wall clock is set back between reads, and
        // equal values mean both reads fell in the same millisecond.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public Date currentDate1(){
        return new Date();
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2(){
        return new Date();
    }

    public void spin1(){
        for (int i=0;i<10;i++){
        }
    }

    public void checkClock2(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin2(){
        for (int i=0;i<10;i++){
        }
    }

    public void spin3(){
        for (int i=0;i<10;i++){
        }
    }

    public Date currentDate3(){
        return new Date();
    }

    public void spin4(){
        for (int i=0;i<10;i++){
        }
    }

    public void spin5(){
        for (int i=0;i<10;i++){
        }
    }

    public void spin6(){
        for (int i=0;i<10;i++){
        }
    }

    public void checkClock3(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin7(){
        for (int i=0;i<10;i++){
        }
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

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
