/*
 * Three task sort orders, each tied to a stored integer code that fromValue maps back to a
 * constant.
 */
package app.model3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum TaskSortOrder {
    RECENTLY_CREATED_TASK(0),
    REMINDER_CALENDAR_NEWEST_OLDEST_TASK(1),
    REMINDER_CALENDAR_OLDEST_NEWEST_TASK(2);

    public static final Factory Companion = new Factory(null);
    private final int value;

    TaskSortOrder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }


    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Codes 1 and 2 map to their constants; 0 and any unknown code, such as -1 or 7, fall back
         * to RECENTLY_CREATED_TASK, so this never throws or returns null.
         */
        public final TaskSortOrder fromValue(int value) {
            switch (value) {
                case 1:
                    return TaskSortOrder.REMINDER_CALENDAR_NEWEST_OLDEST_TASK;
                case 2:
                    return TaskSortOrder.REMINDER_CALENDAR_OLDEST_NEWEST_TASK;
                default:
                    return TaskSortOrder.RECENTLY_CREATED_TASK;
            }
        }
    }
}
