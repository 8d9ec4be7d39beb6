/*
 * Single no-argument callback class whose $classId decides what invoke does with the captured
 * $listener. Id 0 dismisses the held aof value, if one is present. Id 1 sends OnBackPressed to a
 * MenuState's eventSink, and id 2 sends BackPressed to an OrganizeItemsScreen.State's eventSink.
 * Any other id simply invokes $listener as a Function0. The caller must pass a $listener of the
 * type its id expects, or the cast fails with ClassCastException when invoke runs, not at
 * construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsScreen;

public final class MultiActionLambda6 implements Function0 {
    public final int $classId;
    public final Object $listener;

    public MultiActionLambda6(Object obj, int i) {
        this.$classId = i;
        this.$listener = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0: {
                // Dismiss the snackbar currently shown, if any
                aof value = (aof) ((sof) this.$listener).a.b.getValue();
                if (value != null) {
                    value.dismiss();
                }
                return Unit.a;
            }
            case 1:
                ((MenuState) this.$listener).eventSink.invoke(MenuChildUiEvent.OnBackPressed.INSTANCE);
                return Unit.a;
            case 2:
                ((OrganizeItemsScreen.State) this.$listener).eventSink.invoke(OrganizeItemsScreen.Event.BackPressed.INSTANCE);
                return Unit.a;
            default:
                ((Function0) this.$listener).invoke();
                return Unit.a;
        }
    }
}
