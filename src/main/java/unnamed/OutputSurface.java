/*
 * Holds an EGL surface with its width and height. It has value equality against any EglSurfaceInfo
 * and a string form listing all three values.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface extends EglSurfaceInfo {
    public final int height;
    public final EGLSurface surface;
    public final int width;

    public OutputSurface(EGLSurface eGLSurface, int width, int height) {
        // A null surface is rejected. The throw null ensures the constructor cannot continue even
        // if fail returns, since throwing null raises NullPointerException.
        if (eGLSurface == null) {
            Assertions.fail("Null eglSurface");
            throw null;
        }
        this.surface = eGLSurface;
        this.width = width;
        this.height = height;
    }

    @Override
    public final EGLSurface getSurface() {
        return this.surface;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EglSurfaceInfo)) {
            return false;
        }
        EglSurfaceInfo eglSurfaceInfo = (EglSurfaceInfo) obj;
        // Reads the other object through the EglSurfaceInfo getters, so any implementation with
        // the same surface and size counts as equal.
        return this.surface.equals(eglSurfaceInfo.getSurface()) && this.width == eglSurfaceInfo.getWidth() && this.height == eglSurfaceInfo.getHeight();
    }

    @Override
    public final int hashCode() {
        // Mixes in the surface hash, then the width, then the height. Each step XORs a value and
        // multiplies by 1000003, and the same three fields as equals are used, so equal objects
        // hash alike.
        return ((((this.surface.hashCode() ^ 1000003) * 1000003) ^ this.width) * 1000003) ^ this.height;
    }

    @Override
    public final String toString() {
        return StringConcat.concat(new StringBuilder("OutputSurface{eglSurface=").append(this.surface).append(", width=").append(this.width)
                .append(", height="), this.height, "}");
    }
}
