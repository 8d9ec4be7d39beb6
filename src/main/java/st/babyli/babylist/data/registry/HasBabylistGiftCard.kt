package st.babyli.babylist.data.registry

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred

/**
 * Awaits the deferred check whether the registry has a Babylist gift card
 */
suspend fun hasBabylistGiftCard(hasGiftCard: Ref.ObjectRef<Deferred<Boolean>>) = hasGiftCard.element.await()
