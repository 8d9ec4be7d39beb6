package unnamed

class ProviderHolder2 {
  interface ProviderSource {
    fun getProvider(): HomeItemsLoader
  }

  /**
   * Process-wide mutable state; every instance and caller shares these fields.
   */
  companion object {
    @JvmField var updateListener: UpdateListener? = null
    @JvmField var homeNavigator: HomeNavigator? = null
    @JvmField var noticeHandler: AppUpdateNoticeHandler? = null
    @JvmField var initialized: Boolean = false
  }
}
