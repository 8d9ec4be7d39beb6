package unnamed

import androidx.annotation.StringRes

/** What a page header shows: its title, as a string resource. */
data class PageHeaderOptions(@StringRes val title: Int)
