// Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
// lacks: the contacts and their data rows (phone numbers, e-mail addresses) that
// ContactPhoneRepositoryImpl reads, in the ContactsContract columns and URIs it uses. Data rows
// name their contact directly (contact_id) instead of through raw contacts.
package com.android.providers.contacts;

import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.android.providers.TablesProvider;

public final class ContactsProvider2 extends TablesProvider {
    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT, lookup TEXT, photo_uri TEXT,"
                    + " contact_last_updated_timestamp INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER NOT NULL, mimetype TEXT, data1 TEXT)"
        };
    }

    @Override
    protected String[] target(Uri uri) {
        String path = uri.getPath();
        if (path.equals("/data/phones")) return new String[] {"data", "mimetype = ?", Phone.CONTENT_ITEM_TYPE};
        if (path.equals("/data/emails")) return new String[] {"data", "mimetype = ?", Email.CONTENT_ITEM_TYPE};
        return new String[] {uri.getPathSegments().get(0)};
    }
}
