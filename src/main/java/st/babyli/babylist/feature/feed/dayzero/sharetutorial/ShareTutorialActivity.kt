/*
 * Hosts the share tutorial by handing the base activity a new ShareTutorialScreen.
 */
package st.babyli.babylist.feature.feed.dayzero.sharetutorial

import unnamed.ScreenActivity as BaseActivity
import com.slack.circuit.runtime.screen.Screen

class ShareTutorialActivity : BaseActivity() {

    override fun createScreen(): Screen {
        return ShareTutorialScreen()
    }
}
