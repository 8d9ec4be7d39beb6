package st.babyli.babylist.feature.gifttracker

import unnamed.be3
import unnamed.dm3
import unnamed.s83

object GiftTrackerTransitions {

    /**
     * Both transitions pass false and differ only in the last argument.
     */
    val slideTransition = be3(-1496698335, false, s83(1))

    val fadeTransition = be3(1988261251, false, dm3())
}
