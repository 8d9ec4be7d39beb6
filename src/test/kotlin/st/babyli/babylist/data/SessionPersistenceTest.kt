/*
 * Verifies that a signed-in session survives closing and reopening the Room database, and that
 * logging out ends it. Each AuthRepository is built over a UserAuthStore and DAO from the same
 * named database file, so the second repository sees only what the first one persisted. The user
 * state passes through Initializing before it settles, so each wait filters that value out and is
 * bounded by a five-second timeout instead of hanging.
 */
package st.babyli.babylist.data

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.database.AppDb
import st.babyli.babylist.model.user.UserAuth
import unnamed.AuthRepository
import unnamed.UserAuthStore

@RunWith(RobolectricTestRunner::class)
class SessionPersistenceTest {

    /**
     * The database is file-backed under a fixed name; an in-memory one would not outlive close(),
     * and the restart check would have nothing to read.
     */
    private fun open() = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDb::class.java, "session.db").build()

    private fun repository(db: AppDb) =
        AuthRepository(UserAuthStore(db.userAuthDao(), Dispatchers.IO), db.userAuthDao(), Dispatchers.IO)

    @Test
    fun aSignedInSessionOutlivesARestartAndSigningOutEndsIt() = runBlocking {
        val first = open()
        val auth = repository(first)
        // A fresh database holds no stored auth, so the first settled state must be LoggedOut.
        assertEquals(AuthRepository.UserAuthState.LoggedOut, withTimeout(5_000) {
            auth.userStateFlow.first { it != AuthRepository.UserAuthState.Initializing }
        })
        auth.saveAuth(UserAuth(userId = 7, authToken = "tok-7", email = "ada@example.com"))
        // The database is closed only after the state reports LoggedIn, so the saved session has
        // been taken up before it goes away.
        withTimeout(5_000) { auth.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedIn } }
        first.close()

        // "Restart": a new database object on the same file and a new repository over it.
        val second = open()
        val restored = repository(second)
        // Read at once, as the splash does: the stored session is already there.
        assertEquals("tok-7", restored.currentUserAuth?.authToken)
        assertEquals(AuthRepository.UserAuthState.LoggedIn, withTimeout(5_000) {
            restored.userStateFlow.first { it != AuthRepository.UserAuthState.Initializing }
        })
        // The flow may emit null before the stored session is read; the non-null filter makes the
        // !! hold.
        val session = withTimeout(5_000) { restored.userAuthFlow.first { it != null } }!!
        assertEquals(7, session.userId)
        assertEquals("tok-7", session.authToken)

        restored.logOut()
        assertEquals(AuthRepository.UserAuthState.LoggedOut, withTimeout(5_000) {
            restored.userStateFlow.first { it == AuthRepository.UserAuthState.LoggedOut }
        })
        second.close()
    }
}
