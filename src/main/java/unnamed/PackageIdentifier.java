package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class PackageIdentifier {
    public BasePackageIdentity impl;

    public PackageIdentifier(String identifier, int version, int versionCode) {
        if (identifier == null) {
            Assertions.fail("package shouldn't be null");
            throw null;
        }

        if (TextUtils.isEmpty(identifier)) {
            IllegalArgumentErrors.throwIllegal("packageName should be nonempty");
            throw null;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            ModernPackageIdentity modernIdentity = new ModernPackageIdentity(identifier, version, versionCode);
            PackageIdentifierHelper.register(version, versionCode, identifier);
            this.impl = modernIdentity;
        } else {
            this.impl = new BasePackageIdentity(identifier, version, versionCode);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageIdentifier)) {
            return false;
        }
        PackageIdentifier otherId = (PackageIdentifier) other;
        return this.impl.equals(otherId.impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    public PackageIdentifier() {}
}
