/*
 * Function1 holding two callbacks chosen by kind. Kind 0 handles a similar-items parent event by
 * launching a coroutine in the captured scope that runs the item action for the presenter and its
 * state. Any other kind unchecks the toggle and passes the current string from the state holder to
 * the callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.ItemActionLambda;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen;

public final class DispatchLambda6 implements Function1 {

    public final int kind;
    public final Object scope;
    public final Object state;
    public final Object target;

    public DispatchLambda6(Object scope, Object state, Object target, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        int kind = this.kind;
        Object target = this.target;
        Object state = this.state;
        Object scope = this.scope;
        switch (kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope) scope;
                RegItemDetailsPresenter regItemDetailsPresenter = (RegItemDetailsPresenter) state;
                RegItemDetailsPresenter.PresenterState presenterState = (RegItemDetailsPresenter.PresenterState) target;
                SimilarItemsScreen.ParentState.Event event = (SimilarItemsScreen.ParentState.Event) p1;
                event.getClass();
                // Only ViewAlternatives is handled; any other event reaches the unreachable call.
                if (event instanceof SimilarItemsScreen.ParentState.Event.ViewAlternatives) {
                    // launch returns at once and the action runs inside the coroutine scope, so
                    // this invoke does not wait for it.
                    BuildersKt.launch$default(coroutineScope, null, null, new ItemActionLambda(regItemDetailsPresenter, presenterState, null), 3);
                    return kotlin.Unit.INSTANCE;
                }
                Unreachable.unreachable();
                return null;
            }
            default: {
                ToggleState toggleState = (ToggleState) scope;
                Function1 function1 = (Function1) state;
                State state2 = (MutableState) target;
                ((ScopeMarker) p1).getClass();
                // The toggle is unchecked before the callback runs, so it is already off when the
                // callback sees it.
                toggleState.setChecked(false);
                // The held value must be a String or null, or the cast throws ClassCastException.
                function1.invoke((String) state2.getValue());
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
