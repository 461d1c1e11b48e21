/*
 * LiveData that hands each value to observers once: the wrapper added in observe passes a value
 * only while forceDispatch is on, or if it can clear pendingDispatch. Posts go through
 * setValueForced, and LiveData applies a post on the main thread by calling the overridden
 * setValue, which arms pendingDispatch again.
 */
package app.presentation.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {

    public final AtomicBoolean pendingDispatch = new AtomicBoolean(false);
    public final AtomicBoolean forceDispatch = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // A value reaches the observer only while forced, or once after it was posted.
        super.observe(owner, value -> {
            // The flag is shared by all wrappers, so with two observers an unforced value reaches
            // only the first to run; a replay of the latest value to a restarted observer is
            // dropped too.
            if (forceDispatch.get() || pendingDispatch.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void postValue(T value) {
        setValueForced(value, false);
    }

    @Override
    public void setValue(T value) {
        pendingDispatch.set(true);
        super.setValue(value);
    }

    public final void setValueForced(T value, boolean force) {
        forceDispatch.set(force);
        super.postValue(value);
    }
}
