/*
 * A one-argument function whose behaviour is picked by the type code given at construction. Type 0
 * treats the payload as a path and draws it into the given draw scope with the enabled primary
 * button color. Any other type treats the payload as the screen's actions and forwards the given
 * text field value as an edit-product-info event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesScreen;
import androidx.compose.ui.text.input.TextFieldValue;

public final class WishlistPreferencesLambda implements Function1 {
   public final int type;
   public final Object payload;

   public WishlistPreferencesLambda(Object payload, int type) {
      super();
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final Object invoke(Object p1) {
      Object target = payload;
      // A payload whose class does not fit the chosen code fails with a ClassCastException on
      // invoke.
      switch (type) {
         case 0:
            PathHolder path = (PathHolder) target;
            DrawScope2 drawScope = (DrawScope2) p1;
            // getClass() throws on a null draw scope before anything is drawn.
            drawScope.getClass();
            DrawScope2.drawPath$default(drawScope, path, ButtonDefaults.Colors.primary.enabled.value, 0.0f, null, 60);
            return Unit.INSTANCE;
         default:
            WishlistPreferencesScreen.Actions actions = (WishlistPreferencesScreen.Actions) target;
            TextFieldValue params = (TextFieldValue) p1;
            // A null text field value throws here, so no event is sent for it.
            params.getClass();
            actions.onEvent.invoke(new WishlistPreferencesScreen.Event.EditProductInfo(params));
            return Unit.INSTANCE;
      }
   }
}
