/*
 * Holds a fixed table of named int constants and nothing else: no methods, no instance fields, no
 * state that changes at run time. The values form one unbroken ascending run from 2131361792 to
 * 2131362466, each exactly one more than the constant declared before it, so the 675 constants
 * have 675 distinct values. Each field is a static final int set from a literal, which makes it a
 * compile-time constant: the Java compiler copies the number into every class that names it. A
 * value changed here therefore reaches other classes only once they are recompiled against this
 * one.
 */
package app.ui.ids;

/**
 * Declared final, so it cannot be subclassed. No constructor is written, so the compiler adds a
 * public no-argument one, but an instance would hold nothing. Every member is static, and code
 * reaches each one through the class name, as in ViewIds.ALT.
 */
public final class ViewIds {
    /**
     * Smallest value and the base of the sequence. Any constant here equals 2131361792 plus the
     * number of declarations between it and this one. TOP_START, nine declarations later, is
     * 2131361792 + 9 = 2131361801, so the ten capitalised names take 2131361792 through
     * 2131361801.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int SHIFT = 2131361798;
    public static final int SYM = 2131361799;
    /**
     * TOP_END comes before TOP_START because E sorts before S in character order, giving
     * 2131361800 and 2131361801. The BOTTOM pair above keeps the same END-then-START order at
     * 2131361793 and 2131361794.
     */
    public static final int TOP_END = 2131361800;
    public static final int TOP_START = 2131361801;
    /**
     * Lower-case names start here, straight after the last capitalised one, with no gap: TOP_START
     * is 2131361801 and this constant is 2131361802. Capital letters come before lower-case
     * letters in character-code order, and the declarations split at exactly that point.
     */
    public static final int accessibility_action_clickable_span = 2131361802;
    public static final int accessibility_custom_action_0 = 2131361803;
    public static final int accessibility_custom_action_1 = 2131361804;
    /**
     * The numbered custom actions follow the text order of their names, not numeric order, so _10
     * through _19 sit between _1 and _2. A value cannot be worked out from the suffix: _1 is
     * 2131361804 and _10 is 2131361805, while _2 is 2131361815, eleven higher.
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
     * _2 appears only after the whole 10 to 19 block. Code that walks actions 0 to 31 must map
     * each index through its name rather than add the index to the value of _0: 2131361803 + 2 =
     * 2131361805, which is the value of _10, not _2.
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
    /**
     * _9 closes the block at 2131361834. The 32 numbered actions, 0 to 31, fill the 32 values
     * 2131361803 to 2131361834 with no gap and no repeat, even though the suffixes are not in
     * numeric order within that range.
     */
    public static final int accessibility_custom_action_9 = 2131361834;
    /**
     * action0 is a separate name from accessibility_custom_action_0 and has its own value,
     * 2131361835, one past the end of the numbered block. The two constants are not
     * interchangeable: their values differ by 32.
     */
    public static final int action0 = 2131361835;
    public static final int action_bar = 2131361836;
    public static final int action_bar_activity_content = 2131361837;
    public static final int action_bar_container = 2131361838;
    public static final int action_bar_root = 2131361839;
    public static final int action_bar_spinner = 2131361840;
    public static final int action_bar_subtitle = 2131361841;
    public static final int action_bar_title = 2131361842;
    public static final int action_cancel = 2131361843;
    public static final int action_container = 2131361844;
    public static final int action_context_bar = 2131361845;
    public static final int action_divider = 2131361846;
    public static final int action_image = 2131361847;
    public static final int action_label = 2131361848;
    public static final int action_label_off = 2131361849;
    public static final int action_menu_divider = 2131361850;
    public static final int action_menu_presenter = 2131361851;
    public static final int action_mode_bar = 2131361852;
    public static final int action_mode_bar_stub = 2131361853;
    public static final int action_mode_close_button = 2131361854;
    public static final int action_text = 2131361855;
    public static final int actions = 2131361856;
    public static final int activity_chooser_view_content = 2131361857;
    public static final int activity_main_drawer_layout = 2131361858;
    /**
     * add begins a run of five names that share that prefix, 2131361859 to 2131361863. The bare
     * name comes first, then the names continuing with a capital letter, then add_new_contact,
     * because the underscore sorts after capital letters and before lower-case ones.
     */
    public static final int add = 2131361859;
    public static final int addAttachment = 2131361860;
    public static final int addEditViewContainer = 2131361861;
    public static final int addNestedScrollView = 2131361862;
    public static final int add_new_contact = 2131361863;
    public static final int adjust_height = 2131361864;
    public static final int adjust_width = 2131361865;
    public static final int ago = 2131361866;
    public static final int alarmSwitch = 2131361867;
    public static final int alertTitle = 2131361868;
    public static final int all = 2131361869;
    public static final int allDayCheck = 2131361870;
    public static final int always = 2131361871;
    public static final int appbar = 2131361872;
    public static final int async = 2131361873;
    public static final int attachment = 2131361874;
    public static final int attachmentContainer = 2131361875;
    public static final int attachmentSeparator = 2131361876;
    public static final int attachmentsLinearLayout = 2131361877;
    public static final int auto = 2131361878;
    public static final int barrier = 2131361879;
    public static final int baseline = 2131361880;
    public static final int beginning = 2131361881;
    public static final int blocking = 2131361882;
    /**
     * bottom is a different constant from BOTTOM_END and BOTTOM_START. Java names are
     * case-sensitive, and the three values, 2131361883, 2131361793 and 2131361794, all differ.
     * Code that confuses the lower-case and capitalised forms gets a number 90 or 89 away from the
     * intended one.
     */
    public static final int bottom = 2131361883;
    public static final int bottomAppBar = 2131361884;
    public static final int bottom_arrow = 2131361885;
    public static final int buttonPanel = 2131361886;
    /**
     * Names built on the cal and calendar stems form one run because they sort together.
     * calReminderSwitch at 2131361887 through calendar_grid at 2131361904 span 18 consecutive
     * values. calendar_grid comes after calendarToStartTime because the underscore sorts after the
     * capital T.
     */
    public static final int calReminderSwitch = 2131361887;
    public static final int calReminderText = 2131361888;
    public static final int calendar = 2131361889;
    public static final int calendarAttachment = 2131361890;
    public static final int calendarContainer = 2131361891;
    public static final int calendarCustomView = 2131361892;
    public static final int calendarDateId = 2131361893;
    public static final int calendarFromHeader = 2131361894;
    public static final int calendarFromStartDate = 2131361895;
    public static final int calendarFromStartTime = 2131361896;
    public static final int calendarItem = 2131361897;
    public static final int calendarProgressBar = 2131361898;
    public static final int calendarSpinner = 2131361899;
    public static final int calendarSwitch = 2131361900;
    public static final int calendarToHeader = 2131361901;
    public static final int calendarToStartDate = 2131361902;
    public static final int calendarToStartTime = 2131361903;
    public static final int calendar_grid = 2131361904;
    public static final int cancel = 2131361905;
    public static final int cancel_action = 2131361906;
    public static final int cancel_button = 2131361907;
    public static final int categoriesRv = 2131361908;
    public static final int categorizeChooser = 2131361909;
    public static final int categorizeItemProgressBar = 2131361910;
    public static final int categorizeItemProgressBarText = 2131361911;
    public static final int categorize_extra_options_button = 2131361912;
    public static final int categorize_icon = 2131361913;
    public static final int categorize_icon_section = 2131361914;
    public static final int categorize_user_name = 2131361915;
    public static final int categorize_user_picture = 2131361916;
    public static final int categoryListProgress = 2131361917;
    public static final int categoryManageContainer = 2131361918;
    public static final int category_edit_text = 2131361919;
    public static final int category_extra_options_group = 2131361920;
    public static final int center = 2131361921;
    public static final int center_horizontal = 2131361922;
    public static final int center_vertical = 2131361923;
    public static final int chains = 2131361924;
    public static final int change_all_tasks = 2131361925;
    /**
     * chip is followed by chip1 to chip3, then chipContainer, chip_group and chipsHV. Digits sort
     * before capitals, capitals before the underscore, and the underscore before lower case, which
     * gives 2131361928 through 2131361934 in exactly that order.
     */
    public static final int checkbox = 2131361926;
    public static final int checked = 2131361927;
    public static final int chip = 2131361928;
    public static final int chip1 = 2131361929;
    public static final int chip2 = 2131361930;
    public static final int chip3 = 2131361931;
    public static final int chipContainer = 2131361932;
    public static final int chip_group = 2131361933;
    public static final int chipsHV = 2131361934;
    public static final int chipsLabelsPanel = 2131361935;
    public static final int chronometer = 2131361936;
    public static final int clearAddress = 2131361937;
    public static final int clear_text = 2131361938;
    public static final int clip_horizontal = 2131361939;
    public static final int clip_vertical = 2131361940;
    public static final int collaboration_img = 2131361941;
    public static final int collapseActionView = 2131361942;
    public static final int column = 2131361943;
    public static final int column_reverse = 2131361944;
    public static final int completeCheckbox = 2131361945;
    public static final int confirm_button = 2131361946;
    public static final int contactContainer = 2131361947;
    public static final int contactFolder = 2131361948;
    public static final int contactImage = 2131361949;
    public static final int contactLabelsPanel = 2131361950;
    public static final int contactLabelsPanelInTask = 2131361951;
    public static final int contactMore = 2131361952;
    public static final int contactName = 2131361953;
    public static final int contactSortText = 2131361954;
    public static final int contactsItem = 2131361955;
    public static final int contactsList = 2131361956;
    public static final int container = 2131361957;
    public static final int content = 2131361958;
    public static final int contentPanel = 2131361959;
    public static final int coordinator = 2131361960;
    public static final int counter = 2131361961;
    public static final int createNewTask = 2131361962;
    public static final int createNewTaskFromCalendar = 2131361963;
    public static final int create_new_note = 2131361964;
    public static final int create_new_task = 2131361965;
    public static final int custom = 2131361966;
    public static final int customPanel = 2131361967;
    public static final int cut = 2131361968;
    public static final int dark = 2131361969;
    public static final int dateRangeFromText = 2131361970;
    public static final int dateRangeFromValue = 2131361971;
    public static final int date_picker_actions = 2131361972;
    public static final int datesRangeFieldSpinner = 2131361973;
    public static final int db_progress_bar = 2131361974;
    public static final int decor_content_parent = 2131361975;
    public static final int default_activity_button = 2131361976;
    public static final int deleteCategory = 2131361977;
    public static final int delete_label = 2131361978;
    public static final int delete_photo = 2131361979;
    public static final int descriptionSpeechInput = 2131361980;
    public static final int design_bottom_sheet = 2131361981;
    public static final int design_menu_item_action_area = 2131361982;
    public static final int design_menu_item_action_area_stub = 2131361983;
    public static final int design_menu_item_text = 2131361984;
    public static final int design_navigation_view = 2131361985;
    public static final int dialog_button = 2131361986;
    public static final int dimensions = 2131361987;
    public static final int dir_path = 2131361988;
    public static final int dir_select = 2131361989;
    public static final int direct = 2131361990;
    public static final int directions = 2131361991;
    public static final int disableHome = 2131361992;
    public static final int dividerHorizontal = 2131361993;
    public static final int dname = 2131361994;
    public static final int dropdown_menu = 2131361995;
    public static final int dtProgressBar = 2131361996;
    public static final int edit_custom_category = 2131361997;
    public static final int edit_icon = 2131361998;
    public static final int edit_query = 2131361999;
    public static final int edit_task_menu_delete = 2131362000;
    public static final int edit_task_menu_share = 2131362001;
    public static final int edit_task_menu_star = 2131362002;
    public static final int emptyCalendar = 2131362003;
    public static final int emptyCategories = 2131362004;
    public static final int emptyCategorizeText = 2131362005;
    public static final int emptyEvents = 2131362006;
    public static final int emptyLabels = 2131362007;
    public static final int emptyTask = 2131362008;
    /**
     * end and start have no nearby values. end is 2131362009 and start is 2131362341, 332 apart,
     * because a constant's place in the sequence depends only on where its name falls in the
     * declaration order.
     */
    public static final int end = 2131362009;
    public static final int end_padder = 2131362010;
    public static final int enterAlways = 2131362011;
    public static final int enterAlwaysCollapsed = 2131362012;
    public static final int eventDescription = 2131362013;
    public static final int eventIndicator = 2131362014;
    public static final int eventName = 2131362015;
    public static final int eventTime = 2131362016;
    public static final int eventsList = 2131362017;
    public static final int exitUntilCollapsed = 2131362018;
    public static final int expandAll = 2131362019;
    public static final int expandImage = 2131362020;
    public static final int expand_activities_button = 2131362021;
    public static final int expanded_menu = 2131362022;
    public static final int fade = 2131362023;
    public static final int featuresIcon = 2131362024;
    public static final int fileList = 2131362025;
    public static final int file_dir_select = 2131362026;
    public static final int file_mark = 2131362027;
    public static final int file_select = 2131362028;
    public static final int fill = 2131362029;
    public static final int fill_horizontal = 2131362030;
    public static final int fill_vertical = 2131362031;
    public static final int filled = 2131362032;
    public static final int filter = 2131362033;
    public static final int filterAllTasks = 2131362034;
    public static final int filterDateRanges = 2131362035;
    public static final int filterDateRangesContainer = 2131362036;
    public static final int filterToday = 2131362037;
    public static final int filterTodayAndOverdue = 2131362038;
    public static final int filtersContainer = 2131362039;
    public static final int fitToContents = 2131362040;
    public static final int fixed = 2131362041;
    public static final int flex_end = 2131362042;
    public static final int flex_start = 2131362043;
    public static final int floating = 2131362044;
    public static final int fname = 2131362045;
    public static final int folder_image = 2131362046;
    public static final int footer = 2131362047;
    public static final int forever = 2131362048;
    public static final int fragment_container_view_tag = 2131362049;
    /**
     * The seven three-letter names fri, mon, sat, sun, thu, tue and wed are spread through the
     * table by name order. Their values are 2131362050, 2131362157, 2131362272, 2131362348,
     * 2131362398, 2131362421 and 2131362459, with no fixed step between them. None of them can be
     * reached by adding an offset to another.
     */
    public static final int fri = 2131362050;
    public static final int ftype = 2131362051;
    public static final int gallery = 2131362052;
    public static final int ghost_view = 2131362053;
    public static final int ghost_view_holder = 2131362054;
    public static final int glide_custom_view_target_tag = 2131362055;
    public static final int gone = 2131362056;
    public static final int google_sign_in_button = 2131362057;
    public static final int group_divider = 2131362058;
    public static final int groups = 2131362059;
    public static final int header = 2131362060;
    public static final int headerCurrentDate = 2131362061;
    public static final int headerCurrentDateText = 2131362062;
    public static final int headerDaysContainer = 2131362063;
    public static final int headerNextMonth = 2131362064;
    public static final int headerPreviousMonth = 2131362065;
    public static final int hideable = 2131362066;
    public static final int historyItem = 2131362067;
    public static final int home = 2131362068;
    public static final int homeAsUp = 2131362069;
    public static final int horizontalScrollViewAttachment = 2131362070;
    public static final int hybrid = 2131362071;
    public static final int icon = 2131362072;
    public static final int icon_group = 2131362073;
    public static final int icon_only = 2131362074;
    public static final int ifRoom = 2131362075;
    public static final int image = 2131362076;
    public static final int imageView = 2131362077;
    public static final int image_type = 2131362078;
    public static final int important = 2131362079;
    public static final int includeContactsNoTasks = 2131362080;
    public static final int includeFolderInLabel = 2131362081;
    public static final int includeHistoryCheck = 2131362082;
    /**
     * This name and includeHistoryCheck differ only by one trailing letter, yet they are separate
     * constants, 2131362083 and 2131362082. Code that refers to one must keep that exact spelling,
     * since swapping them silently changes the value by one and still compiles.
     */
    public static final int includeHistoryCheckk = 2131362083;
    public static final int info = 2131362084;
    public static final int invisible = 2131362085;
    public static final int italic = 2131362086;
    public static final int item_touch_helper_previous_elevation = 2131362087;
    public static final int iv_preview = 2131362088;
    public static final int labelManageContainer = 2131362089;
    public static final int label_edit_text = 2131362090;
    public static final int label_image = 2131362091;
    public static final int labeled = 2131362092;
    public static final int labelsListProgress = 2131362093;
    public static final int labelsRv = 2131362094;
    public static final int largeLabel = 2131362095;
    public static final int left = 2131362096;
    public static final int light = 2131362097;
    public static final int line1 = 2131362098;
    public static final int line3 = 2131362099;
    public static final int linearLayout = 2131362100;
    public static final int listMode = 2131362101;
    public static final int list_item = 2131362102;
    public static final int list_view_contacts = 2131362103;
    public static final int loadingGroup = 2131362104;
    public static final int loadingMsg = 2131362105;
    public static final int loadingProgress = 2131362106;
    public static final int loading_tasks = 2131362107;
    public static final int locationHeader = 2131362108;
    public static final int login_message_one = 2131362109;
    public static final int login_message_two = 2131362110;
    public static final int logo = 2131362111;
    public static final int mainContainer = 2131362112;
    public static final int main_activity_add_contact = 2131362113;
    public static final int main_activity_menu_sort = 2131362114;
    public static final int main_activity_menu_sync = 2131362115;
    public static final int main_activity_nav_menu_group3 = 2131362116;
    public static final int main_activity_refresh_contacts = 2131362117;
    /**
     * As a compile-time constant, main_fab can serve as a case label. A switch with both main_fab
     * and main_activity_menu_sort compiles because their values, 2131362118 and 2131362114,
     * differ, as does every pair of values in this table.
     */
    public static final int main_fab = 2131362118;
    public static final int mark_all = 2131362119;
    public static final int masked = 2131362120;
    /**
     * The 30 names with the mdtp_ prefix form one consecutive run, 2131362121 to 2131362150.
     * Inserting a name inside this range in declaration order would shift every later value up by
     * one if the step-of-one pattern is kept.
     */
    public static final int mdtp_am_label = 2131362121;
    public static final int mdtp_ampm_layout = 2131362122;
    public static final int mdtp_animator = 2131362123;
    public static final int mdtp_cancel = 2131362124;
    public static final int mdtp_center_view = 2131362125;
    public static final int mdtp_date_picker_day = 2131362126;
    public static final int mdtp_date_picker_header = 2131362127;
    public static final int mdtp_date_picker_month = 2131362128;
    public static final int mdtp_date_picker_month_and_day = 2131362129;
    public static final int mdtp_date_picker_year = 2131362130;
    public static final int mdtp_day_picker_selected_date_layout = 2131362131;
    public static final int mdtp_done_background = 2131362132;
    public static final int mdtp_hour_space = 2131362133;
    public static final int mdtp_hours = 2131362134;
    public static final int mdtp_minutes = 2131362135;
    public static final int mdtp_minutes_space = 2131362136;
    public static final int mdtp_month_text_view = 2131362137;
    public static final int mdtp_next_month_arrow = 2131362138;
    public static final int mdtp_ok = 2131362139;
    public static final int mdtp_pm_label = 2131362140;
    public static final int mdtp_previous_month_arrow = 2131362141;
    public static final int mdtp_seconds = 2131362142;
    public static final int mdtp_seconds_space = 2131362143;
    public static final int mdtp_separator = 2131362144;
    public static final int mdtp_separator_seconds = 2131362145;
    public static final int mdtp_time_display = 2131362146;
    public static final int mdtp_time_display_background = 2131362147;
    public static final int mdtp_time_picker = 2131362148;
    public static final int mdtp_time_picker_dialog = 2131362149;
    public static final int mdtp_time_picker_header = 2131362150;
    public static final int media_actions = 2131362151;
    public static final int menu_save = 2131362152;
    public static final int menu_share = 2131362153;
    public static final int message = 2131362154;
    public static final int middle = 2131362155;
    public static final int mini = 2131362156;
    public static final int mon = 2131362157;
    public static final int month_grid = 2131362158;
    public static final int month_navigation_bar = 2131362159;
    public static final int month_navigation_fragment_toggle = 2131362160;
    public static final int month_navigation_next = 2131362161;
    public static final int month_navigation_previous = 2131362162;
    public static final int month_title = 2131362163;
    public static final int more = 2131362164;
    public static final int msg = 2131362165;
    /**
     * The 21 names with the mtrl_ prefix run from 2131362166 to 2131362186 without a gap. Within
     * the run, the calendar names come before the card, child, internal, motion and picker names,
     * following plain character order.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362166;
    public static final int mtrl_calendar_days_of_week = 2131362167;
    public static final int mtrl_calendar_frame = 2131362168;
    public static final int mtrl_calendar_main_pane = 2131362169;
    public static final int mtrl_calendar_months = 2131362170;
    public static final int mtrl_calendar_selection_frame = 2131362171;
    public static final int mtrl_calendar_text_input_frame = 2131362172;
    public static final int mtrl_calendar_year_selector_frame = 2131362173;
    public static final int mtrl_card_checked_layer_id = 2131362174;
    public static final int mtrl_child_content_container = 2131362175;
    public static final int mtrl_internal_children_alpha_tag = 2131362176;
    public static final int mtrl_motion_snapshot_view = 2131362177;
    public static final int mtrl_picker_fullscreen = 2131362178;
    public static final int mtrl_picker_header = 2131362179;
    public static final int mtrl_picker_header_selection_text = 2131362180;
    public static final int mtrl_picker_header_title_and_selection = 2131362181;
    public static final int mtrl_picker_header_toggle = 2131362182;
    public static final int mtrl_picker_text_input_date = 2131362183;
    public static final int mtrl_picker_text_input_range_end = 2131362184;
    public static final int mtrl_picker_text_input_range_start = 2131362185;
    public static final int mtrl_picker_title_text = 2131362186;
    public static final int multi_mode = 2131362187;
    public static final int multiply = 2131362188;
    public static final int nav_calendar = 2131362189;
    public static final int nav_contact_us = 2131362190;
    public static final int nav_controller_view_tag = 2131362191;
    public static final int nav_folders = 2131362192;
    public static final int nav_header_imageView = 2131362193;
    public static final int nav_help = 2131362194;
    public static final int nav_settings = 2131362195;
    public static final int nav_sign = 2131362196;
    public static final int nav_sign_out = 2131362197;
    public static final int navigation_header_container = 2131362198;
    public static final int never = 2131362199;
    public static final int newCategoryName = 2131362200;
    public static final int newLabelName = 2131362201;
    public static final int newTask = 2131362202;
    public static final int noScroll = 2131362203;
    public static final int none = 2131362204;
    public static final int normal = 2131362205;
    public static final int noteContainerHidden = 2131362206;
    public static final int notes = 2131362207;
    public static final int notificationLinearLayout = 2131362208;
    public static final int notificationSoundTextView = 2131362209;
    public static final int notification_background = 2131362210;
    public static final int notification_main_column = 2131362211;
    public static final int notification_main_column_container = 2131362212;
    public static final int nowrap = 2131362213;
    public static final int nv = 2131362214;
    public static final int off = 2131362215;
    public static final int okButton = 2131362216;
    public static final int on = 2131362217;
    public static final int outline = 2131362218;
    public static final int packed = 2131362219;
    public static final int parallax = 2131362220;
    public static final int parent = 2131362221;
    public static final int parentPanel = 2131362222;
    public static final int parent_matrix = 2131362223;
    public static final int password_toggle = 2131362224;
    public static final int peekHeight = 2131362225;
    public static final int percent = 2131362226;
    /**
     * dorrafen_switch takes 2131362227, between percent at 2131362226 and pin at 2131362228. The
     * sequence keeps its step of one here as everywhere else, so this constant shares no value
     * with its neighbours.
     */
    public static final int dorrafen_switch = 2131362227;
    public static final int pin = 2131362228;
    public static final int placeAddress = 2131362229;
    /**
     * The 18 places_autocomplete_ names run from 2131362230 to 2131362247. The prediction names,
     * at 2131362237 and 2131362238, sit between powered_by_google_separator and progress because
     * p-r-e sorts before p-r-o.
     */
    public static final int places_autocomplete_back_button = 2131362230;
    public static final int places_autocomplete_clear_button = 2131362231;
    public static final int places_autocomplete_content = 2131362232;
    public static final int places_autocomplete_error_message = 2131362233;
    public static final int places_autocomplete_list = 2131362234;
    public static final int places_autocomplete_powered_by_google = 2131362235;
    public static final int places_autocomplete_powered_by_google_separator = 2131362236;
    public static final int places_autocomplete_prediction_primary_text = 2131362237;
    public static final int places_autocomplete_prediction_secondary_text = 2131362238;
    public static final int places_autocomplete_progress = 2131362239;
    public static final int places_autocomplete_sad_cloud = 2131362240;
    public static final int places_autocomplete_search_bar = 2131362241;
    public static final int places_autocomplete_search_bar_container = 2131362242;
    public static final int places_autocomplete_search_bar_separator = 2131362243;
    public static final int places_autocomplete_search_button = 2131362244;
    public static final int places_autocomplete_search_input = 2131362245;
    public static final int places_autocomplete_try_again = 2131362246;
    public static final int places_autocomplete_try_again_progress = 2131362247;
    public static final int premium_features = 2131362248;
    public static final int premium_subs_btn = 2131362249;
    public static final int premium_title = 2131362250;
    /**
     * progressBar and progress_bar are separate constants, 2131362251 and 2131362252. A capital B
     * sorts before the underscore, so the camel-case form comes first. progress_circular and
     * progress_horizontal continue the run at 2131362253 and 2131362254.
     */
    public static final int progressBar = 2131362251;
    public static final int progress_bar = 2131362252;
    public static final int progress_circular = 2131362253;
    public static final int progress_horizontal = 2131362254;
    public static final int progress_message = 2131362255;
    public static final int radio = 2131362256;
    public static final int rateThisAppButton = 2131362257;
    public static final int recycler_view = 2131362258;
    public static final int refresh_all_contacts = 2131362259;
    public static final int reminderContainer = 2131362260;
    public static final int reminderStartDate = 2131362261;
    public static final int reminderStartTime = 2131362262;
    public static final int remove_categorize_user = 2131362263;
    public static final int right = 2131362264;
    public static final int right_icon = 2131362265;
    public static final int right_side = 2131362266;
    public static final int rounded = 2131362267;
    public static final int rounded_iv_profile = 2131362268;
    public static final int row = 2131362269;
    public static final int row_index_key = 2131362270;
    public static final int row_reverse = 2131362271;
    public static final int sat = 2131362272;
    public static final int satellite = 2131362273;
    public static final int save_non_transition_alpha = 2131362274;
    public static final int save_overlay_view = 2131362275;
    public static final int scale = 2131362276;
    public static final int screen = 2131362277;
    public static final int scroll = 2131362278;
    public static final int scrollIndicatorDown = 2131362279;
    public static final int scrollIndicatorUp = 2131362280;
    public static final int scrollView = 2131362281;
    public static final int scrollable = 2131362282;
    public static final int search = 2131362283;
    public static final int searchAppBar = 2131362284;
    public static final int searchContactView = 2131362285;
    public static final int searchView = 2131362286;
    public static final int searchViewContainer = 2131362287;
    public static final int search_badge = 2131362288;
    public static final int search_bar = 2131362289;
    public static final int search_button = 2131362290;
    public static final int search_categorize_contact = 2131362291;
    public static final int search_close_btn = 2131362292;
    public static final int search_contact = 2131362293;
    public static final int search_edit_frame = 2131362294;
    public static final int search_go_btn = 2131362295;
    public static final int search_mag_icon = 2131362296;
    public static final int search_plate = 2131362297;
    public static final int search_src_text = 2131362298;
    public static final int search_voice_btn = 2131362299;
    public static final int sectionCategorizeUser = 2131362300;
    public static final int select = 2131362301;
    public static final int select_dialog_listview = 2131362302;
    public static final int selected = 2131362303;
    public static final int selectedImg = 2131362304;
    public static final int send_email = 2131362305;
    public static final int send_sms = 2131362306;
    public static final int shareThisAppButton = 2131362307;
    public static final int shortcut = 2131362308;
    public static final int showCustom = 2131362309;
    public static final int showHome = 2131362310;
    public static final int showTitle = 2131362311;
    public static final int single_mode = 2131362312;
    public static final int skipCollapsed = 2131362313;
    public static final int slide = 2131362314;
    public static final int smallLabel = 2131362315;
    public static final int snackbar_action = 2131362316;
    public static final int snackbar_text = 2131362317;
    public static final int snap = 2131362318;
    public static final int snapMargins = 2131362319;
    /**
     * The sortContact names occupy 2131362320 to 2131362324. The sortTask names follow directly at
     * 2131362325 to 2131362328, because Contact sorts before Task. Asc comes before Desc in each
     * pair because A sorts before D.
     */
    public static final int sortContactAlphabeticalAsc = 2131362320;
    public static final int sortContactAlphabeticalDesc = 2131362321;
    public static final int sortContactContainer = 2131362322;
    public static final int sortContactMostRecentAsc = 2131362323;
    public static final int sortContactMostRecentDesc = 2131362324;
    public static final int sortTaskContainer = 2131362325;
    public static final int sortTaskRecently = 2131362326;
    public static final int sortTaskReminderCalendarAsc = 2131362327;
    public static final int sortTaskReminderCalendarDesc = 2131362328;
    public static final int space_around = 2131362329;
    public static final int space_between = 2131362330;
    public static final int space_evenly = 2131362331;
    public static final int spacer = 2131362332;
    public static final int special_effects_controller_view_tag = 2131362333;
    public static final int split_action_bar = 2131362334;
    public static final int spread = 2131362335;
    public static final int spread_inside = 2131362336;
    public static final int src_atop = 2131362337;
    public static final int src_in = 2131362338;
    public static final int src_over = 2131362339;
    public static final int standard = 2131362340;
    public static final int start = 2131362341;
    public static final int status = 2131362342;
    public static final int status_bar_latest_event_content = 2131362343;
    public static final int stretch = 2131362344;
    public static final int submenuarrow = 2131362345;
    public static final int submit_area = 2131362346;
    public static final int subtitle = 2131362347;
    public static final int sun = 2131362348;
    public static final int switchText = 2131362349;
    public static final int switch_image = 2131362350;
    public static final int syncContactProgress = 2131362351;
    public static final int tabMode = 2131362352;
    /**
     * The nine names beginning with tag_ run from 2131362353 to 2131362361. Like every constant
     * here, each is a plain int with no link to the others beyond sharing the step-of-one
     * sequence.
     */
    public static final int tag_accessibility_actions = 2131362353;
    public static final int tag_accessibility_clickable_spans = 2131362354;
    public static final int tag_accessibility_heading = 2131362355;
    public static final int tag_accessibility_pane_title = 2131362356;
    public static final int tag_screen_reader_focusable = 2131362357;
    public static final int tag_state_description = 2131362358;
    public static final int tag_transition_group = 2131362359;
    public static final int tag_unhandled_key_event_manager = 2131362360;
    public static final int tag_unhandled_key_listeners = 2131362361;
    public static final int take_a_photo = 2131362362;
    public static final int tapHoldInstructions = 2131362363;
    public static final int taskDescriptionEditText = 2131362364;
    public static final int taskDescriptionHeader = 2131362365;
    public static final int taskEditText = 2131362366;
    public static final int taskHeader = 2131362367;
    public static final int taskInputElements = 2131362368;
    public static final int taskList = 2131362369;
    public static final int taskPager = 2131362370;
    public static final int taskSortText = 2131362371;
    public static final int tasksItem = 2131362372;
    public static final int terrain = 2131362373;
    /**
     * The four names beginning with test_ take 2131362374 to 2131362377. In each pair, android
     * sorts before app, and checkbox before radiobutton, which fixes the order of the values.
     */
    public static final int test_checkbox_android_button_tint = 2131362374;
    public static final int test_checkbox_app_button_tint = 2131362375;
    public static final int test_radiobutton_android_button_tint = 2131362376;
    public static final int test_radiobutton_app_button_tint = 2131362377;
    public static final int text = 2131362378;
    public static final int text2 = 2131362379;
    public static final int textEnd = 2131362380;
    public static final int textSpacerNoButtons = 2131362381;
    public static final int textSpacerNoTitle = 2131362382;
    public static final int textStart = 2131362383;
    public static final int textViewDialogTitle = 2131362384;
    public static final int textViewSettingCSV = 2131362385;
    public static final int textViewSettingDB = 2131362386;
    public static final int textViewSettingTitle = 2131362387;
    public static final int text_input_end_icon = 2131362388;
    public static final int text_input_start_icon = 2131362389;
    public static final int text_view_address = 2131362390;
    public static final int text_view_title = 2131362391;
    /**
     * The six textinput_ names run from 2131362392 to 2131362397. They follow text_view_title at
     * 2131362391 because the underscore after text sorts before the letter i.
     */
    public static final int textinput_counter = 2131362392;
    public static final int textinput_error = 2131362393;
    public static final int textinput_helper_text = 2131362394;
    public static final int textinput_placeholder = 2131362395;
    public static final int textinput_prefix_text = 2131362396;
    public static final int textinput_suffix_text = 2131362397;
    public static final int thu = 2131362398;
    public static final int time = 2131362399;
    public static final int title = 2131362400;
    public static final int titleDividerNoCustom = 2131362401;
    public static final int titleInputElements = 2131362402;
    public static final int titleSpeechInput = 2131362403;
    public static final int title_dorrafen = 2131362404;
    public static final int title_template = 2131362405;
    public static final int toolbar = 2131362406;
    public static final int tooltip_content = 2131362407;
    public static final int tooltip_dialog_box = 2131362408;
    public static final int tooltip_dialog_content_view = 2131362409;
    public static final int tooltip_subtitle = 2131362410;
    public static final int tooltip_top_arrow = 2131362411;
    /**
     * top is distinct from TOP_END and TOP_START, whose values are 2131361800 and 2131361801. Case
     * alone separates the names, and the values are 611 and 612 apart.
     */
    public static final int top = 2131362412;
    public static final int topPanel = 2131362413;
    public static final int touch_outside = 2131362414;
    /**
     * The five transition_ names fill 2131362415 to 2131362419 in character order. current,
     * layout, position, scene and transform each begin with a different letter, and those letters
     * ascend.
     */
    public static final int transition_current_scene = 2131362415;
    public static final int transition_layout_save = 2131362416;
    public static final int transition_position = 2131362417;
    public static final int transition_scene_layoutid_cache = 2131362418;
    public static final int transition_transform = 2131362419;
    public static final int triangle = 2131362420;
    public static final int tue = 2131362421;
    public static final int tuneLabels = 2131362422;
    public static final int tutorialImageView = 2131362423;
    public static final int tvDescription = 2131362424;
    public static final int tvImageDescription = 2131362425;
    public static final int tvSynContacts = 2131362426;
    public static final int tvTipTutorial = 2131362427;
    public static final int tv_category_name = 2131362428;
    public static final int tv_hint = 2131362429;
    public static final int tv_label = 2131362430;
    public static final int tv_task = 2131362431;
    public static final int txtContinue = 2131362432;
    public static final int txtSaveTask = 2131362433;
    public static final int txtSkipForNow = 2131362434;
    public static final int txtWelcome = 2131362435;
    public static final int uncategorize_all_task = 2131362436;
    public static final int unchecked = 2131362437;
    public static final int underline = 2131362438;
    public static final int uniform = 2131362439;
    public static final int unlabeled = 2131362440;
    public static final int up = 2131362441;
    public static final int useLogo = 2131362442;
    public static final int user = 2131362443;
    public static final int vPager = 2131362444;
    public static final int versionTextView = 2131362445;
    public static final int viewHistory = 2131362446;
    public static final int viewNotes = 2131362447;
    /**
     * The seven names beginning with view_ run from 2131362448 to 2131362454. The three view_tree_
     * names sit at the end because t sorts after a, c, o and p.
     */
    public static final int view_animator = 2131362448;
    public static final int view_contact_details = 2131362449;
    public static final int view_offset_helper = 2131362450;
    public static final int view_photo = 2131362451;
    public static final int view_tree_lifecycle_owner = 2131362452;
    public static final int view_tree_saved_state_registry_owner = 2131362453;
    public static final int view_tree_view_model_store_owner = 2131362454;
    public static final int visible = 2131362455;
    public static final int visible_removing_fragment_view_tag = 2131362456;
    public static final int wbTutorial = 2131362457;
    public static final int webAddressTextView = 2131362458;
    public static final int wed = 2131362459;
    public static final int wide = 2131362460;
    public static final int withText = 2131362461;
    public static final int withinBounds = 2131362462;
    public static final int wrap = 2131362463;
    public static final int wrap_content = 2131362464;
    public static final int wrap_reverse = 2131362465;
    /**
     * Last and largest value: 2131362466 = 2131361792 + 674, which matches 675 constants with no
     * skipped or repeated value. It lies 16121181 below Integer.MAX_VALUE (2147483647), so every
     * value in the table is positive and fits in an int.
     */
    public static final int zero_corner_chip = 2131362466;
}
