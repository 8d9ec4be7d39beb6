/*
 * A composable lambda that forwards its four captured values to the decoration's decorateContent,
 * together with the composer it is invoked with. The decoration, stack, modifier and content are
 * fixed at construction, so every invocation calls the same decoration with the same inputs and
 * only the composer varies.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionCollectorFunction implements Function2 {
   public final NavigatorTransitions.EmptyDecoration decoration;
   public final NavStackList navStack;
   public final Modifier modifier;
   public final ComposableLambda content;

   public ActionCollectorFunction(NavigatorTransitions.EmptyDecoration decoration, NavStackList navStack, Modifier modifier, ComposableLambda content, int mask) {
      this.decoration = decoration;
      this.navStack = navStack;
      this.modifier = modifier;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The changed flags handed on are computed from a fixed value rather than from changedArg,
      // which is only cast and checked to be non-null.
      int changed = RecomposeScopeImplKt.updateChangedFlags(385);
      this.decoration.decorateContent(this.navStack, this.modifier, this.content, composer, changed);
      return Unit.INSTANCE;
   }
}
