/*
 * Zero-argument function whose id selects the action. Id 0 reads the current value of a list
 * scroll state. Id 1 builds a serial descriptor named kotlin.Unit of object kind with no element
 * descriptors. Id 2 sends a Dismiss action to a consumer. Any other id sends Close to a wishlist
 * preferences screen's event sink. Ids 0 and 1 return the computed value; the others return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.descriptors.SerialDescriptor;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;

public final class ThunkFunction0 implements Function0 
{
   public final int id;
   public final Object receiver;
   
   public ThunkFunction0(Object receiver, int id) {
      this.id = id;
      this.receiver = receiver;
   }
   
   @Override
   public final Object invoke() {
      Object result;
      switch (this.id) {
         case 0:
            result = ((ListScrollState)this.receiver).currentValue();
            break;
         case 1:
            DescriptorBuilder builder = (DescriptorBuilder)this.receiver;
            result = DescriptorFactory2.build("kotlin.Unit", StructureKinds.ObjectKind.INSTANCE, new SerialDescriptor[0], new NavigationLambda3(builder, 3));
            break;
         case 2:
            ConsumerAdapter adapter = (ConsumerAdapter)this.receiver;
            // Dismiss is a shared instance, so every call sends the same action object.
            UnredeemedFundsOverlay.Action.Dismiss dismiss = UnredeemedFundsOverlay.Action.Dismiss.instance;
            adapter.accept(dismiss);
            result = Unit.INSTANCE;
            break;
         default:
            ((WishlistPreferencesScreen.State)this.receiver).eventSink.invoke(WishlistPreferencesScreen.Event.Close.INSTANCE);
            result = Unit.INSTANCE;
      }
   
      return result;
   }
}
