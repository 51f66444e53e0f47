/*
 * Holds two color resource ids in static ints that a static initializer assigns.
 */
package com.telrano.core;

public final class ColorIds {
    static {
        black = 2131165184;
        gray = 2131165185;
    }

    public static int black;
    public static int gray;
}
