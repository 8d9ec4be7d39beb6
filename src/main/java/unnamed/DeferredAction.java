/*
 * Zero-argument callback whose action is chosen by id. It either unregisters a SharedPreferences
 * listener or reports a search item click to a search screen's event sink. The receiver and
 * argument casts must match the id given at construction.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.unifiedsearch.circuit.SearchItem;
import st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchScreen;

public final class DeferredAction implements Function0 {

    /**
     * Selects the action: 0 unregisters a preferences listener, and any other value sends an item
     * click.
     */
    public final int id;
    public final Object receiver;
    public final Object argument;

    public DeferredAction(int id, Object receiver, Object argument) {
        this.id = id;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        Object argument = this.argument;
        Object receiver = this.receiver;
        // With id 0, receiver must be SharedPreferences and argument a PrefsChangeListener. With
        // any other id, receiver must be UnifiedSearchScreen.State.Content and argument a
        // SearchItem, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                ((SharedPreferences) receiver).unregisterOnSharedPreferenceChangeListener((PrefsChangeListener) argument);
                break;
            default:
                UnifiedSearchScreen.State.Content content = (UnifiedSearchScreen.State.Content) receiver;
                SearchItem searchItem = (SearchItem) argument;
                content.eventSink.invoke(new UnifiedSearchScreen.Event.ItemClicked(searchItem));
                break;
        }
        return Unit.INSTANCE;
    }
}
