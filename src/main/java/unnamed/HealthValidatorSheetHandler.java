/*
 * Adapts the health validator sheet presenter to a one-argument callback. Each sheet screen event
 * passed to invoke goes to onEvent together with the ContextProvider stored at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;

public final class HealthValidatorSheetHandler implements Function1 {
    /**
     * Holds the constructor's threadType argument, which is forwarded unchanged with every event.
     */
    public final ContextProvider callbacks;
    public final HealthValidatorSheetPresenter validator;

    public HealthValidatorSheetHandler(HealthValidatorSheetPresenter healthValidatorSheetPresenter, ContextProvider threadType) {
        this.validator = healthValidatorSheetPresenter;
        this.callbacks = threadType;
    }

    @Override
    public final Object invoke(Object obj) {
        HealthValidatorSheetScreen.SheetScreenEvent event = (HealthValidatorSheetScreen.SheetScreenEvent) obj;
        HealthValidatorSheetPresenter healthValidatorSheetPresenter = this.validator;
        // A null event throws here, before the presenter is reached.
        event.getClass();
        healthValidatorSheetPresenter.onEvent(event, this.callbacks);
        return Unit.INSTANCE;
    }
}
