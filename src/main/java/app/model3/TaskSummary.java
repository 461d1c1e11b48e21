/*
 * Read-only view of an item's id, title, subtitle and color as an int.
 */
package app.model3;

public interface TaskSummary {
    public long getId();

    public String getTitle();

    public String getSubtitle();

    public int getColor();
}
