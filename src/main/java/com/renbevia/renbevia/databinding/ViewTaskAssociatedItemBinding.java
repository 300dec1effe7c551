/*
 * Binds the view_task_associated_item layout: a ConstraintLayout root containing an icon holder
 * layout, an icon TextView, a ShapeableImageView, and title and subtitle texts. The inflate
 * overloads route through bind, which resolves the five children in a fixed order and stops at the
 * first one not found, reporting its resource name. The final fields then give typed access to
 * each child, so callers set text and images with no lookups of their own.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTaskAssociatedItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root; bind looks it up by id like any other child, so it
   * is not the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout taskDetailAssociatedItemIconHolder;

  /**
   * Typed as a TextView, so bind throws ClassCastException if the view at this id is of another
   * class.
   */
  @NonNull
  public final TextView taskDetailAssociatedItemIconView;

  /**
   * Typed as the Material ShapeableImageView; a plain ImageView at this id would fail the cast in
   * bind.
   */
  @NonNull
  public final ShapeableImageView taskDetailAssociatedItemImageView;

  @NonNull
  public final TextView taskDetailAssociatedItemSubtitleTextView;

  @NonNull
  public final TextView taskDetailAssociatedItemTitleTextView;

  private ViewTaskAssociatedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout taskDetailAssociatedItemIconHolder,
      @NonNull TextView taskDetailAssociatedItemIconView,
      @NonNull ShapeableImageView taskDetailAssociatedItemImageView,
      @NonNull TextView taskDetailAssociatedItemSubtitleTextView,
      @NonNull TextView taskDetailAssociatedItemTitleTextView) {
    this.rootView = rootView;
    this.taskDetailAssociatedItemIconHolder = taskDetailAssociatedItemIconHolder;
    this.taskDetailAssociatedItemIconView = taskDetailAssociatedItemIconView;
    this.taskDetailAssociatedItemImageView = taskDetailAssociatedItemImageView;
    this.taskDetailAssociatedItemSubtitleTextView = taskDetailAssociatedItemSubtitleTextView;
    this.taskDetailAssociatedItemTitleTextView = taskDetailAssociatedItemTitleTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskAssociatedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent LayoutParams are applied and the item stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskAssociatedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the ConstraintLayout root; the parent only shapes
    // its LayoutParams.
    View root = inflater.inflate(R.layout.view_task_associated_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskAssociatedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookup order is icon holder, icon view, image view, subtitle, then title. Example: if the
      // first three resolve and the subtitle does not, id is
      // R.id.taskDetail_associatedItem_subtitleTextView and the title is left unchecked.
      id = R.id.taskDetail_associatedItem_icon_holder;
      ConstraintLayout taskDetailAssociatedItemIconHolder = ViewBindings.findChildViewById(rootView, R.id.taskDetail_associatedItem_icon_holder);
      if (taskDetailAssociatedItemIconHolder == null) {
        break missingId;
      }

      id = R.id.taskDetail_associatedItem_iconView;
      TextView taskDetailAssociatedItemIconView = ViewBindings.findChildViewById(rootView, R.id.taskDetail_associatedItem_iconView);
      if (taskDetailAssociatedItemIconView == null) {
        break missingId;
      }

      id = R.id.taskDetail_associatedItem_imageView;
      ShapeableImageView taskDetailAssociatedItemImageView = ViewBindings.findChildViewById(rootView, R.id.taskDetail_associatedItem_imageView);
      if (taskDetailAssociatedItemImageView == null) {
        break missingId;
      }

      id = R.id.taskDetail_associatedItem_subtitleTextView;
      TextView taskDetailAssociatedItemSubtitleTextView = ViewBindings.findChildViewById(rootView, R.id.taskDetail_associatedItem_subtitleTextView);
      if (taskDetailAssociatedItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.taskDetail_associatedItem_titleTextView;
      TextView taskDetailAssociatedItemTitleTextView = ViewBindings.findChildViewById(rootView, R.id.taskDetail_associatedItem_titleTextView);
      if (taskDetailAssociatedItemTitleTextView == null) {
        break missingId;
      }

      // Every child was found; the root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ViewTaskAssociatedItemBinding((ConstraintLayout) rootView,
          taskDetailAssociatedItemIconHolder, taskDetailAssociatedItemIconView,
          taskDetailAssociatedItemImageView, taskDetailAssociatedItemSubtitleTextView,
          taskDetailAssociatedItemTitleTextView);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
