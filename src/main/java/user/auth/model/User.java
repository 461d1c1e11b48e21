/*
 * Immutable value type for a signed-in account. uid is required, while name, email and photo URI
 * may each be null. Equality and hashing cover all four fields, so two Users with the same uid but
 * different names compare unequal.
 */
package user.auth.model;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

public final class User {
    public final String email;
    public final String name;
    public final Uri pic;
    public final String uid;

    public User(String uid, String name, String email, Uri pic) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.pic = pic;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getName() {
        return this.name;
    }

    public final Uri getPic() {
        return this.pic;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        return Intrinsics.areEqual(this.uid, user.uid) && Intrinsics.areEqual(this.name, user.name) && Intrinsics.areEqual(this.email, user.email) && Intrinsics.areEqual(this.pic, user.pic);
    }

    @Override
    public int hashCode() {
        // Combines the fields in the order uid, name, email, pic, multiplying by 31 at each step,
        // and a null field adds 0. For example, with only uid set, the result is uid.hashCode()
        // times 29791, which is 31 cubed.
        int hashCode = this.uid.hashCode() * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.email;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Uri uri = this.pic;
        return hashCode3 + (uri != null ? uri.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "User(uid=" + this.uid + ", name=" + this.name + ", email=" + this.email + ", pic=" + this.pic + ')';
    }
}
