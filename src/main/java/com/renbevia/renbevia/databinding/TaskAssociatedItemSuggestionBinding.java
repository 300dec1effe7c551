/*
 * Binds the task_associated_item_suggestion layout, a ConstraintLayout root holding one
 * TaskAssociatedItemView, so callers reach that view without their own lookup. inflate creates the
 * root under the optional parent without attaching it, adds it when asked, and hands it to bind;
 * bind either returns a wrapper whose view field is filled or throws NullPointerException naming
 * the missing id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.task.TaskAssociatedItemView;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code task_associated_item_suggestion.xml}.
 */
public final class TaskAssociatedItemSuggestionBinding {
  /**
   * The root view of the layout
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view referenced by the ID {@code task_associated_item_suggestion_associated_item_view}.
   */
  @NonNull
  public final TaskAssociatedItemView taskAssociatedItemSuggestionAssociatedItemView;

  private TaskAssociatedItemSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskAssociatedItemView taskAssociatedItemSuggestionAssociatedItemView) {
    this.rootView = rootView;
    this.taskAssociatedItemSuggestionAssociatedItemView = taskAssociatedItemSuggestionAssociatedItemView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskAssociatedItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskAssociatedItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_associated_item_suggestion, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskAssociatedItemSuggestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_associated_item_suggestion_associated_item_view;
      // The cast assumes the view found under that id is a TaskAssociatedItemView; a view of
      // another type there raises ClassCastException.
      TaskAssociatedItemView taskAssociatedItemSuggestionAssociatedItemView = (TaskAssociatedItemView) ViewBindings.findChildViewById(rootView, id);
      if (taskAssociatedItemSuggestionAssociatedItemView == null) {
        break missingId;
      }

      return new TaskAssociatedItemSuggestionBinding((ConstraintLayout) rootView,
          taskAssociatedItemSuggestionAssociatedItemView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
