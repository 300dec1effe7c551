/*
 * Binds the bottomsheet layout, whose FrameLayout root holds a single required RecyclerView.
 * inflate builds the tree and passes its root to bind, which looks up the list by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class BottomsheetBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bottomsheetRecyclerview;

  /**
   * Private; bind is the only caller, after the lookup succeeds.
   */
  private BottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bottomsheetRecyclerview) {
    this.rootView = rootView;
    this.bottomsheetRecyclerview = bottomsheetRecyclerview;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true; a null parent then fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // With one lookup, a failure can only name bottomsheet_recyclerview.
    missingId: {
      id = R.id.bottomsheet_recyclerview;
      RecyclerView bottomsheetRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetRecyclerview == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new BottomsheetBinding((FrameLayout) rootView, bottomsheetRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
