/*
 * Models a shower host as one of two parcelable kinds that share name and email: ExistingHost,
 * which carries an id, or NewHost, which does not.
 */
package st.babyli.babylist.model.registry

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ShowerHost : Parcelable {
  val name: String
  val email: String

  @Parcelize
  data class ExistingHost(
      val id: Int,
      val hostEmailSentAt: String? = null,
      override val name: String,
      override val email: String = "",
  ) : ShowerHost

  /**
   * Unlike ExistingHost, email has no default here and must be given.
   */
  @Parcelize
  data class NewHost(
      override val name: String,
      override val email: String,
  ) : ShowerHost
}
