package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlayScreen;

public final class DialogActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public DialogActionLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConsumerAdapter) this.target).accept(BottomAlertOverlay.Event.PrimaryButtonClickedEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ConfirmDeleteDialogScreen.State) this.target).eventSink.invoke(ConfirmDeleteDialogScreen.Event.PauseRegistry.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((CreateEditHostedEventScreen.State) this.target).eventSink.invoke(CreateEditHostedEventScreen.Action.EditTheme.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.target).invoke(((MarkAsPurchasedOverlayScreen.MarkAsPurchasedOverlayState.RadioOptions.RadioOption) null).Other);
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
