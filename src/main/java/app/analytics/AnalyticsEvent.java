/*
 * Enumerates the analytics events the app can report, pairing each constant with a fixed lowercase
 * string that getEventType returns; AnalyticsTracker.logEvent takes these constants. Every string
 * in the list is distinct, so each one identifies a single constant.
 */
package app.analytics;

public enum AnalyticsEvent {
    EXPAND_OR_COLLAPSE_ALL("expand_collapse_all"),
    EXPAND_OR_COLLAPSE_ALL_HISTORY_TAB("expand_collapse_all_history_tab"),
    SORT_BY_MOST_RECENT_CONTACT_ASC("sort_by_most_recent_contact_asc"),
    SORT_BY_MOST_RECENT_CONTACT_DESC("sort_by_most_recent_contact_desc"),
    SORT_BY_A_Z_CONTACT("sort_by_a_z_contact"),
    SORT_BY_Z_A_CONTACT("sort_by_z_a_contact"),
    SORT_BY_RECENTLY_CREATED_TASK("sort_by_recently_created_task"),
    SORT_BY_REMINDER_CALENDAR_NEWEST_OLDEST_TASK("sort_by_reminder_calendar_newest_oldest_task"),
    SORT_BY_REMINDER_CALENDAR_OLDEST_NEWEST_TASK("sort_by_reminder_calendar_oldest_newest_task"),
    FILTER_BY_TODAY_TASK("filter_by_today_task"),
    FILTER_BY_TODAY_OVERDUE_TASK("filter_by_today_overdue_task"),
    FILTER_BY_DATES_RANGES_TASK("filter_by_dates_ranges_task"),
    /**
     * Four date-range filter events follow, three tied to the history tab; each has its own
     * string, so reports keep them apart even though their names overlap.
     */
    FILTER_BY_DATES_RANGES_TASK_HISTORY_TAB("filter_by_dates_ranges_task_history_tab"),
    FILTER_BY_DATES_RANGES_TASK_HISTORY_TAB_DATE("filter_by_dates_ranges_task_history_tab_date"),
    FILTER_BY_DATES_RANGES_HISTORY_TASK("filter_by_dates_ranges_history_task"),
    TASK_CREATED_WITH_CONTACT("task_created_with_contact"),
    TASK_CREATED_WITH_CATEGORY("task_created_with_category"),
    TASK_CREATED_GENERAL("task_created_general"),
    TASK_COMPLETED_WITH_CONTACT("task_completed_with_contact"),
    TASK_COMPLETED_WITH_CATEGORY("task_completed_with_category"),
    TASK_COMPLETED_GENERAL("task_completed_general"),
    TASK_REOPENED_WITH_CONTACT("task_reopened_with_contact"),
    TASK_REOPENED_WITH_CATEGORY("task_reopened_with_category"),
    TASK_REOPENED_GENERAL("task_reopened_general"),
    TASK_EDITED_WITH_CONTACT("task_edited_with_contact"),
    TASK_EDITED_WITH_CATEGORY("task_edited_with_category"),
    TASK_EDITED_GENERAL("task_edited_general"),
    TASK_DELETED_WITH_CONTACT("task_deleted_with_contact"),
    TASK_DELETED_WITH_CATEGORY("task_deleted_with_category"),
    TASK_DELETED_GENERAL("task_deleted_general"),
    /**
     * Note strings leave out the word "with" that task strings keep: NOTE_CREATED_WITH_CONTACT
     * sends note_created_contact while TASK_CREATED_WITH_CONTACT sends task_created_with_contact,
     * so the string cannot be rebuilt by lowercasing name().
     */
    NOTE_CREATED_WITH_CONTACT("note_created_contact"),
    NOTE_CREATED_GENERAL("note_created_general"),
    NOTE_EDITED_GENERAL("note_edited_general"),
    NOTE_DELETED_GENERAL("note_deleted_general"),
    NOTE_CREATED_WITH_CATEGORY("note_created_category"),
    NOTE_EDITED_WITH_CONTACT("note_edited_contact"),
    NOTE_EDITED_WITH_CATEGORY("note_edited_category"),
    NOTE_DELETED_WITH_CONTACT("note_deleted_contact"),
    NOTE_DELETED_WITH_CATEGORY("note_deleted_category"),
    /**
     * The remaining constants cover calendar refresh, database import and export, the IAP prompts
     * and permission denials, each again with its own string.
     */
    CALENDAR_REFRESH("calendar_refresh"),
    IMPORTED_DATABASE("imported_database"),
    EXPORTED_DATABASE("exported_database"),
    EXPORTED_CSV("exported_csv"),
    IAP_UNLOCK_CONTACTS("iap_unlock_contacts"),
    SHOW_IAP_UNLOCK_CONTACTS("show_iap_unlock_contacts"),
    CANCEL_IAP_UNLOCK_CONTACTS("cancel_iap_unlock_contacts"),
    IAP_CATEGORIES("iap_categories"),
    SHOW_IAP_CATEGORIES("show_iap_categories"),
    CANCEL_IAP_CATEGORIES("cancel_iap_categories"),
    CONTACT_PERMISSION_DENIED("contact_permission_denied"),
    CALENDAR_PERMISSION_DENIED("calendar_permission_denied");

    /**
     * Set once per constant by the constructor and never reassigned; renaming or reordering
     * constants changes name() and ordinal() but leaves this string as written.
     */
    private final String eventType;

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Declared final, so no constant body can override it; the same string comes back on every
     * call.
     */
    public final String getEventType() {
        return eventType;
    }
}
