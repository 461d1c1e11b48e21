/*
 * Ids held as static final int constants from 2131361802 to 2131362464, rising strictly down the
 * list and so pairwise distinct; the range lies above every value in DrawableResources and below
 * both in MenuResources, so no int here equals one there.
 */
package app.resources;

/**
 * Id resources.
 */
public final class IdResources {
    /**
     * Like the drawable ids, these are constant variables, inlined by javac into each class that
     * reads them and valid as switch case labels.
     */
    public static final int accessibility_action_clickable_span = 2131361802;

    public static final int accessibility_custom_action_0 = 2131361803;

    public static final int accessibility_custom_action_1 = 2131361804;

    /**
     * Names are ordered as text, not as numbers: accessibility_custom_action_1 is 2131361804, _10
     * is 2131361805 and _2 is 2131361815, so an id cannot be computed from the numeric suffix.
     */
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

    /**
     * The 32 constants accessibility_custom_action_0 to _31 fill 2131361803 to 2131361834 without
     * a break, with _19 at 2131361814 directly before this one.
     */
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
     * The run stops after accessibility_custom_action_9: 2131361834 is followed here by
     * 2131361836, so a position in the list does not give an id.
     */
    public static final int action_bar = 2131361836;

    public static final int action_bar_activity_content = 2131361837;

    public static final int action_bar_container = 2131361838;

    public static final int action_bar_root = 2131361839;

    public static final int action_bar_spinner = 2131361840;

    public static final int action_bar_subtitle = 2131361841;

    public static final int action_bar_title = 2131361842;

    /**
     * action_bar_title at 2131361842 is followed by 2131361844, a step of 2.
     */
    public static final int action_container = 2131361844;

    public static final int action_context_bar = 2131361845;

    public static final int action_divider = 2131361846;

    public static final int action_image = 2131361847;

    /**
     * A step of 3 from action_image at 2131361847.
     */
    public static final int action_menu_divider = 2131361850;

    public static final int action_menu_presenter = 2131361851;

    public static final int action_mode_bar = 2131361852;

    public static final int action_mode_bar_stub = 2131361853;

    public static final int action_mode_close_button = 2131361854;

    public static final int action_text = 2131361855;

    public static final int actions = 2131361856;

    public static final int activity_chooser_view_content = 2131361857;

    public static final int add = 2131361859;

    /**
     * addAttachment, 2131361860, follows add, 2131361859, directly: a name that extends another
     * sorts right after it.
     */
    public static final int addAttachment = 2131361860;

    public static final int alertTitle = 2131361868;

    /**
     * async at 2131361873 sits between steps of 5 and 3: alertTitle is 2131361868 and
     * attachmentSeparator 2131361876.
     */
    public static final int async = 2131361873;

    public static final int attachmentSeparator = 2131361876;

    /**
     * attachmentSeparator sorts before attachmentsLinearLayout because uppercase 'S' has a lower
     * character code than lowercase 's'; their values, 2131361876 and 2131361877, follow that
     * order.
     */
    public static final int attachmentsLinearLayout = 2131361877;

    public static final int blocking = 2131361882;

    public static final int bottom = 2131361883;

    public static final int buttonPanel = 2131361886;

    /**
     * buttonPanel at 2131361886 to checkbox at 2131361926 is a step of 40.
     */
    public static final int checkbox = 2131361926;

    public static final int checked = 2131361927;

    public static final int chronometer = 2131361936;

    public static final int content = 2131361958;

    public static final int contentPanel = 2131361959;

    public static final int custom = 2131361966;

    public static final int customPanel = 2131361967;

    public static final int decor_content_parent = 2131361975;

    public static final int default_activity_button = 2131361976;

    public static final int delete_photo = 2131361979;

    public static final int dialog_button = 2131361986;

    public static final int edit_query = 2131361999;

    /**
     * edit_query at 2131361999 to end at 2131362009 is a step of 10.
     */
    public static final int end = 2131362009;

    public static final int expand_activities_button = 2131362021;

    public static final int expanded_menu = 2131362022;

    /**
     * expanded_menu at 2131362022 to forever at 2131362048 is a step of 26.
     */
    public static final int forever = 2131362048;

    public static final int glide_custom_view_target_tag = 2131362055;

    public static final int gone = 2131362056;

    public static final int group_divider = 2131362058;

    public static final int home = 2131362068;

    public static final int horizontalScrollViewAttachment = 2131362070;

    public static final int icon = 2131362072;

    public static final int icon_group = 2131362073;

    public static final int image = 2131362076;

    public static final int info = 2131362084;

    public static final int invisible = 2131362085;

    public static final int italic = 2131362086;

    public static final int iv_preview = 2131362088;

    public static final int left = 2131362096;

    public static final int line1 = 2131362098;

    public static final int line3 = 2131362099;

    public static final int listMode = 2131362101;

    public static final int list_item = 2131362102;

    /**
     * Largest step in the class: list_item is 2131362102 and this is 2131362152, 50 higher.
     */
    public static final int menu_save = 2131362152;

    public static final int menu_share = 2131362153;

    public static final int message = 2131362154;

    /**
     * message at 2131362154 to multiply at 2131362188 is a step of 34.
     */
    public static final int multiply = 2131362188;

    public static final int none = 2131362204;

    public static final int normal = 2131362205;

    public static final int notification_background = 2131362210;

    public static final int notification_main_column = 2131362211;

    public static final int notification_main_column_container = 2131362212;

    public static final int off = 2131362215;

    public static final int on = 2131362217;

    public static final int packed = 2131362219;

    public static final int parent = 2131362221;

    public static final int parentPanel = 2131362222;

    public static final int percent = 2131362226;

    /**
     * percent at 2131362226 to progress_circular at 2131362253 is a step of 27.
     */
    public static final int progress_circular = 2131362253;

    public static final int progress_horizontal = 2131362254;

    public static final int radio = 2131362256;

    public static final int right = 2131362264;

    public static final int right_icon = 2131362265;

    public static final int right_side = 2131362266;

    public static final int screen = 2131362277;

    /**
     * scrollIndicatorDown (2131362279) sorts before scrollIndicatorUp (2131362280) since 'D' <
     * 'U', and both before scrollView (2131362281) since 'I' < 'V'.
     */
    public static final int scrollIndicatorDown = 2131362279;

    public static final int scrollIndicatorUp = 2131362280;

    public static final int scrollView = 2131362281;

    public static final int search_badge = 2131362288;

    public static final int search_bar = 2131362289;

    public static final int search_button = 2131362290;

    public static final int search_close_btn = 2131362292;

    public static final int search_edit_frame = 2131362294;

    public static final int search_go_btn = 2131362295;

    public static final int search_mag_icon = 2131362296;

    public static final int search_plate = 2131362297;

    public static final int search_src_text = 2131362298;

    public static final int search_voice_btn = 2131362299;

    public static final int select_dialog_listview = 2131362302;

    public static final int shortcut = 2131362308;

    /**
     * shortcut at 2131362308 to spacer at 2131362332 is a step of 24.
     */
    public static final int spacer = 2131362332;

    public static final int split_action_bar = 2131362334;

    public static final int spread = 2131362335;

    public static final int spread_inside = 2131362336;

    public static final int src_atop = 2131362337;

    public static final int src_in = 2131362338;

    /**
     * src_atop, src_in and src_over take 2131362337 to 2131362339 in that order, as 'a' < 'i' <
     * 'o' after the shared prefix.
     */
    public static final int src_over = 2131362339;

    public static final int start = 2131362341;

    public static final int submenuarrow = 2131362345;

    public static final int submit_area = 2131362346;

    /**
     * tabMode (2131362352) sorts before tag_accessibility_actions (2131362353) because 'b'
     * precedes 'g' in the third character.
     */
    public static final int tabMode = 2131362352;

    public static final int tag_accessibility_actions = 2131362353;

    public static final int tag_accessibility_clickable_spans = 2131362354;

    public static final int tag_accessibility_heading = 2131362355;

    public static final int tag_accessibility_pane_title = 2131362356;

    public static final int tag_screen_reader_focusable = 2131362357;

    /**
     * tag_screen_reader_focusable at 2131362357 is followed by 2131362359 here, a step of 2.
     */
    public static final int tag_transition_group = 2131362359;

    public static final int tag_unhandled_key_event_manager = 2131362360;

    public static final int tag_unhandled_key_listeners = 2131362361;

    public static final int text = 2131362378;

    public static final int text2 = 2131362379;

    /**
     * textSpacerNoButtons (2131362381) comes after text2 (2131362379) since the digit '2' has a
     * lower code than 'S'; the step between them is 2.
     */
    public static final int textSpacerNoButtons = 2131362381;

    public static final int textSpacerNoTitle = 2131362382;

    public static final int time = 2131362399;

    public static final int title = 2131362400;

    public static final int titleDividerNoCustom = 2131362401;

    /**
     * titleDividerNoCustom (2131362401) precedes title_template (2131362405) because 'D' is below
     * '_' in character order.
     */
    public static final int title_template = 2131362405;

    public static final int toolbar = 2131362406;

    public static final int top = 2131362412;

    public static final int topPanel = 2131362413;

    public static final int tvImageDescription = 2131362425;

    /**
     * tvImageDescription at 2131362425 to unchecked at 2131362437 is a step of 12.
     */
    public static final int unchecked = 2131362437;

    public static final int uniform = 2131362439;

    public static final int up = 2131362441;

    public static final int vPager = 2131362444;

    public static final int view_photo = 2131362451;

    public static final int wrap = 2131362463;

    /**
     * wrap_content, 2131362464, is the highest id here; 169 constants spread over the 663 values
     * from 2131361802 to it, so most numbers in that span have no constant.
     */
    public static final int wrap_content = 2131362464;
}
