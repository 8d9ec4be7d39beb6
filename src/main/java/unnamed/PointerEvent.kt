package unnamed

/**
 * Receives property updates; the callbacks with a default body are optional.
 */
public interface PointerEvent : Density {

    /** Defaults to a packed pair of NaN floats. */
    public fun getDefaultValue(): Long = 9205357640488583168L

    public fun setOffset(offset: Long)

    public fun setClip(clip: Factory?)

    public fun setVisible(visible: Boolean)

    /**
     * Implementers must supply setOffset, setClip, setVisible and every Float setter; only these
     * six on-callbacks have empty defaults.
     */
    public fun onDuration(duration: Long) {}

    public fun onSeek(position: Long) {}

    public fun onFlingStart() {}

    public fun onStop() {}

    public fun onReset() {}

    public fun onSetCount(count: Int) {}

    public fun setScaleX(scaleX: Float)

    public fun setScaleY(scaleY: Float)

    public fun setAlpha(alpha: Float)

    public fun setTranslationX(translationX: Float)

    public fun setTranslationY(translationY: Float)

    public fun setElevation(elevation: Float)

    public fun setRotation(rotation: Float)

    public fun setPivotX(pivotX: Float)

    public fun setPivotY(pivotY: Float)

    public fun setRadius(radius: Float)
}
