/*
 * Single-method contract that exposes a ProviderState through getProvider.
 */
package unnamed

interface ProviderHolder5 {
    fun getProvider(): ProviderState
}
