package st.babyli.babylist.model

import P8.b_2

enum class CurrentShippingState {
  /**
   * The annotation strings are lowercase forms of the constant names.
   */
  @b_2("preparing")
  Preparing,
  @b_2("processing")
  Processing
}
