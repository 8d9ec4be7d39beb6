/*
 * Cycles the owner's indicator color each time its animator repeats, by moving colorIndex forward
 * and setting colorsDirty.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class RepeatingAnimatorListener extends AnimatorListenerAdapter {
  public final ColorCyclingAnimatorDelegate owner;

  public RepeatingAnimatorListener(ColorCyclingAnimatorDelegate owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onAnimationRepeat(Animator valueAnimator) {
    super.onAnimationRepeat(valueAnimator);
    ColorCyclingAnimatorDelegate owner = this.owner;
    // Advance to the next indicator color on every repeat, wrapping around.
    owner.colorIndex = (owner.colorIndex + 1) % owner.spec.indicatorColors.length;
    // With three colors, index 2 becomes (2 + 1) % 3 = 0; the flag is set again on every repeat.
    owner.colorsDirty = true;
  }
}
