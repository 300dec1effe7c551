/*
 * Holds the views of the tasks_list_fragment layout, whose RelativeLayout root contains a floating
 * add button, a SlidingTabLayout, a SwipeRefreshLayout and a ViewPager. Both inflate methods
 * inflate the layout and hand the root to bind, which can also be called directly on an existing
 * view. bind resolves every child by ID and returns an instance only when all four are found.
 * Otherwise it throws, naming the first missing view.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.SlidingTabLayout;

import androidx.viewbinding.ViewBindings;

public final class TasksListFragmentBinding {
  /**
   * Kept private and reached only through getRoot and getRootView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton tasksListFragmentFabAdd;

  @NonNull
  public final SlidingTabLayout tasksListFragmentSlidingtablayout;

  @NonNull
  public final SwipeRefreshLayout tasksListFragmentSwiperefresh;

  @NonNull
  public final ViewPager tasksListFragmentViewpager;

  private TasksListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton tasksListFragmentFabAdd,
      @NonNull SlidingTabLayout tasksListFragmentSlidingtablayout,
      @NonNull SwipeRefreshLayout tasksListFragmentSwiperefresh,
      @NonNull ViewPager tasksListFragmentViewpager) {
    this.rootView = rootView;
    this.tasksListFragmentFabAdd = tasksListFragmentFabAdd;
    this.tasksListFragmentSlidingtablayout = tasksListFragmentSlidingtablayout;
    this.tasksListFragmentSwiperefresh = tasksListFragmentSwiperefresh;
    this.tasksListFragmentViewpager = tasksListFragmentViewpager;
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
  public static TasksListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added to it
   * afterwards when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static TasksListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tasks_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TasksListFragmentBinding bind(@NonNull View rootView) {
    // The root is cast only when the instance is built, after every lookup has succeeded. A
    // ViewGroup root of another type therefore passes all ID checks and then throws
    // ClassCastException.
    int id;
    missingId: {
      id = R.id.tasks_list_fragment_fab_add;
      // Each result is cast to its field's type, so a view with the right ID but another class
      // throws ClassCastException instead of the missing-view error.
      FloatingActionButton tasksListFragmentFabAdd = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (tasksListFragmentFabAdd == null) {
        break missingId;
      }

      id = R.id.tasks_list_fragment_slidingtablayout;
      SlidingTabLayout tasksListFragmentSlidingtablayout = (SlidingTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasksListFragmentSlidingtablayout == null) {
        break missingId;
      }

      id = R.id.tasks_list_fragment_swiperefresh;
      SwipeRefreshLayout tasksListFragmentSwiperefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (tasksListFragmentSwiperefresh == null) {
        break missingId;
      }

      id = R.id.tasks_list_fragment_viewpager;
      ViewPager tasksListFragmentViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (tasksListFragmentViewpager == null) {
        break missingId;
      }

      return new TasksListFragmentBinding((RelativeLayout) rootView, tasksListFragmentFabAdd,
          tasksListFragmentSlidingtablayout, tasksListFragmentSwiperefresh,
          tasksListFragmentViewpager);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null. For
    // example, if the swipe-refresh view is absent but the button and tab layout exist, the
    // message ends with the swipe-refresh resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
