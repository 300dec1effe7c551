/*
 * Binds the tripdays_client_listitem layout, a RelativeLayout root with a nested RelativeLayout
 * section, a TextView and an arrow ImageView. Both inflate overloads lead to bind. bind resolves
 * the three children by ID in a fixed order and throws for the first one missing. A built instance
 * holds all three children plus the root.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripdaysClientListitemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tripdaysArrowrightImageview;

  /**
   * Nested layout found by ID, distinct from the root. The TextView and the arrow are bound by
   * their own IDs, not through this field.
   */
  @NonNull
  public final RelativeLayout tripdaysClientClickableSection;

  @NonNull
  public final TextView tripdaysClientTextview;

  private TripdaysClientListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tripdaysArrowrightImageview,
      @NonNull RelativeLayout tripdaysClientClickableSection,
      @NonNull TextView tripdaysClientTextview) {
    this.rootView = rootView;
    this.tripdaysArrowrightImageview = tripdaysArrowrightImageview;
    this.tripdaysClientClickableSection = tripdaysClientClickableSection;
    this.tripdaysClientTextview = tripdaysClientTextview;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TripdaysClientListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout params only, then adds the root when attachToParent is
   * true, which then needs a non-null parent.
   */
  @NonNull
  public static TripdaysClientListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripdays_client_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysClientListitemBinding bind(@NonNull View rootView) {
    int id;
    // The order is arrow, section, then text. For example, a layout that lacks only the text view
    // passes the first two checks and leaves id at the text view ID.
    missingId: {
      id = R.id.tripdays_arrowright_imageview;
      ImageView tripdaysArrowrightImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysArrowrightImageview == null) {
        break missingId;
      }

      id = R.id.tripdays_client_clickable_section;
      RelativeLayout tripdaysClientClickableSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysClientClickableSection == null) {
        break missingId;
      }

      id = R.id.tripdays_client_textview;
      TextView tripdaysClientTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysClientTextview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new TripdaysClientListitemBinding((RelativeLayout) rootView,
          tripdaysArrowrightImageview, tripdaysClientClickableSection, tripdaysClientTextview);
    }
    // Turns the missing ID into its package:type/entry resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
