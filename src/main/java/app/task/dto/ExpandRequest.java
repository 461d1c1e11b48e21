package app.task.dto;

/**
 * A contact or a category as the group its tasks are listed under (ContactDTO, CategoryDTO), with
 * the flags that expand it or show its notes and history.
 */
public abstract class ExpandRequest {
    public abstract long getUid();

    public abstract long getId();

    public abstract String getName();

    public abstract int getExpanded();

    public abstract int getHistoryVisible();

    public abstract int getNotesVisible();

    public abstract long getRecentlyUsed();

    public abstract long getLastModified();
}
