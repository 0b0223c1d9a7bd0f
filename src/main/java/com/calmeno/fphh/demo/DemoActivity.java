/*
 * An Android Activity whose only lifecycle work is onCreate, which inflates its layout; the rest
 * are helpers with no fields and no links to the screen or to each other. They print greetings or
 * a clock comparison to standard output, return the current Date, throw a wrapped exception, or
 * run an empty loop, and onCreate calls none of them.
 */
package com.calmeno.fphh.demo;

import android.app.Activity;
import android.os.Bundle;

import com.calmeno.fphh.R;

import java.util.Date;

public class DemoActivity extends Activity {

    /**
     * Static, so it needs no Activity instance; the argument is never read and the method only
     * prints "Hello".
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

    public Date currentDate1(){
        return new Date();
    }

    /**
     * Throws a checked Exception and rethrows it wrapped in a RuntimeException, so the method
     * always ends with an unchecked exception whose cause carries the message "Failed".
     */
    public void throwWrapped1() {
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

    public void checkClock1(){
        // The second and third clock reads happen only inside the conditions, so each comparison
        // uses a fresh value; equal values mean both reads fell in the same millisecond.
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

    public Date currentDate2(){
        return new Date();
    }

    public Date currentDate3(){
        return new Date();
    }

    public void checkClock3(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void spin1(){
        for (int i=0;i<10;i++){
        }
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4(){
        return new Date();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class must run its own onCreate first, since Android throws
        // SuperNotCalledException when an override skips it; passing savedInstanceState lets it
        // restore saved view state.
        super.onCreate(savedInstanceState);
        // Inflates the layout named by its generated resource id and makes it this Activity's view
        // tree.
        setContentView(R.layout.cpcom_calmeno_fphh_czaxvr17_activity_aocsgc2);
    }

    public void checkClock4(){
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis()<t1) System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis()==t1) System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate5(){
        return new Date();
    }

    public Date currentDate6(){
        return new Date();
    }
}
