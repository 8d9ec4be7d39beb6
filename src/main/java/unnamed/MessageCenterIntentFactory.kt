/*
 * A navigation destination that builds an Intent opening MessageCenterActivity, passing the given
 * context to IntentBuilder twice.
 */
package unnamed

import android.content.Context
import android.content.Intent

import st.babyli.babylist.feature.messagecenter.MessageCenterActivity

class MessageCenterIntentFactory : DeeplinkNavigator.NavigationDestination {
    override fun createIntent(context: Context): Intent =
        IntentBuilder.build(context, context, MessageCenterActivity::class.java)
}
