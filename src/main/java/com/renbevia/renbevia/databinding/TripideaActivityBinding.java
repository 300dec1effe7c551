/*
 * Wraps the root of the tripidea_activity layout, which has no child fields, so bind only checks
 * that the view is non-null and stores it.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

public final class TripideaActivityBinding implements ViewBinding {
    private final View rootView;

    private TripideaActivityBinding(View rootView) {
        this.rootView = rootView;
    }

    public static TripideaActivityBinding bind(View view) {
        if (view != null)
            return new TripideaActivityBinding(view);
        // Null input fails with the literal message rootView. No cast is done, so any View is
        // accepted as the root.
        throw new NullPointerException("rootView");
    }

    public static TripideaActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public View getRoot() {
        return this.rootView;
    }

    public static TripideaActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand only when attachToParent is true, which then needs a
        // non-null parent.
        View view = inflater.inflate(R.layout.tripidea_activity, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }
}
