/*
 * Holds integer identifiers for four feed-category labels: discover, highest rate, popular and
 * trending, set once when the class loads.
 */
package com.sample.tmdb.domain;

public final class R$string {
    private R$string() {
    }

    public static final int text_discover;
    public static final int text_highest_rate;
    public static final int text_popular;
    public static final int text_trending;

    static {
        text_discover = 2132018342;
        text_highest_rate = 2132018343;
        text_popular = 2132018346;
        text_trending = 2132018347;
    }
}
