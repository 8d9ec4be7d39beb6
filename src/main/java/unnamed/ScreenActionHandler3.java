package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsScreen;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionHandler3 implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenActionHandler3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int k = this.kind;
        Object target = this.target;
        // kind 0 expects a v5c target and an hjb argument. Any other kind expects a CircuitUiState target
        // and a Boolean argument.
        switch (k) {
            case 0 -> {
                v5c state = (v5c) target;
                hjb block = (hjb) obj;
                // Passes state.e to the block inside a nested kpf scope, then restores the previous one.
                kpf snapshot = ((kpf.a) null).a();
                // This stays null when there is no current snapshot, and it is handed back to d
                // when the scope is restored.
                Function1<Object, Unit> function1 = null;
                if (snapshot != null) {
                    function1 = snapshot.e();
                }
                kpf snapshot2 = ((kpf.a) null).b(snapshot);
                // The finally block restores the previous snapshot even if the block throws.
                try {
                    block.a(state.e);
                } finally {
                    ((kpf.a) null).d(snapshot, snapshot2, function1);
                }
                return Unit.INSTANCE;
            }
            default -> {
                // Unboxing throws if obj is null or is not a Boolean.
                boolean newValue = ((Boolean) obj).booleanValue();
                RsvpSettingsScreen.UiState uiState = (RsvpSettingsScreen.UiState) target;
                // Only the new value is forwarded, as an event. The UI state is not changed here.
                uiState.eventSink.invoke(new RsvpSettingsScreen.Event.IncludeMaybeChanged(newValue));
                return Unit.INSTANCE;
            }
        }
    }
}
