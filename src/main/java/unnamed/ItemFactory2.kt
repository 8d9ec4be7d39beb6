/*
 * A persistent map of state holders to value providers that creates ItemElements; handle reads the
 * context value.
 */
package unnamed

interface ItemFactory2 :PersistentMap<StateHolderBase, ValueProvider5<Any>>,ValueHandler,ResultHandler2 {
    fun create(handler:StateHolderBase, context:ValueProvider5<Any>): ItemElement
    fun builder(): ItemElement.Builder

    override fun handle(handler:StateHolderBase):Any? = readContextValue(handler)
}
