/*
 * A function object that builds a new default OkHttpClient on every invoke; INSTANCE shares the
 * factory, not one client.
 */
package unnamed

import okhttp3.OkHttpClient

/**
 * 用于创建OkHttpClient实例的函数对象。
 */
class OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke() = OkHttpClient()

    // 共享的单一实例
    companion object {
        @JvmField
        val INSTANCE = OkHttpClientFactory()
    }
}
