package unnamed

import android.content.Context
import com.google.gson.Gson
import st.babyli.babylist.model.home.HomeItem

/**
 * One half of the debug menu's "all home item types" list: the active registry's home items
 * without the choose-your-adventure items, or with them. A failed load throws; the loader's
 * runCatching turns it into a failed result.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun HomeRepository.getRegistryItem(
    chooseYourAdventure: Boolean,
    context: Context,
    strings: StringResolver,
    eligibility: AdventureEligibility,
    gson: Gson,
): List<HomeItem> =
    (if (chooseYourAdventure) getAllTypesItems() else getDefaultItems()).getOrThrow()
