/*
 * Gives typed access to the description and price text views of one list row under a LinearLayout
 * root. inflate builds the view tree and passes it to bind, which checks the description id first
 * and the price id second. The first of these that is not found ends the labeled block, and bind
 * throws NullPointerException naming it. Otherwise it returns a holder with final references to
 * both text views.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Both public fields are TextViews, so callers set row content on them directly without casting.
 */
public final class TripdaysTripdescriptionListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tripdaysTripdescriptionListitemTextviewDescription;

  @NonNull
  public final TextView tripdaysTripdescriptionListitemTextviewPrice;

  private TripdaysTripdescriptionListitemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tripdaysTripdescriptionListitemTextviewDescription,
      @NonNull TextView tripdaysTripdescriptionListitemTextviewPrice) {
    this.rootView = rootView;
    this.tripdaysTripdescriptionListitemTextviewDescription = tripdaysTripdescriptionListitemTextviewDescription;
    this.tripdaysTripdescriptionListitemTextviewPrice = tripdaysTripdescriptionListitemTextviewPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdaysTripdescriptionListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the row is not placed in any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysTripdescriptionListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts. A true
    // attachToParent is honoured by the addView call that follows, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tripdays_tripdescription_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysTripdescriptionListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripdays_tripdescription_listitem_textview_description;
      TextView tripdaysTripdescriptionListitemTextviewDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysTripdescriptionListitemTextviewDescription == null) {
        break missingId;
      }

      id = R.id.tripdays_tripdescription_listitem_textview_price;
      TextView tripdaysTripdescriptionListitemTextviewPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysTripdescriptionListitemTextviewPrice == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout root is any other type.
      return new TripdaysTripdescriptionListitemBinding((LinearLayout) rootView,
          tripdaysTripdescriptionListitemTextviewDescription,
          tripdaysTripdescriptionListitemTextviewPrice);
    }
    // Reached only when a lookup returns null, with id naming that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
