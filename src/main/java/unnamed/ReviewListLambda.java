/*
 * Restart lambda that re-runs sortFilter on the given Composer with the stored filter state and
 * its two callbacks. The int argument is unboxed but unused, and the changed flags always come
 * from 1 passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

public final class ReviewListLambda implements Function2 {
	public final Function0 onClick;
	public final Function0 onRetry;
	public final ReviewsFilterScreen.State item;

	/**
	 * The fourth parameter is accepted but not stored.
	 */
	public ReviewListLambda(ReviewsFilterScreen.State item, Function0 onClick, Function0 onRetry, int unused) {
		this.item = item;
		this.onClick = onClick;
		this.onRetry = onRetry;
	}

	@Override
	public final Object invoke(Object o, Object o2) {
		Composer composer = (Composer) o;
		((Integer) o2).intValue();
		int bits = RecomposeScopeImplKt.updateChangedFlags(1);
		ReviewsUiKt.sortFilter(item, onClick, onRetry, composer, bits);
		return Unit.INSTANCE;
	}
}
