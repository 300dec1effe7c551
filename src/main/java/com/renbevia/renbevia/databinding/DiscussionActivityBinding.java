/*
 * Wraps the discussion_activity layout's root as a plain View. No child views are looked up, so
 * binding only needs a non-null root.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

public final class DiscussionActivityBinding {
  @NonNull
  private final View rootView;

  private DiscussionActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent is used here only for layout params, and the view is
    // attached below on request.
    View root = inflater.inflate(R.layout.discussion_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionActivityBinding bind(@NonNull View rootView) {
    // Enforces the @NonNull contract at run time, failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DiscussionActivityBinding(rootView);
  }
}
