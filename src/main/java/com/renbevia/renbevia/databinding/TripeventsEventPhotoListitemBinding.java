/*
 * Binds one photo cell for an event, a PercentRelativeLayout root holding the photo ImageView and
 * a preview icon ImageView. bind looks both up by id and throws naming the first one that is
 * absent. inflate builds the cell from R.layout.tripevents_event_photo_listitem and passes it to
 * bind.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripeventsEventPhotoListitemBinding implements ViewBinding {
  private final PercentRelativeLayout rootView;

  public final ImageView tripeventsEventPhotoListitemImageview;

  public final ImageView tripeventsEventPhotoListitemPreviewIcon;

  private TripeventsEventPhotoListitemBinding(PercentRelativeLayout rootView,
      ImageView tripeventsEventPhotoListitemImageview,
      ImageView tripeventsEventPhotoListitemPreviewIcon) {
    this.rootView = rootView;
    this.tripeventsEventPhotoListitemImageview = tripeventsEventPhotoListitemImageview;
    this.tripeventsEventPhotoListitemPreviewIcon = tripeventsEventPhotoListitemPreviewIcon;
  }

  @Override
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The image view is checked before the preview icon. If both are absent, the message names
   * tripevents_event_photo_listitem_imageview. The root is cast to PercentRelativeLayout only when
   * the binding is built, after both lookups have succeeded.
   */
  public static TripeventsEventPhotoListitemBinding bind(View rootView) {
    // A missing child breaks out with its id set for the error message.
    int id;
    missingId: {
      id = R.id.tripevents_event_photo_listitem_imageview;
      ImageView tripeventsEventPhotoListitemImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventPhotoListitemImageview == null) {
        break missingId;
      }

      id = R.id.tripevents_event_photo_listitem_preview_icon;
      ImageView tripeventsEventPhotoListitemPreviewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventsEventPhotoListitemPreviewIcon == null) {
        break missingId;
      }

      return new TripeventsEventPhotoListitemBinding((PercentRelativeLayout) rootView,
          tripeventsEventPhotoListitemImageview, tripeventsEventPhotoListitemPreviewIcon);
    }
    // getResourceName turns the int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TripeventsEventPhotoListitemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TripeventsEventPhotoListitemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives layout params that match parent, and still
    // returns the cell's own root for bind. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.tripevents_event_photo_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
