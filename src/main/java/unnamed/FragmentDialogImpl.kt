/*
 * A concrete BaseFragmentDialog that passes its fragment and default source key straight to the
 * base constructor.
 */
package unnamed

class FragmentDialogImpl(
    fragment: androidx.fragment.app.f,
    defaultSourceKey: String
) : BaseFragmentDialog(fragment, defaultSourceKey)
