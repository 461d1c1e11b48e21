/*
 * Holds integer layout identifiers for LayoutInflater.inflate; ProgressDialog inflates
 * progress_dialog. Being compile-time constants, the values are copied into each class that reads
 * them, so changing one means recompiling its users.
 */
package app.ui;

public final class LayoutIds {
    public static final int custom_dialog = 2131558449;
    public static final int dialog_determinate_progress_bar = 2131558467;
    public static final int item_preview = 2131558478;
    public static final int notification_action = 2131558541;
    public static final int notification_action_tombstone = 2131558542;
    public static final int notification_template_custom_big = 2131558549;
    public static final int notification_template_icon_group = 2131558550;
    public static final int notification_template_part_chronometer = 2131558554;
    public static final int notification_template_part_time = 2131558555;
    public static final int progress_dialog = 2131558565;
}
