/*
 * Holds integer identifiers for paging-screen labels: each list category, plus the clear action
 * and search description, assigned once in the static initializer.
 */
package com.sample.tmdb.paging;

public final class R$string {
    private R$string() {
    }

    /**
     * Fields are final and set only in the static block below, so callers always read fixed
     * values.
     */
    public static final int airing_today;
    public static final int clear;
    public static final int discover;
    public static final int highest_rate;
    public static final int now_playing;
    public static final int on_the_air;
    public static final int popular;
    public static final int search_desc;
    public static final int trending;
    public static final int upcoming;

    static {
        airing_today = 2132017213;
        clear = 2132017521;
        discover = 2132017887;
        highest_rate = 2132017996;
        now_playing = 2132018198;
        on_the_air = 2132018208;
        popular = 2132018217;
        search_desc = 2132018315;
        trending = 2132018358;
        upcoming = 2132018514;
    }
}
