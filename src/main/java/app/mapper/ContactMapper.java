/*
 * Turns a ContactDTO into a ContactDisplay, returned as BaseCategorizeDisplay so contacts can sit
 * beside categories. Fields are copied by position; the tenth constructor argument is always null,
 * and the last one is the DTO's label id.
 */
package app.mapper;

import app.model3.BaseCategorizeDisplay;
import app.model3.ContactDisplay;
import app.task.dto.ContactDTO;

import kotlin.jvm.internal.Intrinsics;

public final class ContactMapper {

    public final BaseCategorizeDisplay toContactModel(final ContactDTO contactDTO) {
        Intrinsics.checkNotNullParameter(contactDTO, "contactDTO");
        return new ContactDisplay(
                contactDTO.getUid(),
                contactDTO.getId(),
                contactDTO.getName(),
                contactDTO.getExpanded(),
                contactDTO.getHistoryVisible(),
                contactDTO.getNotesVisible(),
                contactDTO.getTaskCount(),
                contactDTO.getRecentlyUsed(),
                contactDTO.getLastModified(),
                null,
                contactDTO.getNumber(),
                contactDTO.getImage(),
                contactDTO.getEmail(),
                contactDTO.getIdentity(),
                contactDTO.getLookupId(),
                contactDTO.getLabelId());
    }
}
