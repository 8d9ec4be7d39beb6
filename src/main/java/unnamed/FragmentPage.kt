/*
 * BaseFragmentDialog that adds nothing and passes manager and data straight up.
 */
package unnamed

import androidx.fragment.app.f

class FragmentPage(
    manager: f, data: String,
) : BaseFragmentDialog(manager, data)
