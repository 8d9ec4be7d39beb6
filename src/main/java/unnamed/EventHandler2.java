/*
 * Single-argument event handler whose type field selects the receiver it works on. Type 0 confirms
 * a gift deletion by passing the navigator a result message. Type 1 updates the edit-birthdate
 * state flow from date and age-visibility events. Any other type records a value for the
 * observer's current scope while holding the observer's lock. Branches 0 and 1 return Unit for the
 * events they handle, and null after calling t.b() for any other event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationResult;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen;
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter;
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen;

public final class EventHandler2 implements Function1 {
    public final int type;
    public final Object receiver;

    public EventHandler2(Object obj, int i) {
        this.type = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        Unit unit = null;
        Object receiver = this.receiver;
        switch (type) {
            case 0: {
                DeleteGiftConfirmationPresenter deleteGiftConfirmationPresenter = (DeleteGiftConfirmationPresenter) receiver;
                DeleteGiftConfirmationScreen.Event event = (DeleteGiftConfirmationScreen.Event) obj;
                event.getClass();
                if (event instanceof DeleteGiftConfirmationScreen.Event.Delete) {
                    // The message text is resolved from screen.type.b through stringResources at
                    // the moment the event arrives.
                    deleteGiftConfirmationPresenter.navigator.a(new DeleteGiftConfirmationResult.Confirmed.Message(
                            deleteGiftConfirmationPresenter.stringResources.b(deleteGiftConfirmationPresenter.screen.type.b)));
                    unit = Unit.INSTANCE;
                } else {
                    t.b();
                }
                return unit;
            }
            case 1: {
                eqf stateFlow = ((EditBirthdatePresenter) receiver).stateFlow;
                EditBirthdateScreen.Event event2 = (EditBirthdateScreen.Event) obj;
                event2.getClass();
                if (event2 instanceof EditBirthdateScreen.Event.DateSelected) {
                    stateFlow.getClass();
                    // Reads the current state and writes back a copy carrying the selected date
                    // and its label in "MMMM d, yyyy" form, that is, full month name, day and
                    // four-digit year.
                    EditBirthdateScreen.State value = (EditBirthdateScreen.State) stateFlow.getValue();
                    value.getClass();
                    nca date = ((EditBirthdateScreen.Event.DateSelected) event2).date;
                    stateFlow.setValue(EditBirthdateScreen.State.copy(value, false, oca.a(date, "MMMM d, yyyy"), date, null, null,
                            false, null, 121));
                } else {
                    if (!(event2 instanceof EditBirthdateScreen.Event.SetIsAgeVisible)) {
                        t.b();
                        return unit;
                    }
                    stateFlow.getClass();
                    EditBirthdateScreen.State value = (EditBirthdateScreen.State) stateFlow.getValue();
                    value.getClass();
                    // Builds a copy that takes isAgeVisible from the event and writes it back to
                    // stateFlow.
                    stateFlow.setValue(EditBirthdateScreen.State.copy(value, false, null, null, null, null,
                            ((EditBirthdateScreen.Event.SetIsAgeVisible) event2).isAgeVisible, null, 95));
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                qqf observer = (qqf) receiver;
                // Holding observer.g covers both the lazy creation and the record call, so other
                // code locking the same object sees them as one step.
                synchronized (observer.g) {
                    qqf.a scope = observer.i;
                    scope.getClass();
                    Object key = scope.b;
                    key.getClass();
                    int token = scope.d;
                    geb<Object> values = scope.c;
                    // The geb is created once per scope: it is stored in scope.c and registered
                    // with scope.f under key, so later calls reuse it.
                    if (values == null) {
                        values = new geb<>(null);
                        scope.c = values;
                        scope.f.m(key, values);
                        Unit added = Unit.INSTANCE;
                    }
                    // The token and key were read inside the same lock, so they match the values
                    // map chosen above.
                    scope.b(obj, token, key, values);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
