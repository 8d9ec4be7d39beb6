/*
 * Packs several zero-argument callbacks into one Function0, chosen by a stored case index and
 * applied to a stored target cast to that case's type. Cases 0, 4 and 5 each send one fixed event
 * to a consumer, function or menu sink. Case 1 runs an optional click callback. Any index above 5
 * clears and detaches a focusable node.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;

public final class DispatchFunction0 implements Function0 {
    public final int caseIndex;
    public final Object target;

    public DispatchFunction0(Object object, int n) {
        this.caseIndex = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        int n = this.caseIndex;
        Object object = this.target;
        switch (n) {
            case 0: {
                ((ConsumerAdapter) object).accept(SaveAlertDialogOverlay.SaveAlertAction.DoNotSaveSelected.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0<Unit> callback = ((ClickTarget) object).onClick;
                if (callback != null) {
                    callback.invoke();
                }
                // Returns true even when no callback is set, so the click counts as handled either
                // way.
                return true;
            }
            case 2: {
                ((EditProductInfoScreen.State) object).eventSink.invoke(((EditProductInfoScreen.Event.Action) null).event);
                return Unit.INSTANCE;
            }
            case 3: {
                ((GuidesSearchScreen.State) object).getEventSink().invoke(((GuidesSearchScreen.Event.ClearSearch) null).event);
                return Unit.INSTANCE;
            }
            case 4: {
                ((Function1) object).invoke(HomeScreen.HomeScreenEvent.GoToAddItems.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                ((StandardBrowserScreen.BrowserState) object).dropdownMenuState.eventSink.invoke(new DropdownMenuState.DropdownMenuEvent.OpenMenu(Unit.INSTANCE));
                return Unit.INSTANCE;
            }
        }
        // Clears the pending request first, then releases and resets the node's owner, then
        // detaches the node. requireOwner is looked up again for each owner step.
        FocusableNode node = (FocusableNode) object;
        node.pendingRequest = null;
        NodeOwners.requireOwner(node).release();
        NodeOwners.requireOwner(node).reset();
        NodeCleanup.detach(node);
        // Like case 1 this branch returns true, while cases 0, 4 and 5 return Unit.
        return true;
    }
}
