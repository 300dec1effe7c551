/*
 * Binds a layout with no referenced children, wrapping only its LinearLayout root; bind checks the
 * root for null and casts it.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

public final class PhotoviewerActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    private PhotoviewerActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PhotoviewerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the parent must be non-null, since addView is called on it after
     * inflation.
     */
    public static PhotoviewerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photoviewer_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException with the message rootView. A non-null view of
     * another type fails the LinearLayout cast instead.
     */
    public static PhotoviewerActivityBinding bind(View rootView) {
        if (rootView != null) {
            return new PhotoviewerActivityBinding((LinearLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
