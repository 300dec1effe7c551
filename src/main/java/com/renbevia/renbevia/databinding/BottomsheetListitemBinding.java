/*
 * Binds the bottomsheet_listitem layout, a LinearLayout row with an image view and a text view.
 * inflate creates the row and passes its root to bind. bind finds both children by id, image
 * first, and builds the binding only when both exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetListitemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomsheetListitemImageview;

  @NonNull
  public final TextView bottomsheetListitemTextview;

  /**
   * Private; only bind constructs it, so both view fields are never null.
   */
  private BottomsheetListitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomsheetListitemImageview,
      @NonNull TextView bottomsheetListitemTextview) {
    this.rootView = rootView;
    this.bottomsheetListitemImageview = bottomsheetListitemImageview;
    this.bottomsheetListitemTextview = bottomsheetListitemTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, while false keeps the row detached
    // until the optional addView below.
    View root = inflater.inflate(R.layout.bottomsheet_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetListitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // If both children are missing, the error names the image view, since it is looked up first.
    missingId: {
      id = R.id.bottomsheet_listitem_imageview;
      ImageView bottomsheetListitemImageview = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetListitemImageview == null) {
        break missingId;
      }

      id = R.id.bottomsheet_listitem_textview;
      TextView bottomsheetListitemTextview = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetListitemTextview == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a LinearLayout.
      return new BottomsheetListitemBinding((LinearLayout) rootView, bottomsheetListitemImageview,
          bottomsheetListitemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
