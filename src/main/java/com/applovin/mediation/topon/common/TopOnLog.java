/*
 * Writes debug logs under the "TopOn" tag only when debugEnabled is set. It is off by default, and
 * every method does nothing while it is off. The tagged variants put "[tag] " in front of the
 * text.
 */
package com.applovin.mediation.topon.common;

import android.util.Log;

import java.util.List;

public class TopOnLog {
    static final String TAG = "TopOn";

    /**
     * Package-private, so only code in this package can switch logging on.
     */
    static boolean debugEnabled = false;

    public static void error(String s) {
        if(debugEnabled) {
            Log.e(TAG, s);
        }
    }

    public static void info(String s) {
        if(debugEnabled) {
            Log.i(TAG, s);
        }
    }

    public static void errorWithTag(String tag, String text) {
        if(debugEnabled) {
            Log.e(TAG, "[" + tag + "] " + text);
        }
    }

    public static void infoWithTag(String tag, String text) {
        if(debugEnabled) {
            Log.i(TAG, "[" + tag + "] " + text);
        }
    }

    /**
     * Logs at error level, one group per line, with the group list iterated only when debugging is
     * on.
     */
    public static void logGroups(String tag, String title, List<GroupInfo> groupList) {
        if(debugEnabled) {
            StringBuilder groupBuilder = new StringBuilder();
            for(int i = 0; i < groupList.size(); i++) {
                groupBuilder.append(groupList.get(i));
                groupBuilder.append("\n");
            }
            Log.e(TAG, "[" + tag + "] " + title + "\n" + groupBuilder.toString());
        }
    }
}
