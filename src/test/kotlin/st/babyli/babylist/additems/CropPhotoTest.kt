/*
 * Exercises the crop presenter on real decoded bitmaps (native graphics mode) without drawing a
 * screen. Each test writes a file to the cache, builds a CropPhotoScreen on its uri and runs the
 * presenter through PresenterRun. Results the presenter hands back are read from
 * RecordingNavigator's results list. The three tests cover a successful crop followed by cancel,
 * decoding from a content uri off the main thread, and a file that does not decode.
 */
package st.babyli.babylist.additems

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import com.slack.circuit.runtime.CircuitContext
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import st.babyli.babylist.feature.addphoto.CropPhotoPresenter
import st.babyli.babylist.feature.addphoto.CropPhotoPresenterFactory
import st.babyli.babylist.feature.addphoto.CropPhotoScreen
import st.babyli.babylist.feature.addphoto.CropPhotoScreen.CropPhotoEvent
import st.babyli.babylist.feature.addphoto.CropPhotoScreen.CropPhotoResult
import st.babyli.babylist.registry.PresenterRun
import st.babyli.babylist.registry.RecordingNavigator
import unnamed.ImageCropHolder
import unnamed.ImageUploader

/**
 * Add photo, crop: a photo taken or picked opens in the crop screen; choosing saves the
 * framed centre square to a new file and hands its uri back; cancelling hands back Cancel.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropPhotoTest {
    /**
     * Both results come from the same loaded state: OnChoose first, then OnCancel, so the
     * navigator ends with two results.
     */
    @Test
    fun choosingSavesTheCentredSquareAndCancelReturnsCancel() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "taken.png")
        // A blank 300×200 bitmap saved as PNG, wider than tall, so a centre square has to cut from
        // the sides.
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val screen = CropPhotoScreen(Uri.fromFile(photo))
        val navigator = RecordingNavigator(screen)
        // The presenter is built through CropPhotoPresenterFactory with a factory that returns a
        // real presenter with a new uploader and crop holder.
        val factory = CropPhotoPresenterFactory(object : CropPhotoPresenter.Factory {
            override fun create(navigator: com.slack.circuit.runtime.Navigator, screen: CropPhotoScreen) =
                CropPhotoPresenter(screen, navigator, ImageUploader(app), ImageCropHolder())
        })
        // The factory's create returns a general presenter type, so it is cast; the cast fails the
        // test if another type comes back.
        val presenter = factory.create(screen, navigator, CircuitContext.EMPTY) as CropPhotoPresenter

        val run = PresenterRun(this) { presenter.present() }
        val loaded = run.awaitState { it.image != null }
        // 300 / 200 gives the 1.5 aspect ratio of the decoded photo.
        assertEquals(1.5f, loaded.image!!.aspectRatio)

        loaded.eventSink(CropPhotoEvent.OnChoose)
        // single() requires the choose to have produced exactly one result by now, and it must be
        // Success.
        val result = navigator.results.single() as CropPhotoResult.Success
        val saved = File(result.fileUri.path!!).inputStream().use { BitmapFactory.decodeStream(it) }
        // The centred square of a 300×200 image takes the shorter side, so it comes out 200×200.
        assertEquals(200, saved.width)
        assertEquals(200, saved.height)
        // The crop goes to a new file; the taken photo is not overwritten.
        assertTrue(File(result.fileUri.path!!) != photo)

        // last() is used because the Success from choosing is still first in the list.
        loaded.eventSink(CropPhotoEvent.OnCancel)
        assertEquals(CropPhotoResult.Cancel, navigator.results.last())
        run.close()
    }

    @Test
    fun thePhotoIsDecodedOffTheMainThread() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "taken.png")
        photo.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // A content uri makes the presenter read through the content resolver, whose shadow
        // supplies the file and records which thread asked.
        val uri = Uri.parse("content://photos/taken.png")
        // A copy-on-write list, because the supplier may be called on a background thread while
        // the test thread reads the list.
        val readers = java.util.concurrent.CopyOnWriteArrayList<Thread>()
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { readers.add(Thread.currentThread()); photo.inputStream() }
        val screen = CropPhotoScreen(uri)
        val presenter = CropPhotoPresenter(screen, RecordingNavigator(screen), ImageUploader(app), ImageCropHolder())

        val run = PresenterRun(this) { presenter.present() }
        run.awaitState { it.image != null }
        // isNotEmpty proves the photo was actually read; none then proves no read ran on the main
        // looper's thread.
        assertTrue(readers.isNotEmpty() && readers.none { it == Looper.getMainLooper().thread })
        run.close()
    }

    @Test
    fun aFileThatIsNoImageCannotBeCroppedAndReportsAnError() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The .png name is kept, but the content is plain text, so decoding fails.
        val notAnImage = File(app.cacheDir, "note.png").apply { writeText("not an image") }
        val screen = CropPhotoScreen(Uri.fromFile(notAnImage))
        val navigator = RecordingNavigator(screen)
        val presenter = CropPhotoPresenter(screen, navigator, ImageUploader(app), ImageCropHolder())

        val run = PresenterRun(this) { presenter.present() }
        // No image decodes: nothing is shown and choosing reports the crop failure.
        run.awaitState { true }.eventSink(CropPhotoEvent.OnChoose)
        // With no decoded image, choosing still produces a result, and it must be exactly one
        // Error.
        val error = navigator.results.single() as CropPhotoResult.Error
        assertEquals("Failed to crop image", error.error.message)
        run.close()
    }
}
