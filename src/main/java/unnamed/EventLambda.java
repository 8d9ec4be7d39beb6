/*
 * Event callback for two presenters, chosen by which constructor ran: the RegistryHeaderPresenter
 * constructor sets kind 1 and the BirthAnnouncementPresenter constructor sets kind 0. invoke casts
 * the shared presenter field to the type that matches kind. For the events it acts on, it starts a
 * coroutine in the stored ContextProvider through CoroutineBuilders.startCoroutineDefault. Both
 * branches return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.birthannouncement.AnnouncementCoroutine;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter;

public final class EventLambda implements Function1 {
    public final int kind;
    public final ContextProvider scope;
    public final Presenter presenter;

    public EventLambda(ContextProvider contextProvider, RegistryHeaderPresenter presenter) {
        this.kind = 1;
        this.scope = contextProvider;
        this.presenter = presenter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Presenter presenter = this.presenter;
        ContextProvider contextProvider = this.scope;
        switch (i) {
            case 0:
                BirthAnnouncementPresenter announcementPresenter = (BirthAnnouncementPresenter) presenter;
                BirthAnnouncementScreen.ScreenEvent screenEvent = (BirthAnnouncementScreen.ScreenEvent) obj;
                // Only RetryPressed starts the announcement coroutine; any other ScreenEvent is
                // ignored and still returns Unit.
                screenEvent.getClass();
                if (screenEvent.equals(BirthAnnouncementScreen.ScreenEvent.RetryPressed.INSTANCE)) {
                    CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new AnnouncementCoroutine(announcementPresenter, null), 3);
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 lands here. The argument cast throws ClassCastException
                // unless the argument is a DeclinedCards result; otherwise the header sync
                // coroutine starts whatever that result contains.
                RegistryHeaderPresenter headerPresenter = (RegistryHeaderPresenter) presenter;
                ((InsertCardsNewOrderScreen.CheckoutResult.DeclinedCards) obj).getClass();
                CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new HeaderSyncLambda(headerPresenter, null), 3);
                return Unit.INSTANCE;
        }
    }

    public EventLambda(BirthAnnouncementPresenter presenter, ContextProvider contextProvider) {
        this.kind = 0;
        this.presenter = presenter;
        this.scope = contextProvider;
    }
}
