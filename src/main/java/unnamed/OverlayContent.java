package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class OverlayContent implements Function3 {
    public final ContextProvider contextProvider;
    public final DataProvider2 dataProvider;
    public final ConsumerAdapter consumerAdapter;

    public OverlayContent(ConsumerAdapter consumerAdapter, ContextProvider contextProvider, DataProvider2 dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.consumerAdapter = consumerAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowLayoutScope rowScope = (RowLayoutScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        rowScope.getClass();
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1238841909, intValue, -1, "com.example.app.feature.menu.child.hostedevents.showerdate.ShowerSaveTheDateCreatedOverlay.Content.<anonymous> (ShowerSaveTheDateCreatedOverlay.kt:65)");
            }
            ContextProvider contextProvider = this.contextProvider;
            boolean changed = composer.changedInstance(contextProvider);
            DataProvider2 dataProvider = this.dataProvider;
            boolean changedWithData = changed | composer.changed(dataProvider);
            ConsumerAdapter consumerAdapter = this.consumerAdapter;
            boolean primaryChanged = changedWithData | composer.changed(consumerAdapter);
            Object obj4 = composer.rememberedValue();
            Object composerEmpty = Composer.Companion.getEmpty();
            if (primaryChanged || obj4 == composerEmpty) {
                obj4 = new OverlayPrimaryAction(consumerAdapter, contextProvider, dataProvider);
                composer.updateRememberedValue(obj4);
            }
            Function0 function0 = (Function0) obj4;
            boolean secondaryChanged = composer.changedInstance(contextProvider) | composer.changed(dataProvider) | composer.changed(consumerAdapter);
            Object obj5 = composer.rememberedValue();
            if (secondaryChanged || obj5 == composerEmpty) {
                obj5 = new OverlaySecondaryAction(consumerAdapter, contextProvider, dataProvider);
                composer.updateRememberedValue(obj5);
            }
            ShowerSaveTheDateCreatedOverlay.Content(function0, (Function0) obj5, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
