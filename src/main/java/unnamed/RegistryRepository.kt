package unnamed

class RegistryRepository (
    val repository: ActiveRegistryRepository,
    val dispatcher: RegistryListProvider,
    val errorReporter: ApiErrorHandler
){
    suspend fun loadRegistry(i: Int):Result<RegistryItem>{
        // Failures from loading or from building the item are reported through errorReporter and
        // still returned.
        return repository.loadCategory(i)
            .mapCatching { RegistryItem(id = it.id, title = it.title, state = RegistryItem.RegistryItemState.SWITCHED) }
            .onFailure{
                errorReporter.showThrowable(it)
            }
    }

    /**
     * Switches to the user's registry whose url slug is x: found among the user's registries, then
     * loaded as in loadRegistry. An unknown slug is a failure.
     */
    suspend fun lookupRegistry(x:String):Result<RegistryItem>{
        return dispatcher.loadRegistries()
            .mapCatching { registries -> requireNotNull(registries.find { it.urlSlug == x }) { "No registry with slug $x" }.id }
            .fold({ loadRegistry(it) }, { Result.failure(it) })
    }


}
