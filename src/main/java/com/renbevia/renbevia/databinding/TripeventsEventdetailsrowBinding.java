/*
 * Binds one event details row, an EventDetailsRow view holding three data TextViews, each paired
 * with a label TextView. bind looks up the six views in a fixed order: data1, its label, data2,
 * its label, data3, its label. It throws naming the first id not found.
 * TripeventsEventdetailsgroupBinding calls bind once for each of its three rows. inflate can also
 * build a standalone row from R.layout.tripevents_eventdetailsrow.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.events.EventDetailsRow;

import androidx.viewbinding.ViewBindings;

public final class TripeventsEventdetailsrowBinding implements ViewBinding {
  private final EventDetailsRow rootView;

  /**
   * The data and label fields come in pairs, each data view followed by its label. The number in
   * each name, one to three, ties a value to its label.
   */
  public final TextView tripeventsEventdetailsrowTextviewData1;

  public final TextView tripeventsEventdetailsrowTextviewData1Label;

  public final TextView tripeventsEventdetailsrowTextviewData2;

  public final TextView tripeventsEventdetailsrowTextviewData2Label;

  public final TextView tripeventsEventdetailsrowTextviewData3;

  public final TextView tripeventsEventdetailsrowTextviewData3Label;

  /**
   * The constructor is private and reached only through bind, so all six TextViews are non-null
   * whenever an instance exists.
   */
  private TripeventsEventdetailsrowBinding(EventDetailsRow rootView,
      TextView tripeventsEventdetailsrowTextviewData1,
      TextView tripeventsEventdetailsrowTextviewData1Label,
      TextView tripeventsEventdetailsrowTextviewData2,
      TextView tripeventsEventdetailsrowTextviewData2Label,
      TextView tripeventsEventdetailsrowTextviewData3,
      TextView tripeventsEventdetailsrowTextviewData3Label) {
    this.rootView = rootView;
    this.tripeventsEventdetailsrowTextviewData1 = tripeventsEventdetailsrowTextviewData1;
    this.tripeventsEventdetailsrowTextviewData1Label = tripeventsEventdetailsrowTextviewData1Label;
    this.tripeventsEventdetailsrowTextviewData2 = tripeventsEventdetailsrowTextviewData2;
    this.tripeventsEventdetailsrowTextviewData2Label = tripeventsEventdetailsrowTextviewData2Label;
    this.tripeventsEventdetailsrowTextviewData3 = tripeventsEventdetailsrowTextviewData3;
    this.tripeventsEventdetailsrowTextviewData3Label = tripeventsEventdetailsrowTextviewData3Label;
  }

  @Override
  public EventDetailsRow getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches only below rootView. A row bound from a group therefore sees only
   * its own TextViews, even though the three rows share the same ids. For example, if data2_label
   * is absent, the message names tripevents_eventdetailsrow_textview_data2_label, and data3 and
   * its label are never looked up. A view with one of these ids that is not a TextView fails the
   * cast with ClassCastException.
   */
  public static TripeventsEventdetailsrowBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tripevents_eventdetailsrow_textview_data1;
      TextView tripeventsEventdetailsrowTextviewData1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData1 == null) {
        break missingId;
      }

      id = R.id.tripevents_eventdetailsrow_textview_data1_label;
      TextView tripeventsEventdetailsrowTextviewData1Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData1Label == null) {
        break missingId;
      }

      id = R.id.tripevents_eventdetailsrow_textview_data2;
      TextView tripeventsEventdetailsrowTextviewData2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData2 == null) {
        break missingId;
      }

      id = R.id.tripevents_eventdetailsrow_textview_data2_label;
      TextView tripeventsEventdetailsrowTextviewData2Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData2Label == null) {
        break missingId;
      }

      id = R.id.tripevents_eventdetailsrow_textview_data3;
      TextView tripeventsEventdetailsrowTextviewData3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData3 == null) {
        break missingId;
      }

      id = R.id.tripevents_eventdetailsrow_textview_data3_label;
      TextView tripeventsEventdetailsrowTextviewData3Label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventdetailsrowTextviewData3Label == null) {
        break missingId;
      }

      // The root is cast to EventDetailsRow here, after all six lookups. A root of any other class
      // throws ClassCastException rather than the missing-view exception.
      return new TripeventsEventdetailsrowBinding((EventDetailsRow) rootView,
          tripeventsEventdetailsrowTextviewData1, tripeventsEventdetailsrowTextviewData1Label,
          tripeventsEventdetailsrowTextviewData2, tripeventsEventdetailsrowTextviewData2Label,
          tripeventsEventdetailsrowTextviewData3, tripeventsEventdetailsrowTextviewData3Label);
    }
    // getResourceName yields the full package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsEventdetailsrowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsEventdetailsrowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row itself even when parent is
    // given. parent is added to explicitly afterwards and must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tripevents_eventdetailsrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
