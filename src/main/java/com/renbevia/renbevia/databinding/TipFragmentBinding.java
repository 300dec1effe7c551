/*
 * Binds the tip_fragment layout, a ConstraintLayout that holds a dismiss ImageButton and heading
 * and subheading TextViews. Either inflate overload produces the root and passes it to bind. bind
 * finds the three children by ID in a fixed order and builds the instance only if all of them
 * exist. The fields are final, so one instance always refers to the same views.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TipFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton tipFragmentDismiss;

  @NonNull
  public final TextView tipFragmentHeading;

  @NonNull
  public final TextView tipFragmentSubheading;

  private TipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton tipFragmentDismiss, @NonNull TextView tipFragmentHeading,
      @NonNull TextView tipFragmentSubheading) {
    this.rootView = rootView;
    this.tipFragmentDismiss = tipFragmentDismiss;
    this.tipFragmentHeading = tipFragmentHeading;
    this.tipFragmentSubheading = tipFragmentSubheading;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static TipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If the dismiss button is absent, the heading and subheading are never looked up and the
    // error names the dismiss ID.
    missingId: {
      id = R.id.tip_fragment_dismiss;
      ImageButton tipFragmentDismiss = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (tipFragmentDismiss == null) {
        break missingId;
      }

      id = R.id.tip_fragment_heading;
      TextView tipFragmentHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipFragmentHeading == null) {
        break missingId;
      }

      id = R.id.tip_fragment_subheading;
      TextView tipFragmentSubheading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipFragmentSubheading == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all three lookups have passed.
      return new TipFragmentBinding((ConstraintLayout) rootView, tipFragmentDismiss,
          tipFragmentHeading, tipFragmentSubheading);
    }
    // Converts the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
