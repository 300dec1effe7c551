/*
 * Binds a photo list row made of a LinearLayout root around a single ImageView. inflate builds
 * tripidea_photo_listitem and hands it to bind. bind looks up the image and returns the binding,
 * or throws NullPointerException with the image's resource name.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripideaPhotoListitemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView tripideaPhotoListitemImageview;

    private TripideaPhotoListitemBinding(LinearLayout rootView, ImageView photoImageView) {
        this.rootView = rootView;
        this.tripideaPhotoListitemImageview = photoImageView;
    }

    public static TripideaPhotoListitemBinding bind(View view) {
        // With only one required child, i never changes; it still feeds the message on the throw
        // path.
        int i = R.id.tripidea_photo_listitem_imageview;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tripidea_photo_listitem_imageview);
        // The LinearLayout cast runs only when the image is found, so a wrong root type shows up
        // as ClassCastException on that path alone.
        if (imageView != null)
            return new TripideaPhotoListitemBinding((LinearLayout) view, imageView);
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TripideaPhotoListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaPhotoListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps the row detached during inflation. It is added to parent
        // afterwards only on request, and a null parent then throws.
        View view = inflater.inflate(R.layout.tripidea_photo_listitem, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
