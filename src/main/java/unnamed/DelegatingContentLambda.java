/*
 * Restart lambda for ContentLayout.compose: it stores every argument of one earlier call and, when
 * Compose invokes it with a composer, calls compose again with those same arguments.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DelegatingContentLambda implements Function2 {
  public final Modifier modifier;
  public final ComposableLambda shape;
  public final TextStyleSpec textStyle;
  public final TextStyleSpec secondaryTextStyle;
  public final Function2 content;
  public final Function3 trailingContent;
  public final float spacing;
  public final IntrinsicSizeMeasurer colors;
  public final ColorSet interactionSource;
  public final int changedFlags;
  public final int defaultFlags;

  public DelegatingContentLambda(Modifier modifier, ComposableLambda shape, TextStyleSpec textStyle, TextStyleSpec secondaryTextStyle, Function2 content, Function3 trailingContent, float spacing, IntrinsicSizeMeasurer colors, ColorSet interactionSource, int changedFlags, int defaultFlags) {
    this.modifier = modifier;
    this.shape = shape;
    this.textStyle = textStyle;
    this.secondaryTextStyle = secondaryTextStyle;
    this.content = content;
    this.trailingContent = trailingContent;
    this.spacing = spacing;
    this.colors = colors;
    this.interactionSource = interactionSource;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer it = (Composer) composer;
    Object obj = changed;
    ((Integer) obj).getClass();
    // Bit 0 forces the call to execute. defaultFlags is a default mask and is passed as is.
    int i = changedFlags | 0x1;
    // updateChangedFlags adjusts the stored changed bits before they are handed back to compose.
    int i2 = RecomposeScopeImplKt.updateChangedFlags(i);
    // The argument order must match compose's parameter list exactly, with the composer and both
    // flag values last.
    ContentLayout.compose(modifier, shape, textStyle, secondaryTextStyle, content, trailingContent, spacing, colors, interactionSource, it, i2, defaultFlags);
    return Unit.INSTANCE;
  }
}
