/*
 * Declares the data-binding type for the task_detail_edit_fragment layout: an abstract
 * ViewDataBinding that exposes each referenced view of that layout as a final field. Instances
 * never come from this class directly; the static inflate and bind methods ask ViewDataBinding to
 * inflate or bind R.layout.task_detail_edit_fragment and cast the result to this type, so the
 * object the library returns for that layout must extend it. The non-deprecated overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which take an explicit
 * component and pass it on to the library.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.BlankStateView;
import com.renbevia.renbevia.task.TaskAssociatedItemView;

/**
 * Extends ViewDataBinding, so unlike the plain view bindings in this package it carries the
 * library's binding state as well as the view fields, and its root view is held and returned by
 * the superclass rather than by a field here.
 */
public abstract class TaskDetailEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * No listener, adapter or text is set on any view by this class; it only stores references, so
   * behaviour such as click handling has to be attached through these fields.
   */
  @NonNull
  public final Button taskDetailEditAddAutomaticDateButton;

  @NonNull
  public final TextView taskDetailEditAssignedToLabelTextview;

  /**
   * Same view class that TaskAssociatedItemSuggestionBinding exposes, so the two layouts share one
   * view type for this kind of item.
   */
  @NonNull
  public final TaskAssociatedItemView taskDetailEditAssociatedItem;

  @NonNull
  public final ConstraintLayout taskDetailEditAssociatedItemContainer;

  @NonNull
  public final ImageButton taskDetailEditAssociatedItemDelete;

  @NonNull
  public final ConstraintLayout taskDetailEditAssociatedItemDisplayContainer;

  @NonNull
  public final ConstraintLayout taskDetailEditAssociatedItemRow;

  @NonNull
  public final ConstraintLayout taskDetailEditAssociatedItemSearchContainer;

  @NonNull
  public final TextInputEditText taskDetailEditAssociatedItemSearchEditText;

  @NonNull
  public final TextInputLayout taskDetailEditAssociatedItemSearchField;

  @NonNull
  public final ConstraintLayout taskDetailEditAssociatedItemSearchFieldContainer;

  @NonNull
  public final Button taskDetailEditAutomaticButton;

  @NonNull
  public final ConstraintLayout taskDetailEditAutomaticDueDateContainer;

  @NonNull
  public final ConstraintLayout taskDetailEditAutomaticDueDateRow1;

  @NonNull
  public final ConstraintLayout taskDetailEditDateRow;

  @NonNull
  public final TextInputEditText taskDetailEditDescriptionEditText;

  @NonNull
  public final TextInputLayout taskDetailEditDescriptionInput;

  @NonNull
  public final TextView taskDetailEditDescriptionLabelTextview;

  @NonNull
  public final ConstraintLayout taskDetailEditDescriptionRow;

  @NonNull
  public final AppCompatSpinner taskDetailEditDescriptorSpinner;

  @NonNull
  public final AppCompatSpinner taskDetailEditDirectionSpinner;

  @NonNull
  public final MaterialDivider taskDetailEditDivider1;

  @NonNull
  public final MaterialDivider taskDetailEditDivider2;

  @NonNull
  public final MaterialDivider taskDetailEditDivider3;

  @NonNull
  public final MaterialDivider taskDetailEditDivider4;

  @NonNull
  public final ConstraintLayout taskDetailEditDueDateContainer;

  @NonNull
  public final ImageButton taskDetailEditDueDateDelete;

  @NonNull
  public final TextInputEditText taskDetailEditDueDateEditText;

  @NonNull
  public final ConstraintLayout taskDetailEditDueDateFields;

  @NonNull
  public final TextInputLayout taskDetailEditDueDateInput;

  @NonNull
  public final TextView taskDetailEditDueDateLabelTextview;

  @NonNull
  public final MaterialButtonToggleGroup taskDetailEditDueDateTypeTogglegroup;

  @NonNull
  public final ConstraintLayout taskDetailEditDueTimeContainer;

  @NonNull
  public final ImageButton taskDetailEditDueTimeDelete;

  @NonNull
  public final TextInputEditText taskDetailEditDueTimeEditText;

  @NonNull
  public final TextInputLayout taskDetailEditDueTimeInput;

  @NonNull
  public final Button taskDetailEditFixedButton;

  @NonNull
  public final ConstraintLayout taskDetailEditOffsetContainer;

  @NonNull
  public final TextInputEditText taskDetailEditOffsetDaysEditText;

  @NonNull
  public final TextInputLayout taskDetailEditOffsetDaysInput;

  @NonNull
  public final TextView taskDetailEditOffsetDaysLabel;

  @NonNull
  public final TextView taskDetailEditReminderLabel;

  @NonNull
  public final ConstraintLayout taskDetailEditReminderRow;

  @NonNull
  public final SwitchCompat taskDetailEditReminderSwitch;

  @NonNull
  public final Button taskDetailEditSave;

  @NonNull
  public final BlankStateView taskDetailEditSearchBlankstate;

  @NonNull
  public final ConstraintLayout taskDetailEditSearchFlyout;

  @NonNull
  public final RecyclerView taskDetailEditSearchSuggestions;

  @NonNull
  public final TextInputEditText taskDetailEditTitleEditText;

  @NonNull
  public final TextInputLayout taskDetailEditTitleInput;

  @NonNull
  public final ConstraintLayout taskDetailEditViewContainer;

  @NonNull
  public final ScrollView taskDetailEditViewScrollView;

  /**
   * Fields, constructor parameters and assignments all follow the alphabetical order of the names,
   * which is why toolbar sorts last.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Protected, so only subclasses and classes in this package can call it. The first three
   * arguments go to ViewDataBinding unchanged; the rest are views already found, each stored in
   * the field of the same name. Arguments map to fields by position in the parameter list, so a
   * caller passing two views of the same type in swapped order would still compile and end up with
   * the wrong views in those fields.
   */
  protected TaskDetailEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Button taskDetailEditAddAutomaticDateButton,
      TextView taskDetailEditAssignedToLabelTextview,
      TaskAssociatedItemView taskDetailEditAssociatedItem,
      ConstraintLayout taskDetailEditAssociatedItemContainer,
      ImageButton taskDetailEditAssociatedItemDelete,
      ConstraintLayout taskDetailEditAssociatedItemDisplayContainer,
      ConstraintLayout taskDetailEditAssociatedItemRow,
      ConstraintLayout taskDetailEditAssociatedItemSearchContainer,
      TextInputEditText taskDetailEditAssociatedItemSearchEditText,
      TextInputLayout taskDetailEditAssociatedItemSearchField,
      ConstraintLayout taskDetailEditAssociatedItemSearchFieldContainer,
      Button taskDetailEditAutomaticButton,
      ConstraintLayout taskDetailEditAutomaticDueDateContainer,
      ConstraintLayout taskDetailEditAutomaticDueDateRow1,
      ConstraintLayout taskDetailEditDateRow, TextInputEditText taskDetailEditDescriptionEditText,
      TextInputLayout taskDetailEditDescriptionInput,
      TextView taskDetailEditDescriptionLabelTextview,
      ConstraintLayout taskDetailEditDescriptionRow,
      AppCompatSpinner taskDetailEditDescriptorSpinner,
      AppCompatSpinner taskDetailEditDirectionSpinner, MaterialDivider taskDetailEditDivider1,
      MaterialDivider taskDetailEditDivider2, MaterialDivider taskDetailEditDivider3,
      MaterialDivider taskDetailEditDivider4, ConstraintLayout taskDetailEditDueDateContainer,
      ImageButton taskDetailEditDueDateDelete, TextInputEditText taskDetailEditDueDateEditText,
      ConstraintLayout taskDetailEditDueDateFields, TextInputLayout taskDetailEditDueDateInput,
      TextView taskDetailEditDueDateLabelTextview,
      MaterialButtonToggleGroup taskDetailEditDueDateTypeTogglegroup,
      ConstraintLayout taskDetailEditDueTimeContainer, ImageButton taskDetailEditDueTimeDelete,
      TextInputEditText taskDetailEditDueTimeEditText, TextInputLayout taskDetailEditDueTimeInput,
      Button taskDetailEditFixedButton, ConstraintLayout taskDetailEditOffsetContainer,
      TextInputEditText taskDetailEditOffsetDaysEditText,
      TextInputLayout taskDetailEditOffsetDaysInput, TextView taskDetailEditOffsetDaysLabel,
      TextView taskDetailEditReminderLabel, ConstraintLayout taskDetailEditReminderRow,
      SwitchCompat taskDetailEditReminderSwitch, Button taskDetailEditSave,
      BlankStateView taskDetailEditSearchBlankstate, ConstraintLayout taskDetailEditSearchFlyout,
      RecyclerView taskDetailEditSearchSuggestions, TextInputEditText taskDetailEditTitleEditText,
      TextInputLayout taskDetailEditTitleInput, ConstraintLayout taskDetailEditViewContainer,
      ScrollView taskDetailEditViewScrollView, Toolbar toolbar) {
    // Must come first, as Java requires the superclass constructor call before any field
    // assignment; it hands ViewDataBinding the component, the root view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.taskDetailEditAddAutomaticDateButton = taskDetailEditAddAutomaticDateButton;
    this.taskDetailEditAssignedToLabelTextview = taskDetailEditAssignedToLabelTextview;
    this.taskDetailEditAssociatedItem = taskDetailEditAssociatedItem;
    this.taskDetailEditAssociatedItemContainer = taskDetailEditAssociatedItemContainer;
    this.taskDetailEditAssociatedItemDelete = taskDetailEditAssociatedItemDelete;
    this.taskDetailEditAssociatedItemDisplayContainer = taskDetailEditAssociatedItemDisplayContainer;
    this.taskDetailEditAssociatedItemRow = taskDetailEditAssociatedItemRow;
    this.taskDetailEditAssociatedItemSearchContainer = taskDetailEditAssociatedItemSearchContainer;
    this.taskDetailEditAssociatedItemSearchEditText = taskDetailEditAssociatedItemSearchEditText;
    this.taskDetailEditAssociatedItemSearchField = taskDetailEditAssociatedItemSearchField;
    this.taskDetailEditAssociatedItemSearchFieldContainer = taskDetailEditAssociatedItemSearchFieldContainer;
    this.taskDetailEditAutomaticButton = taskDetailEditAutomaticButton;
    this.taskDetailEditAutomaticDueDateContainer = taskDetailEditAutomaticDueDateContainer;
    this.taskDetailEditAutomaticDueDateRow1 = taskDetailEditAutomaticDueDateRow1;
    this.taskDetailEditDateRow = taskDetailEditDateRow;
    this.taskDetailEditDescriptionEditText = taskDetailEditDescriptionEditText;
    this.taskDetailEditDescriptionInput = taskDetailEditDescriptionInput;
    this.taskDetailEditDescriptionLabelTextview = taskDetailEditDescriptionLabelTextview;
    this.taskDetailEditDescriptionRow = taskDetailEditDescriptionRow;
    this.taskDetailEditDescriptorSpinner = taskDetailEditDescriptorSpinner;
    this.taskDetailEditDirectionSpinner = taskDetailEditDirectionSpinner;
    this.taskDetailEditDivider1 = taskDetailEditDivider1;
    this.taskDetailEditDivider2 = taskDetailEditDivider2;
    this.taskDetailEditDivider3 = taskDetailEditDivider3;
    this.taskDetailEditDivider4 = taskDetailEditDivider4;
    this.taskDetailEditDueDateContainer = taskDetailEditDueDateContainer;
    this.taskDetailEditDueDateDelete = taskDetailEditDueDateDelete;
    this.taskDetailEditDueDateEditText = taskDetailEditDueDateEditText;
    this.taskDetailEditDueDateFields = taskDetailEditDueDateFields;
    this.taskDetailEditDueDateInput = taskDetailEditDueDateInput;
    this.taskDetailEditDueDateLabelTextview = taskDetailEditDueDateLabelTextview;
    this.taskDetailEditDueDateTypeTogglegroup = taskDetailEditDueDateTypeTogglegroup;
    this.taskDetailEditDueTimeContainer = taskDetailEditDueTimeContainer;
    this.taskDetailEditDueTimeDelete = taskDetailEditDueTimeDelete;
    this.taskDetailEditDueTimeEditText = taskDetailEditDueTimeEditText;
    this.taskDetailEditDueTimeInput = taskDetailEditDueTimeInput;
    this.taskDetailEditFixedButton = taskDetailEditFixedButton;
    this.taskDetailEditOffsetContainer = taskDetailEditOffsetContainer;
    this.taskDetailEditOffsetDaysEditText = taskDetailEditOffsetDaysEditText;
    this.taskDetailEditOffsetDaysInput = taskDetailEditOffsetDaysInput;
    this.taskDetailEditOffsetDaysLabel = taskDetailEditOffsetDaysLabel;
    this.taskDetailEditReminderLabel = taskDetailEditReminderLabel;
    this.taskDetailEditReminderRow = taskDetailEditReminderRow;
    this.taskDetailEditReminderSwitch = taskDetailEditReminderSwitch;
    this.taskDetailEditSave = taskDetailEditSave;
    this.taskDetailEditSearchBlankstate = taskDetailEditSearchBlankstate;
    this.taskDetailEditSearchFlyout = taskDetailEditSearchFlyout;
    this.taskDetailEditSearchSuggestions = taskDetailEditSearchSuggestions;
    this.taskDetailEditTitleEditText = taskDetailEditTitleEditText;
    this.taskDetailEditTitleInput = taskDetailEditTitleInput;
    this.taskDetailEditViewContainer = taskDetailEditViewContainer;
    this.taskDetailEditViewScrollView = taskDetailEditViewScrollView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static TaskDetailEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the two-argument overload, a null parent with no
    // attaching, so the root is created without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TaskDetailEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only adds the default component; inflation and the optional attach are done by
    // ViewDataBinding.inflateInternal in the deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskDetailEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding object for R.layout.task_detail_edit_fragment; the cast requires that object to be
    // of this type, otherwise ClassCastException is thrown.
    return (TaskDetailEditFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_detail_edit_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static TaskDetailEditFragmentBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one, using the default
    // component; the result is declared non-null although the overload it calls is declared
    // nullable.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @Nullable
  public static TaskDetailEditFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The component argument comes first in the library call, the reverse of this method's own
    // parameter order, and the layout id tells the library which binding type to produce.
    return (TaskDetailEditFragmentBinding) ViewDataBinding.bind(component, view, R.layout.task_detail_edit_fragment);
  }

  @Deprecated
  @NonNull
  public static TaskDetailEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching; the one-argument inflate
    // reaches the library through this overload.
    return (TaskDetailEditFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.task_detail_edit_fragment, null, false, component);
  }
}
