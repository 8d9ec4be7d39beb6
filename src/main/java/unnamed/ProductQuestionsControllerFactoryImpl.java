package unnamed;

import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen;
import st.babyli.babylist.feature.shop.productdetails.questions.ProductQuestionsController;

/**
 * The activity component's factory of the product page's questions controller (binding 164): the
 * questions API's repository, the activity's error reporter and navigator.
 */
public final class ProductQuestionsControllerFactoryImpl implements ProductQuestionsController.Factory {
    public final ActivityComponentImpl.ComponentProvider<?> component;

    public ProductQuestionsControllerFactoryImpl(ActivityComponentImpl.ComponentProvider<?> component) {
        this.component = component;
    }

    @Override
    public ProductQuestionsController create(ProductDetailsQuestionsScreen screen) {
        ActivityComponentImpl activity = component.activityComponent;
        return new ProductQuestionsController(screen,
                new QuestionsRepository(component.appComponent.apiClient.get().create(ProductQuestionsApi.class)),
                activity.wl6Provider.get(), activity.activityNavigator.get());
    }
}
