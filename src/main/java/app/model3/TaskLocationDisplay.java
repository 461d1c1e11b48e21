/*
 * Value object for a place: an optional id, address text, and latitude and longitude as boxed
 * doubles, with equality, hashing and a readable string built from all four. Any field may be
 * null.
 */
package app.model3;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class TaskLocationDisplay implements Serializable {
    public final String address;
    public final String id;
    /**
     * Boxed, so a coordinate may be absent; equals then relies on Double.equals, under which NaN
     * equals NaN while 0.0 and -0.0 differ.
     */
    public final Double latitude;
    public final Double longitude;

    /**
     * Parameter order is id, address, latitude, longitude; no argument is checked.
     */
    public TaskLocationDisplay(String id, String address, Double latitude, Double longitude) {
        this.id = id;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final String getAddress() {
        return this.address;
    }


    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskLocationDisplay)) {
            return false;
        }
        TaskLocationDisplay other = (TaskLocationDisplay) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, other.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, other.longitude)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0; the 31-based combination follows the field order used in equals, so
        // equal locations hash alike.
        int hash = (this.id == null ? 0 : this.id.hashCode());
        hash = 31 * hash + (this.address == null ? 0 : this.address.hashCode());
        hash = 31 * hash + (this.latitude == null ? 0 : this.latitude.hashCode());
        hash = 31 * hash + (this.longitude != null ? this.longitude.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "TaskLocationDisplay(id=" + this.id + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
    }
}
