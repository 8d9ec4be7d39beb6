/*
 * One-argument callback whose behaviour is picked by classId. With 0 it reports a viewed
 * recommended product through the captured Success state's onEvent; with any other value it adds
 * the captured function to a ListenerSet and returns a Registration for it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.productdetails.ProductDetailsScreen;

public final class ClickHandlerLambda3 implements Function1 {
    public final int classId;
    public final Object target;
    public final Object payload;

    /**
     * target and payload must match the type the chosen classId branch casts them to, since invoke
     * casts without checks.
     */
    public ClickHandlerLambda3(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object initialValue) {
        switch (this.classId) {
            case 0:
                ProductDetailsScreen.ProductDetailsAction.Success success = (ProductDetailsScreen.ProductDetailsAction.Success) this.target;
                ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction productDetailsCartAction = (ProductDetailsScreen.ProductDetailsAction.ProductDetailsCartAction) this.payload;
                ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction productDetailsItemAction = (ProductDetailsScreen.ProductDetailsAction.ProductDetailsItemAction) initialValue;
                // A null item action throws here, before any event is sent.
                productDetailsItemAction.getClass();
                success.onEvent.invoke(new ProductDetailsScreen.ProductDetailsEvent.RecommendedProductViewed(productDetailsItemAction, productDetailsCartAction));
                break;
            default:
                ListenerSet listenerSet = (ListenerSet) this.target;
                Function1 function1 = (Function1) this.payload;
                ContactsResult contactList = (ContactsResult) initialValue;
                // Unlike branch 0, this branch returns a Registration built from the same set and
                // function instead of Unit.
                listenerSet.listeners.add(function1);
                return new ListenerSet.Registration(listenerSet, function1);
        }
        return Unit.INSTANCE;
    }
}
