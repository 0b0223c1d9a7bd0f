/*
 * An Android Activity whose only lifecycle work is in onCreate, which shows one layout resource.
 * onCreate calls none of the other methods. The reportTimeFlow methods print how successive
 * wall-clock reads compare, and the throw methods end in a RuntimeException wrapping a checked
 * one. The printHello methods print a fixed greeting to standard output, and the date methods
 * return the current time. No fields are declared, so these methods share no state.
 */
package com.app.demo;

import android.app.Activity;
import android.os.Bundle;

import com.calmeno.fphh.R;

import java.util.Date;

public class LayoutActivity extends Activity {
	
	public void reportTimeFlowH()
	{
		// start is read once, but each condition reads the clock again, so the else-if compares a
		// third reading. Example: start 500; the second read gives 500, which is not less; the
		// third read gives 501, which is not equal, so the last message prints.
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			// This branch is reachable only if the system clock is moved backwards between reads,
			// because currentTimeMillis follows wall time.
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void reportTimeFlowG()
	{
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void reportTimeFlowF()
	{
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void reportTimeFlowE()
	{
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void reportTimeFlowD()
	{
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	
	public void reportTimeFlowC()
	{
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}


	
    public static void printHelloF(String[] args)
    {
        // args is never read. System.out on Android is routed to the log rather than to a console.
        System.out.println("Hello");

    }

    public static void printHelloG(String[] args)
    {
        System.out.println("Hello");

    }

    public static void printHelloE(String[] args)
    {
        System.out.println("Hello");

    }
    
    public Date dateJ()
    {
    	// A fresh mutable Date is returned on each call, so callers may change it without
    	// affecting later results.
    	return new Date();
    }

    public void throwK()
    {
        try
        {
            // The enclosing catch handles this right away and rethrows it wrapped, so every call
            // ends in a RuntimeException carrying it as the cause.
            throw new Exception("Failed");

        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);

        }
    }

    public void throwI()
    {
        try
        {
            throw new Exception("Failed");

        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);

        }
    }

    public Date dateI()
    {
    	return new Date();
    }

    public void throwG()
    {
        try
        {
            throw new Exception("Failed");

        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);

        }
    }

    public Date dateH()
    {
    	return new Date();
    }

    public Date dateG()
    {
    	return new Date();
    }

    public Date dateF()
    {
    	return new Date();
    }

    public void throwH()
    {
        try
        {
            throw new Exception("Failed");

        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);

        }
    }

    public Date dateE()
    {
    	return new Date();
    }

    public Date dateD()
    {
    	return new Date();
    }

    public void throwJ()
    {
        try
        {
            throw new Exception("Failed");

        }
        catch (Exception ex)
        {
            throw new RuntimeException(ex);

        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must run first, because Android throws if an Activity's onCreate skips
        // it. savedInstanceState is null on a first launch and holds saved state after recreation.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it this activity's entire view hierarchy.
        setContentView(R.layout.cpcom_calmeno_fphh_mhiszl11_activity_zutkba0);
    }
}
