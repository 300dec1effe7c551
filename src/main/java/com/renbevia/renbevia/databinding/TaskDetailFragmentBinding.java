/*
 * Gives typed access to the task detail screen's views by inflating the task_detail_fragment
 * layout and finding 28 required child views by id. Each view is kept in a public final field next
 * to the root ConstraintLayout. Control runs from either inflate overload to bind, which performs
 * every lookup before calling the private constructor; bind can also be used on a view that was
 * inflated elsewhere. The first id that cannot be found stops the process with a
 * NullPointerException naming that resource, so a partly filled binding never exists. Once built,
 * an instance holds only these view references and changes none of them.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.renbevia.renbevia.R;
import com.renbevia.renbevia.task.TaskAssociatedItemView;

import androidx.viewbinding.ViewBindings;

/**
 * Does nothing beyond lookup: it sets no listeners or text and leaves all view work to the code
 * that holds the binding.
 */
public final class TaskDetailFragmentBinding {

    /**
     * The layout's outermost view; bind casts it to ConstraintLayout, so a root of any other class
     * fails there.
     */
    private final ConstraintLayout rootView;
    /**
     * Every public field is non-null once construction finishes, because bind rejects any missing
     * view first.
     */
    public final TextView taskDetailAssociatedItemLabelTextview;
    public final ConstraintLayout taskDetailAssociatedItemRow;
    public final TaskAssociatedItemView taskDetailAssociatedItemView;
    public final ImageView taskDetailAutomaticDueDateImage;
    public final ImageButton taskDetailCheckbox;
    public final ConstraintLayout taskDetailConstraintLayout;
    public final TextView taskDetailDescriptionLabelTextview;
    public final ConstraintLayout taskDetailDescriptionRow;
    public final TextView taskDetailDescriptionTextview;
    public final MaterialDivider taskDetailDivider1;
    public final MaterialDivider taskDetailDivider2;
    public final MaterialDivider taskDetailDivider3;
    public final ConstraintLayout taskDetailDueDateDisplayContainer;
    public final TextView taskDetailDueDateLabelTextview;
    public final ConstraintLayout taskDetailDueDateLine;
    public final ConstraintLayout taskDetailDueDateRow;
    public final TextView taskDetailDueDateTextview;
    public final ConstraintLayout taskDetailDueIndicatorContainer;
    public final ImageView taskDetailDueIndicatorImage;
    public final TextView taskDetailDueIndicatorText;
    public final TextView taskDetailDueTimeTextview;
    public final ExtendedFloatingActionButton taskDetailFabEdit;
    public final TextView taskDetailReminderLabel;
    public final ConstraintLayout taskDetailReminderLine;
    public final ScrollView taskDetailScrollView;
    public final ConstraintLayout taskDetailTitleRow;
    public final TextView taskDetailTitleTextview;
    /**
     * Uses the same id name as the reminder icon in TaskListItemBinding; each binding searches
     * only below its own root, so neither resolves to the other's view.
     */
    public final ImageView taskListItemReminderIndicator;

    /**
     * Private so that bind is the only way in, and bind calls it only after all 28 lookups
     * succeed. Argument order must match the order bind passes, because many parameters share a
     * type and a swap would still compile.
     */
    private TaskDetailFragmentBinding(ConstraintLayout rootView,
            TextView taskDetailAssociatedItemLabelTextview,
            ConstraintLayout taskDetailAssociatedItemRow,
            TaskAssociatedItemView taskDetailAssociatedItemView,
            ImageView taskDetailAutomaticDueDateImage, ImageButton taskDetailCheckbox,
            ConstraintLayout taskDetailConstraintLayout, TextView taskDetailDescriptionLabelTextview,
            ConstraintLayout taskDetailDescriptionRow, TextView taskDetailDescriptionTextview,
            MaterialDivider taskDetailDivider1, MaterialDivider taskDetailDivider2,
            MaterialDivider taskDetailDivider3,
            ConstraintLayout taskDetailDueDateDisplayContainer,
            TextView taskDetailDueDateLabelTextview, ConstraintLayout taskDetailDueDateLine,
            ConstraintLayout taskDetailDueDateRow, TextView taskDetailDueDateTextview,
            ConstraintLayout taskDetailDueIndicatorContainer, ImageView taskDetailDueIndicatorImage,
            TextView taskDetailDueIndicatorText, TextView taskDetailDueTimeTextview,
            ExtendedFloatingActionButton taskDetailFabEdit, TextView taskDetailReminderLabel,
            ConstraintLayout taskDetailReminderLine, ScrollView taskDetailScrollView,
            ConstraintLayout taskDetailTitleRow, TextView taskDetailTitleTextview,
            ImageView taskListItemReminderIndicator) {
        // Fields are assigned straight from the arguments; nothing is checked again here.
        this.rootView = rootView;
        this.taskDetailAssociatedItemLabelTextview = taskDetailAssociatedItemLabelTextview;
        this.taskDetailAssociatedItemRow = taskDetailAssociatedItemRow;
        this.taskDetailAssociatedItemView = taskDetailAssociatedItemView;
        this.taskDetailAutomaticDueDateImage = taskDetailAutomaticDueDateImage;
        this.taskDetailCheckbox = taskDetailCheckbox;
        this.taskDetailConstraintLayout = taskDetailConstraintLayout;
        this.taskDetailDescriptionLabelTextview = taskDetailDescriptionLabelTextview;
        this.taskDetailDescriptionRow = taskDetailDescriptionRow;
        this.taskDetailDescriptionTextview = taskDetailDescriptionTextview;
        this.taskDetailDivider1 = taskDetailDivider1;
        this.taskDetailDivider2 = taskDetailDivider2;
        this.taskDetailDivider3 = taskDetailDivider3;
        this.taskDetailDueDateDisplayContainer = taskDetailDueDateDisplayContainer;
        this.taskDetailDueDateLabelTextview = taskDetailDueDateLabelTextview;
        this.taskDetailDueDateLine = taskDetailDueDateLine;
        this.taskDetailDueDateRow = taskDetailDueDateRow;
        this.taskDetailDueDateTextview = taskDetailDueDateTextview;
        this.taskDetailDueIndicatorContainer = taskDetailDueIndicatorContainer;
        this.taskDetailDueIndicatorImage = taskDetailDueIndicatorImage;
        this.taskDetailDueIndicatorText = taskDetailDueIndicatorText;
        this.taskDetailDueTimeTextview = taskDetailDueTimeTextview;
        this.taskDetailFabEdit = taskDetailFabEdit;
        this.taskDetailReminderLabel = taskDetailReminderLabel;
        this.taskDetailReminderLine = taskDetailReminderLine;
        this.taskDetailScrollView = taskDetailScrollView;
        this.taskDetailTitleRow = taskDetailTitleRow;
        this.taskDetailTitleTextview = taskDetailTitleTextview;
        this.taskListItemReminderIndicator = taskListItemReminderIndicator;
    }

    /**
     * Returns the same view object that bind received, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is a detached hierarchy whose root gets no
     * layout params from a parent.
     */
    public static TaskDetailFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskDetailFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because LayoutInflater would
        // otherwise return the parent instead of the layout root; passing parent still lets the
        // root get layout params suited to it.
        View root = inflater.inflate(R.layout.task_detail_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens first, so if bind then throws, the root stays added to the parent.
        return bind(root);
    }

    public static TaskDetailFragmentBinding bind(View rootView) {
        // Holds the id of the current lookup; after a break it still names the view that was not
        // found, which the error message relies on.
        int id;
        // Labelled block: any null lookup breaks out past the return to the error code below, so
        // that code runs only when a view is missing.
        missingId: {
            // Lookups follow the alphabetical order of the id names, not layout order, and that
            // order decides which view is reported when several are absent.
            id = R.id.task_detail_associated_item_label_textview;
            // findChildViewById searches the views below rootView, not rootView itself. The result
            // type comes from the assignment, so a view of an unexpected class throws
            // ClassCastException here instead of yielding null.
            TextView taskDetailAssociatedItemLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailAssociatedItemLabelTextview == null) {
                break missingId;
            }

            // Every view follows the same pattern: set id, look up, break on null. Adding a view
            // means adding one such step plus a matching field and constructor argument.
            id = R.id.task_detail_associated_item_row;
            ConstraintLayout taskDetailAssociatedItemRow = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailAssociatedItemRow == null) {
                break missingId;
            }

            id = R.id.task_detail_associated_item_view;
            TaskAssociatedItemView taskDetailAssociatedItemView = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailAssociatedItemView == null) {
                break missingId;
            }

            id = R.id.task_detail_automatic_due_date_image;
            ImageView taskDetailAutomaticDueDateImage = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailAutomaticDueDateImage == null) {
                break missingId;
            }

            id = R.id.task_detail_checkbox;
            ImageButton taskDetailCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailCheckbox == null) {
                break missingId;
            }

            id = R.id.task_detail_constraint_layout;
            ConstraintLayout taskDetailConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailConstraintLayout == null) {
                break missingId;
            }

            id = R.id.task_detail_description_label_textview;
            TextView taskDetailDescriptionLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDescriptionLabelTextview == null) {
                break missingId;
            }

            id = R.id.task_detail_description_row;
            ConstraintLayout taskDetailDescriptionRow = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDescriptionRow == null) {
                break missingId;
            }

            id = R.id.task_detail_description_textview;
            TextView taskDetailDescriptionTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDescriptionTextview == null) {
                break missingId;
            }

            // The three dividers are checked in number order; if dividers 1 and 3 are both absent,
            // the error names only divider 1, since lookups stop at the first failure.
            id = R.id.task_detail_divider_1;
            MaterialDivider taskDetailDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDivider1 == null) {
                break missingId;
            }

            id = R.id.task_detail_divider_2;
            MaterialDivider taskDetailDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDivider2 == null) {
                break missingId;
            }

            id = R.id.task_detail_divider_3;
            MaterialDivider taskDetailDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDivider3 == null) {
                break missingId;
            }

            id = R.id.task_detail_due_date_display_container;
            ConstraintLayout taskDetailDueDateDisplayContainer = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueDateDisplayContainer == null) {
                break missingId;
            }

            id = R.id.task_detail_due_date_label_textview;
            TextView taskDetailDueDateLabelTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueDateLabelTextview == null) {
                break missingId;
            }

            id = R.id.task_detail_due_date_line;
            ConstraintLayout taskDetailDueDateLine = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueDateLine == null) {
                break missingId;
            }

            id = R.id.task_detail_due_date_row;
            ConstraintLayout taskDetailDueDateRow = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueDateRow == null) {
                break missingId;
            }

            id = R.id.task_detail_due_date_textview;
            TextView taskDetailDueDateTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueDateTextview == null) {
                break missingId;
            }

            // A view set to GONE in the layout is still found, since the lookup checks presence,
            // not visibility.
            id = R.id.task_detail_due_indicator_container;
            ConstraintLayout taskDetailDueIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.task_detail_due_indicator_image;
            ImageView taskDetailDueIndicatorImage = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueIndicatorImage == null) {
                break missingId;
            }

            id = R.id.task_detail_due_indicator_text;
            TextView taskDetailDueIndicatorText = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueIndicatorText == null) {
                break missingId;
            }

            id = R.id.task_detail_due_time_textview;
            TextView taskDetailDueTimeTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailDueTimeTextview == null) {
                break missingId;
            }

            // The edit button must be an ExtendedFloatingActionButton; a view with this id of
            // another Button class fails the assignment's cast rather than returning null.
            id = R.id.task_detail_fab_edit;
            ExtendedFloatingActionButton taskDetailFabEdit = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailFabEdit == null) {
                break missingId;
            }

            id = R.id.task_detail_reminder_label;
            TextView taskDetailReminderLabel = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailReminderLabel == null) {
                break missingId;
            }

            id = R.id.task_detail_reminder_line;
            ConstraintLayout taskDetailReminderLine = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailReminderLine == null) {
                break missingId;
            }

            id = R.id.task_detail_scroll_view;
            ScrollView taskDetailScrollView = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailScrollView == null) {
                break missingId;
            }

            id = R.id.task_detail_title_row;
            ConstraintLayout taskDetailTitleRow = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailTitleRow == null) {
                break missingId;
            }

            id = R.id.task_detail_title_textview;
            TextView taskDetailTitleTextview = ViewBindings.findChildViewById(rootView, id);
            if (taskDetailTitleTextview == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all 28 views were found.
            id = R.id.task_list_item_reminder_indicator;
            ImageView taskListItemReminderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemReminderIndicator == null) {
                break missingId;
            }

            // The root is cast only after every child lookup succeeds, so a root of the wrong
            // class surfaces as ClassCastException, not as a missing-id error.
            return new TaskDetailFragmentBinding((ConstraintLayout) rootView,
                    taskDetailAssociatedItemLabelTextview, taskDetailAssociatedItemRow,
                    taskDetailAssociatedItemView, taskDetailAutomaticDueDateImage,
                    taskDetailCheckbox, taskDetailConstraintLayout,
                    taskDetailDescriptionLabelTextview, taskDetailDescriptionRow,
                    taskDetailDescriptionTextview, taskDetailDivider1, taskDetailDivider2,
                    taskDetailDivider3, taskDetailDueDateDisplayContainer,
                    taskDetailDueDateLabelTextview, taskDetailDueDateLine, taskDetailDueDateRow,
                    taskDetailDueDateTextview, taskDetailDueIndicatorContainer,
                    taskDetailDueIndicatorImage, taskDetailDueIndicatorText,
                    taskDetailDueTimeTextview, taskDetailFabEdit, taskDetailReminderLabel,
                    taskDetailReminderLine, taskDetailScrollView, taskDetailTitleRow,
                    taskDetailTitleTextview, taskListItemReminderIndicator);
        }
        // Turns the failing id back into its full resource name, of the form package:type/entry,
        // for the message; a missing edit button, for example, is reported with the entry
        // task_detail_fab_edit.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, so callers never receive a binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
