package unnamed

import st.babyli.babylist.data.CurrencyFormatter

/** A price for display ("$1,299.99"); a missing price shows as zero. */
fun formatPrice(price: Double?): String = CurrencyFormatter.format(price.orZero())
