/*
 * Provides a singleton navigation destination that opens ShareTutorialActivity. Equality holds for
 * any instance of it, its hash is a fixed constant, and toString returns ShareTutorial.
 */
package unnamed

import android.content.Context
import android.content.Intent
import st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialActivity

object ShareTutorialDestination : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        Intent(context, ShareTutorialActivity::class.java)

    override fun equals(other: Any?): Boolean =
        this === other || other is ShareTutorialDestination

    override fun hashCode(): Int = -927107633

    override fun toString(): String = "ShareTutorial"
}
