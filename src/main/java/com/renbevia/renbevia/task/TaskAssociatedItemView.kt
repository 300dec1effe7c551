/*
 * Shows one task-associated item as a title, an optional subtitle, and either a remote image or an
 * initials badge. The layout is inflated and its four child views are looked up once, at
 * construction. After that, updateView fills them from a TaskAssociatedItemDisplayInfo and can be
 * called again. A non-null imageUrl shows the image; otherwise the initials badge is shown and
 * tinted with a color resource looked up by name.
 */
package com.renbevia.renbevia.task

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.loadUrl
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone

class TaskAssociatedItemView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
  private lateinit var associatedItemImageView: ShapeableImageView
  private lateinit var associatedItemIconTextView: TextView
  private lateinit var associatedItemTitle: TextView
  private lateinit var associatedItemSubtitle: TextView

  init {
    // Passing this as the parent attaches the layout's children here. This must run before
    // initViews, or each lookup returns null and the !! throws.
    View.inflate(context, R.layout.view_task_associated_item, this)
    initViews()
  }

  private fun initViews() {
    associatedItemImageView = findViewById<ShapeableImageView>(R.id.associated_item_image_view)!!
    associatedItemIconTextView = findViewById<TextView>(R.id.associated_item_icon_text_view)!!
    associatedItemTitle = findViewById<TextView>(R.id.associated_item_title)!!
    associatedItemSubtitle = findViewById<TextView>(R.id.associated_item_subtitle)!!
  }

  fun updateView(taskAssociatedItemDisplayInfo: TaskAssociatedItemDisplayInfo, activity: Activity?, context: Context?) {
    associatedItemTitle.text = taskAssociatedItemDisplayInfo.title
    associatedItemSubtitle.text = taskAssociatedItemDisplayInfo.subtitle
    associatedItemSubtitle.toVisibleOrGone { !taskAssociatedItemDisplayInfo.subtitle.isNullOrBlank() }

    if (taskAssociatedItemDisplayInfo.imageUrl != null) {
      associatedItemImageView.loadUrl(taskAssociatedItemDisplayInfo.imageUrl)
      associatedItemImageView.toVisible()
      associatedItemIconTextView.toGone()
    } else {
      associatedItemIconTextView.text = taskAssociatedItemDisplayInfo.initials
      if (activity != null && context != null && taskAssociatedItemDisplayInfo.contactColorName != null) {
        // getIdentifier returns 0 when the app package has no color of that name, for example a
        // contactColorName of "teal" with no such color. In that case the badge tint is left as it
        // was.
        activity.resources.getIdentifier(taskAssociatedItemDisplayInfo.contactColorName, "color", context.packageName).let { colorResourceId ->
          if (colorResourceId != 0) {
            associatedItemIconTextView.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorResourceId))
          }
        }
      }
      associatedItemImageView.toGone()
      associatedItemIconTextView.toVisible()
    }
  }
}
