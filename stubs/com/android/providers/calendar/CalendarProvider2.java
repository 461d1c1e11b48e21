// Stand-in for the phone's calendar provider (authority com.android.calendar), which Robolectric
// lacks: calendars, events, reminders and attendees in the CalendarContract columns and URIs that
// CalendarPhoneRepositoryImpl uses. Instances are the events themselves (no repeating events).
package com.android.providers.calendar;

import android.net.Uri;

import com.android.providers.TablesProvider;

import java.util.List;

public final class CalendarProvider2 extends TablesProvider {
    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE calendars (_id INTEGER PRIMARY KEY, calendar_displayName TEXT,"
                    + " isPrimary INTEGER NOT NULL DEFAULT 0, visible INTEGER NOT NULL DEFAULT 1)",
            "CREATE TABLE events (_id INTEGER PRIMARY KEY, calendar_id INTEGER NOT NULL, title TEXT, description TEXT,"
                    + " dtstart INTEGER, dtend INTEGER, eventLocation TEXT, hasAlarm INTEGER NOT NULL DEFAULT 0,"
                    + " allDay INTEGER NOT NULL DEFAULT 0, eventTimezone TEXT)",
            "CREATE TABLE reminders (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, method INTEGER, minutes INTEGER)",
            "CREATE TABLE attendees (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, attendeeName TEXT,"
                    + " attendeeEmail TEXT, attendeeIdNamespace TEXT)",
            // as on a phone, an event's reminders and attendees go with it
            "CREATE TRIGGER events_deleted AFTER DELETE ON events BEGIN DELETE FROM reminders WHERE event_id = old._id;"
                    + " DELETE FROM attendees WHERE event_id = old._id; END",
            "CREATE VIEW instances AS SELECT e._id AS _id, e._id AS event_id, e.calendar_id AS calendar_id,"
                    + " e.title AS title, e.description AS description, e.dtstart AS \"begin\","
                    + " e.eventLocation AS eventLocation, c.visible AS visible"
                    + " FROM events e JOIN calendars c ON c._id = e.calendar_id"
        };
    }

    @Override
    protected String[] target(Uri uri) {
        List<String> path = uri.getPathSegments();
        // instances/when/<begin>/<end>: the instances that begin in that range
        if (path.get(0).equals("instances")) {
            return new String[] {"instances", "\"begin\" BETWEEN ? AND ?", path.get(2), path.get(3)};
        }
        return new String[] {path.get(0)};
    }
}
