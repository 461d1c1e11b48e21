/*
 * Converts contacts between the stored Contact type and ContactDTO by copying fields across, with
 * a list form built on toModel.
 */
package app.mapping;

import app.model.Contact;
import app.task.dto.ContactDTO;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class ContactMapper {
    public final Contact toEntity(ContactDTO contact) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        // Every value comes from the DTO except the last constructor argument, which is the
        // constant 1 whatever the DTO holds.
        return new Contact(
                contact.getUid(),
                contact.getId(),
                contact.getLabelId(),
                contact.getName(),
                contact.getNumber(),
                contact.getEmail(),
                contact.getImage(),
                contact.getLookupId(),
                contact.getIdentity(),
                contact.getExpanded(),
                contact.getNotesVisible(),
                contact.getHistoryVisible(),
                contact.getTaskCount(),
                contact.getLastModified(),
                contact.getRecentlyUsed(),
                1);
    }

    /**
     * Rejects a null contact. A null name becomes the empty string, so the DTO's name is never
     * null, while the remaining fields pass through unchanged.
     */
    public final ContactDTO toModel(Contact contact){
        Intrinsics.checkNotNullParameter(contact, "contact");
        String name = contact.getName();
        return new ContactDTO(
                contact.getUid(),
                contact.getId(),
                name == null ? "" : name,
                contact.getExpanded(),
                contact.getTasks(),
                contact.getHistoryVisible(),
                contact.getNotesVisible(),
                contact.getRecentlyUsed(),
                contact.getLastModified(),
                contact.getIdentity(),
                contact.getLabelId(),
                contact.getImage(),
                contact.getNumber(),
                contact.getEmail(),
                contact.getLookupId());
    }
    /**
     * Rejects a null list and maps each contact through toModel in order, so every name in the
     * result is non-null; an empty list gives an empty list.
     */
    public final List<ContactDTO> toModels(List<Contact> contacts) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(contacts, 10));

        for (Contact contact : contacts) {
            list.add(this.toModel(contact));
        }

        return (List)list;
    }
}
