/*
 * Wraps the task_detail_edit_activity layout, which has a ConstraintLayout root and no child views
 * held by reference, so bind only has to check and cast the root. Both inflate overloads end in
 * bind, after optionally adding the root to the parent.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

/**
 * A view binding class for the layout {@code task_detail_edit_activity.xml}.
 */
public final class TaskDetailEditActivityBinding {
  /**
   * The root view of the layout
   */
  @NonNull
  private final ConstraintLayout rootView;

  private TaskDetailEditActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_detail_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailEditActivityBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this null check is the only guard before the cast; a
    // root that is not a ConstraintLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TaskDetailEditActivityBinding((ConstraintLayout) rootView);
  }
}
