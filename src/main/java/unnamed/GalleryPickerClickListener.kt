/*
 * On click, builds a media pick request with the default source, request code and event location,
 * and hands it to the screen's gallery picker launcher. It then closes the bottom sheet.
 */
package unnamed

import android.view.View

class GalleryPickerClickListener(
    private val host: GalleryHost,
    private val bottomSheetDialog: PickerSheetDialog
) : View.OnClickListener {
    override fun onClick(it: View) {
        val galleryPicker = host.screen.launchers.galleryPicker
        val requestCode = PickerRequestCodes.Defaults.value()
        val eventLocation = PickerOptions.EventLocation.Default
        val request = MediaPickRequest()
        request.source = PickerOptions.DefaultSource
        request.requestCode = requestCode
        request.eventLocation = eventLocation
        galleryPicker.onResult(request)

        // The sheet is dismissed only after the request has been handed to the launcher.
        bottomSheetDialog.dismiss()
    }
}
