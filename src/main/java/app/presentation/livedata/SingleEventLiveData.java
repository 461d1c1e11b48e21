package app.presentation.livedata;

import e.o.g0;
import e.o.h0;
import e.o.x;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The pending flag is shared by every wrapped observer, so after one p call only the first
 * observer to check it receives that value.
 */
public final class SingleEventLiveData<T> extends g0<T> {

    public final AtomicBoolean pendingDispatch = new AtomicBoolean(false);
    public final AtomicBoolean forceDispatch = new AtomicBoolean(false);

    @Override
    public void i(x owner, h0<? super T> observer) {
        // A value reaches the observer only while forced, or once after it was posted.
        super.i(owner, value -> {
            if (forceDispatch.get() || pendingDispatch.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void m(T value) {
        setValueForced(value, false);
    }

    @Override
    public void p(T value) {
        // Raised before super.p so the flag is already set when the value reaches the observers.
        pendingDispatch.set(true);
        super.p(value);
    }

    public final void setValueForced(T value, boolean force) {
        forceDispatch.set(force);
        super.m(value);
    }
}
