/*
 * A ResponseListener that hands each response, with all its arguments, to a delegate; the delegate
 * is kept as Any so that either constructor type fits.
 */
package unnamed

import androidx.work.impl.WorkDatabase

class LoggingSink : ResponseListener {
    val delegate: Any

    constructor(delegate: WorkDatabase) {
        this.delegate = delegate
    }

    constructor(delegate: ResponseForwarder) {
        this.delegate = delegate
    }

    override fun onResponse(s: String, i: Int, e: Throwable?, bs: ByteArray, map: Map<String, String?>) {
        // Only an instance built around a ResponseForwarder can forward responses.
        (delegate as ResponseForwarder).forwardResponse(s, i, e, bs, map)
    }
}
