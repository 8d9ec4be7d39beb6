/*
 * A single Function1 class that runs one of six lambda bodies chosen by caseId. Each body casts
 * the captured payload and the argument to the types its case expects. Case 0 clears a presenter's
 * saved flag on error, 1 forwards a quantity to a callback, and 2 appends styled text. Case 3
 * places laid-out flex children, 4 fills a registry list with active and deactivated sections, and
 * any other id handles a shipping overlay event.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenter;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.ItemClickHandler;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.ItemTapHandler;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.RegistryItemPreview;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.RegistryItemSlot;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesScreen;
import st.babyli.babylist.feature.shipping.ShippingOverlayPresenter;
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LambdaDispatcher implements Function1 {
    /**
     * The payload passed with an id must have the type its case casts to; any mismatch throws
     * ClassCastException in invoke.
     */
    public final int caseId;
    public final Object payload;

    public LambdaDispatcher(final Object payload, final int caseId) {
        this.caseId = caseId;
        this.payload = payload;
    }

    public final java.lang.Object invoke(final java.lang.Object p1) {
        switch (caseId) {
            case 0:
                return invoke$lambda$2$lambda$1(
                        (GuestDetailsPresenter) payload, (Throwable) p1
                );
            case 1:
                return invoke$lambda$2(
                        (Function1) payload, (InsertCardsNewOrderScreen.Quantity) p1
                );
            case 2:
                return invoke$lambda$0(
                        (String) payload, (AnnotatedString.Builder) p1
                );
            case 3:
                return invoke$lambda$0(
                        (ArrayList) payload, (FlexItem.DrawScope) p1
                );
            case 4:
                return invoke$lambda$3(
                        (SeeAllRegistriesScreen.State) payload, (LazyListScope) p1
                );
            // Every id other than 0 to 4 lands here.
            default:
                return invoke$lambda$7(
                        (ShippingOverlayPresenter) payload, (ShippingOverlayScreen.Event) p1
                );
        }
    }

    private static Unit invoke$lambda$2$lambda$1(GuestDetailsPresenter $this, Throwable it) {
        // Any Throwable reaching this handler sets saved back to false.
        $this.saved.setValue(false);
        return Unit.INSTANCE;
    }

    private static Unit invoke$lambda$2(Function1 $onQuantitySelected, InsertCardsNewOrderScreen.Quantity it) {
        // getClass works as a null check: a null quantity throws NullPointerException before the
        // callback runs.
        it.getClass();
        $onQuantitySelected.invoke(it);
        return Unit.INSTANCE;
    }

    private static Unit invoke$lambda$0(String entry, AnnotatedString.Builder it) {
        it.getClass();
        int i = it.pushStyle(TextColors.DEFAULT.style);
        try {
            it.append(entry);
        } finally {
            // Pops in finally so the style pushed above is removed even if append throws, keeping
            // the builder's style stack balanced.
            it.pop(i);
        }
        return Unit.INSTANCE;
    }

    private static Unit invoke$lambda$0(ArrayList runs, FlexItem.DrawScope drawScope) {
        int size = runs.size();
        for (int i = 0; i < size; i++) {
            LayoutRun run = (LayoutRun) runs.get(i);
            List<FlexItem> children = run.children;
            boolean reverse = run.reverse;
            // Only logs a warning when the run has not been positioned, then places its children
            // anyway.
            if (run.position == Integer.MIN_VALUE) {
                Logger6.warn("position() should be called first");
            }
            int childCount = children.size();
            for (int childIndex = 0; childIndex < childCount; childIndex++) {
                FlexItem child = children.get(childIndex);
                int[] positions = run.positions;
                // positions stores x, y pairs per child. For example, child 2 uses positions[4]
                // for x and positions[5] for y.
                int index = childIndex * 2;
                int x = positions[index];
                // Pack x into the high and y into the low 32 bits.
                long offset = LayoutMath.computePosition((((long) x) << 32) | (((long) positions[index + 1]) & 4294967295L), run.containerSize);
                // Reversed runs use placeRelative; all others use place.
                if (reverse) {
                    FlexItem.DrawScope.placeRelative(drawScope, child, offset);
                } else {
                    FlexItem.DrawScope.place(drawScope, child, offset);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static Unit invoke$lambda$3(SeeAllRegistriesScreen.State $uiState, LazyListScope $this$RegistryContent) {
        $this$RegistryContent.getClass();
        // The active section's header is always added.
        LazyListScope.addHeaderText($this$RegistryContent, null, TextStyleDefaults.MEDIUM, 3);
        List activeRegistries = $uiState.activeRegistries;
        int size = activeRegistries.size();
        ItemClickHandler itemClickHandler = new ItemClickHandler(activeRegistries);
        RegistryItemSlot registryItemSlot = new RegistryItemSlot(activeRegistries, $uiState);
        $this$RegistryContent.items(size, null, itemClickHandler, ComposableLambdaKt.composableLambdaInstance(802480018, true, registryItemSlot));
        List deactivatedRegistries = $uiState.deactivatedRegistries;
        if (!deactivatedRegistries.isEmpty()) {
            // The deactivated header appears only when that list is non-empty. Its items call
            // still runs and adds zero items when the list is empty.
            LazyListScope.addHeaderText($this$RegistryContent, null, TextStyleDefaults.LIGHT, 3);
        }
        int size2 = deactivatedRegistries.size();
        ItemTapHandler itemTapHandler = new ItemTapHandler(deactivatedRegistries);
        RegistryItemPreview registryItemPreview = new RegistryItemPreview(deactivatedRegistries, $uiState);
        $this$RegistryContent.items(size2, null, itemTapHandler, ComposableLambdaKt.composableLambdaInstance(802480018, true, registryItemPreview));
        return Unit.INSTANCE;
    }

    private static Unit invoke$lambda$7(ShippingOverlayPresenter $this_with, ShippingOverlayScreen.Event event) {
        event.getClass();
        // Only Navigate events are handled; any other event reaches Unreachable.fail.
        if (event instanceof ShippingOverlayScreen.Event.Navigate) {
            DeeplinkNavigator.navigateWithDefaults$default($this_with.analytics, ((ShippingOverlayScreen.Event.Navigate) event).destination, $this_with.screen.name, null, 12);
            return Unit.INSTANCE;
        }
        Unreachable.fail();
        return null;
    }
}
