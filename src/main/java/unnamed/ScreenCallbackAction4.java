/*
 * Turns a stored screen state or function into a zero-argument callback, chosen by variant.
 * Variant 0 runs a Function0, and variants 1 to 4 send a fixed event to the menu, placement bottom
 * sheet, item details header or registry details screen. Any other variant sends a Google click to
 * the unified search stores screen.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderScreen;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresScreen;

public final class ScreenCallbackAction4 implements Function0 {
    public final int variant;
    public final Object target;

    public ScreenCallbackAction4(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.target;
        // The target must match the type cast for its variant, or a ClassCastException is thrown.
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 1:
                ((MenuScreen.MenuState) obj).eventSink.invoke(MenuScreen.MenuListEntry.OnBackPressedAction.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((PlacementBottomSheetScreen.PlacementBottomSheetState) obj).eventSink.invoke(((PlacementBottomSheetScreen.PlacementBottomSheetEvent.DisclaimerAction) null).INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((RegItemDetailsHeaderScreen.State) obj).eventSink.invoke(((RegItemDetailsHeaderScreen.Event.ManageFundClicked) null).INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((RegistryDetailsScreen.RegistryDetailsState) obj).eventSink.invoke(RegistryDetailsScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            default:
                UnifiedSearchStoresScreen.State state = (UnifiedSearchStoresScreen.State) obj;
                // The URL is read from the state when the callback runs, not when the callback was
                // created.
                state.eventSink.invoke(new UnifiedSearchStoresScreen.Event.GoogleClicked(state.googleState.url));
                return Unit.INSTANCE;
        }
    }
}
