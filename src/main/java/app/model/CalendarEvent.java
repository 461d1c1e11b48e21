/*
 * Immutable calendar entry carrying ids, title and subtitle texts, a time, a note flag, optional
 * contact, category, location and coordinates, and an optional list of Attachment values. The
 * second constructor and copy$default both take a bit mask. The constructor replaces masked
 * optional arguments with defaults, while copy$default replaces masked arguments with the given
 * instance's values and then calls copy. equals and hashCode walk the same twelve fields in
 * declaration order, including the attachments list, so equality of two events depends on
 * element-wise equality of their attachments.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CalendarEvent {
    public final long id;
    public final long calendarId;
    public final String title;
    public final String subtitle;
    public final long time;
    public final boolean isNote;
    public final Long contactId;
    public final Long categoryId;
    public final String location;
    public final Double latitude;
    public final Double longitude;
    /**
     * May be null; hashCode counts a null list as 0, and equals matches it only with another null
     * list.
     */
    public final List<Attachment> attachments;
    
    /**
     * Accepts null for every reference argument, including title and subtitle, and validates no
     * value such as a coordinate range.
     */
    public CalendarEvent(long id, long calendarId, String title, String subtitle,
        long time, boolean isNote, Long contactId, Long categoryId, String location, Double latitude,
        Double longitude, List<Attachment> attachments) {
        this.id = id;
        this.calendarId = calendarId;
        this.title = title;
        this.subtitle = subtitle;
        this.time = time;
        this.isNote = isNote;
        this.contactId = contactId;
        this.categoryId = categoryId;
        this.location = location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.attachments = attachments;
    }
    
    // bits of mask select which arguments fall back to their default values
    public CalendarEvent(long id, long calendarId, String title, String subtitle, long time, boolean isNote,
        Long contactId, Long categoryId, String location, Double latitude, Double longitude,
        List attachments, int mask, DefaultConstructorMarker marker) {
        // Only bits 32 to 2048 are read here; id, calendarId, title, subtitle and time are always
        // passed through. Example: mask 96 (32 + 64) yields isNote false and contactId null, and
        // every other argument is kept.
        this(id, calendarId, title, subtitle, time,
            (mask & 32) != 0 ? false : isNote,
            (mask & 64) != 0 ? null : contactId,
            (mask & 128) != 0 ? null : categoryId,
            (mask & 256) != 0 ? null : location,
            (mask & 512) != 0 ? null : latitude,
            (mask & 1024) != 0 ? null : longitude,
            (mask & 2048) != 0 ? null : attachments);
    }
    
    
    
    public final long getId() {
        return this.id;
    }
    
    
    
    public final String getTitle() {
        return this.title;
    }
    
    
    
    public final String getSubtitle() {
        return this.subtitle;
    }
    
    
    
    public final long getTime() {
        return this.time;
    }
    
    
    
    public final boolean isNote() {
        return this.isNote;
    }
    
    
    
    public final Long getContactId() {
        return this.contactId;
    }
    
    
    
    public final Long getCategoryId() {
        return this.categoryId;
    }
    
    
    
    public final String getLocation() {
        return this.location;
    }
    
    
    
    public final Double getLatitude() {
        return this.latitude;
    }
    
    
    
    public final Double getLongitude() {
        return this.longitude;
    }
    
    
    
    public final List<Attachment> getAttachments() {
        return this.attachments;
    }
    
    
    
    /**
     * Builds a fresh event, but the attachments list reference is passed as is, so the copy and
     * the source share the same list object.
     */
    public final CalendarEvent copy(long id, long calendarId, String title,
        String subtitle, long time, boolean isNote,
        Long contactId, Long categoryId,
        String location, Double latitude, Double longitude,
        List<Attachment> attachments) {
        return new CalendarEvent(id, calendarId, title, subtitle, time, isNote, contactId, categoryId,
            location, latitude, longitude, attachments);
    }
    
    
    
    // bits of mask select which values are taken from the given event
    public static CalendarEvent copy$default(CalendarEvent event, long id, long calendarId,
        String title, String subtitle, long time, boolean isNote, Long contactId, Long categoryId,
        String location, Double latitude, Double longitude, List attachments, int mask, Object marker) {
        // Example: mask 4095 sets all twelve bits and returns an event equal to event, while mask
        // 16 alone keeps every passed value except time.
        if ((mask & 1) != 0) {
            id = event.id;
        }
        
        if ((mask & 2) != 0) {
            calendarId = event.calendarId;
        }
        
        if ((mask & 4) != 0) {
            title = event.title;
        }
        
        if ((mask & 8) != 0) {
            subtitle = event.subtitle;
        }
        
        if ((mask & 16) != 0) {
            time = event.time;
        }
        
        if ((mask & 32) != 0) {
            isNote = event.isNote;
        }
        
        if ((mask & 64) != 0) {
            contactId = event.contactId;
        }
        
        if ((mask & 128) != 0) {
            categoryId = event.categoryId;
        }
        
        if ((mask & 256) != 0) {
            location = event.location;
        }
        
        if ((mask & 512) != 0) {
            latitude = event.latitude;
        }
        
        if ((mask & 1024) != 0) {
            longitude = event.longitude;
        }
        
        if ((mask & 2048) != 0) {
            attachments = event.attachments;
        }
        
        // The call goes through event.copy, but copy reads no state of event, so the result
        // depends only on the resolved arguments.
        return event.copy(id, calendarId, title, subtitle, time, isNote, contactId, categoryId, location, latitude, longitude, attachments);
    }
    
    
    
    @Override
    public String toString() {
        // A null field, attachments included, prints as null.
        return "CalendarEvent(id=" + this.id + ", calendarId=" + this.calendarId
            + ", title=" + this.title + ", subtitle=" + this.subtitle
            + ", time=" + this.time + ", isNote=" + this.isNote + ", contactId="
            + this.contactId + ", categoryId=" + this.categoryId + ", location=" + this.location
            + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", attachments="
            + this.attachments + ")";
    }
    
    
    
    @Override
    public int hashCode() {
        // Starts as (hash(id) * 31 + hash(calendarId)) * 31, and each following line adds one
        // field and multiplies by 31, so the order matches equals. Example: id 1 and calendarId 2
        // give (31 + 2) * 31 = 1023 before title is added.
        int result = (java.lang.Long.hashCode(id) * 31 + java.lang.Long.hashCode(calendarId)) * 31;
        result = (result + (this.title == null ? 0 : this.title.hashCode())) * 31;
        result = ((result + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31
            + java.lang.Long.hashCode(time)) * 31;
        // The boolean contributes 1 for true and 0 for false.
        result = (result + (this.isNote ? 1 : 0)) * 31;
        result = (result + (this.contactId == null ? 0 : this.contactId.hashCode())) * 31;
        result = (result + (this.categoryId == null ? 0 : this.categoryId.hashCode())) * 31;
        result = (result + (this.location == null ? 0 : this.location.hashCode())) * 31;
        result = (result + (this.latitude == null ? 0 : this.latitude.hashCode())) * 31;
        result = (result + (this.longitude == null ? 0 : this.longitude.hashCode())) * 31;
        // The last field is added without a trailing multiplication; int overflow simply wraps,
        // which is allowed for hash codes.
        return result + (this.attachments == null ? 0 : this.attachments.hashCode());
    }
    
    
    
    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once, and a non-CalendarEvent, including null,
        // returns false; otherwise the first differing field ends the check.
        if (this != other) {
            if (other instanceof CalendarEvent) {
                CalendarEvent event = (CalendarEvent) other;
                if (this.id != event.id) {
                    return false;
                }
                
                if (this.calendarId != event.calendarId) {
                    return false;
                }
                
                // Intrinsics.areEqual is null-safe: two nulls match, and one null against a value
                // does not.
                if (!Intrinsics.areEqual(this.title, event.title)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.subtitle, event.subtitle)) {
                    return false;
                }
                
                if (this.time != event.time) {
                    return false;
                }
                
                if (this.isNote != event.isNote) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.contactId, event.contactId)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.categoryId, event.categoryId)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.location, event.location)) {
                    return false;
                }
                
                // Latitude and longitude are compared as boxed Double with equals, so 0.0 and -0.0
                // differ and NaN equals NaN, unlike the primitive == used for time.
                if (!Intrinsics.areEqual(this.latitude, event.latitude)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.longitude, event.longitude)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.attachments, event.attachments)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
}
