/*
 * Binds a LinearLayout list row that holds a category TextView and a description TextView. inflate
 * builds the tripidea_attributes_listitem layout and passes it to bind. bind finds both children
 * and builds the binding, or it throws and names the first child it could not find.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripideaAttributesListitemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView tripideaAttributesListitemTextviewCategory;

    public final TextView tripideaAttributesListitemTextviewDescription;

    private TripideaAttributesListitemBinding(LinearLayout rootView, TextView categoryTextView, TextView descriptionTextView) {
        this.rootView = rootView;
        this.tripideaAttributesListitemTextviewCategory = categoryTextView;
        this.tripideaAttributesListitemTextviewDescription = descriptionTextView;
    }

    public static TripideaAttributesListitemBinding bind(View view) {
        // i starts at the category ID and moves to the description ID only after the category is
        // found, so a row missing both views reports the category.
        int i = R.id.tripidea_attributes_listitem_textview_category;
        TextView categoryTextView = (TextView)ViewBindings.findChildViewById(view, R.id.tripidea_attributes_listitem_textview_category);
        if (categoryTextView != null) {
            i = R.id.tripidea_attributes_listitem_textview_description;
            TextView descriptionTextView = (TextView)ViewBindings.findChildViewById(view, R.id.tripidea_attributes_listitem_textview_description);
            // The root is cast to LinearLayout only after both children are found, so a wrong root
            // type surfaces as ClassCastException only in that case.
            if (descriptionTextView != null)
                return new TripideaAttributesListitemBinding((LinearLayout)view, categoryTextView, descriptionTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TripideaAttributesListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaAttributesListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws on addView.
        View view = inflater.inflate(R.layout.tripidea_attributes_listitem, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
