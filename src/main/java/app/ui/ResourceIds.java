/*
 * Maps view identifiers to integer constants that code passes to findViewById; in these files only
 * ProgressDialog reads one, progress_message. Each field is a compile-time constant, so its value
 * is copied into callers and editing it means recompiling them. Names are declared in text order
 * and the values rise strictly along that order, which also makes every value distinct, though the
 * gaps between them vary.
 */
package app.ui;

public final class ResourceIds {
    /**
     * The numbered entries follow text order, not numeric order: _0, _1, _10 through _19, then _2,
     * so accessibility_custom_action_10 is 2131361805 while accessibility_custom_action_2 is
     * 2131361815.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    public static final int accessibility_custom_action_10 = 2131361805;
    public static final int accessibility_custom_action_11 = 2131361806;
    public static final int accessibility_custom_action_12 = 2131361807;
    public static final int accessibility_custom_action_13 = 2131361808;
    public static final int accessibility_custom_action_14 = 2131361809;
    public static final int accessibility_custom_action_15 = 2131361810;
    public static final int accessibility_custom_action_16 = 2131361811;
    public static final int accessibility_custom_action_17 = 2131361812;
    public static final int accessibility_custom_action_18 = 2131361813;
    public static final int accessibility_custom_action_19 = 2131361814;
    public static final int accessibility_custom_action_2 = 2131361815;
    public static final int accessibility_custom_action_20 = 2131361816;
    public static final int accessibility_custom_action_21 = 2131361817;
    public static final int accessibility_custom_action_22 = 2131361818;
    public static final int accessibility_custom_action_23 = 2131361819;
    public static final int accessibility_custom_action_24 = 2131361820;
    public static final int accessibility_custom_action_25 = 2131361821;
    public static final int accessibility_custom_action_26 = 2131361822;
    public static final int accessibility_custom_action_27 = 2131361823;
    public static final int accessibility_custom_action_28 = 2131361824;
    public static final int accessibility_custom_action_29 = 2131361825;
    public static final int accessibility_custom_action_3 = 2131361826;
    public static final int accessibility_custom_action_30 = 2131361827;
    public static final int accessibility_custom_action_31 = 2131361828;
    public static final int accessibility_custom_action_4 = 2131361829;
    public static final int accessibility_custom_action_5 = 2131361830;
    public static final int accessibility_custom_action_6 = 2131361831;
    public static final int accessibility_custom_action_7 = 2131361832;
    public static final int accessibility_custom_action_8 = 2131361833;
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * Values skip ahead here, from 2131361834 to 2131361844, so the ids in this class are not
     * contiguous and none can be found by adding an offset to its neighbour.
     */
    public static final int action_container = 2131361844;
    public static final int action_divider = 2131361846;
    public static final int action_image = 2131361847;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int async = 2131361873;
    public static final int blocking = 2131361882;
    public static final int bottom = 2131361883;
    public static final int chronometer = 2131361936;
    public static final int dialog_button = 2131361986;
    /**
     * dtProgressBar and progressBar further down are separate ids, 2131361996 and 2131362251; a
     * view found with one is not found with the other.
     */
    public static final int dtProgressBar = 2131361996;
    public static final int end = 2131362009;
    public static final int forever = 2131362048;
    public static final int fragment_container_view_tag = 2131362049;
    public static final int gone = 2131362056;
    public static final int icon = 2131362072;
    public static final int icon_group = 2131362073;
    public static final int info = 2131362084;
    public static final int invisible = 2131362085;
    public static final int italic = 2131362086;
    public static final int left = 2131362096;
    public static final int line1 = 2131362098;
    public static final int line3 = 2131362099;
    public static final int normal = 2131362205;
    public static final int notification_background = 2131362210;
    public static final int notification_main_column = 2131362211;
    public static final int notification_main_column_container = 2131362212;
    public static final int packed = 2131362219;
    public static final int parent = 2131362221;
    public static final int percent = 2131362226;
    public static final int progressBar = 2131362251;
    /**
     * The one id used by ProgressDialog.createDialog to find its message TextView; it must match
     * the id the progress_dialog layout gives that view, or the lookup returns null.
     */
    public static final int progress_message = 2131362255;
    public static final int right = 2131362264;
    public static final int right_icon = 2131362265;
    public static final int right_side = 2131362266;
    public static final int special_effects_controller_view_tag = 2131362333;
    public static final int spread = 2131362335;
    public static final int spread_inside = 2131362336;
    public static final int start = 2131362341;
    /**
     * The tag_ entries run 2131362353 to 2131362357, skip 2131362358 and resume at 2131362359,
     * another gap, so these ids can't be computed from each other.
     */
    public static final int tag_accessibility_actions = 2131362353;
    public static final int tag_accessibility_clickable_spans = 2131362354;
    public static final int tag_accessibility_heading = 2131362355;
    public static final int tag_accessibility_pane_title = 2131362356;
    public static final int tag_screen_reader_focusable = 2131362357;
    public static final int tag_transition_group = 2131362359;
    public static final int tag_unhandled_key_event_manager = 2131362360;
    public static final int tag_unhandled_key_listeners = 2131362361;
    /**
     * text and text2 are neighbours at 2131362378 and 2131362379, just as line1 and line3 above
     * are adjacent despite the skipped digit in their names.
     */
    public static final int text = 2131362378;
    public static final int text2 = 2131362379;
    public static final int time = 2131362399;
    public static final int title = 2131362400;
    public static final int top = 2131362412;
    public static final int view_tree_lifecycle_owner = 2131362452;
    public static final int view_tree_saved_state_registry_owner = 2131362453;
    public static final int view_tree_view_model_store_owner = 2131362454;
    public static final int visible_removing_fragment_view_tag = 2131362456;
    /**
     * Largest value in the class; a constant added after it keeps the rising order only if its
     * value exceeds 2131362463, which still fits below the int limit of 2147483647.
     */
    public static final int wrap = 2131362463;
}
