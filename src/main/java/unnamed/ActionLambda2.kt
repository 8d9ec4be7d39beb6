/*
 * Bundles four unrelated argument-free actions into one Function0 and picks one by kind, using the
 * two captured values first and second. Kind 0 and any kind other than 0, 1 or 2 send screen
 * events. Kind 1 clears a text state and then runs a callback. Kind 2 builds a lookup from a
 * serial descriptor's alternative element names to element indices. Each branch casts first and
 * second to the types it expects, so a mismatched pair fails with ClassCastException.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import st.babyli.babylist.feature.feed.items.FeedItemsScreen
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen
import st.babyli.babylist.model.catalog.CatalogItem

class ActionLambda2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val second = second
        val first = first
        return when (kind) {
            0 -> {
                // Kind 0 requires second to be a LinkItem, because it is cast again below, and
                // only its link is forwarded.
                val outer = first as Function1<Any?, Any?>
                val field = second as FeedItemsScreen.ItemModel
                outer.invoke(
                    FeedItemsScreen.FeedItemsEvent.ItemClicked.LinkClicked(
                        (field as FeedItemsScreen.ItemModel.LinkItem).link
                    )
                )
                Unit
            }
            1 -> {
                // The state is reset to an empty string before onCleared runs, so the callback
                // already sees the cleared value.
                val onCleared = first as Function0<*>
                (second as MutableValueState).setValue("")
                onCleared.invoke()
                Unit
            }
            2 -> {
                // Maps every alternative element name to its index, rejecting duplicates.
                val descriptor = first as SerialDescriptor
                val json = second as JsonFormat
                val names = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                JsonNaming.namingStrategy(json, descriptor)
                val elementsCount = descriptor.elementsCount
                for (i in 0 until elementsCount) {
                    val annotations = descriptor.getElementAnnotations(i)
                    val matching = ArrayList<AlternativeNames>()
                    for (annotation in annotations) {
                        if (annotation is AlternativeNames) {
                            matching.add(annotation)
                        }
                    }
                    // An element contributes only when it has exactly one AlternativeNames
                    // annotation. singleOrNull yields null both for none and for two or more, and
                    // those elements are skipped.
                    val alternative = matching.singleOrNull()
                    if (alternative != null) {
                        val candidates = alternative.names
                        if (candidates != null) {
                            for (name in candidates) {
                                val kindName = if (descriptor.kind == ElementKind.Enum.INSTANCE) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // This check also catches a name repeated in one element's own
                                // list. Example: element 0 lists a and b, and element 1 lists b.
                                // The map gets a to 0 and b to 0, then b for element 1 throws,
                                // naming element 1 and element 0.
                                if (names.containsKey(name)) {
                                    throw NamingException(
                                        "The suggested name '" + name + "' for " + kindName + " " +
                                                descriptor.getElementName(i) +
                                                " is already one of the names for " + kindName + " " +
                                                descriptor.getElementName((MapLookups.getValue(name, names) as Number).toInt()) +
                                                " in " + descriptor
                                    )
                                }
                                names.put(name, i)
                            }
                        }
                    }
                }
                // An empty result is the shared NoEntriesMap.INSTANCE rather than the new
                // LinkedHashMap. A non-empty result keeps elements and their names in insertion
                // order.
                if (names.isEmpty()) NoEntriesMap.INSTANCE else names
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and reports the catalog item's id as
                // the selected one.
                val state = first as RegItemSimilarItemsDetailsScreen.State
                val item = second as CatalogItem
                state.onEvent.invoke(RegItemSimilarItemsDetailsScreen.Event.ItemSelected(item.id))
                Unit
            }
        }
    }
}
