package unnamed

import android.content.res.Resources
import android.net.Uri

/**
 * Maps a resource id to an android.resource:// [Uri].
 */
class ResourceUriResolver : DataMapper<Int> {
  override fun resolve(data: Int, options: ImageRequestOptions): Uri? {
    val id = data
    val context = options.context
    // An unknown id makes getResourceEntryName throw NotFoundException, so invalid ids yield null
    // instead of a Uri.
    return try {
      // Check if the ID is a valid resource
      context.resources.getResourceEntryName(id) ?: return null
      // Create a standard android.resource:// Uri
      Uri.parse("android.resource://${context.packageName}/$id")
    } catch (e: Resources.NotFoundException) {
      // If the ID is not a valid resource, return null
      null
    }
  }
}
