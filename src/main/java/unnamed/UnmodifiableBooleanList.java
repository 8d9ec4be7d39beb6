package unnamed;

import java.util.RandomAccess;

public final class UnmodifiableBooleanList extends BaseProtoList<Boolean> implements RandomAccess, ProtoListMarker {
    protected UnmodifiableBooleanList() {
        super(false);
    }

    public final void append(boolean value) {
        throw null;
    }

    public final void removeAt(int index) {
        throw null;
    }
}
