/*
 * Binds the tripdays_activity layout, a DrawerLayout root that contains a NavigationView. bind,
 * reached directly or through either inflate method, checks only that the navigation view exists,
 * because the drawer field is the root itself. The result exposes the drawer and the navigation
 * view as final fields.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripdaysActivityBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an ID search.
   */
  @NonNull
  public final DrawerLayout tripdaysActivityDrawer;

  @NonNull
  public final NavigationView tripdaysActivityNavigationview;

  private TripdaysActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout tripdaysActivityDrawer,
      @NonNull NavigationView tripdaysActivityNavigationview) {
    this.rootView = rootView;
    this.tripdaysActivityDrawer = tripdaysActivityDrawer;
    this.tripdaysActivityNavigationview = tripdaysActivityNavigationview;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public DrawerLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TripdaysActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only, and attaching happens by addView afterwards, which
   * needs a non-null parent.
   */
  @NonNull
  public static TripdaysActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripdays_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysActivityBinding bind(@NonNull View rootView) {
    // A root that is not a DrawerLayout throws ClassCastException here, before the navigation view
    // is checked.
    DrawerLayout tripdaysActivityDrawer = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.tripdays_activity_navigationview;
      NavigationView tripdaysActivityNavigationview = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysActivityNavigationview == null) {
        break missingId;
      }

      return new TripdaysActivityBinding((DrawerLayout) rootView, tripdaysActivityDrawer,
          tripdaysActivityNavigationview);
    }
    // Only the navigation view ID can reach this point, because it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
