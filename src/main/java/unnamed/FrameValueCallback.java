/*
 * Supplies a value of type T for a frame, given its keyframe progress.
 */
package unnamed;

public interface FrameValueCallback<T> {

    T getValue(FrameInfo frameInfo, float interpolatedKeyframeProgress);

}
