/*
 * Binds the trip_common_viewing_as_view layout, whose root is the custom ViewingAsView holding a
 * label TextView and a name TextView. Callers go through inflate, or call bind on an existing
 * root. bind finds both TextViews by ID and throws if either is absent, naming the first one
 * missing.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.common.ViewingAsView;

import androidx.viewbinding.ViewBindings;

public final class TripCommonViewingAsViewBinding {
  /**
   * Typed as the custom ViewingAsView, so getRootView hands back that class rather than a
   * framework layout.
   */
  @NonNull
  private final ViewingAsView rootView;

  @NonNull
  public final TextView tripCommonViewingAsViewTextviewLabel;

  @NonNull
  public final TextView tripCommonViewingAsViewTextviewName;

  private TripCommonViewingAsViewBinding(@NonNull ViewingAsView rootView,
      @NonNull TextView tripCommonViewingAsViewTextviewLabel,
      @NonNull TextView tripCommonViewingAsViewTextviewName) {
    this.rootView = rootView;
    this.tripCommonViewingAsViewTextviewLabel = tripCommonViewingAsViewTextviewLabel;
    this.tripCommonViewingAsViewTextviewName = tripCommonViewingAsViewTextviewName;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ViewingAsView getRootView() {
    return rootView;
  }

  @NonNull
  public static TripCommonViewingAsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added to it by hand
   * after inflating.
   */
  @NonNull
  public static TripCommonViewingAsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trip_common_viewing_as_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripCommonViewingAsViewBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups are made. If only the name view is missing, id has already moved on to the name
    // ID, so the message names it and not the label.
    missingId: {
      id = R.id.trip_common_viewing_as_view_textview_label;
      TextView tripCommonViewingAsViewTextviewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripCommonViewingAsViewTextviewLabel == null) {
        break missingId;
      }

      id = R.id.trip_common_viewing_as_view_textview_name;
      TextView tripCommonViewingAsViewTextviewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripCommonViewingAsViewTextviewName == null) {
        break missingId;
      }

      // The root cast happens after both lookups, so the layout's root must be declared as
      // ViewingAsView.
      return new TripCommonViewingAsViewBinding((ViewingAsView) rootView,
          tripCommonViewingAsViewTextviewLabel, tripCommonViewingAsViewTextviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
