package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.shop.category.ShopCategoryScreen;

public final class NoOpClickHandler implements Function1 {
  public final int kind;

  public NoOpClickHandler(int i) {
    this.kind = i;
  }

  /**
   * Both kinds only cast and null-check their argument. kind 0 expects a View; any other kind
   * expects a ShopCategoryScreen.Event.
   */
  @Override
  public Object invoke(Object obj) {
    switch (kind) {
        default: {
            ((ShopCategoryScreen.Event)obj).getClass();
            return Unit.INSTANCE;
        }
        case 0: {
            ((View)obj).getClass();
            return Unit.INSTANCE;
        }
    }
  }
}
