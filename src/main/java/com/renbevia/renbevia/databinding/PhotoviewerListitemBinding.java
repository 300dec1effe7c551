/*
 * Binds one list item layout: a ConstraintLayout root holding a PhotoView, a TextView and a
 * WebView, all required. inflate creates the tree and calls bind, which looks up the three
 * children in turn. The holder is built only when all three are found; otherwise bind throws
 * naming the first missing one.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class PhotoviewerListitemBinding implements ViewBinding {
    /**
     * PhotoView comes from the external photoview library imported above, not from the platform
     * widgets.
     */
    public final PhotoView photoviewerListitemPhoto;
    public final TextView photoviewerListitemText;
    public final WebView photoviewerListitemWebview;
    private final ConstraintLayout rootView;

    private PhotoviewerListitemBinding(ConstraintLayout rootView, PhotoView photoviewerListitemPhoto, TextView photoviewerListitemText, WebView photoviewerListitemWebview) {
        this.rootView = rootView;
        this.photoviewerListitemPhoto = photoviewerListitemPhoto;
        this.photoviewerListitemText = photoviewerListitemText;
        this.photoviewerListitemWebview = photoviewerListitemWebview;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PhotoviewerListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent for the addView call.
     */
    public static PhotoviewerListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photoviewer_listitem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup. For example, if the photo is found but the text is
     * missing, id is left as the text id, the WebView lookup is skipped, and the exception names
     * the text view.
     */
    public static PhotoviewerListitemBinding bind(View rootView) {
        int id = R.id.photoviewer_listitem_photo;
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.photoviewer_listitem_photo);
        if (photoView != null) {
            id = R.id.photoviewer_listitem_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.photoviewer_listitem_text);
            if (textView != null) {
                id = R.id.photoviewer_listitem_webview;
                WebView webView = (WebView) ViewBindings.findChildViewById(rootView, R.id.photoviewer_listitem_webview);
                if (webView != null) {
                    // The root is cast only after all three children are found; a
                    // non-ConstraintLayout root throws ClassCastException here.
                    return new PhotoviewerListitemBinding((ConstraintLayout) rootView, photoView, textView, webView);
                }
            }
        }
        // getResourceName turns the tracked integer id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
