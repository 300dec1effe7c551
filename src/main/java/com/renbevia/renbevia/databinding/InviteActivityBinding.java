/*
 * Wraps the invite screen layout's root as a plain View with no child references, so bind does no
 * ID lookups and accepts a root of any view type.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

public final class InviteActivityBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InviteActivityBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteActivityBinding bind(@NonNull View rootView) {
    // This is the only check bind makes; a null root raises NullPointerException with message
    // "rootView" instead of producing a binding whose getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InviteActivityBinding(rootView);
  }
}
