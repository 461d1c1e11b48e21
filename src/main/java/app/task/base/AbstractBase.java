/*
 * Stateless abstract base; the marker constructor ignores its argument and delegates to the
 * no-argument one.
 */
package app.task.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractBase {
    public AbstractBase() {
    }

    public AbstractBase(DefaultConstructorMarker $constructor_marker) {
        this();
    }
}
