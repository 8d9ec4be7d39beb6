/*
 * Suspending block that builds an AddRegItemRequest from the captured item fields and passes it to
 * RegItemListViewModel.addRegItem, along with the repository's current registry id and flag. The
 * body is a two-step state machine on label. Step 0 builds and sends the request. Step 1 takes
 * over when addRegItem suspended and was later resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import st.babyli.babylist.api.request.AddRegItemRequest
import st.babyli.babylist.model.AddItemSource

class AddRegItemLambda(
    val registryId: Int,
    val name: String,
    val description: String,
    val quantity: Int,
    val source: AddItemSource,
    val owner: RegItemListViewModel,
    val flag: Boolean,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first run and 1 once addRegItem has been called; any other value is rejected on
     * resume.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AddRegItemLambda(
            registryId,
            name,
            description,
            quantity,
            source,
            owner,
            flag,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each invoke makes a fresh copy through create, so every run starts at label 0 with its
        // own state.
        return (create(p1 as LaunchScope, p2 as Continuation<*>) as AddRegItemLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val singletons = COROUTINE_SUSPENDED
        val label = this.label
        var currentRegistryId: Int? = null
        val value: Any?
        if (label != 0) {
            if (label != 1) {
                ErrorHelpers.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            result.throwOnFailure()
            value = (result.value as Result<*>).value
        } else {
            result.throwOnFailure()
            // Only a positive id is sent with the item
            val requestedRegistryId: Int? = if (registryId > 0) registryId else null
            val quantityRequested: Int? = quantity
            val data = AddRegItemRequest.RegItemData(
                name = name,
                description = description,
                quantityRequested = quantityRequested,
                source = source,
                registryId = requestedRegistryId
            )
            val request = AddRegItemRequest(data)
            // The id given to addRegItem comes from the repository, not from registryId, and stays
            // null when there is no current registry.
            val registry = owner.registryRepository.currentRegistry()
            if (registry != null) {
                currentRegistryId = registry.id
            }
            // Label is set before the call so that a resume lands in the step-1 branch.
            this.label = 1
            value = RegItemListViewModel.addRegItem(owner, request, true, currentRegistryId, flag, this)
            if (value === singletons) {
                return singletons
            }
        }
        return Result<Any?>(value)
    }
}
