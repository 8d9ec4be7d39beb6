package unnamed

import st.babyli.babylist.model.DataResult

/**
 * A failure is logged and returned as a failed Result rather than thrown.
 */
fun ContactSyncManager.loadItems(): suspend CoroutineScopeApi.() -> Result<ContactMapping> = {
    runCatching {
        val contacts = contactLoader.load()
        val result = ContactMapper.map(contacts, context.resources)
        val flow = resultFlow
        // retry until the new value is stored atomically
        while (true) {
            val current = flow.value
            if (flow.compareAndSet(current, DataResult.Success(result.items))) {
                break
            }
        }
        result
    }.onFailure { error ->
        ErrorLogger.e(error)
    }
}
