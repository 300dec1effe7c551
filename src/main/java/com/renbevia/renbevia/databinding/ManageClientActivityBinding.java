/*
 * Binds a layout whose LinearLayout root holds a ComposeView and a Toolbar, and keeps references
 * to both after inflation. inflate builds the tree and calls bind, which requires both children
 * and throws naming the first one missing.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ManageClientActivityBinding implements ViewBinding {
    public final ComposeView manageClientComposeView;
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ManageClientActivityBinding(LinearLayout rootView, ComposeView manageClientComposeView, Toolbar toolbar) {
        this.rootView = rootView;
        this.manageClientComposeView = manageClientComposeView;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ManageClientActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true. Inflation never attaches by itself, so
     * the parent only shapes the root's LayoutParams before the explicit addView.
     */
    public static ManageClientActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manage_client_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The ComposeView is looked up first. If it is absent, the toolbar is never searched and the
     * message names the compose view id.
     */
    public static ManageClientActivityBinding bind(View rootView) {
        int id = R.id.manage_client_compose_view;
        ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.manage_client_compose_view);
        if (composeView != null) {
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // Casting the root to LinearLayout throws ClassCastException if the layout's root
                // is of another type.
                return new ManageClientActivityBinding((LinearLayout) rootView, composeView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
