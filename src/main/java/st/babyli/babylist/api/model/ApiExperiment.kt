package st.babyli.babylist.api.model

import unnamed.z0f

data class ApiExperiment(
  @z0f("name")
  val name: Name? = null,

  @z0f("group")
  val group: Group? = null,
) {

  /**
   * Possible values: [`25d_ex_registry_r_and_d_choose_your_own_adventure`]
   *
   * Values: ChooseYourOwnAdventure
   */
  enum class Name(val value: kotlin.String) {
    /**
     * value repeats the annotated string, so callers can read the raw experiment name from the
     * constant.
     */
    @z0f("25d_ex_registry_r_and_d_choose_your_own_adventure") ChooseYourOwnAdventure("25d_ex_registry_r_and_d_choose_your_own_adventure");
  }

  /**
   * Values: Control,Experiment
   */
  enum class Group {
    @z0f("control") Control,
    @z0f("experiment") Experiment;
  }
}
