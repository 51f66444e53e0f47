/*
 * Holds the app's layout resource ids as public static ints that a static initializer fills when
 * the class first loads. Activities pass them to setContentView and to adapters, as with
 * bookmark_layout and item.
 */
package com.telrano.core;

public final class LayoutIds {
    static {
        actionbar = 2130903040;
        actionbar_item = 2130903041;
        bookmark_item = 2130903042;
        bookmark_layout = 2130903043;
        bulk_orders_layout = 2130903044;
        chapter_detail = 2130903045;
        faq = 2130903046;
        html_detail = 2130903047;
        item = 2130903048;
        law = 2130903049;
        main = 2130903050;
        matter_grid = 2130903051;
        matter_item_view = 2130903052;
        matter_order = 2130903053;
        matters_page = 2130903054;
        matters_tab = 2130903055;
        matters_view = 2130903056;
        phys_test = 2130903057;
        search_item = 2130903058;
        test_result = 2130903059;
        test_settings = 2130903060;
        text_image_list_item = 2130903061;
    }

    /**
     * These fields are not final, so they are not compile-time constants. Every use reads the
     * runtime value, and any code that reassigns one changes what every later inflation of that
     * layout loads.
     */
    public static int actionbar;
    public static int actionbar_item;
    public static int bookmark_item;
    public static int bookmark_layout;
    public static int bulk_orders_layout;
    public static int chapter_detail;
    public static int faq;
    public static int html_detail;
    public static int item;
    public static int law;
    public static int main;
    public static int matter_grid;
    public static int matter_item_view;
    public static int matter_order;
    public static int matters_page;
    public static int matters_tab;
    public static int matters_view;
    public static int phys_test;
    public static int search_item;
    public static int test_result;
    public static int test_settings;
    public static int text_image_list_item;
}
