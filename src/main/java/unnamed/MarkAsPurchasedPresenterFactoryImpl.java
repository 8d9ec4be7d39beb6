/*
 * Builds the mark-as-purchased presenter from the caller's navigator. Repositories, the item list
 * view model and the string resolver come from the app component, and several factories come from
 * the activity component. A dialog host and a result channel are made new for each presenter.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter;

/**
 * The activity component's factory of MarkAsPurchasedPresenter (binding 173).
 */
public final class MarkAsPurchasedPresenterFactoryImpl implements MarkAsPurchasedPresenter.Factory {
    public final ActivityComponentImpl.ComponentProvider component;

    public MarkAsPurchasedPresenterFactoryImpl(ActivityComponentImpl.ComponentProvider component) {
        this.component = component;
    }

    @Override
    public final MarkAsPurchasedPresenter create(Navigator navigator) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        // DialogHost and ResultChannel are constructed here rather than taken from a provider, so
        // no two presenters share them. The diamond lets the channel's type follow the
        // constructor's parameter.
        return new MarkAsPurchasedPresenter(navigator,
                app.userCreditRepository.get(),
                app.regItemListViewModel.get(),
                app.stringResolver(),
                activity.sofProvider.get(),
                new DialogHost(),
                activity.wl6Provider.get(),
                new ResultChannel<>(),
                activity.markAsPurchasedOverlayKFactory.get(),
                activity.markAsPurchasedMFactory.get(),
                activity.cartOffersFactory.get(),
                activity.markAsPurchasedEFactory.get(),
                activity.markAsPurchasedAFactory.get());
    }
}
