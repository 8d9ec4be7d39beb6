/*
 * Routes one event into a coroutine launched in the captured scope, with kind choosing the branch.
 * Kind 0 treats target as an ExternalRegistriesPresenter and the event as a RegistryChange. Any
 * other kind treats target as a MarkAsPurchasedPresenter and the event as a GiftDetailsScreen
 * message.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter;

public final class GiftDetailsEventHandler implements Function1 {
    public final int kind;
    public final ContextProvider scope;
    public final Object target;

    public GiftDetailsEventHandler(ContextProvider contextProvider0, Object object0, int v) {
        this.kind = v;
        this.scope = contextProvider0;
        this.target = object0;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object object0) {
        int kind = this.kind;
        Object target = this.target;
        ContextProvider scope = this.scope;
        Unit unit = null;
        switch(kind) {
            case 0: {
                ExternalRegistriesPresenter presenter = (ExternalRegistriesPresenter) target;
                RegistryChange registryChange0 = (RegistryChange)object0;
                // getClass acts as a null check: a null event throws NullPointerException before
                // anything is launched.
                registryChange0.getClass();
                BuildersKt.launch(scope, null, null, new DismissTransferLambda(presenter, registryChange0, null), 3);
                return Unit.INSTANCE;
            }
            default: {
                MarkAsPurchasedPresenter presenter = (MarkAsPurchasedPresenter) target;
                GiftDetailsScreen.Message message0 = (GiftDetailsScreen.Message)object0;
                message0.getClass();
                // Only Deleted messages launch work. Any other message reaches
                // noWhenBranchMatched, and if that returns, invoke returns null instead of Unit.
                if(message0 instanceof GiftDetailsScreen.Message.Deleted) {
                    BuildersKt.launch(scope, null, null, new MarkAsPurchasedLambda(presenter, message0, null), 3);
                    unit = Unit.INSTANCE;
                }
                else {
                    Unreachable.noWhenBranchMatched();
                }
                return unit;
            }
        }
    }
}
