/*
 * ViewModel base holding a one-shot failure stream, a page index and a loading flag, plus an
 * AnalyticsTracker that BaseViewModelInjector assigns. setPageIndex and handleFailure post rather
 * than set, so any thread may call them and observers receive the value later on the main thread.
 */
package app.presentation.livedata;

import app.error.Failure;
import app.analytics.AnalyticsTracker;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {

    public SingleEventLiveData<Failure> failures = new SingleEventLiveData<>();

    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public AnalyticsTracker events;

    public final SingleEventLiveData<Failure> getFailures() {
        return failures;
    }

    public final MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public final MutableLiveData<Integer> getPageIndex() {
        return pageIndex;
    }

    public final void setPageIndex(int newPageIndex) {
        pageIndex.postValue(newPageIndex);
    }

    public final void handleFailure(Failure failure) {
        // Unforced, so the failure reaches only the first observer whose wrapper runs, and it is
        // not replayed to observers that attach later.
        failures.setValueForced(failure, false);
    }
}
