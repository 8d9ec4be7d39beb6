/*
 * Decides whether a camera extension vendor library is new enough for a requested version. A
 * single selector is created lazily with double-checked locking. The vendor variant asks the
 * vendor library for its API version once. If that library's classes are missing, a no-op variant
 * that reports no version is used instead. isVersionSupported compares the selected vendor version
 * with the requested one, major first and then minor.
 */
package unnamed;

import androidx.camera.extensions.impl.ExtensionVersionImpl;

public abstract class ExtenderVersionSelector {
    /**
     * volatile, so a thread that reads it outside the lock sees a fully built selector.
     */
    public static volatile ExtenderVersionSelector instance;

    public static final class NoOpExtender extends ExtenderVersionSelector {
        @Override
        public AppVersion getVendorVersion() {
            return null;
        }
    }

    public static final class VendorExtender extends ExtenderVersionSelector {
        /**
         * Shared by all vendor extenders and created on the first construction only.
         */
        public static ExtensionVersionImpl extensionVersionImpl = null;
        public AppVersionValue vendorVersion;

        public VendorExtender() {
            if (extensionVersionImpl == null) {
                extensionVersionImpl = new ExtensionVersionImpl();
            }
            ExtensionVersionImpl extender = extensionVersionImpl;
            ClientVersionInfo sdkVersion = ClientVersionInfo.current;
            // The client's version string is sent to the vendor and the reply is parsed; a null
            // parse leaves vendorVersion null.
            AppVersionValue version = AppVersion.parse(extender.checkApiVersion(sdkVersion.version.toString()));
            // The vendor runtime is only taken when its major version matches the client's.
            if (version != null && sdkVersion.version.major == version.major) {
                vendorVersion = version;
            }
            CameraLogger.debug("ExtenderVersion", "Selected vendor runtime: " + vendorVersion);
        }

        @Override
        public AppVersion getVendorVersion() {
            return vendorVersion;
        }
    }

    public abstract AppVersion getVendorVersion();

    public static boolean isVersionSupported(AppVersion dependency) {
        int majorVersionComparison;
        ExtenderVersionSelector extenderVersion;
        if (instance != null) {
            extenderVersion = instance;
        } else {
            // Lazily picks the vendor extender, falling back when the vendor library is missing.
            synchronized (ExtenderVersionSelector.class) {
                if (instance == null) {
                    try {
                        instance = new VendorExtender();
                    } catch (NoClassDefFoundError noClassDefFoundError) {
                        CameraLogger.debug("ExtenderVersion", "No versioning extender found. Falling back to default.");
                        instance = new NoOpExtender();
                    }
                }
            }
            extenderVersion = instance;
        }
        AppVersion vendorVersion = extenderVersion.getVendorVersion();
        // A missing vendor version, whether from the no-op fallback or a major mismatch, makes
        // every dependency unsupported.
        if (vendorVersion == null) {
            return false;
        }
        int dependencyMajor = dependency.getMajor();
        int dependencyMinor = dependency.getMinor();
        // Example: vendor 1.3 against dependency 1.2 compares minors, 3 against 2, so the result
        // is true. Vendor 2.0 against 1.4 compares majors and is also true. Vendor 1.1 against 1.2
        // is false.
        majorVersionComparison = vendorVersion.getMajor() == dependencyMajor ? Integer.compare(vendorVersion.getMinor(), dependencyMinor) : Integer.compare(vendorVersion.getMajor(), dependencyMajor);
        return majorVersionComparison >= 0;
    }
}
