package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

/** An intent that starts the activity [T]. */
inline fun <reified T : Activity> Context.intent(): Intent = Intent(this, T::class.java)
