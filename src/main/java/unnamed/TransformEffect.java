/*
 * Interface for an effect that can be prepared, applied, given a float transform matrix and
 * released.
 */
package unnamed;

public interface TransformEffect {
    void prepare();

    void apply();

    void setTransformMatrix(float[] fArr);

    void release();
}
