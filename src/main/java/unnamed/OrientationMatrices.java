package unnamed;

import android.opengl.Matrix;

public final class OrientationMatrices {
    public final float[] rotationMatrix;
    public final float[] tempMatrix;
    public final TimestampedRingBuffer<float[]> rotations;
    public boolean hasRotation;

    public OrientationMatrices() {
        rotationMatrix = new float[16];
        tempMatrix = new float[16];
        rotations = new TimestampedRingBuffer<>();
    }

    // Writes into out a rotation about the Y axis built from elements 8 and 10 of the given matrix
    public static void yawRotation(float[] out, float[] rotation) {
        Matrix.setIdentityM(out, 0);
        float f = rotation[10];
        float f2 = rotation[8];
        float sqrt = (float) Math.sqrt((f2 * f2) + (f * f));
        float f3 = rotation[10];
        out[0] = f3 / sqrt;
        float f4 = rotation[8];
        out[2] = f4 / sqrt;
        out[8] = (-f4) / sqrt;
        out[10] = f3 / sqrt;
    }

}
