package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsScreen;
import st.babyli.babylist.feature.notices.SeeAllNoticesScreen;
import st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ClickRouter implements Function0 {
    public final int kind;
    public final Object target;

    public ClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // True unless both packed halves hold the unspecified marker value.
                return Boolean.valueOf((((NanoClock) this.target).read() & 9223372034707292159L) != 9205357640488583168L);
            case 1:
                ((BLOverlayTestScreen.UiState) this.target).eventSink.invoke(BLOverlayTestScreen.Event.ShowQueueingOverlays.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                MutableState observableState2 = (MutableState) this.target;
                observableState2.setValue(Boolean.valueOf(!((Boolean) observableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 3:
                ((GuestDetailsScreen.UiState) this.target).eventSink.invoke(GuestDetailsScreen.Event.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((RegItemDetailsScreen.UiState) this.target).eventSink.invoke(RegItemDetailsScreen.Event.ErrorEvent.RetryClicked.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((SeeAllNoticesScreen.UiState) this.target).eventSink.invoke(SeeAllNoticesScreen.Event.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((WishlistPreferencesScreen.UiState) this.target).eventSink.invoke(WishlistPreferencesScreen.Event.DoneClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
