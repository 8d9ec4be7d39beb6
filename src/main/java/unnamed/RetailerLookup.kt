package unnamed

import com.slack.circuit.runtime.CircuitUiEvent

object RetailerLookup {
    /**
     * Exact, case-sensitive key match; any unlisted name gets the same value as "unknown" and
     * "fake".
     */
    fun getIconResId(name: String): Int {
        val resId = iconResIds[name]
        return resId ?: 2131231375
    }

    /**
     * Keys differ from domains; for example "littleunicorn.com" here, but "littleunicorn" there.
     * All staging hosts share babylist.com's value.
     */
    val iconResIds = mapOf(
        "adenandanais.com" to 2131231339,
        "amazon.com" to 2131231340,
        "babiesrus.com" to 2131231341,
        "babyearth.com" to 2131231342,
        "babylist.com" to 2131231343,
        "bedbathandbeyond.com" to 2131231344,
        "bestbuy.com" to 2131231345,
        "buybuybaby.com" to 2131231346,
        "carters.com" to 2131231347,
        "crateandbarrel.com" to 2131231348,
        "crateandbarrel.com/kids" to 2131231349,
        "diapers.com" to 2131231350,
        "etsy.com" to 2131231351,
        "fake" to 2131231375,
        "gap.com" to 2131231352,
        "giggle.com" to 2131231353,
        "hm.com" to 2131231355,
        "honest.com" to 2131231356,
        "goodbuygear.com" to 2131231354,
        "goodbuygear.pxf.io" to 2131231354,
        "ikea.com" to 2131231357,
        "indigo.com" to 2131231358,
        "jet.com" to 2131231359,
        "kids2.com" to 2131231360,
        "kohls.com" to 2131231361,
        "maxicosi.com" to 2131231365,
        "meetlalo.com" to 2131231362,
        "littleunicorn.com" to 2131231363,
        "mbeans.com" to 2131231364,
        "hellomockingbird.com" to 2131231366,
        "nordstrom.com" to 2131231367,
        "potterybarnkids.com" to 2131231369,
        "rhbabyandchild.rh.com" to 2131231370,
        "safety1st.com" to 2131231371,
        "skiphop.com" to 2131231372,
        "spearmintlove.com" to 2131231373,
        "staging.babylist.com" to 2131231343,
        "staging2.babylist.com" to 2131231343,
        "staging3.babylist.com" to 2131231343,
        "staging4.babylist.com" to 2131231343,
        "staging5.babylist.com" to 2131231343,
        "staging6.babylist.com" to 2131231343,
        "target.com" to 2131231374,
        "unknown" to 2131231375,
        "uppababy.com" to 2131231376,
        "walmart.com" to 2131231377,
        "wayfair.com" to 2131231378
    )

    /**
     * Not every key is a host, as "handm" and "cratekids" show. Names repeat, so in domainsByName
     * "H&M" maps to "hm.com", "GoodBuy Gear" to "goodbuygear.pxf.io" and "Crate Kids" to
     * "cratekids".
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
