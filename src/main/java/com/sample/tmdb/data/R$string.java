/*
 * Holds integer identifiers for four list-category labels, such as airing today and now playing,
 * set once when the class loads.
 */
package com.sample.tmdb.data;

public final class R$string {
    private R$string() {
    }

    public static final int text_airing_today;
    public static final int text_now_playing;
    public static final int text_on_the_air;
    public static final int text_upcoming;

    static {
        text_airing_today = 2132018341;
        text_now_playing = 2132018344;
        text_on_the_air = 2132018345;
        text_upcoming = 2132018348;
    }
}
