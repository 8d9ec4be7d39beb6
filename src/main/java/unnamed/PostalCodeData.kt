/*
 * Holds two lower-case name-to-code maps, one for the fifty US states plus DC and the three armed
 * forces codes (54 entries), and one for Canada's thirteen provinces and territories, each with a
 * list of its codes derived from the map.
 */
package unnamed

import kotlinx.collections.immutable.persistentListOf

/**
 * The region codes the address form offers for the United States and Canada, and the names they
 * stand for (lower case), by which a typed region name becomes its code.
 */
object PostalCodeData {
    /**
     * linkedMapOf keeps insertion order, so the derived code list follows the names' alphabetical
     * order with AA, AE and AP last; every key is lower case, so a lookup matches only a name
     * given in lower case.
     */
    val usStateCodesByName: Map<String, String> = linkedMapOf(
        "alabama" to "AL", "alaska" to "AK", "arizona" to "AZ", "arkansas" to "AR", "california" to "CA",
        "colorado" to "CO", "connecticut" to "CT", "delaware" to "DE", "district of columbia" to "DC",
        "florida" to "FL", "georgia" to "GA", "hawaii" to "HI", "idaho" to "ID", "illinois" to "IL",
        "indiana" to "IN", "iowa" to "IA", "kansas" to "KS", "kentucky" to "KY", "louisiana" to "LA",
        "maine" to "ME", "maryland" to "MD", "massachusetts" to "MA", "michigan" to "MI", "minnesota" to "MN",
        "mississippi" to "MS", "missouri" to "MO", "montana" to "MT", "nebraska" to "NE", "nevada" to "NV",
        "new hampshire" to "NH", "new jersey" to "NJ", "new mexico" to "NM", "new york" to "NY",
        "north carolina" to "NC", "north dakota" to "ND", "ohio" to "OH", "oklahoma" to "OK", "oregon" to "OR",
        "pennsylvania" to "PA", "rhode island" to "RI", "south carolina" to "SC", "south dakota" to "SD",
        "tennessee" to "TN", "texas" to "TX", "utah" to "UT", "vermont" to "VT", "virginia" to "VA",
        "washington" to "WA", "west virginia" to "WV", "wisconsin" to "WI", "wyoming" to "WY",
        "armed forces americas" to "AA", "armed forces europe" to "AE", "armed forces pacific" to "AP",
    )
    /**
     * Declared after its map because an object's properties initialize in order, so the map is
     * already filled when its values are spread into the list; a code added to the map appears
     * here too.
     */
    val usStateCodes = persistentListOf(*usStateCodesByName.values.toTypedArray())

    val canadaProvinceCodesByName: Map<String, String> = linkedMapOf(
        "alberta" to "AB", "british columbia" to "BC", "manitoba" to "MB", "new brunswick" to "NB",
        "newfoundland and labrador" to "NL", "northwest territories" to "NT", "nova scotia" to "NS",
        "nunavut" to "NU", "ontario" to "ON", "prince edward island" to "PE", "quebec" to "QC",
        "saskatchewan" to "SK", "yukon" to "YT",
    )
    /**
     * Built the same way from the Canadian map, giving its 13 codes in the map's order, from AB to
     * YT.
     */
    val canadaProvinceCodes = persistentListOf(*canadaProvinceCodesByName.values.toTypedArray())
}
