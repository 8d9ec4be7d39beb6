/*
 * Supplies the row content of a bottom sheet as a composable lambda that turns four captured
 * objects into two remembered Function0 callbacks and passes them to
 * CsvBottomSheetOverlay.bottomSheetActions. The first callback is rebuilt only when the loading
 * state changes. The second is rebuilt only when one of the other three captured objects changes.
 * The two remembered slots are read in the same order on every pass, because the composer matches
 * each stored value to its slot by position.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CsvBottomSheetContentLambda implements Function3 {
    public final LoadingState state;
    public final DataProvider2 actions;
    public final ContextProvider config;
    public final ConsumerAdapter listener;

    public CsvBottomSheetContentLambda(LoadingState registry, DataProvider2 registryApi, ContextProvider navigator, ConsumerAdapter onDismissRequest) {
        this.state = registry;
        this.actions = registryApi;
        this.config = navigator;
        this.listener = onDismissRequest;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        int changed;
        RowScope rowScope = (RowScope) arg0;
        Composer composer = (Composer) arg1;
        changed = (Integer) arg2;
        rowScope.getClass();
        // (changed & 17) == 16 is the only pattern that lets the composer skip; with bit 0 set or
        // bit 4 clear the body runs.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1113822931, changed, -1, "st.babyli.babylist.feature.gifttracker.csvbottomsheet.CsvBottomSheetContent.<anonymous> (CsvBottomSheetOverlay.kt:88)");
            }
            LoadingState loadingState = this.state;
            boolean stateChanged = composer.changed(loadingState);
            Object objY = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Empty marks a slot that has never been written, so the first composition always
            // builds the action.
            if (stateChanged || objY == empty) {
                objY = new ScreenSelectionAction(loadingState, 1);
                composer.updateRememberedValue(objY);
            }
            Function0 selectionAction = (Function0) objY;
            DataProvider2 dataProvider = this.actions;
            boolean actionsChanged = composer.changed(dataProvider);
            ContextProvider contextProvider = this.config;
            // changedInstance compares by identity while changed compares by equality, and the
            // results are ORed so a change in any one rebuilds the callback. Example: if only the
            // listener differs, listenerChanged is true and a new ScreenActionCallback is stored
            // while the remembered selection action is kept.
            boolean configChanged = actionsChanged | composer.changedInstance(contextProvider);
            ConsumerAdapter consumerAdapter = this.listener;
            boolean listenerChanged = configChanged | composer.changed(consumerAdapter);
            Object screenActionCallback = composer.rememberedValue();
            if (listenerChanged || screenActionCallback == empty) {
                screenActionCallback = new ScreenActionCallback(dataProvider, contextProvider, consumerAdapter, 0);
                composer.updateRememberedValue(screenActionCallback);
            }
            CsvBottomSheetOverlay.bottomSheetActions(selectionAction, (Function0) screenActionCallback, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
