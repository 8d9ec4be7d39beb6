/*
 * Composable callback that takes a Composer and a boxed Integer and composes
 * ProductDetailsQuestionsUi.showQuestionItem again with the stored question, a no-argument action
 * and a one-argument handler.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen;
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsUi;

public final class QuestionsContent implements Function2 {
    public final ProductDetailsQuestionsScreen.Question question;
    public final Function0 action;
    public final Function1 handler;

    public QuestionsContent(ProductDetailsQuestionsScreen.Question question, Function0 function0, Function1 function1, int i) {
        this.question = question;
        this.action = function0;
        this.handler = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags always come from updateChangedFlags(1); the Integer passed to invoke is
        // unboxed but not used, so the caller's flags are not passed on to showQuestionItem.
        int packBits = RecomposeScopeImplKt.updateChangedFlags(1);
        ProductDetailsQuestionsUi.showQuestionItem(this.question, this.action, this.handler, composer, packBits);
        return Unit.INSTANCE;
    }
}
