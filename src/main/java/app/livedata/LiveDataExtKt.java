/*
 * Static LiveData helpers. observeData attaches an observer tied to a LifecycleOwner and passes
 * each emitted value to a Kotlin function. switchMapData wraps Transformations.switchMap so that a
 * function turns each source value into a new LiveData. Each public helper checks its arguments
 * for null first, and the lambda$ methods hold the bodies the Java lambdas call.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Transformations;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataExtKt {

    public static final <X> void observeData(LiveData<X> liveData, LifecycleOwner owner, final Function1<? super X, Unit> work) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(work, "work");

        // The observer is removed automatically when the owner is destroyed, and it receives
        // values only while the owner is at least STARTED.
        liveData.observe(owner, it -> observeData$lambda$0(work, it));
    }

    public static final void observeData$lambda$0(Function1 work, Object it) {
        Intrinsics.checkNotNullParameter(work, "$work");

        work.invoke(it);
    }

    public static final <X, Y> LiveData<Y> switchMapData(
            LiveData<X> liveData,
            final Function1<? super X, ? extends LiveData<Y>> transformation) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(transformation, "transformation");

        // switchMap follows only the LiveData returned for the latest source value and stops
        // observing the previous one.
        LiveData<Y> switchMap = Transformations.switchMap(liveData, it -> switchMapData$lambda$1(transformation, it));
        Intrinsics.checkNotNullExpressionValue(switchMap, "switchMap(this, transformation)");
        return switchMap;
    }

    public static final LiveData switchMapData$lambda$1(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (LiveData) tmp0.invoke(p0);
    }
}
