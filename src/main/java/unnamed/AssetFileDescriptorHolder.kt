/*
 * Carries an AssetFileDescriptor as a kind of ImageRequestData.ImageMetadata.
 */
package unnamed

import android.content.res.AssetFileDescriptor

class AssetFileDescriptorHolder(
    val assetFileDescriptor: AssetFileDescriptor,
) : ImageRequestData.ImageMetadata()
