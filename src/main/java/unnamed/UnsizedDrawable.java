/*
 * Wraps a drawable, drawing it only while visible and reporting no intrinsic size, so layout sizes
 * it purely by the bounds it is given.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public final class UnsizedDrawable extends DrawableWrapper {
  @Override
  public final void draw(Canvas canvas) {
    if (!isVisible())
      return; 
    super.draw(canvas);
  }

  @Override
  public final int getIntrinsicHeight() {
    // Android treats -1 as having no intrinsic height; the width below follows the same rule.
    return -1;
  }

  @Override
  public final int getIntrinsicWidth() {
    return -1;
  }

  @Override
  public final boolean setVisible(boolean visible, boolean restart) {
    boolean bl = super.setVisible(visible, restart);
    return bl;
  }

  public UnsizedDrawable(Drawable drawable) {
    super(drawable);
  }
}
