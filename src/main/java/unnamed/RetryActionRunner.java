/*
 * Deferred action that, when invoked, reports a CSV save error to the bottom sheet presenter for
 * the captured state holder and context provider.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryActionRunner implements Function0 {
    public final CsvBottomSheetPresenter owner;
    public final CsvBottomSheetPresenter.StateHolder key;
    public final ContextProvider callback;

    public RetryActionRunner(CsvBottomSheetPresenter owner, CsvBottomSheetPresenter.StateHolder key, ContextProvider callback) {
        this.owner = owner;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Always sends OnCsvSaveError, whatever happened before invoke.
        CsvBottomSheetPresenter.handleEvent(this.owner, this.key, this.callback, LoadingDialogEvent.OnCsvSaveError.INSTANCE);
        return Unit.INSTANCE;
    }
}
