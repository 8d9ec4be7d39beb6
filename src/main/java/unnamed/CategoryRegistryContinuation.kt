/*
 * Holds the suspended state of OrganizeCategoryPresenter.deleteCategory. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and calls deleteCategory again with this object,
 * passing null for the category argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

import st.babyli.babylist.model.registry.RegistryCategory
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryPresenter

class CategoryRegistryContinuation(
    val owner: OrganizeCategoryPresenter,
    continuation: ContinuationImpl) : ContinuationImpl(continuation) {
    var category: RegistryCategory? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return OrganizeCategoryPresenter.deleteCategory(owner, null, this)
    }
}
