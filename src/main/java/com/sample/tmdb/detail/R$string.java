/*
 * Holds integer identifiers for detail-screen labels such as cast, crew, favorite, release date
 * and vote counts, assigned once at class load.
 */
package com.sample.tmdb.detail;

public final class R$string {
    /**
     * Private constructor: the class only carries static constants and is never instantiated.
     */
    private R$string() {
    }

    public static final int cast;
    public static final int crew;
    public static final int favorite;
    public static final int open;
    public static final int release_date;
    public static final int see_all;
    public static final int un_favorite;
    public static final int vote_average;
    public static final int votes;

    static {
        cast = 2132017464;
        crew = 2132017876;
        favorite = 2132017979;
        open = 2132018209;
        release_date = 2132018303;
        see_all = 2132018321;
        un_favorite = 2132018512;
        vote_average = 2132018518;
        votes = 2132018519;
    }
}
