package unnamed

class RegistryRepository (
    val repository: RegistryRepository2,
    val dispatcher: RegistryListProvider,
    val errorReporter: ApiErrorHandler
){
    suspend fun loadRegistry(i: Int):Result<RegistryItem>{
        // Failures from loading or from building the item are reported through errorReporter and
        // still returned.
        return repository.loadCategory(i)
            .mapCatching { RegistryItem(id = it.id, title = it.title, state = RegistryItemState.SWITCHED) }
            .onFailure{
                errorReporter.showThrowable(it)
            }
    }

    suspend fun lookupRegistry(x:String):Result<RegistryIdLookup>{
        return id4.c{
            runCatching { RegistryIdLookup(this@RegistryRepository,x) }
        }
    }


}
