/*
 * Describes a registry held at an outside store, as Gson reads it from JSON: its id, item count,
 * registry item ids, link or transfer state, store name and URL. Every field is nullable and
 * defaults to null, so a key missing from the JSON leaves that field null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiExternalRegistry(
  @SerializedName("id")
  val id: Int? = null,

  @SerializedName("is_transferrable")
  val isTransferable: Boolean? = null,

  @SerializedName("item_count")
  val itemCount: Int? = null,

  @SerializedName("reg_item_ids")
  val regItemIds: List<Int>? = null,

  /**
   * Values: LinkError,Linked,TransferError,Transferred
   */
  @SerializedName("state")
  val state: State? = null,

  @SerializedName("store")
  val store: String? = null,

  @SerializedName("store_display_name")
  val storeDisplayName: String? = null,

  @SerializedName("url")
  val url: String? = null,
) {

  /**
   * Values: LinkError,Linked,TransferError,Transferred
   */
  enum class State {
    /**
     * Each constant maps to its snake_case wire string. If the JSON holds a state string not
     * listed here, Gson leaves state null.
     */
    @SerializedName("link_error") LinkError,
    @SerializedName("linked") Linked,
    @SerializedName("transfer_error") TransferError,
    @SerializedName("transferred") Transferred;
  }
}
