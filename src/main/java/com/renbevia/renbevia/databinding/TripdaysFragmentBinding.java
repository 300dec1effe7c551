/*
 * Holds typed references to the toolbar, app bar, blur view, refresh container, list, progress
 * holder and an embedded viewing-as section of one screen layout. inflate turns the layout into a
 * view tree and hands it to bind, which looks each child up in a fixed order. The embedded section
 * is itself resolved by TripCommonViewingAsViewBinding.bind, so a failure inside it surfaces from
 * that call rather than from this class's own missing-id path. Each successful inflate or bind
 * call returns a new holder built around the views it found.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbevia.renbevia.R;

import eightbitlab.com.blurview.BlurView;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the RelativeLayout root, while every other field is a child found under it
 * during bind.
 */
public final class TripdaysFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout tripdaysFragmentProgressBarHolder;

  @NonNull
  public final RecyclerView tripdaysFragmentRecyclerview;

  @NonNull
  public final SwipeRefreshLayout tripdaysFragmentSwiperefreshlayout;

  /**
   * Unlike the other fields, this is a nested holder rather than a view, and its root view is the
   * child found under the viewing-as id.
   */
  @NonNull
  public final TripCommonViewingAsViewBinding tripdaysFragmentViewingasview;

  @NonNull
  public final FrameLayout tripdaysFragmentViewingasviewLayout;

  private TripdaysFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull BlurView blurView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout tripdaysFragmentProgressBarHolder,
      @NonNull RecyclerView tripdaysFragmentRecyclerview,
      @NonNull SwipeRefreshLayout tripdaysFragmentSwiperefreshlayout,
      @NonNull TripCommonViewingAsViewBinding tripdaysFragmentViewingasview,
      @NonNull FrameLayout tripdaysFragmentViewingasviewLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blurView = blurView;
    this.toolbar = toolbar;
    this.tripdaysFragmentProgressBarHolder = tripdaysFragmentProgressBarHolder;
    this.tripdaysFragmentRecyclerview = tripdaysFragmentRecyclerview;
    this.tripdaysFragmentSwiperefreshlayout = tripdaysFragmentSwiperefreshlayout;
    this.tripdaysFragmentViewingasview = tripdaysFragmentViewingasview;
    this.tripdaysFragmentViewingasviewLayout = tripdaysFragmentViewingasviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdaysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply and the caller must attach the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment so that root is the inflated layout root that bind casts. The
    // parent is still supplied for resolving layout attributes.
    View root = inflater.inflate(R.layout.tripdays_fragment, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blur_view;
      BlurView blurView = (BlurView) ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripdays_fragment_progress_bar_holder;
      FrameLayout tripdaysFragmentProgressBarHolder = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysFragmentProgressBarHolder == null) {
        break missingId;
      }

      id = R.id.tripdays_fragment_recyclerview;
      RecyclerView tripdaysFragmentRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysFragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.tripdays_fragment_swiperefreshlayout;
      SwipeRefreshLayout tripdaysFragmentSwiperefreshlayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysFragmentSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.tripdays_fragment_viewingasview;
      // Fetched as a plain View because only its own binding class knows its internal children.
      View tripdaysFragmentViewingasview = ViewBindings.findChildViewById(rootView, id);
      if (tripdaysFragmentViewingasview == null) {
        break missingId;
      }
      // Binding the embedded section happens before the container check below. If a child inside
      // that section is missing, its own bind throws first, even when the container is also
      // absent.
      TripCommonViewingAsViewBinding binding_tripdaysFragmentViewingasview = TripCommonViewingAsViewBinding.bind(tripdaysFragmentViewingasview);

      id = R.id.tripdays_fragment_viewingasview_layout;
      FrameLayout tripdaysFragmentViewingasviewLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysFragmentViewingasviewLayout == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout, otherwise
      // ClassCastException follows after all lookups succeed.
      return new TripdaysFragmentBinding((RelativeLayout) rootView, appBarLayout, blurView, toolbar,
          tripdaysFragmentProgressBarHolder, tripdaysFragmentRecyclerview,
          tripdaysFragmentSwiperefreshlayout, binding_tripdaysFragmentViewingasview,
          tripdaysFragmentViewingasviewLayout);
    }
    // Only reachable by a break, with id set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
