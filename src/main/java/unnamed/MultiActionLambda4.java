/*
 * Parameterless callback whose action is picked by mMultiActionType, with obj cast to the type
 * each case expects. Cases 0, 2 and the default each send one event to a screen state's eventSink
 * and return Unit; case 1 builds a mutable state from a registry item's note.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class MultiActionLambda4 implements Function0 {
	public final int mMultiActionType;
	public final Object obj;
	public MultiActionLambda4(Object o, int mMultiActionType){
		this.obj=o;
		this.mMultiActionType=mMultiActionType;
	}
	@Override
    public final Object invoke() {
		// If obj's class does not match the type code, the cast in that case throws a
		// ClassCastException.
		switch(mMultiActionType){
			case 0:{
				EditArrivalDateBottomSheetScreen.State var1=(EditArrivalDateBottomSheetScreen.State)this.obj;
				var1.eventSink.invoke(EditArrivalDateBottomSheetScreen.Event.Save.INSTANCE);
				return Unit.INSTANCE;
			}
			case 1:{
				RegItem var0=(RegItem)this.obj;
				
				String text;
				if (var0 != null) {
					text = var0.getNote();
				} else {
					text = null;
				}

				// A null item or a null note both give an empty string, so the state never starts
				// as null.
				return FlowBuilders.mutableStateOf((text == null) ? "" : text);
			}
			case 2:{
				ProductDetailsScreen.ProductDetailsAction.Success var1=(ProductDetailsScreen.ProductDetailsAction.Success)this.obj;
				var1.eventSink.invoke(ProductDetailsScreen.ProductDetailsEvent.RecentlyViewedCarouselViewed.INSTANCE);
				
				return Unit.INSTANCE;
			}
			default:{
				RegistryDetailsScreen.State var1=(RegistryDetailsScreen.State)this.obj;
				var1.eventSink.invoke(RegistryDetailsScreen.Event.ActionClicked.INSTANCE);
				return Unit.INSTANCE;
			}
		}	
	}
}
