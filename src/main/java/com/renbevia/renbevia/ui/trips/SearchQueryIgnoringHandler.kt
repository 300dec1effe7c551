/*
 * A String callback that ignores the search text it receives.
 */
package com.renbevia.renbevia.ui.trips

internal object SearchQueryIgnoringHandler : (String) -> Unit {
    override fun invoke(it: String) {}
}
