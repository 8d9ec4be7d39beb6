/*
 * Maps retailer domain keys to drawable icons and display names. getIconResId looks a key up in
 * iconResIds and falls back to the fake drawable, so an unlisted key still yields an icon. domains
 * supplies display names, and domainsByName inverts it so that a display name leads back to a
 * single domain key.
 */
package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

object RetailerLookup {
    fun getIconResId(name: String): Int {
        val resId = iconResIds[name]
        // The fallback is the same drawable mapped to both "fake" and "unknown", so those two keys
        // and any missing key all give the same result.
        return resId ?: R.drawable.fake
    }

    /**
     * Keys are mostly bare domains but can carry a path, as "crateandbarrel.com/kids" does.
     * Several keys share one drawable: every babylist.com staging host maps to store_icon_026f
     * like babylist.com itself, and "goodbuygear.pxf.io" reuses goodbuygear_com.
     */
    val iconResIds = mapOf(
        "adenandanais.com" to R.drawable.adenandanais_com,
        "amazon.com" to R.drawable.amazon_com,
        "babiesrus.com" to R.drawable.babiesrus_com,
        "babyearth.com" to R.drawable.babyearth_com,
        "babylist.com" to R.drawable.store_icon_026f,
        "bedbathandbeyond.com" to R.drawable.bedbathandbeyond_com,
        "bestbuy.com" to R.drawable.bestbuy_com,
        "buybuybaby.com" to R.drawable.buybuybaby_com,
        "carters.com" to R.drawable.carters_com,
        "crateandbarrel.com" to R.drawable.crateandbarrel_com,
        "crateandbarrel.com/kids" to R.drawable.crateandbarrel_com_kids,
        "diapers.com" to R.drawable.diapers_com,
        "etsy.com" to R.drawable.etsy_com,
        "fake" to R.drawable.fake,
        "gap.com" to R.drawable.gap_com,
        "giggle.com" to R.drawable.giggle_com,
        "hm.com" to R.drawable.hm_com,
        "honest.com" to R.drawable.honest_com,
        "goodbuygear.com" to R.drawable.goodbuygear_com,
        "goodbuygear.pxf.io" to R.drawable.goodbuygear_com,
        "ikea.com" to R.drawable.ikea_com,
        "indigo.com" to R.drawable.indigo_com,
        "jet.com" to R.drawable.jet_com,
        "kids2.com" to R.drawable.kids2_com,
        "kohls.com" to R.drawable.kohls_com,
        "maxicosi.com" to R.drawable.maxicosi_com,
        "meetlalo.com" to R.drawable.meetlalo_com,
        "littleunicorn.com" to R.drawable.littleunicorn_com,
        "mbeans.com" to R.drawable.mbeans_com,
        "hellomockingbird.com" to R.drawable.hellomockingbird_com,
        "nordstrom.com" to R.drawable.nordstrom_com,
        "potterybarnkids.com" to R.drawable.potterybarnkids_com,
        "rhbabyandchild.rh.com" to R.drawable.rhbabyandchild_rh_com,
        "safety1st.com" to R.drawable.safety1st_com,
        "skiphop.com" to R.drawable.skiphop_com,
        "spearmintlove.com" to R.drawable.spearmintlove_com,
        "staging.babylist.com" to R.drawable.store_icon_026f,
        "staging2.babylist.com" to R.drawable.store_icon_026f,
        "staging3.babylist.com" to R.drawable.store_icon_026f,
        "staging4.babylist.com" to R.drawable.store_icon_026f,
        "staging5.babylist.com" to R.drawable.store_icon_026f,
        "staging6.babylist.com" to R.drawable.store_icon_026f,
        "target.com" to R.drawable.target_com,
        "unknown" to R.drawable.fake,
        "uppababy.com" to R.drawable.uppababy_com,
        "walmart.com" to R.drawable.walmart_com,
        "wayfair.com" to R.drawable.wayfair_com
    )

    /**
     * These keys do not match iconResIds one to one. For example, "amazon.ca", "handm" and
     * "well.ca" have names but no icon entry, "littleunicorn" lacks the ".com" used in the icon
     * map, and "fake" has an icon but no name. Some names repeat across keys: "H&M" for "handm"
     * and "hm.com", and "Crate Kids" for "crateandbarrel.com/kids" and "cratekids". In
     * domainsByName these names therefore resolve to "hm.com" and "cratekids" respectively.
     */
    val domains = mapOf(
        "albeebaby.com" to "Albee Baby",
        "amazon.com" to "Amazon",
        "amazon.ca" to "Amazon CA",
        "adenandanais.com" to "Aden & Anais",
        "babiesrus.com" to "Babies R Us",
        "babylist.com" to "Babylist Shop",
        "bedbathandbeyond.com" to "Bed Bath & Beyond",
        "bestbuy.com" to "Best Buy",
        "buybuybaby.com" to "Buy Buy Baby",
        "carters.com" to "Carters",
        "crateandbarrel.com/kids" to "Crate Kids",
        "crateandbarrel.com" to "Crate & Barrel",
        "cratekids" to "Crate Kids",
        "diapers.com" to "Diapers",
        "etsy.com" to "Etsy",
        "gap.com" to "Gap",
        "giggle.com" to "Giggle",
        "goodbuygear.com" to "GoodBuy Gear",
        "goodbuygear.pxf.io" to "GoodBuy Gear",
        "handm" to "H&M",
        "honest.com" to "The Honest Co.",
        "ikea.com" to "Ikea",
        "indigo.com" to "Indigo",
        "jet.com" to "Jet",
        "kids2.com" to "Kids2",
        "kohls.com" to "Kohls",
        "littleunicorn" to "Little Unicorn",
        "landofnod.com" to "Nod",
        "mbeans.com" to "Magic Beans",
        "nordstrom.com" to "Nordstrom",
        "oshkosh.com" to "OshKoshB'gosh",
        "potterybarnkids.com" to "Pottery Barn Kids",
        "skiphop.com" to "Skip*Hop",
        "spearmintlove.com" to "Spearmint Love",
        "staging5.babylist.com" to "Babylist",
        "target.com" to "Target",
        "uppababy.com" to "UPPAbaby",
        "walmart.com" to "Walmart",
        "wayfair.com" to "Wayfair",
        "well.ca" to "Well",
        "hm.com" to "H&M"
    )

    // Display name to domain; later entries win for shared names
    val domainsByName = domains.entries.associate { (k, v) -> v to k }
}
