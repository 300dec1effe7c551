/*
 * Binds a row rooted in the custom TripEventOtherUsersView with a single text view inside. Both
 * inflate overloads end in bind. bind looks up that text view and throws NullPointerException
 * naming its id if it is absent. On success it returns a holder with the typed root and the text
 * view.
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
import com.renbevia.renbevia.trip.itinerary.events.TripEventOtherUsersView;

import androidx.viewbinding.ViewBindings;

/**
 * getRoot exposes the root as TripEventOtherUsersView so its own methods are reachable without
 * casting.
 */
public final class TripeventListitemUserMoreBinding implements ViewBinding {
  @NonNull
  private final TripEventOtherUsersView rootView;

  @NonNull
  public final TextView tripeventListitemUserMoreTextview;

  private TripeventListitemUserMoreBinding(@NonNull TripEventOtherUsersView rootView,
      @NonNull TextView tripeventListitemUserMoreTextview) {
    this.rootView = rootView;
    this.tripeventListitemUserMoreTextview = tripeventListitemUserMoreTextview;
  }

  @Override
  @NonNull
  public TripEventOtherUsersView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripeventListitemUserMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller adds the row itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripeventListitemUserMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps inflation detached so root is the custom root itself. A true attachToParent means
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tripevent_listitem_user_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripeventListitemUserMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripevent_listitem_user_more_textview;
      TextView tripeventListitemUserMoreTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripeventListitemUserMoreTextview == null) {
        break missingId;
      }

      // Requires the layout root to be a TripEventOtherUsersView, otherwise ClassCastException is
      // thrown after the lookup succeeds.
      return new TripeventListitemUserMoreBinding((TripEventOtherUsersView) rootView,
          tripeventListitemUserMoreTextview);
    }
    // Reached only when the text view lookup returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
