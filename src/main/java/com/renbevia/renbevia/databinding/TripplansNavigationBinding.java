/*
 * Binds the tripplans_navigation layout, whose root is a DrawerLayout, to typed fields for the app
 * bar, toolbar, navigation drawer view and fragment container. The inflate overloads always lead
 * to bind, which finds each child by id and throws, naming the first child that is absent. The
 * root is exposed twice, through getRoot and through tripplansDrawer, and both refer to one
 * DrawerLayout object.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripplansNavigationBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView: bind casts the root into this field instead of searching for a child.
   */
  @NonNull
  public final DrawerLayout tripplansDrawer;

  @NonNull
  public final NavigationView tripplansDrawerNavigationview;

  @NonNull
  public final FragmentContainerView tripplansNavigationFragment;

  private TripplansNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull DrawerLayout tripplansDrawer,
      @NonNull NavigationView tripplansDrawerNavigationview,
      @NonNull FragmentContainerView tripplansNavigationFragment) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.tripplansDrawer = tripplansDrawer;
    this.tripplansDrawerNavigationview = tripplansDrawerNavigationview;
    this.tripplansNavigationFragment = tripplansNavigationFragment;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripplansNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent LayoutParams apply and the drawer stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripplansNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the DrawerLayout itself; with true it would
    // return the parent and the casts in bind would fail.
    View root = inflater.inflate(R.layout.tripplans_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripplansNavigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Checked in order: app bar, toolbar, navigation view, fragment container. Example: if the
      // app bar and toolbar exist but the navigation view does not, the block exits with id set to
      // R.id.tripplans_drawer_navigationview.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // There is no lookup for the drawer because it is the root, so id is not updated and this
      // step cannot raise the missing-view error. A root of another class throws
      // ClassCastException here instead.
      DrawerLayout tripplansDrawer = (DrawerLayout) rootView;

      id = R.id.tripplans_drawer_navigationview;
      NavigationView tripplansDrawerNavigationview = ViewBindings.findChildViewById(rootView, R.id.tripplans_drawer_navigationview);
      if (tripplansDrawerNavigationview == null) {
        break missingId;
      }

      id = R.id.tripplans_navigation_fragment;
      FragmentContainerView tripplansNavigationFragment = ViewBindings.findChildViewById(rootView, R.id.tripplans_navigation_fragment);
      if (tripplansNavigationFragment == null) {
        break missingId;
      }

      return new TripplansNavigationBinding((DrawerLayout) rootView, appBarLayout, toolbar,
          tripplansDrawer, tripplansDrawerNavigationview, tripplansNavigationFragment);
    }
    // Only reached by a break; getResourceName gives the readable name of whichever id was last
    // assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
