/*
 * Value type for an output surface with its size and image format. The constructor rejects a null
 * surface or size; the accessors a, b and c return format, size and surface, and equals, hashCode
 * and toString are built from those three values.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class OutputSurfaceConfig extends OutputConfig {
    public final int imageFormat;
    public final Size size;
    public final Surface surface;

    public OutputSurfaceConfig(Surface surface, Size size, int imageFormat) {
        // A null surface or size aborts construction: NullReporter.a gets the message and, if it
        // returns, throw null raises NullPointerException.
        if (surface == null) {
            NullReporter.a("Null surface");
            throw null;
        } else {
            this.surface = surface;
            if (size == null) {
                NullReporter.a("Null size");
                throw null;
            } else {
                this.size = size;
                this.imageFormat = imageFormat;
            }
        }
    }

    @Override
    public final int a() {
        return this.imageFormat;
    }

    @Override
    public final Size b() {
        return this.size;
    }

    @Override
    public final Surface c() {
        return this.surface;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Compares through the accessors, so any OutputConfig with an equal surface, an equal
            // size and the same format equals this one.
            if (o instanceof OutputConfig) {
                OutputConfig other = (OutputConfig) o;
                if (this.surface.equals(other.c()) && this.size.equals(other.b()) && this.imageFormat == other.a()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in by XOR and multiplication by 1000003, using the same three
        // fields that equals compares.
        return ((((this.surface.hashCode() ^ 1000003) * 1000003) ^ this.size.hashCode()) * 1000003) ^ this.imageFormat;
    }

    @Override
    public final String toString() {
        Surface surface2 = this.surface;
        Size size2 = this.size;
        int i = this.imageFormat;
        StringBuilder sb = new StringBuilder("OutputSurface{surface=");
        sb.append(surface2);
        sb.append(", size=");
        sb.append(size2);
        sb.append(", imageFormat=");
        return ClosingFormatter.c(sb, i, "}");
    }
}
