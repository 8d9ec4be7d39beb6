package unnamed

import android.os.Handler
import android.view.LayoutInflater
import androidx.fragment.app.g
import java.io.PrintWriter

/**
 * Base host for fragments, bound to an activity, a handler and its own fragment registry.
 */
abstract class FragmentHostBase<H>(@JvmField val fragmentManager: g) : FragmentContainerBase() {
    /**
     * Holds the same object as fragmentManager.
     */
    @JvmField
    val host: g = fragmentManager
    /**
     * Handler() binds to the constructing thread's Looper, so the host must be created on a thread
     * that has one.
     */
    @JvmField
    val handler: Handler = Handler()
    @JvmField
    val lifecycleLog: HostFragmentRegistry = HostFragmentRegistry()
    abstract val layoutInflater: LayoutInflater

    abstract fun getHost(): g

    abstract fun isSupportedCommand(command: String): Boolean
    abstract fun dump(writer: PrintWriter, args: Array<String>)
    abstract fun refreshState()
}
