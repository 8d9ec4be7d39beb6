/*
 * Sealed set of share destinations, each turned into an Intent by createIntent. Every variant is
 * routed through createEmailIntent, which builds a mailto SENDTO intent and wraps it in a chooser.
 * Error and Support use a fixed recipient and subject from string resources, while Generic passes
 * its fields through unchanged. ShareRegistry picks baby or event wording from the registry type.
 */
package unnamed

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import st.babyli.babylist.R.string
import st.babyli.babylist.model.registry.RegistryType

sealed interface ShareIntent : NavigationDestination {

    data class Generic(
        val toEmail: String? = null,
        val subject: String? = null,
        val body: String? = null,
    ) : ShareIntent

    /**
     * When code is null, the response-code line is left out of the email body.
     */
    data class Error(
        val url: String,
        val code: Int?,
    ) : ShareIntent

    data class Support(val userEmail: String) : ShareIntent

    /**
     * A non-null qrCodeUri is attached to the email as a readable stream, and no recipient is set.
     */
    data class ShareRegistry(
        val userFirstName: String,
        val registryUrl: String,
        val registryType: RegistryType,
        val qrCodeUri: Uri?,
    ) : ShareIntent

    override fun createIntent(context: Context): Intent {
        // For Error, the body concatenates instructions, an optional code line, a URL line only if
        // url is not blank, and a postscript; with code null and url blank, only instructions and
        // postscript remain.
        return when (this) {
            is Generic -> createEmailIntent(context, toEmail, subject, body)
            is Error -> createEmailIntent(
                context,
                toEmail = context.getString(string.ff_bingog),
                subject = context.getString(string.dd_bansho),
                body = "${context.getString(string.dd_support_message_instructions)}" +
                    (code?.let { context.getString(string.dd_support_response_code, it) } ?: "") +
                    (url.takeIf(String::isNotBlank)?.let { context.getString(string.dd_support_url, it) } ?: "") +
                    context.getString(string.dd_support_message_postscript, "3.84.0"),
            )
            is Support -> run {
                // Device line is manufacturer and model, then OS release and SDK level in
                // parentheses, and it is formatted into the support body with the user's email.
                val deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}, OS ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
                createEmailIntent(
                    context,
                    toEmail = context.getString(string.ff_bingog),
                    subject = context.getString(string.dd_bansho),
                    body = context.getString(
                        string.emailBody,
                        userEmail,
                        deviceInfo,
                        "3.84.0",
                    ),
                )
            }
            is ShareRegistry -> createEmailIntent(
                context,
                toEmail = null,
                subject = context.getString(
                    if (registryType == RegistryType.Baby) string.dd_find_share_baby_title else string.dd_find_share_event_title,
                    userFirstName,
                ),
                body = context.getString(
                    if (registryType == RegistryType.Baby) string.dd_find_share_baby_message else string.dd_find_share_event_message,
                    registryUrl,
                ),
                clipData = qrCodeUri,
            )
        }
    }

    companion object {
        /**
         * Lets Java callers use ShareIntent.createEmailIntent directly instead of going through
         * Companion.
         */
        @JvmStatic
        fun createEmailIntent(
            context: Context,
            toEmail: String? = null,
            subject: String?,
            body: String?,
            clipData: Uri? = null,
        ): Intent {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with bare mailto data limits the targets to apps that handle the
                // mailto scheme.
                data = Uri.parse("mailto:")
                // Each extra is added only when its value is non-null, so missing fields are
                // absent rather than empty.
                toEmail?.let { putExtra(Intent.EXTRA_EMAIL, arrayOf(it)) }
                subject?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
                body?.let { putExtra(Intent.EXTRA_TEXT, it) }
                clipData?.let {
                    putExtra(Intent.EXTRA_STREAM, it)
                    // Setting ClipData together with the read-grant flag lets the receiving app
                    // open the content URI; the flags assignment replaces any flags set earlier.
                    setClipData(ClipData.newRawUri("", it))
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                }
            }
            // The caller receives the chooser, not the inner SENDTO intent.
            return Intent.createChooser(intent, context.getString(string.choose_email))
        }
    }
}
