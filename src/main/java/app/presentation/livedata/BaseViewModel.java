package app.presentation.livedata;

import app.error.Failure;
import app.analytics.AnalyticsTracker;

import e.o.g0;
import e.o.q0;

/**
 * Base for view models; events is not set here but written by BaseViewModelInjector after
 * construction.
 */
public class BaseViewModel extends q0 {

    public SingleEventLiveData<Failure> failures = new SingleEventLiveData<>();

    public final g0<Integer> pageIndex = new g0<>();

    public final g0<Boolean> loading = new g0<>();

    public AnalyticsTracker events;

    public final SingleEventLiveData<Failure> getFailures() {
        return failures;
    }

    public final g0<Boolean> getLoading() {
        return loading;
    }

    public final g0<Integer> getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int newPageIndex) {
        pageIndex.m(newPageIndex);
    }

    public final void setFailure(Failure failure) {
        failures.setValueForced(failure, false);
    }
}
