/*
 * Wraps the trip-events activity layout, whose root is a ConstraintLayout, and exposes its app
 * bar, toolbar and ViewPager as final fields. bind resolves the three children from a view tree
 * that is already inflated. It either returns a fully populated binding or throws naming the first
 * absent id. Both inflate overloads build the tree from R.layout.tripevents_activity and then hand
 * it to bind, so every instance passes the same checks.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripeventsActivityBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appBarLayout;

  public final Toolbar toolbar;

  public final ViewPager tripEventsViewPager;

  private TripeventsActivityBinding(ConstraintLayout rootView, AppBarLayout appBarLayout,
      Toolbar toolbar, ViewPager tripEventsViewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.toolbar = toolbar;
    this.tripEventsViewPager = tripEventsViewPager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Children are checked in field order, so the message names only the first gap. For example,
   * with the app bar present and both the toolbar and the pager absent, it names toolbar. The root
   * is cast only at construction, so a root that is not a ConstraintLayout ends in
   * ClassCastException after all lookups succeed.
   */
  public static TripeventsActivityBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripEventsViewPager;
      ViewPager tripEventsViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (tripEventsViewPager == null) {
        break missingId;
      }

      return new TripeventsActivityBinding((ConstraintLayout) rootView, appBarLayout, toolbar,
          tripEventsViewPager);
    }
    // getResourceName returns the full package:type/entry form, such as
    // com.renbevia.renbevia:id/toolbar, rather than the bare id number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent while still returning the layout's own root. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.tripevents_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
