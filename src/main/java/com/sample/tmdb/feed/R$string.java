/*
 * Holds integer identifiers for the app title and the more-item label.
 */
package com.sample.tmdb.feed;

public final class R$string {
    private R$string() {
    }

    public static final int app_title;
    public static final int more_item;

    static {
        app_title = 2132017396;
        more_item = 2132018096;
    }
}
