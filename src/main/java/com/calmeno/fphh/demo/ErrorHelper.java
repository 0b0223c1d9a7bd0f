/*
 * Holds stateless helpers, most of them throwWrapped methods that create a checked Exception with
 * message "Failed" and rethrow it inside a RuntimeException. The other methods print a greeting,
 * compare two clock readings and print the result, return the current Date, or loop ten times
 * doing nothing; none uses fields or calls another, so they can run in any order.
 */
package com.calmeno.fphh.demo;

import java.util.Date;

public class ErrorHelper {

    /**
     * Prints "Hello" to System.out and never reads the array, so null is accepted.
     */
    public static void printHello1(String[] print) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] print) {
        System.out.println("Hello");
    }

    public Date currentDate1(){
        return new Date();
    }

    public void throwWrapped1() {
        // Wrapping the caught checked Exception makes it unchecked, so this and the other
        // throwWrapped methods declare no throws clause; a caller that catches RuntimeException
        // can reach the inner exception through getCause().
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6() {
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
        // Runs ten empty iterations and returns with nothing changed.
        for (int i=0;i<10;i++){
        }
    }

    public void spin2(){
        for (int i=0;i<10;i++){
        }
    }

    public Date currentDate3(){
        return new Date();
    }

    public Date currentDate4(){
        return new Date();
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock1(){
        // Three outcomes are possible: a later reading below t1 (the system clock was set back),
        // equal (same millisecond), or above; each prints one line.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");

    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClock2(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void checkClock3(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5(){
        // Each call builds a fresh Date set to the current millisecond.
        return new Date();
    }
}
