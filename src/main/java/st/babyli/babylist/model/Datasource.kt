/*
 * Lists the data source states API, DATABASE, ERROR and NONE.
 */
package st.babyli.babylist.model

enum class Datasource {
    API,
    DATABASE,
    ERROR,
    NONE
}
