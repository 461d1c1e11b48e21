/*
 * Lists the four contact sort orders, each paired with a fixed int code from 0 to 3. getValue
 * returns the code and Factory.fromValue turns it back into the constant, so an order can be
 * stored as a number and restored.
 */
package app.model3;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ContactSortOrder {
    MOST_RECENT_CONTACT_ASC(0),
    MOST_RECENT_CONTACT_DESC(1),
    A_Z_CONTACT(2),
    Z_A_CONTACT(3);

    public static final Factory Companion = new Factory(null);
    private final int value;

    ContactSortOrder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Factory {

        public Factory() {
        }

        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // Unknown values fall back to MOST_RECENT_CONTACT_ASC.
        public final ContactSortOrder fromValue(int i) {
            // Tests the code against 0, 1, 2 and 3 in turn. For example, 2 gives A_Z_CONTACT,
            // while -1 or 7 reach the final fallback.
            return i != 0 ? i != 1 ? i != 2 ? i != 3 ? ContactSortOrder.MOST_RECENT_CONTACT_ASC : ContactSortOrder.Z_A_CONTACT : ContactSortOrder.A_Z_CONTACT : ContactSortOrder.MOST_RECENT_CONTACT_DESC : ContactSortOrder.MOST_RECENT_CONTACT_ASC;
        }
    }
}
