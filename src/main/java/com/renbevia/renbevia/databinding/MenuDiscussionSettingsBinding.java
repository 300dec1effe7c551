/*
 * Binds a layout that exposes no child views, only its RelativeLayout root, so bind does no
 * lookups and simply wraps the given view.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

public final class MenuDiscussionSettingsBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private MenuDiscussionSettingsBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static MenuDiscussionSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent throws when addView is called.
     */
    public static MenuDiscussionSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_discussion_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike bindings with children, the only failure here is a null root rather than a missing
     * child, and the exception message is just the parameter name.
     */
    public static MenuDiscussionSettingsBinding bind(View rootView) {
        if (rootView != null) {
            // Any non-null view that is not a RelativeLayout throws ClassCastException.
            return new MenuDiscussionSettingsBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
