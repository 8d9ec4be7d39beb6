package unnamed;

import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.shop.productdetails.assortments.ProductDetailsRelatedAssortmentsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.RelatedAssortmentsViewModel;

/**
 * The activity component's factory of the related assortments' view model (binding 165): the
 * activity's deep-link navigator, the event tracker and the direct add-to-registry handler factory;
 * the component binds no Circuit navigator, so the view model gets Circuit's no-op one.
 */
public final class RelatedAssortmentsViewModelFactoryImpl implements RelatedAssortmentsViewModel.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public RelatedAssortmentsViewModelFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public RelatedAssortmentsViewModel create(ProductDetailsRelatedAssortmentsScreen screen) {
        AppComponent app = component.appComponent;
        ActivityComponentImpl activity = component.activityComponent;
        return new RelatedAssortmentsViewModel(screen, Navigator.NoOp.INSTANCE, activity.activityNavigator.get(),
                app.eventTracker.get(), activity.bu5Factory.get());
    }
}
