/*
 * Binds the view_trip_as_fragment layout, a CoordinatorLayout holding an app bar, a toolbar, a
 * RecyclerView and a SearchView. Both inflate overloads end in bind, which looks up those four
 * children by id and throws, naming the first missing one. The root is not searched for but cast,
 * and it is stored both as rootView and as viewTripAsFragmentCoordinatorlayout.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ViewTripAsFragmentBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same object that getRoot returns, taken from the root cast in bind.
   */
  @NonNull
  public final CoordinatorLayout viewTripAsFragmentCoordinatorlayout;

  @NonNull
  public final RecyclerView viewTripAsFragmentRecyclerview;

  /**
   * The androidx.appcompat SearchView, per the import; a platform SearchView at this id would fail
   * the cast in bind.
   */
  @NonNull
  public final SearchView viewTripAsFragmentSearch;

  private ViewTripAsFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar,
      @NonNull CoordinatorLayout viewTripAsFragmentCoordinatorlayout,
      @NonNull RecyclerView viewTripAsFragmentRecyclerview,
      @NonNull SearchView viewTripAsFragmentSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.viewTripAsFragmentCoordinatorlayout = viewTripAsFragmentCoordinatorlayout;
    this.viewTripAsFragmentRecyclerview = viewTripAsFragmentRecyclerview;
    this.viewTripAsFragmentSearch = viewTripAsFragmentSearch;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripAsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripAsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the CoordinatorLayout root that bind casts
    // twice.
    View root = inflater.inflate(R.layout.view_trip_as_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripAsFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Looked up in order: app bar, toolbar, RecyclerView, search. If the app bar is missing, the
      // block exits at once with id set to R.id.appBarLayout.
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

      // The root is cast rather than searched, so id keeps R.id.toolbar through this step. A root
      // that is not a CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout viewTripAsFragmentCoordinatorlayout = (CoordinatorLayout) rootView;

      id = R.id.viewTripAsFragment_recyclerview;
      RecyclerView viewTripAsFragmentRecyclerview = ViewBindings.findChildViewById(rootView, R.id.viewTripAsFragment_recyclerview);
      if (viewTripAsFragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.viewTripAsFragment_search;
      SearchView viewTripAsFragmentSearch = ViewBindings.findChildViewById(rootView, R.id.viewTripAsFragment_search);
      if (viewTripAsFragmentSearch == null) {
        break missingId;
      }

      return new ViewTripAsFragmentBinding((CoordinatorLayout) rootView, appBarLayout, toolbar,
          viewTripAsFragmentCoordinatorlayout, viewTripAsFragmentRecyclerview,
          viewTripAsFragmentSearch);
    }
    // Only reached through a break; the last assigned id is turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
