/*
 * Binds a row for one user in an event, rooted in the custom TripEventUserView and holding an icon
 * text view, a circular image and a name text. inflate produces the tree and calls bind. bind
 * checks the icon view, then the image view, then the text view, and throws NullPointerException
 * at the first missing one. When all are present it returns a holder with the typed root and the
 * three children.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.events.TripEventUserView;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot returns the root as TripEventUserView, giving callers its own API without casting.
 */
public final class TripeventListitemUserBinding implements ViewBinding {
  @NonNull
  private final TripEventUserView rootView;

  /**
   * The icon view is a TextView, not an ImageView.
   */
  @NonNull
  public final TextView tripeventListitemUserIconview;

  @NonNull
  public final CircularImageView tripeventListitemUserImageview;

  @NonNull
  public final TextView tripeventListitemUserTextview;

  private TripeventListitemUserBinding(@NonNull TripEventUserView rootView,
      @NonNull TextView tripeventListitemUserIconview,
      @NonNull CircularImageView tripeventListitemUserImageview,
      @NonNull TextView tripeventListitemUserTextview) {
    this.rootView = rootView;
    this.tripeventListitemUserIconview = tripeventListitemUserIconview;
    this.tripeventListitemUserImageview = tripeventListitemUserImageview;
    this.tripeventListitemUserTextview = tripeventListitemUserTextview;
  }

  @Override
  @NonNull
  public TripEventUserView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripeventListitemUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripeventListitemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the custom root view. A true attachToParent
    // triggers addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tripevent_listitem_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripeventListitemUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripevent_listitem_user_iconview;
      TextView tripeventListitemUserIconview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventListitemUserIconview == null) {
        break missingId;
      }

      id = R.id.tripevent_listitem_user_imageview;
      CircularImageView tripeventListitemUserImageview = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventListitemUserImageview == null) {
        break missingId;
      }

      id = R.id.tripevent_listitem_user_textview;
      TextView tripeventListitemUserTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventListitemUserTextview == null) {
        break missingId;
      }

      // Any root that is not a TripEventUserView fails this cast with ClassCastException.
      return new TripeventListitemUserBinding((TripEventUserView) rootView,
          tripeventListitemUserIconview, tripeventListitemUserImageview,
          tripeventListitemUserTextview);
    }
    // id identifies the first child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
