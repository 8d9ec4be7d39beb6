/*
 * Groups static helpers for float packing, resource lookup, placeholder lists and parallel-array
 * lookup, along with three interface overrides.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.TextUtils
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min

public class PlayServicesHelper : oa8, cri {

  companion object {

    /**
     * Puts val1's bits in the high 32 bits and val2's bits in the low 32; OverscrollNode uses it
     * for x and y.
     */
    @JvmStatic
    public fun packFloats(
          val1: Float,
          val2: Float
  ) : Long = (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 4294967295L)

    @JvmStatic
    public fun getGoogleAppId(context: Context, packageName: String?): String? {
      lqc.h(context)
      val resources = context.resources
      val resourceId =
        resources.getIdentifier(
          "google_app_id",
          "string",
          if (TextUtils.isEmpty(packageName)) zwi.a(context) else packageName
        )

      // Zero means the resource name was not found.
      if (resourceId == 0) {
        return null
      }

      return try {
        resources.getString(resourceId)
      } catch (ex: Resources.NotFoundException) {
        null
      }
    }

    @JvmStatic
    fun appendPlaceholders(count: Int, sb: StringBuilder) {
      // A count of 3 appends ?,?,? while a count of zero or less appends nothing.
      for (i in 0 until count) {
        sb.append("?")
        if (i < count - 1) {
          sb.append(",")
        }
      }
    }

    @JvmStatic
    suspend fun <T> runWithDefaultContext(block: () -> T): T =
          kx1.g(EmptyCoroutineContext)
          { block() }

    @JvmStatic
    fun lookupMapped(key: String?, fromStrings: Array<String?>, toStrings: Array<String?>): String? {
      // Only the shared length of both arrays is searched; a null key matches a null entry, and
      // the first match wins.
      val len = min(fromStrings.size, toStrings.size)
      for (index in 0 until len) {
        val currentFrom = fromStrings[index]
        if (((key == null && currentFrom == null) || (key != null && key == currentFrom))) {
          return toStrings[index]
        }
      }
      return null
    }
  }

  // Recounts the directory entries at most every 30 calls or every 30 seconds.
  override fun a(): Boolean {
    synchronized(k67.a) {
      // The check sees the value before it is incremented, so the recount runs when the counter is
      // already 30; a null listing counts as zero entries.
      if (k67.c++ >= 30 || SystemClock.uptimeMillis() > k67.d + 30000L) {
        k67.c = 0
        k67.d = SystemClock.uptimeMillis()
        val files = k67.b.list()
        k67.e = (files ?: arrayOf<String>()).size < 800
      }
      return k67.e
    }
  }

  // False when either dimension is a pixel size of 100 or less.
  override fun b(size: ilf): Boolean {
    val width = size.a
    // A dimension that is not rt5.a counts as Int.MAX_VALUE and so passes.
    if ((if (width is rt5.a) width.a else Int.MAX_VALUE) > 100) {
      val height = size.b
      if ((if (height is rt5.a) height.a else Int.MAX_VALUE) > 100) {
        return true
      }
    }
    return false
  }

  override fun zza(): Any {
    kri.a
    return tbj.b.get().Q().toInt()
  }
}
