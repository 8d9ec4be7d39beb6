/*
 * Handles a tap on a catalog question row. It shows the soft keyboard and then starts a coroutine
 * on the view holder's shared state, which submits the tapped question.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.text.NumberFormat;

import st.babyli.babylist.model.catalog.CatalogItemQuestion;

public final class CatalogQuestionClickListener implements View.OnClickListener {
    public final CatalogQuestionsAdapter.QuestionViewHolder holder;
    public final CatalogItemQuestion question;

    public CatalogQuestionClickListener(CatalogQuestionsAdapter.QuestionViewHolder questionViewHolder, CatalogItemQuestion catalogItemQuestion) {
        this.holder = questionViewHolder;
        this.question = catalogItemQuestion;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NumberFormat numberFormat = TextInputHelper.numberFormat;
        CatalogQuestionsAdapter.QuestionViewHolder questionViewHolder = this.holder;
        // The context comes from the bound row's root view and is null-checked before the keyboard
        // call uses it.
        Context context = questionViewHolder.binding.root.getContext();
        context.getClass();
        TextInputHelper.setKeyboardVisible(context, true);
        // The coroutine is launched on the holder's shared state, so its lifetime follows that
        // state and not this listener.
        CoroutineBuilders.startCoroutineDefault(questionViewHolder.sharedState, null, null, new CatalogItemQuestionSubmitter(questionViewHolder, this.question, null), 3);
    }
}
