/*
 * Menu resource ids, set when the class loads, that the content and chapter screens inflate into
 * their options menus.
 */
package com.telrano.core;

public final class MenuIds {
    static {
        chapter_detail_menu = 2131492864;
        content_menu = 2131492865;
    }

    public static int chapter_detail_menu;
    public static int content_menu;
}
