/*
 * Click listener that binds one catalog answer to its view holder. Any click on the view submits
 * that answer through the holder.
 */
package unnamed;

import android.view.View;

import st.babyli.babylist.model.catalog.CatalogItemAnswer;

public final class CatalogAnswerClickListener implements View.OnClickListener {
    public final CatalogAnswerAdapter.AnswerViewHolder holder;
    public final CatalogItemAnswer answer;

    public CatalogAnswerClickListener(CatalogAnswerAdapter.AnswerViewHolder answerViewHolder, CatalogItemAnswer catalogItemAnswer) {
        this.holder = answerViewHolder;
        this.answer = catalogItemAnswer;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view itself is not consulted.
        this.holder.submitAnswer(this.answer);
    }
}
