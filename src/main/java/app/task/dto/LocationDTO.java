/*
 * Holds an optional place description with an optional latitude and longitude; the constructor
 * checks none of them, so any may be null. equals and hashCode compare the three fields in the
 * same order and treat null as a value of its own.
 */
package app.task.dto;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDTO {
  public final String location;
  public final Double latitude;
  public final Double longitude;

  public LocationDTO(final String location, final Double latitude, final Double longitude) {
    this.location = location;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public final Double getLatitude() {
    return this.latitude;
  }

  public final String getLocation() {
    return this.location;
  }

  public final Double getLongitude() {
    return this.longitude;
  }

  @Override
  public boolean equals(final Object other) {
    if (this != other) {
      if (!(other instanceof LocationDTO)) {
        return false;
      }

      final LocationDTO that = (LocationDTO) other;
      if (!Intrinsics.areEqual(this.location, that.location)) {
        return false;
      }

      // Coordinates compare with Double.equals, so NaN equals NaN, while 0.0 and -0.0 count as
      // different.
      if (!Intrinsics.areEqual(this.latitude, that.latitude)) {
        return false;
      }

      if (!Intrinsics.areEqual(this.longitude, that.longitude)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    int longitudeHash;
    final byte prime = 31;
    final String locationValue = this.location;
    int hash;
    if (locationValue == null) {
      hash = 0;
    } else {
      hash = locationValue.hashCode();
    }

    // Each null field contributes 0; with only location "a" set, the result is 97*31*31 = 93217.
    final int partial = hash * prime;
    final Double latitudeValue = this.latitude;
    if (latitudeValue == null) {
      hash = 0;
    } else {
      hash = latitudeValue.hashCode();
    }

    final int result = (partial + hash) * prime;
    final Double longitudeValue = this.longitude;
    // Applies the same null-to-0 rule as above, with the test reversed.
    if (longitudeValue != null) {
      longitudeHash = longitudeValue.hashCode();
    } else {
      longitudeHash = 0;
    }

    return result + longitudeHash;
  }

  @Override
  public String toString() {
    return "LocationDTO(location="
        + this.location
        + ", latitude="
        + this.latitude
        + ", longitude="
        + this.longitude
        + ")";
  }
}
