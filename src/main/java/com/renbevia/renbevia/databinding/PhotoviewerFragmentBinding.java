/*
 * Binds a layout whose FrameLayout root contains a ViewPager, which bind finds by id. inflate
 * builds the tree, optionally adds it to a parent, then binds. A missing pager stops binding with
 * an exception naming its id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class PhotoviewerFragmentBinding implements ViewBinding {
    /**
     * Never null in a built holder, because bind constructs one only after this lookup succeeds.
     */
    public final ViewPager photoviewerFragmentViewpager;
    private final FrameLayout rootView;

    private PhotoviewerFragmentBinding(FrameLayout rootView, ViewPager photoviewerFragmentViewpager) {
        this.rootView = rootView;
        this.photoviewerFragmentViewpager = photoviewerFragmentViewpager;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static PhotoviewerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static PhotoviewerFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photoviewer_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoviewerFragmentBinding bind(View rootView) {
        ViewPager photoviewerFragmentViewpager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.photoviewer_fragment_viewpager);
        if (photoviewerFragmentViewpager != null) {
            // Casting the root to FrameLayout throws ClassCastException if the layout's root is a
            // different type.
            return new PhotoviewerFragmentBinding((FrameLayout) rootView, photoviewerFragmentViewpager);
        }
        String missingId = rootView.getResources().getResourceName(R.id.photoviewer_fragment_viewpager);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
