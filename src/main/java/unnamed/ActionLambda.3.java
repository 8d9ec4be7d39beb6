/*
 * Runs one of several no-argument actions on a captured target, picked by kind, so one class can
 * serve many call sites. Kind 0 registers a new back-navigation callback on the target's
 * dispatcher and hands that callback back. Other kinds return Unit after acting on the target, for
 * example by sending a reset-all-flags event, resetting a scroll state, or calling the target as a
 * Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorScreen;

public final class ActionLambda implements Function0 {

    /**
     * Selects the branch in invoke, and values not matched by a case take the default branch. The
     * target's runtime type must match the cast made in that branch, or invoke throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public ActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                NavigationHost navigationHost = (NavigationHost) target;
                BackNavigationCallback navigationCallback = new BackNavigationCallback();
                navigationHost.getNavigationEventDispatcher().addCallback(navigationCallback);
                // Unlike every other branch, this one returns the registered callback instead of
                // Unit.
                return navigationCallback;
            case 1:
                ((ScreenState) target).eventSink.invoke(FeatureFlagAction.ResetAllFeatureFlags.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                LazyListScrollState lazyListScrollState = (LazyListScrollState) target;
                // The scroll offset goes to zero, then the selection is cleared, then the pending
                // index is set to -1.
                lazyListScrollState.scrollOffset.snapTo(0.0f);
                lazyListScrollState.selectedState.setValue(null);
                LazyListIndexInfo lazyListIndexInfo = lazyListScrollState.pendingIndex;
                lazyListIndexInfo.setIndex(-1);
                return Unit.INSTANCE;
            case 3:
                ((InviteCollaboratorScreen.State) target).eventSink.invoke(((InviteCollaboratorScreen.Event.BackPressed) null).event);
                return Unit.INSTANCE;
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
