/*
 * Passes a fragment and a tag, unchanged, to the FragmentViolation constructor.
 */
package unnamed

class FragmentTagScope(fragment: androidx.fragment.app.f, tag: String) :
    FragmentViolation(fragment, tag)
