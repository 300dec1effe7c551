/*
 * Binds a layout whose RelativeLayout root contains one TextView. bind finds it by id and keeps it
 * as a public field; inflate creates the view tree, optionally attaches it, then binds it.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class MenuChatBinding implements ViewBinding {
    public final TextView menuChatTextview;
    private final RelativeLayout rootView;

    private MenuChatBinding(RelativeLayout rootView, TextView menuChatTextview) {
        this.rootView = rootView;
        this.menuChatTextview = menuChatTextview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static MenuChatBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent needs a non-null parent, since addView is called on it after
     * inflation.
     */
    public static MenuChatBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With only one required child, no id variable is tracked, so the missing-view message always
     * names the text view id.
     */
    public static MenuChatBinding bind(View rootView) {
        TextView menuChatTextview = (TextView) ViewBindings.findChildViewById(rootView, R.id.menu_chat_textview);
        if (menuChatTextview != null) {
            // Throws ClassCastException if the root is not a RelativeLayout; this cast runs only
            // after the text view is found.
            return new MenuChatBinding((RelativeLayout) rootView, menuChatTextview);
        }
        String missingId = rootView.getResources().getResourceName(R.id.menu_chat_textview);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
