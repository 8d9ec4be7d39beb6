/*
 * Turns a resource id into an android.resource URI buffer for the app package. It returns null
 * when the id has no resource entry name.
 */
package unnamed

import android.content.res.Resources

class ResourceIdUriFetcher : UriFetcher<Int> {
    override fun fetch(id: Int, options: ImageOptions): FetchedUri? {
        val context = options.context
        try {
            context.resources.getResourceEntryName(id) ?: return null
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return SourceBuffers.fromUri("android.resource://${context.packageName}/$id")
    }
}
