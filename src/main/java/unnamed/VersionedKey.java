package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class VersionedKey implements cp9 {
    public final cp9 key;
    public final int version;

    public VersionedKey(int i, cp9 cp9Var) {
        this.version = i;
        this.key = cp9Var;
    }

    @Override // unnamed.cp9
    public final void b(MessageDigest messageDigest) {
        this.key.b(messageDigest);
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.version).array());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof VersionedKey) {
            return this.version == ((VersionedKey) obj).version && this.key.equals(((VersionedKey) obj).key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return ohh.h(this.version, this.key);
    }
}
