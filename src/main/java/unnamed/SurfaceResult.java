/*
 * Immutable result carrying a result code and a surface that must not be null; a null surface is
 * reported, and then throw null raises a NullPointerException. Equality accepts any
 * SurfaceRequestInfo.Result with the same code and an equal surface, both read through its
 * getters.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceResult extends SurfaceRequestInfo.Result {
    public final int resultCode;
    public final Surface surface;

    public SurfaceResult(int resultCode, Surface surface) {
        this.resultCode = resultCode;

        if (surface == null) {
            Assertions.reportNull("Null surface");
            throw null;
        }

        this.surface = surface;
    }

    @Override
    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public final Surface getSurface() {
        return this.surface;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        else {
            if (obj instanceof SurfaceRequestInfo.Result) {
                SurfaceRequestInfo.Result c = (SurfaceRequestInfo.Result) obj;
                int my = this.resultCode;
                int their = c.getResultCode();
                if (my == their && this.surface.equals(c.getSurface())) return true;
                else return false;
            } else return false;
        }
    }

    @Override
    public final int hashCode() {
        // The code is mixed as (code ^ 1000003) * 1000003 in wrapping int arithmetic and XORed
        // with the surface's hash, so equal results hash equally.
        int myHash = (this.resultCode ^ 1000003) * 1000003;
        int surfaceHash = this.surface.hashCode();
        return myHash ^ surfaceHash;
    }

    @Override
    public final String toString() {
        return "Result{resultCode=" + this.resultCode + ", surface=" + this.surface + "}";
    }
}
