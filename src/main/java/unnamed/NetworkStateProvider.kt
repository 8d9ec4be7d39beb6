/*
 * Answers a1 by delegating to networkInfo.e1().b() on each call.
 */
package unnamed

class NetworkStateProvider(var source: cua?, val networkInfo: mia) : l3c {
    override fun a1(): Boolean {
        return networkInfo.e1().b()
    }
}
