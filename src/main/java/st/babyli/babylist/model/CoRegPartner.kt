/*
 * Pairs each CoRegPartner with a lowercase string value; HUGGIES is the only one.
 */
package st.babyli.babylist.model

enum class CoRegPartner(val value: String) {
    HUGGIES("huggies")
}
