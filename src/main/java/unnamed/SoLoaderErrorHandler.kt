/*
 * Responds to a native link failure by logging it, preparing each extractable source in the given
 * array and returning true; it also reports a flag-registry value as its library version.
 */
package unnamed

import android.util.Log

class SoLoaderErrorHandler : UnsatisfiedLinkHandler, FlagSource {

    override fun handleLinkFailure(e: UnsatisfiedLinkError?, sources: Array<out arf>): Boolean {
        // Only a LibraryNameError supplies a name; any other error, or null, logs without one.
        val libName = if (e is LibraryNameError) {
            e.libraryName
        } else {
            null
        }
        Log.e(
            "SoLoader",
            "Waiting on SoSources due to " + e + if (libName == null) {
                ""
            } else {
                ", retrying for specific library $libName"
            }
        )

        // Prepare every extractable source before the load is retried
        var source: arf
        for (i in sources.indices) {
            source = sources[i]
            if (source is ExtractableSoSource) {
                Log.e("SoLoader", "Waiting on SoSource " + source.c())
                source.prepare()
            }
        }
        return true
    }

    override fun getLibraryVersion(): Int = FlagRegistry.supplier.get().helloWorld().toInt()
}
