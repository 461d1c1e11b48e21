/*
 * Converts groups, which are either categories or contacts, into DTOs typed as ExpandRequest and
 * into display models. For BaseCategorizeDisplay input the kind is chosen by runtime type. For
 * TaskGroupSection input it is chosen by whether the section's category id is null. Each
 * conversion puts the current time into the recently-used slot, so saving the result marks the
 * group as just used.
 */
package app.mapper;

import app.model3.BaseCategorizeDisplay;
import app.model3.CategoryDisplay;
import app.model3.ContactDisplay;
import app.model3.TaskGroupSection;
import app.task.dto.CategoryDTO;
import app.task.dto.ContactDTO;
import app.task.dto.ExpandRequest;

import kotlin.jvm.internal.Intrinsics;

public final class GroupMapper {

    public final ExpandRequest toGroupDto(BaseCategorizeDisplay group) {
        Intrinsics.checkNotNullParameter(group, "group");

        // The time is read once, so whichever branch runs uses a single timestamp.
        long nowTime = System.currentTimeMillis();
        // Anything that is not a CategoryDisplay is cast to ContactDisplay below, so any other
        // BaseCategorizeDisplay subclass would throw ClassCastException.
        if (group instanceof CategoryDisplay)
            return new CategoryDTO(
                    group.getId(),
                    group.getLastModified(),
                    group.getSubtitle(),
                    nowTime,
                    ((CategoryDisplay) group).getLabelId(),
                    group.getCount(),
                    group.getColorTint(),
                    group.getCountHistory(),
                    group.getColor());
        else {
            ContactDisplay contact = (ContactDisplay) group;
            // The base fields come first, then the contact-only identity, second label id, image,
            // number and email, in positions that must match the ContactDTO constructor.
            return new ContactDTO(
                    group.getId(),
                    group.getLastModified(),
                    group.getSubtitle(),
                    group.getCount(),
                    group.getColorTint(),
                    group.getCountHistory(),
                    group.getColor(),
                    nowTime,
                    group.getLabelId(),
                    contact.getIdentity(),
                    contact.getLabelId2(),
                    contact.getImage(),
                    contact.getNumber(),
                    contact.getEmail(),
                    null, 16384, null);
        }
    }

    /**
     * A section with no category id becomes a contact. The title falls back to an empty string,
     * and each boolean flag becomes 1 or 0 for the int fields.
     */
    public final BaseCategorizeDisplay toGroupModel(TaskGroupSection group) {
        Intrinsics.checkNotNullParameter(group, "group");

        // For example, a section with category id 5, expanded true and notes off gives a
        // CategoryDisplay with id 5, expanded 1 and notes 0.
        return group.getCategoryId() == null ?
                new ContactDisplay(
                        group.getUid(),
                        group.getContactId(),
                        group.getTitle() == null ? "" : group.getTitle(),
                        group.getExpanded() ? 1 : 0,
                        group.getHistoryEnabled() ? 1 : 0,
                        group.getNotesEnabled() ? 1 : 0,
                        group.getCount(),
                        System.currentTimeMillis(),
                        group.getLastModified(),
                        null,
                        group.getNumber(),
                        group.getImage(),
                        group.getEmail(),
                        group.getIdentity(),
                        group.getLookupId(),
                        group.getLabelId())
                : new CategoryDisplay(
                        group.getUid(),
                        group.getCategoryId(),
                        group.getTitle() == null ? "" : group.getTitle(),
                        group.getCount(),
                        group.getExpanded() ? 1 : 0,
                        group.getHistoryEnabled() ? 1 : 0,
                        group.getNotesEnabled() ? 1 : 0,
                        System.currentTimeMillis(),
                        group.getLastModified());
    }

    /**
     * Branches like toGroupModel, but the test is written the other way round: a non-null category
     * id gives a CategoryDTO, otherwise a ContactDTO.
     */
    public final ExpandRequest toGroupDto(TaskGroupSection group) {
        Intrinsics.checkNotNullParameter(group, "group");

        // In the contact branch the name becomes a fixed marker when the contact id equals the
        // constant that TaskGroupMapper adds to category uids. Otherwise it is the title, or an
        // empty string when the title is null.
        return group.getCategoryId() != null ?
                new CategoryDTO(
                        group.getUid(),
                        group.getCategoryId(),
                        group.getTitle() == null ? "" : group.getTitle(),
                        System.currentTimeMillis(),
                        group.getLastModified(),
                        group.getExpanded() ? 1 : 0,
                        group.getCount(),
                        group.getHistoryEnabled() ? 1 : 0,
                        group.getNotesEnabled() ? 1 : 0
                )
                : new ContactDTO(
                        group.getUid(),
                        group.getContactId(),
                        // this id marks the user's own group
                        group.getContactId() == 1234567890L ? "ME" : group.getTitle() == null ? "" : group.getTitle(),
                        group.getExpanded() ? 1 : 0,
                        group.getCount(),
                        group.getHistoryEnabled() ? 1 : 0,
                        group.getNotesEnabled() ? 1 : 0,
                        System.currentTimeMillis(),
                        group.getLastModified(),
                        group.getIdentity(),
                        group.getLabelId(),
                        group.getImage(),
                        group.getNumber(),
                        group.getEmail(),
                        null,
                        16384,
                        null);
    }
}
