/*
 * LiveData that gives each set value to each observer at most once. Each observer is wrapped with
 * a pending flag, and setValue marks every wrapper pending before dispatch. A wrapper forwards a
 * change only while pending, then clears the flag. A wrapper added after a value was set starts
 * out not pending, so observing does not replay that earlier value.
 */
package app.util2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import androidx.collection.ArraySet;
import androidx.lifecycle.MediatorLiveData;

import java.util.Iterator;
import java.util.Objects;

/**
 * Live share class responsible to share one event only.
 */
public final class SingleLiveEvent<T> extends MediatorLiveData<T> {

    public final ArraySet<ObserverWrapper<? super T>> observers = new ArraySet<>();

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        ObserverWrapper wrapper = new ObserverWrapper(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @Override
    public void removeObserver(Observer<? super T> observer) {
        // Accepts either a wrapper or the original observer; for an original it removes only the
        // first wrapper holding an equal observer.
        if (observer instanceof ObserverWrapper && observers.remove(observer)) {
            super.removeObserver(observer);
        } else {
            Iterator iterator = observers.iterator();

            while (iterator.hasNext()) {
                ObserverWrapper observerWrapper = (ObserverWrapper) iterator.next();
                if (Objects.equals(observerWrapper.getObserver(), observer)) {
                    iterator.remove();
                    super.removeObserver(observerWrapper);
                    break;
                }
            }
        }
    }

    @Override
    public void setValue(T t) {
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
            ((ObserverWrapper) iterator.next()).markPending();
        }

        // Marking must come before super.setValue, which dispatches at once to active observers;
        // inactive ones stay pending and get the value when they become active.
        super.setValue(t);
    }

    public static final class ObserverWrapper<T> implements Observer<T> {

        public final Observer<T> observer;
        public boolean pending;

        public ObserverWrapper(Observer<T> observer) {
            this.observer = observer;
        }

        public final Observer<T> getObserver() {
            return this.observer;
        }

        public final void markPending() {
            pending = true;
        }

        @Override
        public void onChanged(T t) {
            if (pending) {
                pending = false;
                observer.onChanged(t);
            }
        }
    }
}
