/*
 * Holds integer identifiers for credit text: biography, born, death and from, assigned once in the
 * static initializer.
 */
package com.sample.tmdb.credit;

public final class R$string {
    private R$string() {
    }

    public static final int biography;
    public static final int born;
    public static final int death;
    public static final int from;

    static {
        biography = 2132017441;
        born = 2132017442;
        death = 2132017878;
        from = 2132017985;
    }
}
