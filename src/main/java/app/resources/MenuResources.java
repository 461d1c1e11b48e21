/*
 * Two menu ids, 2131623940 and 2131623945, as compile-time int constants.
 */
package app.resources;

public final class MenuResources {
    public static final int image_options_menu = 2131623940;

    public static final int menu_save_share = 2131623945;
}
