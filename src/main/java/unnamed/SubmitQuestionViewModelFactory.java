/*
 * Builds the submit-question bottom-sheet presenter for a navigator and screen. It wires in a
 * string resolver and an event tracker from the app component, a questions repository over a newly
 * created product-questions API, and a value from the activity component's wl6Provider.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetPresenter;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen;

public final class SubmitQuestionViewModelFactory implements SubmitQuestionSheetFactory {

   public final ActivityComponentImpl.ComponentProvider component;

   public SubmitQuestionViewModelFactory(ActivityComponentImpl.ComponentProvider component) {
      this.component = component;
   }

   @Override
   public final SubmitQuestionBottomSheetPresenter create(Navigator navigator, SubmitQuestionBottomSheetScreen screen) {
      // Each call creates a new API instance and a new repository around it, so presenters never
      // share a repository.
      return new SubmitQuestionBottomSheetPresenter(
              navigator,
              screen,
              component.appComponent.stringResolver(),
              component.appComponent.eventTracker.get(),
              new QuestionsRepository(component.appComponent.apiClient.get().create(ProductQuestionsApi.class)),
              component.activityComponent.wl6Provider.get()
      );
   }

}
