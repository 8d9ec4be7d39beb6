/*
 * A functional interface with one method taking a Messenger and callbacks, so a lambda can
 * implement it.
 */
package unnamed

import android.os.Messenger

fun interface MessengerConnector {

    fun awaitConnect(
        connectAction: Messenger,
        callbacks: MessengerCallback,
    )

}
