/*
 * A one-argument callback whose behaviour is chosen by lambdaId. Depending on the id, it forwards
 * a picked date or a search query to a screen's event sink, clears focus, places a flex item at
 * the origin, or updates a layout node's pending flag. Every branch except 3 returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

public final class NavigationLambda implements Function1 {
    public final int lambdaId;
    public final Object captured;

    public NavigationLambda(Object obj, int i) {
        this.lambdaId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.lambdaId;
        // Only branch 3 changes this value, and that branch returns it in place of Unit.
        boolean z = false;
        Object obj2 = this.captured;
        switch (i) {
            case 0: {
                EditBirthdateScreen.State state = (EditBirthdateScreen.State) obj2;
                SimpleDate date = (SimpleDate) obj;
                // A null date, focus state or query throws NullPointerException before any event
                // is sent.
                date.getClass();
                state.eventSink.invoke(new EditBirthdateScreen.Event.DateSelected(date));
                return Unit.INSTANCE;
            }
            case 1: {
                FocusController focusController = (FocusController) obj2;
                ((FocusState) obj).getClass();
                // The focus state argument is only null-checked; focus is cleared with false
                // whatever its value.
                focusController.clearFocus(false);
                return Unit.INSTANCE;
            }
            case 2: {
                FlexItem thisRun = (FlexItem) obj2;
                // Places the captured item at offset 0, 0 in the given scope.
                FlexItem.DrawScope.place((FlexItem.DrawScope) obj, thisRun, 0, 0);
                return Unit.INSTANCE;
            }
            case 3: {
                LayoutNode layoutNode = (LayoutNode) obj2;
                boolean zBooleanValue = (Boolean) obj;
                LayoutNode.PendingFlag pendingFlag = layoutNode.pendingFlag;
                if (pendingFlag != null) {
                    // When the node has no pending flag, nothing is changed or invalidated and
                    // false is returned. Otherwise the flag takes the new value, semantics,
                    // measurements and drawing are invalidated, and true is returned.
                    pendingFlag.enabled = zBooleanValue;
                    LayoutInvalidator.requireOwnerNode(layoutNode).invalidateSemantics();
                    LayoutInvalidator.requireOwnerNode(layoutNode).invalidateMeasurements();
                    NodeMeasurer.invalidateDraw(layoutNode);
                    z = true;
                }
                return z;
            }
            default: {
                UnifiedSearchScreen.State state2 = (UnifiedSearchScreen.State) obj2;
                String query = (String) obj;
                query.getClass();
                state2.getEventSink().invoke(new UnifiedSearchScreen.Event.QueryChanged(query));
                return Unit.INSTANCE;
            }
        }
    }
}
