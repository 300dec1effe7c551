/*
 * Binds a list row showing a trip image and a title under a ConstraintLayout root. inflate creates
 * the view tree and passes it to bind. bind looks up the image first and the title second, and
 * throws NullPointerException naming the first one missing. When both are present it returns a
 * holder with the two views and the root.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * The root is kept private and returned as a ConstraintLayout by getRoot.
 */
public final class TripdaysTripinfoListitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tripdaysTripinfoListitemTripimage;

  @NonNull
  public final TextView tripdaysTripinfoListitemTriptitle;

  private TripdaysTripinfoListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView tripdaysTripinfoListitemTripimage,
      @NonNull TextView tripdaysTripinfoListitemTriptitle) {
    this.rootView = rootView;
    this.tripdaysTripinfoListitemTripimage = tripdaysTripinfoListitemTripimage;
    this.tripdaysTripinfoListitemTriptitle = tripdaysTripinfoListitemTriptitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdaysTripinfoListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysTripinfoListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the result is the layout root. With attachToParent true, addView
    // is then called on parent, which must not be null.
    View root = inflater.inflate(R.layout.tripdays_tripinfo_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysTripinfoListitemBinding bind(@NonNull View rootView) {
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

      // Requires the root to be a ConstraintLayout.
      return new TripdaysTripinfoListitemBinding((ConstraintLayout) rootView,
          tripdaysTripinfoListitemTripimage, tripdaysTripinfoListitemTriptitle);
    }
    // id still holds the child whose lookup returned null, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
