/*
 * Binds a layout whose RelativeLayout root holds an EditText, an ImageView and a TextView, all
 * required. inflate builds the tree and calls bind, which finds the three children in order. The
 * holder is built only if all three exist; otherwise bind throws naming the first missing id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class QuickreplyActivityBinding implements ViewBinding {
    public final EditText quickreplyActivityEdittext;
    public final ImageView quickreplyActivityImageviewSend;
    public final TextView quickreplyActivityTextview;
    private final RelativeLayout rootView;

    private QuickreplyActivityBinding(RelativeLayout rootView, EditText quickreplyActivityEdittext, ImageView quickreplyActivityImageviewSend, TextView quickreplyActivityTextview) {
        this.rootView = rootView;
        this.quickreplyActivityEdittext = quickreplyActivityEdittext;
        this.quickreplyActivityImageviewSend = quickreplyActivityImageviewSend;
        this.quickreplyActivityTextview = quickreplyActivityTextview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static QuickreplyActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView, so callers attaching must supply
     * the parent.
     */
    public static QuickreplyActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quickreply_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is edit text, image, then text view, and id tracks the current lookup. For
     * example, a missing image leaves id as the image id, skips the text view search, and produces
     * the missing-view message with that id's resource name.
     */
    public static QuickreplyActivityBinding bind(View rootView) {
        int id = R.id.quickreply_activity_edittext;
        EditText editText = (EditText) ViewBindings.findChildViewById(rootView, R.id.quickreply_activity_edittext);
        if (editText != null) {
            id = R.id.quickreply_activity_imageview_send;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.quickreply_activity_imageview_send);
            if (imageView != null) {
                id = R.id.quickreply_activity_textview;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.quickreply_activity_textview);
                if (textView != null) {
                    // The RelativeLayout cast runs only after all three children are found; a root
                    // of another type throws ClassCastException.
                    return new QuickreplyActivityBinding((RelativeLayout) rootView, editText, imageView, textView);
                }
            }
        }
        // getResourceName resolves whichever id was set last before the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
