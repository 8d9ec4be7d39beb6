package st.babyli.babylist.feature.menu.child.arrivaldate

import callback.ResponseCallback
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import retrofit2.Response
import st.babyli.babylist.App
import st.babyli.babylist.model.registry.UpdateRegistryData
import st.babyli.babylist.model.user.UserV3

/*
 * The arrival date form's saves, on the signed-in user. The date is the family's arrival date on
 * the active registry; the registry repository sends it and keeps the registry the server returns.
 * Callbacks run on the main thread.
 */

/** Puts this user into the user repository's cache, so screens reading it see this copy. */
fun UserV3.cacheUserValues() {
    App.appComponent.userV3Repository.get().emitValue(this)
}

fun UserV3.saveDueDateToServer(date: LocalDate, callback: ResponseCallback<Any>) {
    saveArrivalDate(UpdateRegistryData.Family(arrivalDate = date.toString(), isArrivalDateKnown = true), callback)
}

fun UserV3.saveDueDateUnknownToServer(callback: ResponseCallback<Any>) {
    saveArrivalDate(UpdateRegistryData.Family(arrivalDate = null, isArrivalDateKnown = false), callback)
}

private fun saveArrivalDate(family: UpdateRegistryData.Family, callback: ResponseCallback<Any>) {
    val app = App.instance()
    app.scope.launch {
        App.appComponent.registryRepo.get()
            .updateRegistry(UpdateRegistryData(family = family), null)
            .onSuccess { callback.onResponse(Response.success<Any>(it)) }
            .onFailure { callback.onFailure(it) }
    }
}
