/*
 * Abstract class that passes the fragment and message unchanged to FragmentDialogBase and adds
 * nothing.
 */
package unnamed

abstract class DialogFragmentBase(
    fragment: androidx.fragment.app.f,
    message: String
) : FragmentDialogBase(fragment, message)
