/*
 * Passes a fragment and a string tag straight to FragmentViolation.
 */
package unnamed

class FragmentStringHolder(fragment: androidx.fragment.app.f, tag: String) : FragmentViolation(fragment, tag)
