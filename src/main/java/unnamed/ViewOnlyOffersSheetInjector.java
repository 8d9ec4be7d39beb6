package unnamed;

import st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersSheet;

/**
 * The fragment component's injection of the view-only offers sheet.
 */
public interface ViewOnlyOffersSheetInjector {
    void injectViewOnlyOffers(ViewOnlyOffersSheet sheet);
}
