/*
 * Returns a callback that sends each Int to eventSink as OnClickProduct.
 */
package st.babyli.babylist.feature.shop.productdetails.assortments

private fun AssortmentRemovedHandler(state: CompatibleAssortmentsScreen.State): (Int) -> Unit = {
  state.eventSink(CompatibleAssortmentsScreen.Event.OnClickProduct(it))
}
