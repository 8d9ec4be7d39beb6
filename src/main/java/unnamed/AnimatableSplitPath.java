package unnamed;

import android.graphics.PointF;

import java.util.List;

/**
 * Wraps a separate "x" and "y" {@link EmptyListState} so they can be used by a
 * {@link BaseAnimation}.
 */
public final class AnimatableSplitPath implements AnimatableSource<PointF, PointF> {
  public final EmptyListState xAnimatable;
  public final EmptyListState yAnimatable;

  public AnimatableSplitPath(
      EmptyListState xAnimatable, EmptyListState yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public final boolean isStatic() {
    return xAnimatable.isStatic() && yAnimatable.isStatic();
  }

  @Override
  public final BaseAnimation<PointF, PointF> createAnimation() {
    return new SplitAnimation(
        xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }

  @Override
  public final List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on " + "AnimatableSplitDimensionPathValue.");
  }
}
