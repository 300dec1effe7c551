/*
 * Binds the card that shows one trip event in a list: a header, title and time texts, flight
 * status views, flow layouts, two RecyclerViews, a WebView description, and a nested details
 * group. bind first takes the root itself as the card and then resolves fourteen descendants in a
 * fixed order, stopping at the first one that is absent. The details group is handed to
 * TripeventsEventdetailsgroupBinding.bind, which in turn binds three rows of six TextViews each.
 * Building one list item therefore checks thirty-two ids in total, and any of them can end the
 * call with the missing-view exception.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.wefika.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;

public final class TripeventsEventListitemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * This is the same object as rootView. bind takes it from the root cast, not from a lookup, so
   * it can never be the cause of the missing-view exception.
   */
  public final CardView tripeventsEventListitemCard;

  public final PercentRelativeLayout tripeventsEventListitemContainer;

  public final LinearLayout tripeventsEventListitemDescriptionContainer;

  /**
   * Holds a nested binding, not a view. Its getRoot() yields the EventDetailsGroup, and its rows
   * are reached through further nested bindings.
   */
  public final TripeventsEventdetailsgroupBinding tripeventsEventListitemEventdetailsgroup;

  public final CardView tripeventsEventListitemFlightstatusLayout;

  public final TextView tripeventsEventListitemFlightstatusTitle;

  public final FlowLayout tripeventsEventListitemFlowlayoutAttachments;

  public final FlowLayout tripeventsEventListitemFlowlayoutUsers;

  public final ImageView tripeventsEventListitemImageviewEventtype;

  public final LinearLayout tripeventsEventListitemLayoutHeader;

  public final RecyclerView tripeventsEventListitemRecyclerviewIdeas;

  public final RecyclerView tripeventsEventListitemRecyclerviewPhotos;

  public final TextView tripeventsEventListitemTextviewTime;

  public final TextView tripeventsEventListitemTextviewTitle;

  public final WebView tripeventsEventListitemWebviewDescription;

  /**
   * The constructor is private, and bind is its only caller, so every argument is non-null by the
   * time it runs.
   */
  private TripeventsEventListitemBinding(CardView rootView, CardView tripeventsEventListitemCard,
      PercentRelativeLayout tripeventsEventListitemContainer,
      LinearLayout tripeventsEventListitemDescriptionContainer,
      TripeventsEventdetailsgroupBinding tripeventsEventListitemEventdetailsgroup,
      CardView tripeventsEventListitemFlightstatusLayout,
      TextView tripeventsEventListitemFlightstatusTitle,
      FlowLayout tripeventsEventListitemFlowlayoutAttachments,
      FlowLayout tripeventsEventListitemFlowlayoutUsers,
      ImageView tripeventsEventListitemImageviewEventtype,
      LinearLayout tripeventsEventListitemLayoutHeader,
      RecyclerView tripeventsEventListitemRecyclerviewIdeas,
      RecyclerView tripeventsEventListitemRecyclerviewPhotos,
      TextView tripeventsEventListitemTextviewTime, TextView tripeventsEventListitemTextviewTitle,
      WebView tripeventsEventListitemWebviewDescription) {
    this.rootView = rootView;
    this.tripeventsEventListitemCard = tripeventsEventListitemCard;
    this.tripeventsEventListitemContainer = tripeventsEventListitemContainer;
    this.tripeventsEventListitemDescriptionContainer = tripeventsEventListitemDescriptionContainer;
    this.tripeventsEventListitemEventdetailsgroup = tripeventsEventListitemEventdetailsgroup;
    this.tripeventsEventListitemFlightstatusLayout = tripeventsEventListitemFlightstatusLayout;
    this.tripeventsEventListitemFlightstatusTitle = tripeventsEventListitemFlightstatusTitle;
    this.tripeventsEventListitemFlowlayoutAttachments = tripeventsEventListitemFlowlayoutAttachments;
    this.tripeventsEventListitemFlowlayoutUsers = tripeventsEventListitemFlowlayoutUsers;
    this.tripeventsEventListitemImageviewEventtype = tripeventsEventListitemImageviewEventtype;
    this.tripeventsEventListitemLayoutHeader = tripeventsEventListitemLayoutHeader;
    this.tripeventsEventListitemRecyclerviewIdeas = tripeventsEventListitemRecyclerviewIdeas;
    this.tripeventsEventListitemRecyclerviewPhotos = tripeventsEventListitemRecyclerviewPhotos;
    this.tripeventsEventListitemTextviewTime = tripeventsEventListitemTextviewTime;
    this.tripeventsEventListitemTextviewTitle = tripeventsEventListitemTextviewTitle;
    this.tripeventsEventListitemWebviewDescription = tripeventsEventListitemWebviewDescription;
  }

  /**
   * Returns the CardView root, which is also the value of tripeventsEventListitemCard.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The root is cast to CardView before any lookup. A root of another type therefore fails with
   * ClassCastException at once, before any missing-view check. Each typed cast below also throws
   * ClassCastException if a view with that id exists but has a different class.
   */
  public static TripeventsEventListitemBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      // The card needs no null check because it is the root view itself.
      CardView tripeventsEventListitemCard = (CardView) rootView;

      id = R.id.tripevents_event_listitem_container;
      PercentRelativeLayout tripeventsEventListitemContainer = (PercentRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemContainer == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_descriptionContainer;
      LinearLayout tripeventsEventListitemDescriptionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_eventdetailsgroup;
      // This view is kept as a plain View because its own type is checked by the nested binding's
      // cast to EventDetailsGroup.
      View tripeventsEventListitemEventdetailsgroup = ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemEventdetailsgroup == null) {
        break missingId;
      }
      // The nested bind searches only inside the group view and can throw its own missing-view
      // exception first. For example, if row2 of the group is absent, the message names
      // tripevents_eventdetailsgroup_row2 even when the flight status views below are also absent.
      TripeventsEventdetailsgroupBinding binding_tripeventsEventListitemEventdetailsgroup = TripeventsEventdetailsgroupBinding.bind(tripeventsEventListitemEventdetailsgroup);

      id = R.id.tripevents_event_listitem_flightstatus_layout;
      CardView tripeventsEventListitemFlightstatusLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemFlightstatusLayout == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_flightstatus_title;
      TextView tripeventsEventListitemFlightstatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemFlightstatusTitle == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_flowlayout_attachments;
      FlowLayout tripeventsEventListitemFlowlayoutAttachments = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemFlowlayoutAttachments == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_flowlayout_users;
      FlowLayout tripeventsEventListitemFlowlayoutUsers = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemFlowlayoutUsers == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_imageview_eventtype;
      ImageView tripeventsEventListitemImageviewEventtype = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemImageviewEventtype == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_layout_header;
      LinearLayout tripeventsEventListitemLayoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemLayoutHeader == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_recyclerview_ideas;
      RecyclerView tripeventsEventListitemRecyclerviewIdeas = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemRecyclerviewIdeas == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_recyclerview_photos;
      RecyclerView tripeventsEventListitemRecyclerviewPhotos = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemRecyclerviewPhotos == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_textview_time;
      TextView tripeventsEventListitemTextviewTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemTextviewTime == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_textview_title;
      TextView tripeventsEventListitemTextviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemTextviewTitle == null) {
        break missingId;
      }

      id = R.id.tripevents_event_listitem_webview_description;
      WebView tripeventsEventListitemWebviewDescription = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventListitemWebviewDescription == null) {
        break missingId;
      }

      // rootView is passed twice: once as the root and once as the card field.
      return new TripeventsEventListitemBinding((CardView) rootView, tripeventsEventListitemCard,
          tripeventsEventListitemContainer, tripeventsEventListitemDescriptionContainer,
          binding_tripeventsEventListitemEventdetailsgroup,
          tripeventsEventListitemFlightstatusLayout, tripeventsEventListitemFlightstatusTitle,
          tripeventsEventListitemFlowlayoutAttachments, tripeventsEventListitemFlowlayoutUsers,
          tripeventsEventListitemImageviewEventtype, tripeventsEventListitemLayoutHeader,
          tripeventsEventListitemRecyclerviewIdeas, tripeventsEventListitemRecyclerviewPhotos,
          tripeventsEventListitemTextviewTime, tripeventsEventListitemTextviewTitle,
          tripeventsEventListitemWebviewDescription);
    }
    // Only reached after a break, so id holds the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsEventListitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsEventListitemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attach set to false and added manually. The returned root is
    // then the card rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.tripevents_event_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
