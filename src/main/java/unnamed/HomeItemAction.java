/*
 * Content lambda for one home list item. Given the item scope, composer and changed bits, it shows
 * transferRegistryDayZeroTile with a click action that opens the stored item for the stored screen
 * state. The action object is remembered in the composer, so it survives recompositions until the
 * screen or item changes. When tracing is on, trace events wrap the body.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.model.home.HomeItem;

public final class HomeItemAction implements Function3<qw9, Composer, Integer, Unit> {
    public final HomeScreen.HomeState screen;
    public final HomeItem item;

    public HomeItemAction(HomeScreen.HomeState screen, HomeItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final Unit invoke(qw9 itemScope, Composer composer, Integer integer) {
        qw9 items = itemScope;
        Composer $composer = composer;
        int $changed = integer.intValue();
        // This is a null check on the item scope; the scope is not used after it.
        items.getClass();
        // The body runs only when $composer.shouldExecute accepts the changed bits; otherwise $composer.skipToGroupEnd() is
        // called.
        if ($composer.shouldExecute(($changed & 0x11) != 0x10, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-22347067, $changed, -1, "st.babyli.babylist.feature.home.itemUi.<anonymous> (HomeUi.kt:352)");
            }
            final HomeScreen.HomeState screen = this.screen;
            // changedInstance compares the screen state by reference, and changed compares the
            // item with equals.
            boolean screenChanged = $composer.changedInstance(screen);
            final HomeItem item = this.item;
            boolean invalid = screenChanged | $composer.changed(item);
            // The click action is kept in the composer and rebuilt only when screen or item
            // changed, or the slot holds the Composer.Companion.getEmpty() sentinel.
            Object onClick = $composer.rememberedValue();
            if (invalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new OpenFeedItemAction(screen, item);
                $composer.updateRememberedValue(onClick);
            }
            // The tile gets 0 as its changed flags.
            st.babyli.babylist.feature.home.HomeItemsUiKt.transferRegistryDayZeroTile((Function0) onClick, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
