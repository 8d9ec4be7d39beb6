package unnamed;

import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetPresenter;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen;

public final class SubmitQuestionViewModelFactory implements SubmitQuestionSheetFactory {

   public final ActivityComponentImpl.ComponentProvider component;

   public SubmitQuestionViewModelFactory(ActivityComponentImpl.ComponentProvider component) {
      this.component = component;
   }

   @Override
   public final SubmitQuestionBottomSheetPresenter create(Navigator navigator, SubmitQuestionBottomSheetScreen screen) {
      return new SubmitQuestionBottomSheetPresenter(
              navigator,
              screen,
              component.appComponent.provideAnalytics(),
              component.appComponent.analyticsProvider.get(),
              component.activityComponent.repositoryProvider.get()
      );
   }

}
