package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.home.HomeContentRenderer;
import st.babyli.babylist.feature.home.HomeScreen;

public final class HomeContentLambda2 implements Function2 {
    public final HomeContentRenderer screenState;
    public final HomeScreen.HomeState onItemClick;

    public HomeContentLambda2(HomeContentRenderer screenState, HomeScreen.HomeState onItemClick) {
        this.screenState = screenState;
        this.onItemClick = onItemClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing fails with NullPointerException if the second argument is null.
        int bits = (Integer) obj2;

        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            // Begin and end trace calls must stay paired and are emitted only while tracing is
            // enabled.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1434542437, bits, -1, "st.babyli.babylist.feature.home.HomeUi.Content.<anonymous> (HomeUi.kt:121)");
            }

            HomeNavigation navigation = this.screenState.navigation;
            ChecklistTab tab = ChecklistTab.Home;
            HomeScreen.HomeState onItemClick = this.onItemClick;

            // Reuse the remembered callback unless the state changed
            boolean changed = composer.changedInstance(onItemClick);
            Object callback = composer.rememberedValue();
            // A new ScreenCallback4 is created only when the check reports a change or the stored
            // slot holds the Composer.Companion.getEmpty() marker. Otherwise the stored callback is passed again,
            // so Content receives the same instance across recompositions.
            if (changed || callback == Composer.Companion.getEmpty()) {
                callback = new ScreenCallback4(onItemClick, 6);
                composer.updateRememberedValue(callback);
            }
            navigation.Content(
                    tab,
                    (Function0) callback,
                    composer,
                    6,
                    0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
