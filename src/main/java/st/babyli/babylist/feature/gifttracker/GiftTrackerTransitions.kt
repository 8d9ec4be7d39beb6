/*
 * Holds two composable lambda instances, one built from s83(1) and one from dm3(), each created
 * once as a field of this object.
 */
package st.babyli.babylist.feature.gifttracker

import androidx.compose.runtime.internal.composableLambdaInstance
import unnamed.dm3
import unnamed.s83

object GiftTrackerTransitions {

    val slideTransition = composableLambdaInstance(-1496698335, false, s83(1))

    val fadeTransition = composableLambdaInstance(1988261251, false, dm3())
}
