/*
 * Carries one task with its title, description, completion flag, optional start and due dates,
 * optional location and its attachment list.
 */
package app.task.dto;

import java.util.List;

public final class TaskDTO {
  /**
   * Object's identity-based equals applies here, so two instances with the same field values are
   * not equal.
   */
  public final long id;
  public final String title;
  public final String description;
  public final long lastModified;
  public final boolean completed;
  public final Long startDate;
  public final Long dueDate;
  public final LocationDTO location;
  public final List<AttachmentDTO> attachments;

  public TaskDTO(
      final long id,
      final String title,
      final String description,
      final long lastModified,
      final boolean completed,
      final Long startDate,
      final Long dueDate,
      final LocationDTO location,
      final List<AttachmentDTO> attachments) {
    // No argument is checked, so title, description, the boxed dates, location and attachments may
    // all be null.
    this.id = id;
    this.title = title;
    this.description = description;
    this.lastModified = lastModified;
    this.completed = completed;
    this.startDate = startDate;
    this.dueDate = dueDate;
    this.location = location;
    // Stores the given list reference without copying it, so later changes the caller makes to
    // that list show through getAttachments.
    this.attachments = attachments;
  }

  public final List<AttachmentDTO> getAttachments() {
    return this.attachments;
  }

  public final Long getDueDate() {
    return this.dueDate;
  }

  public final Long getStartDate() {
    return this.startDate;
  }

  public final long getId() {
    return this.id;
  }

  public final LocationDTO getLocation() {
    return this.location;
  }

  public final String getDescription() {
    return this.description;
  }

  public final long getLastModified() {
    return this.lastModified;
  }

  public final String getTitle() {
    return this.title;
  }

  public final boolean isCompleted() {
    return this.completed;
  }
}
