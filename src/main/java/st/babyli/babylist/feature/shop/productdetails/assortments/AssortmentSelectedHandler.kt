/*
 * Returns a callback that sends each Int to eventSink as ToggleExpandExtras.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

private fun AssortmentSelectedHandler(state: CompatibleAssortmentsScreen.State): (Int) -> Unit = {
  state.eventSink(CompatibleAssortmentsScreen.Event.ToggleExpandExtras(it))
}
