/*
 * Suspends while the owner's inbox repository refreshes; it returns nothing.
 */
package unnamed

class ResumeLambda2(
    val owner: UserRepository
) {
    suspend fun run() {
        owner.inboxRepository.refresh()
    }
}
