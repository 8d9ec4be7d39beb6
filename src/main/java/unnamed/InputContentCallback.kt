/*
 * Handles content committed by an input method: on newer platforms it first requests read access
 * and attaches the content info to the options, then passes control to the callback listener's
 * receiver.
 */
package unnamed

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable

public class InputContentCallback(
    public val callback: CommitContentTarget,
) : InputConnectionHelper.CommitContentListener {
    @Suppress("ReturnCount")
    public override fun onCommitContent(
        inputContentInfo: InputContentInfoWrapper,
        flags: Int,
        opts: Bundle?,
    ): Boolean {
        var opts_ = opts
        // Grant read permission for the content URI before handing it on.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            // If the permission request throws, the commit is reported as not handled by returning
            // false.
            try {
                inputContentInfo.impl.requestPermission()
            } catch (e: Exception) {
                e.toString()
                return false
            }
            val info = inputContentInfo.impl.getInfo() as Parcelable
            // Builds a new Bundle, copied from opts when given, so the caller's bundle is not
            // changed.
            opts_ = if (opts_ == null) Bundle() else Bundle(opts_)
            opts_.putParcelable("EXTRA_INPUT_CONTENT_INFO", info)
        }
        val listener = callback.listener
        val impl = inputContentInfo.impl
        ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        impl.getDescription()
        impl.getLinkUri()
        if (opts_ == null) {
            Bundle.EMPTY
        }
        val receiver = listener.receiver
        // Returns true only when the listener has a receiver; otherwise the content is reported as
        // not handled.
        if (receiver != null) {
            receiver.receive()
            return true
        }
        return false
    }
}
