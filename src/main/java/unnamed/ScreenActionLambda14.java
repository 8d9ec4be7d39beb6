/*
 * Four unrelated two-argument callbacks share one class, chosen by variant. They show the gift
 * tracker welcome screen, forward a drag reorder of organized items as an event, draw a product
 * tile's subtitle, price and item group, and draw the share tutorial icon. The captured object
 * must match the type the variant expects, since each branch casts it directly.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerWelcomeUiKt;
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialUiKt;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ScreenActionLambda14 implements Function2 {
    public final int variant;
    public final Object captured;

    /**
     * The first int is ignored; only variant and captured are stored, as in the other constructor.
     */
    public ScreenActionLambda14(int i, int variant, Object captured) {
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0: {
                GiftTrackerScreen.State.Welcome welcome = (GiftTrackerScreen.State.Welcome) this.captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                GiftTrackerWelcomeUiKt.GiftTrackerWelcomeUi(welcome, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                OrganizeItemsScreen.State state = (OrganizeItemsScreen.State) this.captured;
                int fromIndex = (Integer) first;
                int toIndex = (Integer) second;
                // For example, dragging from position 2 to 5 sends MoveItems(2, 5) to the state's
                // event sink; no bounds are checked here.
                state.eventSink.invoke(new OrganizeItemsScreen.Event.MoveItems(fromIndex, toIndex));
                return Unit.INSTANCE;
            }
            case 2: {
                ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction action = (ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction) this.captured;
                Composer composer = (Composer) first;
                int $dirty = (Integer) second;
                // Skips only when the low two bits are exactly 2, so flags 3 or 0 run.
                if (composer.shouldExecute(($dirty & 3) != 2, $dirty & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(447785823, $dirty, -1, "st.babyli.babylist.feature.shop.productdetails.ProductTile.<anonymous> (ProductDetailsProductLists.kt:141)");
                    }
                    String subtitle = action.subtitle;
                    // Each optional part is preceded by a 4-unit spacer, so an absent part leaves
                    // no gap. An absent part still opens an empty group with its own key, which
                    // keeps the composition structure stable.
                    if (subtitle == null) {
                        composer.startReplaceableGroup(-180926346);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-180926345);
                        SpacerLayout.Spacer(4.0F, composer, 0);
                        Text.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ColorTokens2.textPrimary, composer, 0, 0, 131070);
                        composer.endReplaceableGroup();
                    }
                    // Price shows only for a positive cent amount; zero or a negative amount hides
                    // it.
                    if (action.priceCents > 0) {
                        composer.startReplaceableGroup(-180715142);
                        SpacerLayout.Spacer(4.0F, composer, 0);
                        // Price is drawn at the small size with both the display value and the
                        // cent amount.
                        ProductImageCarousel.Price(action.price, action.priceCents, PriceSize.SMALL, null, null, false, false, composer, 196992, 88);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-180460477);
                        composer.endReplaceableGroup();
                    }
                    ItemGroup group = action.group;
                    if (group == null) {
                        composer.startReplaceableGroup(-180418783);
                        composer.endReplaceableGroup();
                    } else {
                        composer.startReplaceableGroup(-180418782);
                        SpacerLayout.Spacer(4.0F, composer, 0);
                        ItemGroupView.Content(null, group, ItemGroup.Style.Compact.INSTANCE, ItemGroup.Orientation.VERTICAL, true, composer, 27648, 1);
                        composer.endReplaceableGroup();
                    }
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Any variant above 2 draws the share icon with the captured modifier, again ignoring
            // the incoming flags.
            default: {
                Modifier modifier = (Modifier) this.captured;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ShareTutorialUiKt.ShareIcon(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public ScreenActionLambda14(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }
}
