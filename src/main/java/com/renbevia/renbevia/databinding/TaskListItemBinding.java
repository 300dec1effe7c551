/*
 * Gives typed access to one task list row by inflating the task_list_item layout and finding its
 * 10 required child views by id. The views are kept in public final fields beside the root
 * ConstraintLayout. Either inflate overload leads to bind, which checks each id in turn and only
 * then calls the private constructor; bind also accepts a row view inflated elsewhere. Any missing
 * view ends with a NullPointerException naming its resource, and a built instance never changes
 * its references.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only; it sets no content and keeps no task data.
 */
public final class TaskListItemBinding {

    /**
     * Outer view of the row; bind casts the given view to ConstraintLayout when building.
     */
    private final ConstraintLayout rootView;
    public final ImageButton taskListItemCheckbox;
    public final ConstraintLayout taskListItemConstraintlayoutAssociatedItemView;
    public final ImageView taskListItemDateIndicator;
    public final ImageView taskListItemReminderIndicator;
    public final ConstraintLayout taskListItemTextContainer;
    public final ImageView taskListItemTextviewAssociatedItemIcon;
    public final TextView taskListItemTextviewAssociatedItemName;
    public final TextView taskListItemTextviewDueDate;
    public final TextView taskListItemTextviewDueTime;
    public final TextView taskListItemTextviewTitle;

    /**
     * Only bind calls this, after every lookup has returned a non-null view; several arguments
     * share a type, so an ordering mistake would still compile.
     */
    private TaskListItemBinding(ConstraintLayout rootView, ImageButton taskListItemCheckbox,
            ConstraintLayout taskListItemConstraintlayoutAssociatedItemView,
            ImageView taskListItemDateIndicator, ImageView taskListItemReminderIndicator,
            ConstraintLayout taskListItemTextContainer,
            ImageView taskListItemTextviewAssociatedItemIcon,
            TextView taskListItemTextviewAssociatedItemName,
            TextView taskListItemTextviewDueDate, TextView taskListItemTextviewDueTime,
            TextView taskListItemTextviewTitle) {
        this.rootView = rootView;
        this.taskListItemCheckbox = taskListItemCheckbox;
        this.taskListItemConstraintlayoutAssociatedItemView = taskListItemConstraintlayoutAssociatedItemView;
        this.taskListItemDateIndicator = taskListItemDateIndicator;
        this.taskListItemReminderIndicator = taskListItemReminderIndicator;
        this.taskListItemTextContainer = taskListItemTextContainer;
        this.taskListItemTextviewAssociatedItemIcon = taskListItemTextviewAssociatedItemIcon;
        this.taskListItemTextviewAssociatedItemName = taskListItemTextviewAssociatedItemName;
        this.taskListItemTextviewDueDate = taskListItemTextviewDueDate;
        this.taskListItemTextviewDueTime = taskListItemTextviewDueTime;
        this.taskListItemTextviewTitle = taskListItemTextviewTitle;
    }

    /**
     * The same object passed to bind, typed as ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Null parent and false: the row comes back detached.
     */
    public static TaskListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TaskListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the row itself; when attachToParent is
        // true the row is added afterwards, and parent must not be null.
        View root = inflater.inflate(R.layout.task_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a failure leaves the row already in the parent.
        return bind(root);
    }

    public static TaskListItemBinding bind(View rootView) {
        // Keeps the id being checked, so after a break the error code knows which view failed.
        int id;
        missingId: {
            // Checks run alphabetically by id name; if both the date and reminder indicators are
            // absent, the message names the date indicator, which is checked first.
            id = R.id.task_list_item_checkbox;
            ImageButton taskListItemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemCheckbox == null) {
                break missingId;
            }

            id = R.id.task_list_item_constraintlayout_associated_item_view;
            ConstraintLayout taskListItemConstraintlayoutAssociatedItemView = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemConstraintlayoutAssociatedItemView == null) {
                break missingId;
            }

            id = R.id.task_list_item_date_indicator;
            ImageView taskListItemDateIndicator = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemDateIndicator == null) {
                break missingId;
            }

            // This id name also appears in TaskDetailFragmentBinding; the lookup stays below this
            // row's root, so only this row's view is found.
            id = R.id.task_list_item_reminder_indicator;
            ImageView taskListItemReminderIndicator = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemReminderIndicator == null) {
                break missingId;
            }

            id = R.id.task_list_item_text_container;
            ConstraintLayout taskListItemTextContainer = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextContainer == null) {
                break missingId;
            }

            id = R.id.task_list_item_textview_associated_item_icon;
            ImageView taskListItemTextviewAssociatedItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextviewAssociatedItemIcon == null) {
                break missingId;
            }

            id = R.id.task_list_item_textview_associated_item_name;
            TextView taskListItemTextviewAssociatedItemName = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextviewAssociatedItemName == null) {
                break missingId;
            }

            id = R.id.task_list_item_textview_due_date;
            TextView taskListItemTextviewDueDate = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextviewDueDate == null) {
                break missingId;
            }

            id = R.id.task_list_item_textview_due_time;
            TextView taskListItemTextviewDueTime = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextviewDueTime == null) {
                break missingId;
            }

            // Final check; passing it means all 10 views exist.
            id = R.id.task_list_item_textview_title;
            TextView taskListItemTextviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskListItemTextviewTitle == null) {
                break missingId;
            }

            // The root cast happens last, so a row root of another class fails with
            // ClassCastException after all children were found.
            return new TaskListItemBinding((ConstraintLayout) rootView, taskListItemCheckbox,
                    taskListItemConstraintlayoutAssociatedItemView, taskListItemDateIndicator,
                    taskListItemReminderIndicator, taskListItemTextContainer,
                    taskListItemTextviewAssociatedItemIcon, taskListItemTextviewAssociatedItemName,
                    taskListItemTextviewDueDate, taskListItemTextviewDueTime,
                    taskListItemTextviewTitle);
        }
        // Recovers the full resource name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding ever reaches a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
