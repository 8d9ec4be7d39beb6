/*
 * Starts the Intent given in the msdk_custom_tab_launch_intent extra on its first resume and
 * finishes on the next resume. It returns RESULT_OK with the current intent when that intent
 * carries data, and RESULT_CANCELED otherwise. onNewIntent replaces the activity's intent so that
 * onResume reads the returned one.
 */
package com.selviren.mobile.sdk.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import java.util.concurrent.atomic.AtomicBoolean

internal class KlarnaCustomTabActivity : androidx.appcompat.app.AppCompatActivity() {

    private lateinit var launchIntent: Intent
    private val launched = AtomicBoolean(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<Intent?>("msdk_custom_tab_launch_intent")?.let {
            this.launchIntent = it
            // Returning here skips the cancel path below. Without the extra, launchIntent stays
            // uninitialized and the activity finishes with RESULT_CANCELED and an explanatory
            // message.
            return
        }

        val result = Intent().apply {
            putExtra(
                "msdk_custom_tab_message",
                "KlarnaCustomTabActivity was created with no launch intent parameter."
            )
        }

        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    /** Keeps the latest intent so that onResume can read the returned data. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /** The first resume launches the tab; a later one returns its result. */
    override fun onResume() {
        super.onResume()
        if (launched.get().not()) {
            startActivity(launchIntent)
            // The flag is set only after startActivity, so every later resume ends the activity
            // through one of the two branches below.
            launched.set(true)
        } else if (intent.data != null) {
            setResult(Activity.RESULT_OK, intent)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
    }

    internal companion object
}
