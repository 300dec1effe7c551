/*
 * Lazy view lookup for activities, fragments, views and view holders. Each bindView picks the root
 * that fits its owner type and returns a ViewById delegate. A class property declared with `by`
 * gets its own delegate per owner instance. That delegate caches the found view and searches again
 * only when the owner hands back a different root view.
 */
package com.renbevia.renbevia.core

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/*
 * Property delegates that find a view by id on first use: `val name: TextView by bindView(R.id.name)`.
 * A missing view throws when the property is read.
 */

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = ViewById(id) { this }

/**
 * Searches the whole window's decor view, so views outside the content layout are found too.
 * Reading the property before the id exists in the window throws.
 */
fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = ViewById(id) { window.decorView }

/**
 * Found in the fragment's current view, so a view created again after onDestroyView is found
 * again.
 */
fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = ViewById(id) { view }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    ViewById(id) { itemView }

/**
 * Keeps the found view for as long as [root] returns the same view.
 */
private class ViewById<T, V : View>(private val id: Int, private val root: T.() -> View?) : ReadOnlyProperty<T, V> {
    /**
     * The root the cached view came from, compared by identity to notice that the owner's root was
     * replaced.
     */
    private var foundIn: View? = null
    private var found: V? = null

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        val rootView = thisRef.root()
        // Once the view is gone (a fragment after onDestroyView) the view found last is kept.
        if (rootView != null && rootView !== foundIn || found == null) {
            // Because && binds tighter than ||, the lookup runs when a new non-null root appears
            // or nothing is cached yet. With neither a root nor a cached view, the safe call
            // yields null and the exception fires.
            found = rootView?.findViewById(id)
                ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
            foundIn = rootView
        }
        return found!!
    }
}
