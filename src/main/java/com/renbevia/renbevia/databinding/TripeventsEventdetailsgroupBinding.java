/*
 * Binds the event details group, whose root is an EventDetailsGroup view, to three row bindings.
 * Each row view is found by id inside the group and then bound by
 * TripeventsEventdetailsrowBinding.bind, which checks that row's six TextViews. Rows are handled
 * strictly in order, one to three. The first absent id, whether it belongs to a row itself or to a
 * TextView inside an earlier row, ends the call with the missing-view exception.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.events.EventDetailsGroup;

import androidx.viewbinding.ViewBindings;

public final class TripeventsEventdetailsgroupBinding implements ViewBinding {
  private final EventDetailsGroup rootView;

  /**
   * The fields are row bindings rather than views. Each row's getRoot() gives its EventDetailsRow
   * view.
   */
  public final TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow1;

  public final TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow2;

  public final TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow3;

  private TripeventsEventdetailsgroupBinding(EventDetailsGroup rootView,
      TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow1,
      TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow2,
      TripeventsEventdetailsrowBinding tripeventsEventdetailsgroupRow3) {
    this.rootView = rootView;
    this.tripeventsEventdetailsgroupRow1 = tripeventsEventdetailsgroupRow1;
    this.tripeventsEventdetailsgroupRow2 = tripeventsEventdetailsgroupRow2;
    this.tripeventsEventdetailsgroupRow3 = tripeventsEventdetailsgroupRow3;
  }

  @Override
  public EventDetailsGroup getRoot() {
    return rootView;
  }

  /**
   * For example, if row1 is present but lacks one of its TextViews, the nested bind throws naming
   * that TextView's id, and rows two and three are never looked up. Rows found here are passed on
   * as plain Views; the cast to EventDetailsRow happens inside the row binding.
   */
  public static TripeventsEventdetailsgroupBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tripevents_eventdetailsgroup_row1;
      View tripeventsEventdetailsgroupRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsgroupRow1 == null) {
        break missingId;
      }
      // This nested bind runs before row2 is looked up, so errors from row1's contents are
      // reported ahead of a missing row2.
      TripeventsEventdetailsrowBinding binding_tripeventsEventdetailsgroupRow1 = TripeventsEventdetailsrowBinding.bind(tripeventsEventdetailsgroupRow1);

      id = R.id.tripevents_eventdetailsgroup_row2;
      View tripeventsEventdetailsgroupRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsgroupRow2 == null) {
        break missingId;
      }
      TripeventsEventdetailsrowBinding binding_tripeventsEventdetailsgroupRow2 = TripeventsEventdetailsrowBinding.bind(tripeventsEventdetailsgroupRow2);

      id = R.id.tripevents_eventdetailsgroup_row3;
      View tripeventsEventdetailsgroupRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsgroupRow3 == null) {
        break missingId;
      }
      TripeventsEventdetailsrowBinding binding_tripeventsEventdetailsgroupRow3 = TripeventsEventdetailsrowBinding.bind(tripeventsEventdetailsgroupRow3);

      // The cast to EventDetailsGroup comes last. A root of another type fails with
      // ClassCastException only after all three rows have bound.
      return new TripeventsEventdetailsgroupBinding((EventDetailsGroup) rootView,
          binding_tripeventsEventdetailsgroupRow1, binding_tripeventsEventdetailsgroupRow2,
          binding_tripeventsEventdetailsgroupRow3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsEventdetailsgroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsEventdetailsgroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach set to false gives the group layout params suited to parent
    // while returning the group itself. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.tripevents_eventdetailsgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
