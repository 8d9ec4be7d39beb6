/*
 * Value type pairing a surface edge with its list of output configs; a and b return the list and
 * the edge, and equality, hashing and text all use both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SurfaceEdgeOutConfigs extends ProcessorOutputs.Base {
    public final SurfaceEdge surfaceEdge;
    public final ArrayList outConfigs;

    public SurfaceEdgeOutConfigs(SurfaceEdge surfaceEdge2, ArrayList arrayList) {
        // Only the edge is null-checked; a null edge aborts through NullReporter.a and throw null.
        if (surfaceEdge2 == null) {
            NullReporter.a("Null surfaceEdge");
            throw null;
        }
        this.surfaceEdge = surfaceEdge2;
        this.outConfigs = arrayList;
    }

    @Override
    public final List<OutConfig> a() {
        return this.outConfigs;
    }

    @Override
    public final SurfaceEdge b() {
        return this.surfaceEdge;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            // Any ProcessorOutputs.Base with an equal edge and an equal list, compared through its
            // accessors, equals this one.
            if (o instanceof ProcessorOutputs.Base) {
                ProcessorOutputs.Base other = (ProcessorOutputs.Base) o;
                if (this.surfaceEdge.equals(other.b()) && this.outConfigs.equals(other.a())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Edge and list are each folded in with XOR and multiplication by 1000003, using the same
        // two fields that equals compares.
        return ((this.surfaceEdge.hashCode() ^ 1000003) * 1000003) ^ this.outConfigs.hashCode();
    }

    @Override
    public final String toString() {
        ArrayList arrayList = this.outConfigs;
        return "In{surfaceEdge=" + this.surfaceEdge + ", outConfigs=" + arrayList + "}";
    }
}
