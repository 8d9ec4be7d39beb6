/*
 * Serves two roles on one shared target, chosen by which method is called. accept casts the target
 * to a RecommendedProductsSheet and reacts to a registry change. apply reads an AsyncActions from
 * the target and returns what its start gives. Each caller must pair the method with a target of
 * the matching type, or the cast throws.
 */
package unnamed

/**
 * Reacts to registry item changes on a [RecommendedProductsSheet], or chains the
 * future of an [AsyncActions] into its next one, depending on the held target.
 */
class ItemAddedHandler(
    private val target: Any,
) : ValueConsumer<RegistryChange?>,
    jg0<AsyncActions?, kaa<*>?> {

    override fun accept(value: RegistryChange?) {
        val sheet = target as RecommendedProductsSheet
        // A null change does nothing at all: no refresh, no snackbar.
        if (value != null) {
            val rv =
                sheet.binding?.recyclerView
            (rv?.adapter as? TrackingAdapter<*>)?.let {
                for (owner in it.owners) {
                    owner.refresh()
                }
            }

            val message = sheet.regItemAddedSnackbarUseCase.buildMessage(value, fold@{
                sheet.show(sheet.requireContext())
            })

            sheet.binding?.rootView?.rootView?.let {
                SnackbarFactory.makeSnackbar(
                    it,
                    message,
                ).show()
            }

            // Only edits republish the item to regItemFlow; other changes stop after the snackbar.
            if (value is RegistryChange.ItemEdited) {
                val item = value.item
                sheet.regItemFlow.value = item
            }
        }
    }

    override fun apply(input: AsyncActions?): kaa<*> {
        val holder = target as kaa<*>
        return (holder.get() as AsyncActions).start()
    }
}
