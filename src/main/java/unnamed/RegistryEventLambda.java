/*
 * Zero-argument callback whose action is picked by type: editing text, opening a share menu,
 * clearing a review-rating filter or navigating to the account menu.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.share.ShareRegistryScreen;

public final class RegistryEventLambda implements Function0 {
    public final int type;
    public final Object target;

    public RegistryEventLambda(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    public final Object invoke() {
        final int type = this.type;
        final Object target = this.target;
        switch (type) {
            // Every type other than 0, 1 and 2 selects all text. packRange(0, length) spans the
            // whole value, so for "abc" the selection covers 0 to 3. The listener is notified
            // first, and then the pending selection, the stored value and the state are updated.
            default: {
                final ModifierState state = (ModifierState) target;
                final TextValue updated = ModifierState.withSelection(state.snapshot().text, FontResolverImpl.packRange(0, state.snapshot().text.value.length()));
                state.onValueChange.invoke((Object)updated);
                final long selection = updated.selection;
                state.pendingSelection = new BitUtils(selection);
                state.value = TextValue.copy(state.value, null, selection, 5);
                state.update(true);
                return Unit.INSTANCE;
            }
            case 2: {
                final ShareRegistryScreen.State.Loaded viewState = (ShareRegistryScreen.State.Loaded) target;
                // Sends an OpenMenu event to the share screen's dropdown.
                viewState.dropdownState.eventSink.invoke((Object)new DropdownMenuState.DropdownMenuEvent.OpenMenu(Unit.INSTANCE));
                return Unit.INSTANCE;
            }
            case 1: {
                ((OverlayState) target).eventSink.invoke((Object)new ReviewFilterEvent.ReviewFilterRatingSelected(null));
                return Unit.INSTANCE;
            }
            case 0: {
                final st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter presenter = (st.babyli.babylist.feature.registry.setup.RegistrySetupPresenter) target;
                // Navigates to a standard browser destination for the account-menu deep link.
                presenter.tracker.goTo(new BrowserDestination.Standard(new EventPayload.DeeplinkTarget(EventPayload.DeeplinkTarget.DeeplinkEntry.AccountMenu, null)), null);
                return Unit.INSTANCE;
            }
        }
    }
}
