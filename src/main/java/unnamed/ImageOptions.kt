/*
 * Holds the settings for one image request and defines equality, hashing and text output by hand.
 * Field order is the same in all three methods, and equals and hashCode must stay in step so that
 * equal options hash alike.
 */
package unnamed

import android.content.Context

class ImageOptions(
	val context: Context,
	val size: ScaleType,
	val scale: Precision,
	val precision: PrecisionMode,
	val diskCacheKey: String?,
	val fileSystem: FileSystem,
	val memoryCachePolicy: CachingPolicy,
	val diskCachePolicy: CachingPolicy,
	val networkCachePolicy: CachingPolicy,
	val extras: OptionsHolder,
) {
	/**
	 * scale, precision and the three caching policies compare by identity (===), so only the very
	 * same instances match; the other fields use equals, and a null diskCacheKey matches only
	 * another null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ImageOptions) return false
		if (context != other.context) return false
		if (size != other.size) return false
		if (scale !== other.scale) return false
		if (precision !== other.precision) return false
		if (diskCacheKey != other.diskCacheKey) return false
		if (fileSystem != other.fileSystem) return false
		if (memoryCachePolicy !== other.memoryCachePolicy) return false
		if (diskCachePolicy !== other.diskCachePolicy) return false
		if (networkCachePolicy !== other.networkCachePolicy) return false
		// extras compare with equals here but are hashed only through extras.values below, so any
		// two extras that compare equal must also have equal values.
		if (extras != other.extras) return false
		return true
	}

	/**
	 * Folds each field's hash as result * 31 + next and lets Int overflow wrap. For example,
	 * hashes 1 and 2 for the first two fields give 1 * 31 + 2 = 33 before scale is added, and a
	 * null diskCacheKey adds 0.
	 */
	override fun hashCode(): Int {
		var result = context.hashCode()
		result = result * 31 + size.hashCode()
		result = result * 31 + scale.hashCode()
		result = result * 31 + precision.hashCode()
		result = result * 31 + (diskCacheKey?.hashCode() ?: 0)
		result = result * 31 + fileSystem.hashCode()
		result = result * 31 + memoryCachePolicy.hashCode()
		result = result * 31 + diskCachePolicy.hashCode()
		result = result * 31 + networkCachePolicy.hashCode()
		// Extras contribute only through their stored values
		result = result * 31 + extras.values.hashCode()
		return result
	}

	override fun toString(): String {
		// The text begins with Options( rather than the class name and lists every field in
		// constructor order.
		return "Options(context=" + context + ", size=" + size + ", scale=" + scale + ", precision=" + precision +
			", diskCacheKey=" + diskCacheKey + ", fileSystem=" + fileSystem + ", memoryCachePolicy=" +
			memoryCachePolicy + ", diskCachePolicy=" + diskCachePolicy + ", networkCachePolicy=" +
			networkCachePolicy + ", extras=" + extras + ")"
	}
}
