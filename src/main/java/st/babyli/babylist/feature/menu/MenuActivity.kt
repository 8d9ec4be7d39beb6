/*
 * Shows the menu's screens in a ScreenActivity. createScreen picks the first screen from the
 * intent, and onNavEvent returns certain popped results to the caller as the activity result. When
 * the intent asks for it, onCreate opens the Zendesk messaging chat once the base setup has run.
 * Launcher writes the "arg_screen" extra that createScreen reads; "arg_location" and
 * "arg_zendesk_chat" are read here but Launcher does not set them.
 */
package st.babyli.babylist.feature.menu

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.util.UUID
import javax.inject.Inject
import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderScreen
import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen
import unnamed.AnalyticsEvents.EventLocation
import android.app.Activity
import timber.log.Timber
import unnamed.MessagingRegistry
import com.slack.circuit.runtime.screen.PopResult
import com.slack.circuit.runtime.screen.Screen
import unnamed.ScreenActivity
import unnamed.ZendeskJwtProvider
import androidx.core.os.bundleOf as bundleFrom
import unnamed.orFalse
import zendesk.chat.Chat
import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.chat.ChatProvidersConfiguration
import zendesk.chat.VisitorInfo
import zendesk.classic.messaging.MessagingActivity
import zendesk.classic.messaging.MessagingConfiguration

class MenuActivity : ScreenActivity(), GeneratedComponentManagerHolder {

    companion object {
        const val NONE = 0
    }

    // Hilt's activity component for the Hilt fragments the menu's screens host (the transfer-or-link
    // chooser), made on first use as the Hilt activities' bases make it; the activity itself is
    // still injected by the app component.
    private val hiltComponentManager by lazy { ActivityComponentManager(this) }

    /**
     * Both overrides use the same lazily made manager instance, so every component lookup through
     * this activity reaches one manager.
     */
    override fun componentManager(): ActivityComponentManager = hiltComponentManager

    override fun generatedComponent(): Any = hiltComponentManager.generatedComponent()

    /**
     * Adds "arg_screen" only for a non-null screen, so a null screen leaves createScreen to build
     * a MenuScreen.
     */
    object Launcher {
        @JvmStatic
        fun createIntent(context: Context, screen: Screen?): Intent {
            return Intent(context, MenuActivity::class.java).apply {
                screen?.let { putExtras(bundleFrom(Pair("arg_screen", it))) }
            }
        }
    }

    /**
     * lateinit: reading it before injection throws; onCreate reads it only after super.onCreate
     * and only when the chat flag is set.
     */
    @Inject lateinit var zendeskHelper: ZendeskJwtProvider

    /**
     * On API 33 and later the typed getters are used, and the deprecated untyped ones are used
     * below that, which the suppression covers. Example: an intent with neither extra yields
     * MenuScreen(LEFT_NAV_MENU); a present screen extra wins and the location is then unused.
     */
    @Suppress("DEPRECATION")
    override fun createScreen(): Screen {
        val sdkInt = Build.VERSION.SDK_INT
        val location = (if (sdkInt >= 33) {
            intent.getSerializableExtra("arg_location", EventLocation::class.java)
        } else {
            // as? turns a value of another type into null, which then falls back to LEFT_NAV_MENU
            // instead of throwing.
            intent.getSerializableExtra("arg_location") as? EventLocation
        }) ?: EventLocation.LEFT_NAV_MENU
        val screen = if (sdkInt >= 33) {
            intent.getParcelableExtra("arg_screen", Screen::class.java)
        } else {
            intent.getParcelableExtra<Screen>("arg_screen")
        }
        return screen ?: MenuScreen(location)
    }

    /**
     * Only these two result types become the activity result, with RESULT_OK and under
     * "pop_result"; any other pop leaves the result as it was. A later matching pop overwrites an
     * earlier one, so the caller sees the last.
     */
    override fun onNavEvent(result: PopResult) {
        when (result) {
            is InsertCardsNewOrderScreen.CheckoutResult, is ShowerDetailScreen.Result -> setResult(RESULT_OK, Intent().apply{ putExtra("pop_result", result) })
            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBoolean gives false for a missing key, so the chat opens only when the flag is stored
        // as true.
        if (intent.extras?.getBoolean("arg_zendesk_chat").orFalse()) {
            // run makes the provider the receiver, so context, sessionStore, scheduler, clock,
            // tokenProvider and cachedId below are the provider's members, and the write to
            // cachedId updates the provider.
            zendeskHelper.run {
                // If the context is not a Activity, the whole chat setup is skipped.
                val chatConfig = context as? Activity
                if (chatConfig != null) {
                    Timber.tag("ZendeskHelper")
                    Timber.d("initializeChat")
                    // A missing user gives a null email and name, and a missing registry, address
                    // or phone gives a null phone number.
                    val userInfo = zendesk.chat.VisitorInfo.builder()
                        .withEmail(sessionStore.getUser()?.email)
                        .withName(sessionStore.getUser()?.getFullName())
                        .withPhoneNumber(scheduler.getRegistry2()?.address?.phone)
                        .build()
                    Chat.INSTANCE.setChatProvidersConfiguration(
                        ChatProvidersConfiguration.builder()
                            .withVisitorInfo(userInfo)
                            .withDepartment("Frontline")
                            .build())
                    val zenUser = sessionStore.getUser()?.id
                    // A new identity is only needed when the user changed or none is set yet
                    if (zenUser != cachedId || Chat.INSTANCE.hasIdentity().not()) Chat.INSTANCE.setIdentity(ChatJwtAuthenticator(tokenProvider))
                    // Stored after the check, so the next run compares against this user; with no
                    // user, null is stored.
                    cachedId = zenUser
                    val config = ChatConfiguration.builder()
                        .withAgentAvailabilityEnabled(true)
                        .withPreChatFormEnabled(false).build()

                    // If the providers or the push provider are null, registration is skipped with
                    // no log; a null or blank token is only logged.
                    Chat.INSTANCE.providers()?.pushNotificationsProvider()?.let { provider ->
                        val pushToken = clock.currentToken()
                        if (!pushToken.isNullOrBlank()) {
                            Timber.tag("ZendeskHelper")
                            Timber.i("Registering Push Token")
                            provider.registerPushToken(pushToken)
                        } else {
                            Timber.tag("ZendeskHelper")
                            Timber.i("No Push Token to register!")
                        }
                    }

                    // Register the engines under a fresh key and open the messaging screen with it
                    val messagingBuilder = MessagingActivity.Builder()
                    messagingBuilder.configurations = ArrayList()
                    messagingBuilder.engines = ArrayList()
                    messagingBuilder.botLabelStringRes = R.string.menu_activity_c
                    messagingBuilder.toolbarTitleRes = R.string.menu_activity_d
                    messagingBuilder.botAvatarDrawable = R.drawable.menu_activity_e
                    messagingBuilder.engines = listOf(ChatEngine.engine())
                    messagingBuilder.configurations = listOf(config)
                    val engines = messagingBuilder.engines
                    val engineKey = UUID.randomUUID().toString()
                    MessagingRegistry.INSTANCE.engineLists.put(engineKey, engines)
                    // The same key goes into MessagingRegistry and into this configuration, so the
                    // two must stay paired.
                    val messagingConfig = MessagingConfiguration(messagingBuilder, engineKey)
                    val messagingIntent = Intent(chatConfig, MessagingActivity::class.java)
                    messagingIntent.putExtra("ZENDESK_CONFIGURATION", messagingConfig)
                    // Started from the Activity context, not from this activity.
                    chatConfig.startActivity(messagingIntent)
                }
            }
        }
    }
}
