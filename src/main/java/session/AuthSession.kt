package session

import st.babyli.babylist.App

/**
 * Written from its caller (the delight controller): the signed-in user's registry as the session
 * knew it, its item count and whether it holds the Babylist gift card, read from the app's
 * registry repository.
 */
object AuthSession {
    fun get(): AuthSession = this

    val itemCount: Int
        get() = App.appComponent.registryRepo.get().getRegistry2()?.itemCount ?: 0

    fun hasBabylistGiftCard(): Boolean =
        App.appComponent.registryRepo.get().getRegistry2()?.items?.any { it.isGiftCard } == true
}
