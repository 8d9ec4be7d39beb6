/*
 * Returns a callback that sends each Int to eventSink as OnQuickAdd.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

private fun AssortmentToggledHandler(state: CompatibleAssortmentsScreen.State): (Int) -> Unit = {
  state.eventSink(CompatibleAssortmentsScreen.Event.OnQuickAdd(it))
}
