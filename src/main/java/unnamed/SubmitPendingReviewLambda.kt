/*
 * Suspend lambda that submits a pending review with its photos and videos, then reports the
 * outcome to the SubmitReviewCallback. At label 0 it copies owner.pendingReview with media
 * filtered from mediaState, sets label 1 and calls submitReview. If that call suspends, the resume
 * enters label 1 and reads the outcome from the resumed result. Both paths end in the shared tail,
 * which calls onSuccess for a successful outcome and handleError plus onFailure for a failed one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import st.babyli.babylist.model.catalog.PendingReviewPhoto
import st.babyli.babylist.model.catalog.PendingReviewVideo

class SubmitPendingReviewLambda (
  val owner: PendingReviewViewModel,
  val reviewId: Int,
  val callback: ReviewMediaDialogFragment.SubmitReviewCallback,
  completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<ContextProvider, Continuation<Unit>, Any?> {

  var label: Int = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    return SubmitPendingReviewLambda(owner, reviewId, callback, completion as Continuation<Any?>) as Continuation<Unit>
  }

  override fun invoke(p1: ContextProvider, p2: Continuation<Unit>): Any? {
    return (create(p1, p2) as SubmitPendingReviewLambda).invokeSuspend(Result.success(Unit))
  }

  @Suppress("UNCHECKED_CAST")
  public override fun invokeSuspend(result: Result<Any?>): Any? {
    val mediaState = owner.mediaState
    val suspended = COROUTINE_SUSPENDED

    val outcome : Result<Any?>
    when(label) {
      0 -> {
        result.throwOnFailure()
        val repository = owner.reviewsRepository
        val pending = owner.pendingReview
        // Photos and videos both come from the same mediaState.d() list, split by element type. A
        // null list gives an empty result, and elements of any other type are dropped.
        val photoSource = mediaState.d() as List<*>?
        val photos = photoSource ?.let {
          val collected = ArrayList<Any?>()
          for (item in it) {
            if (item is PendingReviewPhoto) {
              collected.add(item)
            }
          }
          collected
        }?:emptyList<Any?>()
        val videoSource = mediaState.d() as List<*>?
        val videos = videoSource?.let{
          val collected = ArrayList<Any?>()
          for (item in it) {
            if (item is PendingReviewVideo) {
              collected.add(item)
            }
          }
          collected
        }?:emptyList<Any?>()
        val review = pending.copy(photos = photos as List<PendingReviewPhoto>, videos = videos as List<PendingReviewVideo>)
        // Set before the call so that a suspended submitReview resumes into branch 1.
        this.label = 1
        val other = this as Continuation<Any?>
        val submitted = repository.submitReview(reviewId, review, other)
        if (submitted == suspended) {
          return suspended
        }
        // the repository returns the raw result value, which is kept as is
        outcome = Result.success(submitted)
      }
      1 -> {
        result.throwOnFailure()
        // The resumed value is cast to a Result itself; anything else throws ClassCastException
        // here.
        outcome = result.getOrNull() as Result<Any?>
      }
      else -> {
        // Any label other than 0 or 1 is reported through Logger4.fail and ends with null rather
        // than Unit.
        Logger4.fail("call to 'resume' before 'invoke' with coroutine")
        return null
      }
    }
    // When submitReview returned without suspending, outcome is a Result.success wrapper, so
    // onSuccess runs and the failure branch is skipped.
    if (outcome.isSuccess) {
      callback.onSuccess()
    }
    val e = outcome.exceptionOrNull()
    if (e != null) {
      ApiErrorUtils.gson
      ApiErrorUtils.handleError(e)
      callback.onFailure()
    }
    return Unit
  }
}
