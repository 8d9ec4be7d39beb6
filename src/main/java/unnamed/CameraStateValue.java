/*
 * Immutable value holding a camera state's type and optional error, read through the CameraState
 * accessors b() and a(). Equality accepts any CameraState and compares both fields through those
 * accessors, treating two null errors as equal, and hashCode mixes the same two fields so that
 * equal values hash alike.
 */
package unnamed;

public final class CameraStateValue
        extends CameraState {
    public final CameraState.Type type;
    public final CameraState.StateError error;

    public CameraStateValue(CameraState.Type type, CameraState.StateError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public final CameraState.StateError a() {
        return this.error;
    }

    @Override
    public final CameraState.Type b() {
        return this.type;
    }

    @Override
    public final boolean equals(Object paramObject) {
        if (paramObject != this) {
            if (paramObject instanceof CameraState) {
                CameraState localC = (CameraState) paramObject;
                // The type is dereferenced here, so it must be non-null; the error may be null.
                if (this.type.equals(localC.b())) {
                    if (this.error == null ? localC.a() == null : this.error.equals(localC.a())) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0xF4243 is 1000003 in decimal: the type hash is XORed with it and multiplied by it, then
        // a null error contributes 0 to the final XOR.
        int i = 1000003 * (0xF4243 ^ this.type.hashCode());
        return (this.error == null ? 0 : this.error.hashCode()) ^ i;
    }

    @Override
    public final String toString() {
        return "CameraState{type=" + this.type + ", error=" + this.error + "}";
    }
}
