/*
 * Stateless AbstractBase subclass with one shared instance held in INSTANCE.
 */
package app.task.base;

public final class UnitMarker extends AbstractBase {
    public static final UnitMarker INSTANCE = new UnitMarker();

    public UnitMarker() {
        super(null);
    }
}
