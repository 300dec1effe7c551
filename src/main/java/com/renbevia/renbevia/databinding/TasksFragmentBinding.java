/*
 * Wraps the views of the tasks_fragment layout: a RelativeLayout root that holds a RecyclerView
 * and three BlankStateView panels. Callers either use one of the two inflate methods, both of
 * which end in bind, or call bind on a view inflated elsewhere. bind looks up each child by ID and
 * builds an instance only when all of them are present. Afterwards the views are reached through
 * final public fields that keep pointing at the same objects.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.BlankStateView;

import androidx.viewbinding.ViewBindings;

public final class TasksFragmentBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills this field by casting the root, not by an ID search.
   */
  @NonNull
  public final RelativeLayout tasksFragment;

  @NonNull
  public final BlankStateView tasksFragmentEmptySearchView;

  @NonNull
  public final BlankStateView tasksFragmentEmptyTasksListView;

  @NonNull
  public final RecyclerView tasksFragmentRecyclerview;

  @NonNull
  public final BlankStateView tasksFragmentTasksCompleteView;

  private TasksFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tasksFragment,
      @NonNull BlankStateView tasksFragmentEmptySearchView,
      @NonNull BlankStateView tasksFragmentEmptyTasksListView,
      @NonNull RecyclerView tasksFragmentRecyclerview,
      @NonNull BlankStateView tasksFragmentTasksCompleteView) {
    this.rootView = rootView;
    this.tasksFragment = tasksFragment;
    this.tasksFragmentEmptySearchView = tasksFragmentEmptySearchView;
    this.tasksFragmentEmptyTasksListView = tasksFragmentEmptyTasksListView;
    this.tasksFragmentRecyclerview = tasksFragmentRecyclerview;
    this.tasksFragmentTasksCompleteView = tasksFragmentTasksCompleteView;
  }

  /**
   * Gives the root typed as a plain View; getRootView returns the same object typed as
   * RelativeLayout.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so it only supplies layout
   * params, and attaching is done by hand afterwards. Passing attachToParent as true with a null
   * parent fails at addView.
   */
  @NonNull
  public static TasksFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksFragmentBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException
    // instead of the missing-view error.
    RelativeLayout tasksFragment = (RelativeLayout) rootView;

    int id;
    // Each step stores its ID in id before searching, and the first view not found breaks out of
    // the block with id still naming it. If several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.tasks_fragment_empty_search_view;
      BlankStateView tasksFragmentEmptySearchView = (BlankStateView) ViewBindings.findChildViewById(rootView, id);
      if (tasksFragmentEmptySearchView == null) {
        break missingId;
      }

      id = R.id.tasks_fragment_empty_tasks_list_view;
      BlankStateView tasksFragmentEmptyTasksListView = (BlankStateView) ViewBindings.findChildViewById(rootView, id);
      if (tasksFragmentEmptyTasksListView == null) {
        break missingId;
      }

      id = R.id.tasks_fragment_recyclerview;
      RecyclerView tasksFragmentRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (tasksFragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.tasks_fragment_tasks_complete_view;
      BlankStateView tasksFragmentTasksCompleteView = (BlankStateView) ViewBindings.findChildViewById(rootView, id);
      if (tasksFragmentTasksCompleteView == null) {
        break missingId;
      }

      return new TasksFragmentBinding((RelativeLayout) rootView, tasksFragment,
          tasksFragmentEmptySearchView, tasksFragmentEmptyTasksListView, tasksFragmentRecyclerview,
          tasksFragmentTasksCompleteView);
    }
    // Turns the numeric ID into its full resource name in Android's package:type/entry form, so
    // the message names the layout entry and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
