package unnamed

/** The activity's fragment helper that the fragment component injects into RecommendedProductsSheet (it calls none of its members). */
class FragmentHelper
