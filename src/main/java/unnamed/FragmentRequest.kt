/*
 * Passes its manager and tag to BaseFragmentDialog without adding behavior.
 */
package unnamed

import androidx.fragment.app.f

class FragmentRequest(fragmentManager: f, tag: String) : BaseFragmentDialog(fragmentManager, tag)
