/*
 * Suspend lambda that collects the RecentlyViewedItemsStore DAO's data flow and hands each emitted
 * list to the store's updateItems. invoke builds a fresh copy through create and starts it at
 * label 0. If collection suspends, the later resume enters label 1, which only rethrows a failure
 * before returning Unit. Any other label is reported through Logger4.fail and returns null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

class ObserveDataFlowLambda(val owner: RecentlyViewedItemsStore, completion: Continuation<Any?>?) :
  SuspendLambda(2, completion), Function2<ContextProvider, Continuation<Unit>, Any?> {

  var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return ObserveDataFlowLambda(owner, completion as Continuation<Any?>) as Continuation<Unit>
  }

  override fun invoke(p1: ContextProvider, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as ObserveDataFlowLambda).invokeSuspend(Result.success(Unit))
  }

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val suspended = COROUTINE_SUSPENDED

    when(label) {
      0 -> {
        result.throwOnFailure()
        val flow = owner.dao.dataFlow()
        val collector = ListCollector<Any?>(owner)
        // Set before collect so that a resume after suspension lands in branch 1 instead of
        // starting a second collection.
        this.label = 1
        if (flow.collect(collector, this as Continuation<Any?>) == suspended) {
          return suspended
        }
      }
      1 -> {
        result.throwOnFailure()
      }
      else -> {
        Logger4.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    return Unit
  }

  // Passes every list emitted by the data flow on to the store
  class ListCollector<T>(val owner: RecentlyViewedItemsStore) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
      // An emission that is not a List fails here with ClassCastException, which ends the
      // collection.
      val list = value as List<*>
      owner.updateItems(list)
    }
  }
}
