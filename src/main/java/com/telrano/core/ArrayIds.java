/*
 * Holds an array resource id in a static int that a static initializer sets.
 */
package com.telrano.core;

public final class ArrayIds {
    static {
        chapter_args_order = 2131361792;
    }

    public static int chapter_args_order;
}
