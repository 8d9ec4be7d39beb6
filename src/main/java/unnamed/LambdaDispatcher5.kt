/*
 * A single Function1 that runs one of five callbacks chosen by caseIndex, casting the stored
 * receiver and the argument to the types that case expects. The cases place a Placeable, update a
 * location picker's name inside a snapshot, launch an edit for a registry item, forward a search
 * query, or forward a review sort choice. A receiver or argument of the wrong type throws
 * ClassCastException.
 */
package unnamed

import st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenter
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerScreen
import st.babyli.babylist.feature.registry.search.RegistrySearchScreen
import st.babyli.babylist.model.catalog.ReviewSortRating
import st.babyli.babylist.model.registry.RegItem

class LambdaDispatcher5(
    private val receiver: Any,
    private val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                val displayScope = receiver as Placeable
                val scope = p1 as Placeable.PlacementScope
                Placeable.PlacementScope.place(scope, displayScope, 0, 0)
                Unit
            }

            1 -> {
                val presenter = receiver as LocationPickerPresenter
                when (val event = p1 as LocationPickerScreen.Event) {
                    is LocationPickerScreen.Event.NameChanged -> {
                        // Writes go into a nested mutable snapshot so the state change and the
                        // validation are applied together. If the current snapshot is not mutable,
                        // nothing is written, an error is logged and the callback returns null.
                        val snapshot =
                            (Snapshots.currentSnapshot() as? MutableSnapshot)
                                ?.takeNestedMutableSnapshot(null, null)
                        if (snapshot != null) {
                            try {
                                val previous = snapshot.makeCurrent()
                                try {
                                    presenter.locationNameState.value = event.name
                                    presenter.validateName(event.name)
                                } finally {
                                    // Restoring the previous snapshot in finally keeps the
                                    // thread's current snapshot correct even when validation
                                    // throws.
                                    Snapshot.restoreCurrent(previous)
                                }
                            } catch (t: Throwable) {
                                // A failed update disposes the nested snapshot so none of its
                                // writes are applied, then rethrows.
                                snapshot.dispose()
                                throw t
                            }
                            SnapshotApplier.apply(snapshot)
                            Unit
                        } else {
                            Logger2.error("Cannot create a mutable snapshot of an read-only snapshot")
                            null
                        }
                    }

                    else -> {
                        Unreachable.fail()
                        null
                    }
                }
            }

            2 -> {
                val launchContext = receiver as RecommendedProductsSheet
                val selectedItem = p1 as RegItem
                val screenEvent = launchContext.addItemLauncher
                // Without a launcher the item selection is dropped, and the callback still returns
                // Unit.
                if (screenEvent != null) {
                    val itemId = selectedItem.id
                    val eventSink = launchContext.from
                    screenEvent.onResult(RegItemLaunchInput.EditRegistryItem(itemId, eventSink, null))
                }
                Unit
            }

            3 -> {
                val state = receiver as RegistrySearchScreen.RegistrySearchState
                val query = p1 as String
                state.eventSink.invoke(RegistrySearchScreen.Event.SearchEntered(query))
                Unit
            }

            else -> {
                val state = receiver as OverlayState
                val sortValue = p1 as String
                // valueOf throws IllegalArgumentException when the string matches no Sort constant
                // name exactly.
                state.eventSink.invoke(
                    ReviewFilterEvent.ReviewFilterSortSelected(ReviewSortRating.Sort.valueOf(sortValue)),
                )
                Unit
            }
        }
}
