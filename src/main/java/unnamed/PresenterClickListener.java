package unnamed;

import android.view.View;

public final class PresenterClickListener implements View.OnClickListener {
    public final RecommendedProductsSheet presenter;

    public PresenterClickListener(RecommendedProductsSheet recommendedProductsSheet) {
        this.presenter = recommendedProductsSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.presenter.handleClick();
    }
}
