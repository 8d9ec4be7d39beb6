/*
 * A two-argument composable lambda: kind 0 renders fullscreenLoading and any other kind renders
 * PrivateBanner. The constructor's first argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareOverlayComposables;
import st.babyli.babylist.feature.shop.cart.offers.CartOffersUiKt;

public final class ComposableAction implements Function2 {

  public final int kind;

  public ComposableAction(int unused, int k) {
    this.kind = k;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    int level = this.kind;
    Composer comp = (Composer) p0;
    ((Integer) p1).intValue();
    // The incoming changed flags are unboxed but never used; each callee gets flags built by
    // updateChangedFlags(1) instead of the caller's flags.
    if (level == 0) {
      int kind = RecomposeScopeImplKt.updateChangedFlags(1);
      CartOffersUiKt.fullscreenLoading(kind, comp);
      return Unit.INSTANCE;
    }
    int kind = RecomposeScopeImplKt.updateChangedFlags(1);
    ShareOverlayComposables.PrivateBanner(kind, comp);
    return Unit.INSTANCE;
  }
}
