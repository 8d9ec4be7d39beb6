/*
 * Holds a ClipData reference that may be null, as one value.
 */
package unnamed

import android.content.ClipData

class ClipDataHolder(val clipData: ClipData?)
