package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * All fields default to null; a null regItemIds differs from an empty list.
 */
data class ApiExternalRegistry(
  @z0f("id")
  val id: Int? = null,

  @z0f("is_transferrable")
  val isTransferable: Boolean? = null,

  @z0f("item_count")
  val itemCount: Int? = null,

  @z0f("reg_item_ids")
  val regItemIds: List<Int>? = null,

  /**
   * Values: LinkError,Linked,TransferError,Transferred
   */
  @z0f("state")
  val state: State? = null,

  @z0f("store")
  val store: String? = null,

  @z0f("store_display_name")
  val storeDisplayName: String? = null,

  @z0f("url")
  val url: String? = null,
) {

  /**
   * Values: LinkError,Linked,TransferError,Transferred
   */
  enum class State {
    /**
     * Renaming these constants leaves their snake_case strings unchanged.
     */
    @z0f("link_error") LinkError,
    @z0f("linked") Linked,
    @z0f("transfer_error") TransferError,
    @z0f("transferred") Transferred;
  }
}
