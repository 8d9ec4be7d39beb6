/*
 * Creates chooser intents for sharing several kinds of content. Each variant supplies a send
 * intent and a `ShareTarget`. The shared `createIntent` first writes the target into a static
 * field on `ShareBroadcastReceiver`, then wraps the send intent in a chooser whose callback is a
 * broadcast to that receiver. The two registry variants also store their from-location in the
 * receiver before delegating, so those static fields must be set before the chooser is shown.
 */
package unnamed

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Locale
import st.babyli.babylist.App
import st.babyli.babylist.model.catalog.CatalogGenericItem
import st.babyli.babylist.model.catalog.CatalogItemVariation
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.utility.ShareBroadcastReceiver

sealed interface ShareSource : DeeplinkNavigator.NavigationDestination {
    /**
     * The static target is written before the chooser is built, so the broadcast receiver can read
     * it later.
     */
    override fun createIntent(context: Context): Intent {
        ShareBroadcastReceiver.shareTarget = shareTarget
        val intent = createShareIntent(context)
        // The chooser reports the chosen target through this IntentSender. The PendingIntent is
        // mutable so that the system can fill in extras. Request code 0 together with
        // FLAG_UPDATE_CURRENT means each call replaces the previous pending broadcast.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, Intent(context, ShareBroadcastReceiver::class.java), PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        return Intent.createChooser(intent, null, pendingIntent.intentSender)
    }

    val shareTarget: ShareTarget

    fun createShareIntent(context: Context): Intent

    data class BirthAnnouncement(val imageUri: Uri) : ShareSource {
        override val shareTarget = ShareTarget.BirthAnnouncement
        override fun createShareIntent(context: Context): Intent {
            return Intent().also {
                it.action = Intent.ACTION_SEND
                it.type = "image/png"
                it.putExtra(Intent.EXTRA_STREAM, imageUri)
                // Clip data with the same URI is set alongside the read-permission flag, so the
                // receiving app can open the stream.
                it.clipData = ClipData.newRawUri("", imageUri)
                it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }
    }

    data class RegistryLink(val registry: Registry, val fromLocation: ShareAnalytics.FromLocation) : ShareSource {
        override val shareTarget = ShareTarget.RegistryLink

        override fun createIntent(context: Context): Intent {
            // The from-location is recorded before the shared chooser logic runs.
            ShareBroadcastReceiver.pendingShareMessage = fromLocation
            return super.createIntent(context)
        }

        override fun createShareIntent(context: Context): Intent {
            val intent = Intent().also {
                it.action = Intent.ACTION_SEND
                it.type = "text/plain"
                // A registry with no gift-giver URL shares empty text.
                it.putExtra(Intent.EXTRA_TEXT, registry.giftGiverUrl ?: "")
                it.putShareTitle(registry.title)
            }
            // Thumbnail drawable shown as the share preview
            val drawable = context.resources.getDrawable(R.drawable.store_icon_026f, context.theme)
            var uri: Uri? = null
            if (drawable != null) {
                val width = drawable.minimumWidth
                val height = drawable.minimumHeight
                val bitmap: Bitmap
                if (drawable is BitmapDrawable) {
                    if (drawable.bitmap == null) {
                        // A BitmapDrawable without a bitmap throws IllegalArgumentException, and
                        // no intent is returned.
                        throw IllegalArgumentException("bitmap is null")
                    }
                    // The existing bitmap is reused when it already matches the drawable's minimum
                    // size. Otherwise a filtered, scaled copy is made.
                    bitmap = if (width == drawable.bitmap.width && height == drawable.bitmap.height) {
                        drawable.bitmap
                    } else {
                        Bitmap.createScaledBitmap(drawable.bitmap, width, height, true)
                    }
                } else {
                    // The drawable's bounds are saved, changed to the bitmap size for drawing, and
                    // then restored, so the shared drawable keeps its original bounds.
                    val bounds = drawable.bounds
                    val left = bounds.left
                    val top = bounds.top
                    val right = bounds.right
                    val bottom = bounds.bottom
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(Canvas(bitmap))
                    drawable.setBounds(left, top, right, bottom)
                }
                val timestamp = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US).format(System.currentTimeMillis())
                val prefix = "thumbnail-".plus(timestamp)
                val directory = File(context.applicationContext.cacheDir, "temp_images/shared")
                directory.mkdirs()
                // `createTempFile` adds a unique part after the timestamp prefix, so two shares
                // within the same second do not collide.
                val file = File.createTempFile(prefix, ".png", directory)
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                uri = FileProvider.getUriForFile(context, "st.babyli.babylist.provider", file)
            }
            // The thumbnail is attached only as clip data with read permission; the shared content
            // itself stays the URL text.
            if (uri != null) {
                intent.clipData = ClipData.newRawUri("", uri)
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
            return intent
        }
    }

    data class RegistryQRCode(val title: String, val qrCodeUri: Uri, val fromLocation: ShareAnalytics.FromLocation) : ShareSource {
        override val shareTarget = ShareTarget.RegistryQRCode

        override fun createIntent(context: Context): Intent {
            ShareBroadcastReceiver.pendingShareMessage = fromLocation
            return super.createIntent(context)
        }

        override fun createShareIntent(context: Context): Intent {
            return Intent().also {
                it.action = Intent.ACTION_SEND
                it.type = "image/png"
                it.putShareTitle(title)
                it.putExtra(Intent.EXTRA_STREAM, qrCodeUri)
                it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                it.clipData = ClipData.newRawUri("", qrCodeUri)
            }
        }
    }

    data class Url(
        val title: String?,
        val url: String
    ) : ShareSource {
        override val shareTarget = ShareTarget.Url
        override fun createShareIntent(context: Context): Intent {
            // Every "/embedded" segment is removed from the URL before it is shared.
            val cleanUrl = url.replace("""\/embedded""".toRegex(), "").trimIndent()
            return Intent().also {
                it.action = Intent.ACTION_SEND
                it.type = "text/plain"
                it.putExtra(Intent.EXTRA_TEXT, cleanUrl)
                if (title != null) {
                    it.putShareTitle(title)
                }
            }
        }
    }

    data class Product(val genericItem: CatalogGenericItem, val variation: CatalogItemVariation) : ShareSource {
        override val shareTarget = ShareTarget.Product
        override fun createShareIntent(context: Context): Intent {
            // When the brand is null, the text starts with a space. The `trim()` below removes it
            // from the extra text, but the title keeps it.
            val shareText = "${genericItem.brand ?: ""} ${genericItem.name}"
            val productUrl = App.appComponent.urlHelper.buildProductUrl(genericItem, variation)
            return Intent().also {
                it.action = Intent.ACTION_SEND
                it.type = "text/plain"
                it.putShareTitle(shareText)
                it.putExtra(Intent.EXTRA_TEXT, "$shareText\n$productUrl".trim())
            }
        }
    }

    companion object {
        /**
         * Puts the share title on the intent; skipped on Samsung devices.
         */
        private fun Intent.putShareTitle(title: String) {
            // The title is skipped entirely when the manufacturer string contains the checked
            // name, ignoring case.
            if (Build.MANUFACTURER.contains("samsung", ignoreCase = true)) return

            // On API 29 and above the title goes in EXTRA_TITLE; on older versions it goes in
            // EXTRA_SUBJECT.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                putExtra(Intent.EXTRA_TITLE, title)
            } else {
                @Suppress("DEPRECATION")
                putExtra(Intent.EXTRA_SUBJECT, title)
            }
        }
    }
}
