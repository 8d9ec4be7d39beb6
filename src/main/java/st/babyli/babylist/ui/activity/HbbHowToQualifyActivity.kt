/*
 * Shows the qualify screen. onCreate colours the status and navigation bars, inflates the layout
 * by hand, checks that the close button and the root frame exist, and then places a new
 * HbbHowToQualifyFragment into R.id.container. The close button gets a CloseClickListener, and the
 * MainScope is cancelled in onDestroy.
 */
package st.babyli.babylist.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import base.ContentActivity
import databinding.ActivityHbbHowToQualifyBinding
import fragments.HbbHowToQualifyFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listeners.CloseClickListener
import unnamed.DeeplinkNavigator as ActivityNavigator
import registry.RegistryHolder
import st.babyli.babylist.R
import st.babyli.babylist.model.registry.Registry
import util.WindowUtils
import androidx.viewbinding.ViewBindings

class HbbHowToQualifyActivity : ContentActivity() {

    lateinit var binding: ActivityHbbHowToQualifyBinding
    var contentFragment: HbbHowToQualifyFragment? = null
    lateinit var activityNavigator: ActivityNavigator
    val scope: CoroutineScope = MainScope()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        RegistryHolder.current() ?: Registry()

        WindowUtils.setStatusBarColor(window, R.color.hbb_how_to_qualify_activity)
        WindowUtils.setNavigationBarColor(window, R.color.hbb_how_to_qualify_activity)

        // Binds the views by hand. missingId always names the view being checked, so a failed
        // lookup throws with that view's resource name: the close button is checked first, then
        // root.
        val view = layoutInflater.inflate(R.layout.activity_hbb_how_to_qualify, null, false)
        var missingId = R.id.close_button
        val closeButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.close_button)
        if (closeButton != null) {
            missingId = R.id.root
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.root) != null) {
                // The layout's top view is cast to CoordinatorLayout; any other root type throws
                // ClassCastException.
                val root = view as CoordinatorLayout
                binding = ActivityHbbHowToQualifyBinding(root, closeButton)
                setContentView(root)

                binding.closeButton.setOnClickListener(CloseClickListener(this, 1))
                contentFragment = HbbHowToQualifyFragment()
                val transaction = supportFragmentManager.beginTransaction()
                // Runs only after setContentView, so R.id.container is in the view hierarchy when
                // the transaction commits.
                transaction.replace(R.id.container, contentFragment!!, null)
                transaction.commit()
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Cancelling the scope stops every coroutine started in it once the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

}
