package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyScreen;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke(st.babyli.babylist.feature.shop.cart.OneTimeRegistryDiscountOverlay.OneTimeRegistryDiscountEvent.Dismissed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((RegistryChecklistAddItemScreen.RegistryChecklistAddItemState) this.target).eventSink.invoke(((RegistryChecklistAddItemScreen.RegistryChecklistAddItemEvent.ChecklistNavBarClicked) null).instance);
                return Unit.INSTANCE;
            default:
                ((ResumeJourneyScreen.State) this.target).eventSink.invoke(ResumeJourneyScreen.Event.OpenResumeEmails.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
