// Stand-in for Anko's SDK 27 properties (org.jetbrains.anko, not served by the registry):
// backgroundColorResource.
package org.jetbrains.anko

import android.view.View
import androidx.core.content.ContextCompat

var View.backgroundColorResource: Int
    get() = throw UnsupportedOperationException("'backgroundColorResource' property does not have a getter")
    set(colorId) = setBackgroundColor(ContextCompat.getColor(context, colorId))
