package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.model.home.HomeItem;

/**
 * Item content for a home list: renders transferRegistryDayZeroTile with a click action bound to
 * screen and item.
 */
public final class HomeItemAction implements Function3<qw9, lw3, Integer, Unit> {
    public final HomeScreen.HomeState screen;
    public final HomeItem item;

    public HomeItemAction(HomeScreen.HomeState screen, HomeItem item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public final Unit invoke(qw9 itemScope, lw3 composer, Integer integer) {
        qw9 items = itemScope;
        lw3 $composer = composer;
        int $changed = integer.intValue();
        items.getClass();
        // The body runs only when $composer.q accepts the changed bits; otherwise $composer.F() is
        // called.
        if ($composer.q($changed & 1, ($changed & 0x11) != 0x10)) {
            // Trace calls come in pairs: each rw3.f here is matched by rw3.e at the end.
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.home.itemUi.<anonymous> (HomeUi.kt:352)", -22347067, $changed, -1);
            }
            final HomeScreen.HomeState screen = this.screen;
            boolean screenChanged = $composer.M(screen);
            final HomeItem item = this.item;
            boolean invalid = screenChanged | $composer.z(item);
            // The click action is kept in the composer and rebuilt only when screen or item
            // changed, or the slot holds the lw3.a.a sentinel.
            Object onClick = $composer.y();
            if (invalid || onClick == lw3.a.a) {
                onClick = new OpenFeedItemAction(screen, item);
                $composer.r(onClick);
            }
            st.babyli.babylist.feature.home.HomeItemsUiKt.transferRegistryDayZeroTile((Function0) onClick, $composer, 0);

            if (rw3.d()) {
                rw3.e();
            }
        } else {
            $composer.F();
        }
        return Unit.a;
    }
}
