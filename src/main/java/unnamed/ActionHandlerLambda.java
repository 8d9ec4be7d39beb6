/*
 * A single callback whose behaviour is picked by type. With type 0 it handles registry events for
 * an ExternalRegistriesPresenter. Loading starts a coroutine in the captured WorkScope, while
 * opening a registry and bulk transfer navigate first and then record a tracking event. Editing
 * opens the item-details edit screen, and dismissing stores a flag in SharedPreferences. Any other
 * type calls a wrapped callback with the captured string when the Throwable it is given is not a
 * CancellationException.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.utility.EventTracker;

public final class ActionHandlerLambda implements Function1 {
    /**
     * 0 selects the registry-event branch and every other value selects the failure-callback
     * branch. owner and argument must match that branch, or the casts in invoke throw
     * ClassCastException.
     */
    public final int type;
    public final Object owner;
    public final Object argument;

    public ActionHandlerLambda(final int type, final Object owner, final Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    public final Object invoke(Object o) {
        final int type = this.type;
        final Object argument = this.argument;
        final Object owner = this.owner;
        switch (type) {
            case 0: {
                final ExternalRegistriesPresenter presenter = (ExternalRegistriesPresenter) owner;
                final WorkScope scope = (WorkScope) argument;
                final RegistryEvent event = (RegistryEvent) o;
                // Acts as a null check: a null event throws NullPointerException before any branch
                // runs.
                event.getClass();
                final AnalyticsEvents.EventLocation origin = presenter.origin;
                final EventTracker tracker = presenter.tracker;
                Unit unit = null;
                if (event.equals(RegistryEvent.Load.INSTANCE)) {
                    CoroutineBuilders.startCoroutineDefault(scope, null, null, new LoadRegistriesTask(presenter, null), 3);
                } else if (event instanceof RegistryEvent.OpenRegistry) {
                    final RegistryEvent.OpenRegistry openRegistry = (RegistryEvent.OpenRegistry) event;
                    presenter.navigator.goTo(new RegistryDestination(openRegistry.target), null);
                    final int position = openRegistry.position;
                    final String name = openRegistry.name;
                    tracker.getClass();
                    origin.getClass();
                    // The tracking event gets the event's name and list position plus a literal
                    // true.
                    EventTracker.runTracking(new RegistryImportEvent(tracker, origin, name, true, position));
                } else if (event instanceof RegistryEvent.EditItem) {
                    presenter.itemNavigator.open(new RegItemDetailsScreen.Edit(((RegistryEvent.EditItem) event).item, origin, 4));
                } else if (event.equals(RegistryEvent.Dismiss.INSTANCE)) {
                    final SharedPreferences.Editor editor = presenter.preferences.edit();
                    editor.putBoolean(presenter.dismissedKey, true);
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so later reads of dismissedKey see true straight away.
                    editor.apply();
                } else {
                    // TransferAll is the last expected event. Anything else goes to
                    // Unreachable.fail(), and null is returned if that call comes back.
                    if (!event.equals(RegistryEvent.TransferAll.INSTANCE)) {
                        Unreachable.fail();
                        return unit;
                    }
                    presenter.rootNavigator.open(new BulkTransferRegistriesScreen(null));
                    tracker.getClass();
                    origin.getClass();
                    EventTracker.runTracking(new BulkTransferEvent(origin, null, tracker));
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                final Function1 function1 = (Function1) owner;
                final String s = (String) argument;
                // The cast runs before instanceof, so an argument that is not a Throwable throws
                // ClassCastException. A null argument passes the cast, fails instanceof and still
                // calls the callback.
                if (!((Throwable) o instanceof CancellationException)) {
                    function1.invoke((Object) s);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
