/*
 * Wraps the view_trip_as_activity layout without referring to any child: binding keeps only the
 * inflated root View, which getRoot returns, so callers find any children themselves.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

public final class ViewTripAsActivityBinding {
  @NonNull
  private final View rootView;

  private ViewTripAsActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTripAsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTripAsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root itself, which bind stores as is.
    View root = inflater.inflate(R.layout.view_trip_as_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTripAsActivityBinding bind(@NonNull View rootView) {
    // This layout has no id lookups, so this null test is bind's only check; a null argument
    // becomes a NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTripAsActivityBinding(rootView);
  }
}
