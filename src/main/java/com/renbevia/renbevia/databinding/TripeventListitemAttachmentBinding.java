/*
 * Binds a single-text attachment row whose root is the custom AttachmentView. inflate builds the
 * tree and passes it to bind. bind requires the one attachment text view and throws
 * NullPointerException naming its id if absent. The returned holder pairs the typed root with that
 * text view.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.events.AttachmentView;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the root typed as AttachmentView, so callers can use that view's own methods
 * without casting.
 */
public final class TripeventListitemAttachmentBinding implements ViewBinding {
  @NonNull
  private final AttachmentView rootView;

  @NonNull
  public final TextView attachmentTextview;

  private TripeventListitemAttachmentBinding(@NonNull AttachmentView rootView,
      @NonNull TextView attachmentTextview) {
    this.rootView = rootView;
    this.attachmentTextview = attachmentTextview;
  }

  @Override
  @NonNull
  public AttachmentView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripeventListitemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripeventListitemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps root as the AttachmentView itself. A true attachToParent then calls
    // addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.tripevent_listitem_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripeventListitemAttachmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.attachment_textview;
      TextView attachmentTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentTextview == null) {
        break missingId;
      }

      // The root must be an AttachmentView, or this cast throws ClassCastException even though the
      // text view was found.
      return new TripeventListitemAttachmentBinding((AttachmentView) rootView, attachmentTextview);
    }
    // Builds the message from the resource name of the text view id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
