/*
 * Binds view_trip_as_user_list_item, a LinearLayout row holding an icon TextView, an ImageView and
 * a text TextView, to three typed fields. bind finds the children in that order and throws, naming
 * the first missing one. Once the binding is built, its final fields and getRoot keep returning
 * the same views for as long as it exists.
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

public final class ViewTripAsUserListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewTripAsUserListItemIconview;

  @NonNull
  public final ImageView viewTripAsUserListItemImageview;

  @NonNull
  public final TextView viewTripAsUserListItemTextview;

  private ViewTripAsUserListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewTripAsUserListItemIconview,
      @NonNull ImageView viewTripAsUserListItemImageview,
      @NonNull TextView viewTripAsUserListItemTextview) {
    this.rootView = rootView;
    this.viewTripAsUserListItemIconview = viewTripAsUserListItemIconview;
    this.viewTripAsUserListItemImageview = viewTripAsUserListItemImageview;
    this.viewTripAsUserListItemTextview = viewTripAsUserListItemTextview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripAsUserListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the LinearLayout root gets no parent LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripAsUserListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it supplies LayoutParams for the LinearLayout root. With attachToRoot
    // false the inflater returns that root, not the parent.
    View root = inflater.inflate(R.layout.view_trip_as_user_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripAsUserListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Order is icon view, image view, text view. If the icon view exists but the image view does
      // not, id stays at R.id.viewTripAsUserListItem_imageview and the text view is not checked.
      id = R.id.viewTripAsUserListItem_iconview;
      TextView viewTripAsUserListItemIconview = ViewBindings.findChildViewById(rootView, R.id.viewTripAsUserListItem_iconview);
      if (viewTripAsUserListItemIconview == null) {
        break missingId;
      }

      id = R.id.viewTripAsUserListItem_imageview;
      ImageView viewTripAsUserListItemImageview = ViewBindings.findChildViewById(rootView, R.id.viewTripAsUserListItem_imageview);
      if (viewTripAsUserListItemImageview == null) {
        break missingId;
      }

      id = R.id.viewTripAsUserListItem_textview;
      TextView viewTripAsUserListItemTextview = ViewBindings.findChildViewById(rootView, R.id.viewTripAsUserListItem_textview);
      if (viewTripAsUserListItemTextview == null) {
        break missingId;
      }

      // All three children were found; this cast throws ClassCastException if the row root is not
      // a LinearLayout.
      return new ViewTripAsUserListItemBinding((LinearLayout) rootView,
          viewTripAsUserListItemIconview, viewTripAsUserListItemImageview,
          viewTripAsUserListItemTextview);
    }
    // getResourceName expands the failed id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
