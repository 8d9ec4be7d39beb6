/*
 * On each ModeChangedInfo, calls the fragment's s method with the info's inMode and false, but
 * only when the fragment's P method returns true; otherwise the value is dropped.
 */
package unnamed;

public final class FragmentVisibilityConsumer implements ValueConsumer2 {
    public final androidx.fragment.app.l fragment;

    public FragmentVisibilityConsumer(androidx.fragment.app.l fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object obj) {
        ModeChangedInfo info = (ModeChangedInfo) obj;
        androidx.fragment.app.l fragment = this.fragment;
        if (fragment.P()) {
            fragment.s(info.inMode, false);
        }
    }
}
