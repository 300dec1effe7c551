/*
 * Binds a layout with no referenced children and keeps its root as a plain View, so any root type
 * is accepted.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

public final class ReadreceiptActivityBinding implements ViewBinding {
    /**
     * Typed as View, so bind needs no cast and getRoot returns View.
     */
    private final View rootView;

    private ReadreceiptActivityBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    public static ReadreceiptActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true.
     */
    public static ReadreceiptActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.readreceipt_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only a null rootView fails, with a NullPointerException whose message is rootView.
     */
    public static ReadreceiptActivityBinding bind(View rootView) {
        if (rootView != null) {
            return new ReadreceiptActivityBinding(rootView);
        }
        throw new NullPointerException("rootView");
    }
}
