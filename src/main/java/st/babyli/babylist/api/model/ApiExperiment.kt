/*
 * Holds an experiment assignment that Gson reads from or writes to JSON: which experiment it is
 * and which group the user is in. Both fields are nullable and default to null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiExperiment(
  @SerializedName("name")
  val name: Name? = null,

  @SerializedName("group")
  val group: Group? = null,
) {

  /**
   * Possible values: [`25d_ex_registry_r_and_d_choose_your_own_adventure`]
   *
   * Values: ChooseYourOwnAdventure
   */
  enum class Name(val value: kotlin.String) {
    /**
     * Gson matches this constant through its annotation; value repeats the same wire string so
     * code can use it as text.
     */
    @SerializedName("25d_ex_registry_r_and_d_choose_your_own_adventure") ChooseYourOwnAdventure("25d_ex_registry_r_and_d_choose_your_own_adventure");
  }

  /**
   * Values: Control,Experiment
   */
  enum class Group {
    @SerializedName("control") Control,
    @SerializedName("experiment") Experiment;
  }
}
