/*
 * Base for grouping models, holding a source EventSummary that starts null.
 */
package app.model;

public class Grouping {
    public EventSummary source;

    public final EventSummary getSource() {
        return source;
    }
}
