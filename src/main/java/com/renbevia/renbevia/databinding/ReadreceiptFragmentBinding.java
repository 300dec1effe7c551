/*
 * Binds a layout whose RelativeLayout root holds a RecyclerView and a Toolbar, both required.
 * inflate builds the view tree, optionally attaches it, and calls bind. bind looks up the list
 * first and the toolbar second, and throws naming whichever is missing first.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ReadreceiptFragmentBinding implements ViewBinding {
    public final RecyclerView readreceiptFragmentRecyclerview;
    private final RelativeLayout rootView;
    public final Toolbar toolbar;

    private ReadreceiptFragmentBinding(RelativeLayout rootView, RecyclerView readreceiptFragmentRecyclerview, Toolbar toolbar) {
        this.rootView = rootView;
        this.readreceiptFragmentRecyclerview = readreceiptFragmentRecyclerview;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ReadreceiptFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static ReadreceiptFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.readreceipt_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the RecyclerView is missing, id still holds its id and the toolbar is never searched. If
     * only the toolbar is missing, id has already been switched to the toolbar id.
     */
    public static ReadreceiptFragmentBinding bind(View rootView) {
        int id = R.id.readreceipt_fragment_recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.readreceipt_fragment_recyclerview);
        if (recyclerView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // Casting the root to RelativeLayout happens only after both children are found,
                // and throws ClassCastException for any other root type.
                return new ReadreceiptFragmentBinding((RelativeLayout) rootView, recyclerView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
