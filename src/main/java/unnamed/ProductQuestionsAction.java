/*
 * Recomposition callback that redraws the submit-question bottom sheet each time Compose invokes
 * it with a composer.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetUiKt;

public final class ProductQuestionsAction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always updateChangedFlags(1); the Integer argument is only
        // null-checked.
        SubmitQuestionBottomSheetUiKt.render(RecomposeScopeImplKt.updateChangedFlags(1), composer);
        return Unit.INSTANCE;
    }
}
