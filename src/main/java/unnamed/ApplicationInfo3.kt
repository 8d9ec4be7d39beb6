/*
 * Holds an application's id and Android details, and adds the device model, OS release, a fixed
 * session SDK version and the production log environment to its equality, hash and text form.
 */
package unnamed

import android.os.Build

/** High-level data about an application. */
class ApplicationInfo3(
    val appId: String,
    val androidAppInfo: AndroidAppDetails
) {
    init {
        // The id is checked together with the device model and OS release while the object is
        // built, so if ArgumentChecks.check throws, no instance is created.
        ArgumentChecks.check(appId, Build.MODEL, Build.VERSION.RELEASE)
    }

    /**
     * Instances are equal when appId and androidAppInfo match, because both sides read their
     * device fields from the same global Build values.
     */
    override fun equals(other: Any?): Boolean = this === other || (other is ApplicationInfo3 &&
            appId == other.appId &&
            Build.MODEL == Build.MODEL &&
            Build.VERSION.RELEASE == Build.VERSION.RELEASE &&
            androidAppInfo == other.androidAppInfo)

    // 47595001 is the hash code of the session SDK version "2.1.2"
    override fun hashCode(): Int =
        (SessionLogEnvironment.LOG_ENVIRONMENT_PROD.hashCode() +
                StringHashes.mix(
                    ((Build.MODEL.hashCode() + appId.hashCode() * 31) * 31 + 47595001) * 31,
                    31,
                    Build.VERSION.RELEASE
                )) * 31 + androidAppInfo.hashCode()

    override fun toString(): String {
        return "ApplicationInfo(appId=$appId, deviceModel=${Build.MODEL}, " +
                "sessionSdkVersion=2.1.2, osVersion=${Build.VERSION.RELEASE}, " +
                "logEnvironment=${SessionLogEnvironment.LOG_ENVIRONMENT_PROD}, " +
                "androidAppInfo=$androidAppInfo)"
    }
}
