/*
 * Gives each navigation record its own ViewModelStore and supplies the composition locals that
 * point view models at it. It gets a ViewModelStoreHolder view model from the current owner and
 * takes or creates the store kept under the record's key. It returns provided values that expose
 * the outer owner as parentOwner, plus a RecordViewModelStoreOwner over the record's store as
 * LocalViewModelStoreOwner, together with a disposer for the record.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

public object ViewModelNavStackRecordLocalProvider : ActionFactory<CacheKeyHolder.CacheKey> {

    @Composable
    public override fun providedValuesFor(record: CacheKeyHolder.CacheKey): ListProvider {
        // With no owner in scope, nothing is provided.
        val owner = LocalViewModelStoreOwner.current ?: return OwnerLocals.empty
        // Owners without a default factory fall back to empty creation extras.
        val creationExtras = if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
        val container = viewModel(ViewModelStoreHolder::class, owner, null, ViewModelStoreHolder.factory, creationExtras)
        // Each record gets its own store, kept in the container by the record's key.
        val store = container.owners.getOrPut(record.key) { ViewModelStore() }
        // Keyed on both record and store, so a new disposer is made when either of them changes.
        val disposer = rememberSaveable(record, store) { StoreDisposer(container, record) }
        // Rebuilt only when the store changes, so one record gets the same provider object across
        // recompositions.
        return remember(store) {
            RecordProvidedValues(
                listOf(
                    OwnerLocals.parentOwner.provides(owner),
                    LocalViewModelStoreOwner provides RecordViewModelStoreOwner(store)
                ),
                disposer
            )
        }
    }
}
