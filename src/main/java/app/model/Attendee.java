/*
 * Immutable attendee record with an optional name and email and a required namespace, compared and
 * hashed by all three values. The constructor rejects a null namespace, which is why hashCode can
 * call its hashCode directly while the other two fields fall back to 0 when null.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Attendee {
    public final String attendeeName;
    public final String attendeeEmail;
    public final String attendeeNamespace;
    
    public Attendee(String attendeeName, String attendeeEmail, String attendeeNamespace) {
        Intrinsics.checkNotNullParameter(attendeeNamespace, "attendeeNamespace");
        this.attendeeName = attendeeName;
        this.attendeeEmail = attendeeEmail;
        this.attendeeNamespace = attendeeNamespace;
    }
    
    
    
    public final String getAttendeeName() {
        return this.attendeeName;
    }
    
    
    
    public final String getAttendeeEmail() {
        return this.attendeeEmail;
    }
    
    
    
    public final String getAttendeeNamespace() {
        return this.attendeeNamespace;
    }
    
    
    
    @Override
    public int hashCode() {
        String value = this.attendeeName;
        int result;
        // Example: with name and email both null, result is 0 and then (0 + 0) * 31 = 0, so the
        // hash equals the namespace's own hash.
        result = ((value == null ? 0 : value.hashCode()) * 31);
        value = this.attendeeEmail;
        return (result + (value == null ? 0 : value.hashCode())) * 31 + this.attendeeNamespace
            .hashCode();
    }
    
    
    
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Attendee) {
                Attendee attendee = (Attendee) other;
                // Intrinsics.areEqual treats two nulls as equal, so attendees with both name and
                // email missing still match when their namespaces do.
                if (!Intrinsics.areEqual(this.attendeeName, attendee.attendeeName)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.attendeeEmail, attendee.attendeeEmail)) {
                    return false;
                }
                
                if (!Intrinsics.areEqual(this.attendeeNamespace, attendee.attendeeNamespace)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        
        return true;
    }
    
    
    
    @Override
    public String toString() {
        return "Attendee(attendeeName=" + this.attendeeName + ", attendeeEmail="
            + this.attendeeEmail + ", attendeeNamespace=" + this.attendeeNamespace + ")";
    }
}
