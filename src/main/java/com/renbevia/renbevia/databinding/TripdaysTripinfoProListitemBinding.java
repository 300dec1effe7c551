/*
 * Binds a list row with a trip image, a title and a view-count text under a FrameLayout root.
 * inflate builds the tree and hands it to bind, which looks up the three children in that order. A
 * missing child makes bind throw NullPointerException naming it. The image and title lookups use
 * the same ids as the plain trip-info row, so each class tells the two rows apart only by its cast
 * of the root.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * The three public fields keep the plain row's image and title names and add a views text field.
 */
public final class TripdaysTripinfoProListitemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tripdaysTripinfoListitemTripimage;

  @NonNull
  public final TextView tripdaysTripinfoListitemTriptitle;

  @NonNull
  public final TextView tripdaysTripinfoListitemTripviews;

  private TripdaysTripinfoProListitemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView tripdaysTripinfoListitemTripimage,
      @NonNull TextView tripdaysTripinfoListitemTriptitle,
      @NonNull TextView tripdaysTripinfoListitemTripviews) {
    this.rootView = rootView;
    this.tripdaysTripinfoListitemTripimage = tripdaysTripinfoListitemTripimage;
    this.tripdaysTripinfoListitemTriptitle = tripdaysTripinfoListitemTriptitle;
    this.tripdaysTripinfoListitemTripviews = tripdaysTripinfoListitemTripviews;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdaysTripinfoProListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must add the row to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysTripinfoProListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches so root is the layout root itself. A true attachToParent leads to
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tripdays_tripinfo_pro_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysTripinfoProListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripdays_tripinfo_listitem_tripimage;
      ImageView tripdaysTripinfoListitemTripimage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysTripinfoListitemTripimage == null) {
        break missingId;
      }

      id = R.id.tripdays_tripinfo_listitem_triptitle;
      TextView tripdaysTripinfoListitemTriptitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysTripinfoListitemTriptitle == null) {
        break missingId;
      }

      id = R.id.tripdays_tripinfo_listitem_tripviews;
      TextView tripdaysTripinfoListitemTripviews = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysTripinfoListitemTripviews == null) {
        break missingId;
      }

      // A root other than a FrameLayout fails this cast even when all three children are found.
      return new TripdaysTripinfoProListitemBinding((FrameLayout) rootView,
          tripdaysTripinfoListitemTripimage, tripdaysTripinfoListitemTriptitle,
          tripdaysTripinfoListitemTripviews);
    }
    // Only reached through a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
