/*
 * CameraActivity shows camera screens in one fragment container, sharing CameraViewModel with
 * them. On first creation it shows a CameraFragment, or a CameraPreviewFragment given the view
 * model's photo URI as a string argument. An orientation listener, active between onStart and
 * onStop, writes a quadrant index into the same view model. Back presses pop the back stack unless
 * it is empty or the top fragment is a CameraFragment, in which case the activity finishes.
 */
package st.babyli.babylist.ui.activity

import android.Manifest
import android.os.Bundle
import android.view.OrientationEventListener
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import st.babyli.babylist.R
import unnamed.ActivityInjector
import unnamed.Assertions
import unnamed.CameraFragment
import unnamed.CameraPreviewFragment
import unnamed.CameraViewModel
import timber.log.Timber
import androidx.activity.OnBackPressedCallback as NavigationEventDispatcher
import androidx.core.view.WindowInsetsControllerCompat

class CameraActivity : ActivityInjector(0) {

    companion object {
        val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
    }

    val viewModel by viewModels<CameraViewModel>()

    private inner class OrientationListener(private val activity: CameraActivity) :
            OrientationEventListener(activity) {
        // For example, angle 90 lies in 45..<135 and gives 3, while 320 or 10 gives 0; the
        // unknown-orientation value -1 also falls to 0.
        override fun onOrientationChanged(angle: Int) {
            // Maps the rotation angle to one of four quadrants
            val orientation = when (angle) {
                in 45..<135 -> 3
                in 135..<225 -> 2
                in 225..<315 -> 1
                else -> 0
            }
            // Comparing first means the log and the view model write happen once per quadrant
            // change, not on every sensor event.
            if (orientation != activity.viewModel.orientation) {
                Timber.d("Current orientation is: $orientation")
                activity.viewModel.orientation = orientation
            }
        }
    }

    /**
     * Created lazily, so the listener is built on the first onStart.
     */
    private val orientationListener by lazy { OrientationListener(this) }

    /**
     * With cancel true the new fragment replaces the container's contents; otherwise it is added
     * on top. Either way the transaction goes on the back stack under the class's simple name, so
     * a back press can undo it.
     */
    fun showFragment(fragment: Fragment, cancel: Boolean) {
        val fragmentManager = supportFragmentManager
        fragmentManager.commit {
            if (cancel) replace(R.id.fragment_container, fragment)
            else add(R.id.fragment_container, fragment)
            addToBackStack(fragment::class.simpleName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val rootView = layoutInflater.inflate(
                R.layout.activity_cam,
                null,
                false
        )

        rootView?.let {
            setContentView(it as FrameLayout)

            // A view model that already holds a photo opens the preview instead of the camera.
            // After recreation the fragment manager restores the earlier fragments itself.
            val fragment = if (viewModel.photoUri == null) {
                CameraFragment()
            } else {
                val photo = viewModel.photoUri!!
                CameraPreviewFragment().apply {
                    arguments = Bundle().also { bundle ->
                        bundle.putString("photoUri", photo.toString())
                    }
                }
            }

            if (savedInstanceState == null) showFragment(cancel = false, fragment = fragment)

            onBackPressedDispatcher.addCallback(
                    this,
                    object : NavigationEventDispatcher(true) {
                        override fun handleOnBackPressed() {
                            val fragments = supportFragmentManager.fragments
                            val topFrag = fragments.last()

                            // A CameraFragment on top ends the activity even when older entries
                            // remain on the back stack.
                            if (supportFragmentManager.backStackEntryCount > 0 && topFrag !is CameraFragment) {
                                supportFragmentManager.popBackStack()
                            } else {
                                finish()
                            }
                        }
                    }
            )

            // The compat controller picks its implementation by the device's API level.
            val winController = WindowInsetsControllerCompat(window, window.decorView)
            // Light icons on both system bars
            winController.setAppearanceLightStatusBars(false)
            winController.setAppearanceLightNavigationBars(false)

        } ?: run {
            Assertions.fail("rootView")
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with disable in onStop, so orientation updates arrive only while the activity is
        // started.
        orientationListener.enable()
    }

    override fun onStop() {
        super.onStop()
        orientationListener.disable()
    }
}
