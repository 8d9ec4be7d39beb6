package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;
import androidx.compose.ui.text.input.TextFieldValue;

public final class ScreenEventLambda3 implements Function1 {
    public final int variant;
    public final Object target;

    public ScreenEventLambda3(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Snapshot snapshot = (Snapshot) ((Function1) this.target).invoke((SnapshotReadObserver) obj);
                synchronized (PersistentMapUtils.lock) {
                    PersistentMapUtils.pendingStates = PersistentMapUtils.pendingStates.addAll(snapshot.modifiedStates());
                    Unit unit = Unit.INSTANCE;
                }
                return snapshot;
            default:
                WishlistEditNameAndBirthdayScreen.State state = (WishlistEditNameAndBirthdayScreen.State) this.target;
                TextFieldValue it = (TextFieldValue) obj;
                it.getClass();
                state.eventSink.invoke(new WishlistEditNameAndBirthdayScreen.Event.NameUpdated(it));
                return Unit.INSTANCE;
        }
    }
}
