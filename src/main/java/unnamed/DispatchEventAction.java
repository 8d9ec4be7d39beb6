/*
 * Zero-argument callback that reports a successful CSV save. It passes CsvEvent.OnCsvSaveSuccess,
 * together with the captured presenter, state holder and context, to
 * CsvBottomSheetPresenter.handleEvent, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchEventAction implements Function0 {
    public final CsvBottomSheetPresenter presenter;
    public final CsvBottomSheetPresenter.StateHolder action;
    public final ContextProvider context;

    public DispatchEventAction(CsvBottomSheetPresenter csvBottomSheetPresenter, CsvBottomSheetPresenter.StateHolder stateHolder, ContextProvider contextProvider) {
        this.presenter = csvBottomSheetPresenter;
        this.action = stateHolder;
        this.context = contextProvider;
    }

    @Override
    public final Object invoke() {
        ContextProvider context = this.context;
        CsvEvent.OnCsvSaveSuccess event = CsvEvent.OnCsvSaveSuccess.INSTANCE;
        // The event is fixed; only the presenter, state holder and context differ between
        // instances.
        CsvBottomSheetPresenter.handleEvent(this.presenter, this.action, context, event);
        return Unit.INSTANCE;
    }
}
