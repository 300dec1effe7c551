/*
 * Binds the trip-events fragment layout, whose root is a SwipeRefreshLayout wrapping an event
 * RecyclerView. It also holds two nested bindings, one for an offline banner and one for a
 * viewing-as view. bind resolves the offline banner, the recycler and the viewing-as view in that
 * order, and binds each nested part as soon as it is found. The first absent id, at this level or
 * inside a nested layout, ends the call with the missing-view exception. The inflate overloads
 * create the tree from R.layout.tripevents_fragment and delegate to bind.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripeventsFragmentBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  /**
   * Holds a nested binding for the banner layout, not a plain view.
   */
  public final OfflineBannerViewBinding tripeventsFragmentOfflinebanner;

  public final RecyclerView tripeventsFragmentRecyclerview;

  /**
   * This is the same object as rootView, taken from a cast rather than a lookup, so it can never
   * be reported as missing.
   */
  public final SwipeRefreshLayout tripeventsFragmentSwiperefreshlayout;

  /**
   * Holds a nested binding. Its own bind runs during this class's bind, so any errors from its
   * children surface here.
   */
  public final TripCommonViewingAsViewBinding tripeventsFragmentViewingasview;

  private TripeventsFragmentBinding(SwipeRefreshLayout rootView,
      OfflineBannerViewBinding tripeventsFragmentOfflinebanner,
      RecyclerView tripeventsFragmentRecyclerview,
      SwipeRefreshLayout tripeventsFragmentSwiperefreshlayout,
      TripCommonViewingAsViewBinding tripeventsFragmentViewingasview) {
    this.rootView = rootView;
    this.tripeventsFragmentOfflinebanner = tripeventsFragmentOfflinebanner;
    this.tripeventsFragmentRecyclerview = tripeventsFragmentRecyclerview;
    this.tripeventsFragmentSwiperefreshlayout = tripeventsFragmentSwiperefreshlayout;
    this.tripeventsFragmentViewingasview = tripeventsFragmentViewingasview;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The order is offline banner, recycler, root cast, viewing-as view. For example, a root that is
   * not a SwipeRefreshLayout fails with ClassCastException only after the banner and recycler are
   * found. If both the recycler and the viewing-as view are absent, the message names
   * tripevents_fragment_recyclerview.
   */
  public static TripeventsFragmentBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tripevents_fragment_offlinebanner;
      View tripeventsFragmentOfflinebanner = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsFragmentOfflinebanner == null) {
        break missingId;
      }
      // The banner is bound before the recycler is looked up, so a missing view inside the banner
      // is reported ahead of a missing recycler.
      OfflineBannerViewBinding binding_tripeventsFragmentOfflinebanner = OfflineBannerViewBinding.bind(tripeventsFragmentOfflinebanner);

      id = R.id.tripevents_fragment_recyclerview;
      RecyclerView tripeventsFragmentRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsFragmentRecyclerview == null) {
        break missingId;
      }

      // There is no null check because this is the root itself. A root of the wrong type throws
      // ClassCastException here, before the viewing-as lookup.
      SwipeRefreshLayout tripeventsFragmentSwiperefreshlayout = (SwipeRefreshLayout) rootView;

      id = R.id.tripevents_fragment_viewingasview;
      View tripeventsFragmentViewingasview = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsFragmentViewingasview == null) {
        break missingId;
      }
      TripCommonViewingAsViewBinding binding_tripeventsFragmentViewingasview = TripCommonViewingAsViewBinding.bind(tripeventsFragmentViewingasview);

      return new TripeventsFragmentBinding((SwipeRefreshLayout) rootView,
          binding_tripeventsFragmentOfflinebanner, tripeventsFragmentRecyclerview,
          tripeventsFragmentSwiperefreshlayout, binding_tripeventsFragmentViewingasview);
    }
    // Reached only through a break, so id still holds the first id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching gives layout params that match parent, yet returns the
    // SwipeRefreshLayout itself for bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tripevents_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
