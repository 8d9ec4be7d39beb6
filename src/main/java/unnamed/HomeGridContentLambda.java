/*
 * Composable grid-item content that shows the external registries item inside a FullWidthBox. The
 * inner content is an ExternalRegistriesContentLambda for the held item in its mode 0, wrapped by
 * rememberComposableLambda. The body is skipped as a group when the composer allows it.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;

public final class HomeGridContentLambda implements Function3 {
    public final HomeScreen.HomeContent.ExternalRegistries item;

    public HomeGridContentLambda(HomeScreen.HomeContent.ExternalRegistries item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flagsInput) {
        GridItemScope lazyScope = (GridItemScope) scope;

        Composer composer = (Composer) c;
        int flags = ((Integer) flagsInput).intValue();
        lazyScope.getClass();

        // Mask 17 covers bits 1 and 16, and only 16 set with 1 clear makes the first argument
        // false; flags 16 allow a skip, while flags 17 or 0 pass true.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1741627844, flags, -1, "st.babyli.babylist.feature.home.homeGridContent.<anonymous>.<anonymous> (HomeUi.kt:299)");
            }

            // rememberComposableLambda keeps the wrapper under its fixed key across
            // recompositions, so FullWidthBox receives the same content holder.
            FullWidthBoxKt.FullWidthBox(
                    ComposableLambdaKt.rememberComposableLambda(-672442572, true, new ExternalRegistriesContentLambda(this.item, 0), composer, 54),
                    composer, 6);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        } else composer.skipToGroupEnd();

        return Unit.INSTANCE;
    }

}
