/*
 * Callback that receives a ViewOnlyOffersSheet through its single dispatch method.
 */
package unnamed;

import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet;

public interface ViewOnlyOffersListener {
    void dispatch(ViewOnlyOffersSheet sheet);
}
