/*
 * Abstract holder pairing an EGLSurface with its width and height.
 */
package unnamed;

import android.opengl.EGLSurface;

public abstract class EglSurfaceInfo {
    public abstract EGLSurface getSurface();

    public abstract int getHeight();

    public abstract int getWidth();
}
