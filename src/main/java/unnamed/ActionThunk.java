/*
 * Bundles three unrelated zero-argument actions behind one Function0, choosing the action by the
 * kind given at construction and casting target to the type that action needs. Kind 0 sends
 * BackPressed to an add-guest screen state. Kind 1 sends a registry event through the tracker's
 * avo, built from the helper's registry uid, user id, registry id and share type. Any other kind
 * builds a serialization descriptor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.SerialDescriptor;

import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // A target whose type does not match the kind fails with ClassCastException only when
        // invoked. The default branch returns a descriptor rather than Unit.
        switch (this.kind) {
            case 0:
                ((AddGuestScreen.State) this.target).eventSink.invoke(AddGuestScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                EventTracker eventTracker = (EventTracker) this.target;
                AnalyticsEvents avo = eventTracker.avo;
                AvoHelper avoHelper = eventTracker.avoHelper;
                int registryId = avoHelper.getRegistryId();
                avo.trackRegistryEvent(avoHelper.registryInfo.getRegistryUid(), NumberUtils.toLong(avoHelper.getCurrentUserId()), registryId, avoHelper.getRegistryShareType());
                return Unit.INSTANCE;
            default:
                PolymorphicHolder polymorphicHolder = (PolymorphicHolder) this.target;
                Decompressor descriptor = DescriptorFactory2.build("kotlinx.serialization.Polymorphic", ViewState.Empty.instance, new SerialDescriptor[0], new PolymorphicBuilder(polymorphicHolder, 2));
                KClass kClass = polymorphicHolder.baseClass;
                // getClass() throws NullPointerException if baseClass is null, and this happens
                // before the descriptor is wrapped.
                kClass.getClass();
                return new ContextualDescriptor(descriptor, kClass);
        }
    }
}
