/*
 * A registry's shipping address as Gson reads it from JSON, with each key bound by
 * @field:SerializedName to the backing field. Every property is nullable with a null default, so a
 * key missing from the payload stays null. validationMetadata is typed Any?, so Gson fills it with
 * whatever plain structure the JSON holds: maps, lists, strings, numbers or booleans.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiRegistryAddress(

  @field:SerializedName("city")
  val city: String? = null,

  @field:SerializedName("country")
  val country: String? = null,

  @field:SerializedName("id")
  val id: Int? = null,

  @field:SerializedName("avs_confirmed")
  val avsConfirmed: Boolean? = null,

  @field:SerializedName("user_confirmed")
  val userConfirmed: Boolean? = null,

  @field:SerializedName("name")
  val name: String? = null,

  @field:SerializedName("needs_confirmation")
  val needsConfirmation: Boolean? = null,

  @field:SerializedName("phone")
  val phone: String? = null,

  @field:SerializedName("state")
  val state: String? = null,

  @field:SerializedName("street_address1")
  val streetAddress1: String? = null,

  @field:SerializedName("street_address2")
  val streetAddress2: String? = null,

  @field:SerializedName("tax_rate")
  val taxRate: Double? = null,

  @field:SerializedName("validation_metadata")
  val validationMetadata: Any? = null,

  @field:SerializedName("zip")
  val zip: String? = null,

  @field:SerializedName("private_address")
  val privateAddress: Boolean? = null
)
