/*
 * Event handler for the submit-question bottom sheet that works through shared Compose state
 * holders. Close pops the navigator. Editing stores the new text and clears the error. Submit
 * validates the trimmed text before passing it to the presenter. The error and loading states are
 * handed to the presenter's submit call along with the scope, so the presenter can update them.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetPresenter;
import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetScreen;

public final class SubmitQuestionHandler implements Function1 {
   public final SubmitQuestionBottomSheetPresenter presenter;
   public final CoroutineScope scope;
   public final MutableState questionState;
   public final MutableState errorState;
   public final MutableState loadingState;

   @Override
   public final Object invoke(Object value) {
      SubmitQuestionBottomSheetScreen.Event event = (SubmitQuestionBottomSheetScreen.Event)value;
      SubmitQuestionBottomSheetPresenter presenter = this.presenter;
      if (event instanceof SubmitQuestionBottomSheetScreen.Event.Close) {
         presenter.getNavigator().pop(null);
      } else if (event instanceof SubmitQuestionBottomSheetScreen.Event.QuestionChanged) {
         this.questionState.setValue(((SubmitQuestionBottomSheetScreen.Event.QuestionChanged)event).getQuestion());
         // Editing clears any earlier validation error.
         this.errorState.setValue(null);
      } else {
         // Any other event type goes to Unreachable and returns null instead of Unit.
         if (!(event instanceof SubmitQuestionBottomSheetScreen.Event.Submit)) {
            Unreachable.INSTANCE.fail();
            return null;
         }

         String question = StringsKt.trim((String)this.questionState.getValue()).toString();
         // Questions shorter than 15 characters after trimming are rejected with an error message.
         // For example, "  Does it fold?  " trims to 13 characters and fails.
         if (question.length() < 15) {
            this.errorState.setValue(presenter.getStringResolver().getString(R.string.submit_question_handler));
         } else {
            // The error is cleared and loading set to true before submit, so loading is already
            // true when the presenter starts.
            this.errorState.setValue(null);
            this.loadingState.setValue(Boolean.TRUE);
            presenter.submit(this.scope, question, this.loadingState, this.errorState);
         }
      }

      return Unit.INSTANCE;
   }

   public SubmitQuestionHandler(SubmitQuestionBottomSheetPresenter presenter, CoroutineScope scope, MutableState questionState, MutableState errorState, MutableState loadingState) {
      this.presenter = presenter;
      this.scope = scope;
      this.questionState = questionState;
      this.errorState = errorState;
      this.loadingState = loadingState;
   }
}
