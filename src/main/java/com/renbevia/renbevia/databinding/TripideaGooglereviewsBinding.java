/*
 * Binds a reviews section whose root is the app's own GoogleReviews view, holding a RecyclerView
 * and a header TextView. inflate builds the tripidea_googlereviews layout and passes it to bind.
 * bind finds both children and returns the binding, or throws naming the missing one.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.idea.GoogleReviews;

import androidx.viewbinding.ViewBindings;

public final class TripideaGooglereviewsBinding implements ViewBinding {
    /**
     * Typed as GoogleReviews so getRoot gives callers that class directly, without a cast.
     */
    private final GoogleReviews rootView;

    public final RecyclerView tripideaGooglereviewsRecyclerview;

    public final TextView tripideaGooglereviewsTextviewHeader;

    private TripideaGooglereviewsBinding(GoogleReviews rootView, RecyclerView recyclerView, TextView headerTextView) {
        this.rootView = rootView;
        this.tripideaGooglereviewsRecyclerview = recyclerView;
        this.tripideaGooglereviewsTextviewHeader = headerTextView;
    }

    public static TripideaGooglereviewsBinding bind(View view) {
        // The recyclerview is searched first, so a section missing both children reports the
        // recyclerview ID.
        int i = R.id.tripidea_googlereviews_recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tripidea_googlereviews_recyclerview);
        if (recyclerView != null) {
            i = R.id.tripidea_googlereviews_textview_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_googlereviews_textview_header);
            // The root is cast to GoogleReviews only after both children are found, so the layout
            // root must be declared as that class or a ClassCastException follows.
            if (textView != null)
                return new TripideaGooglereviewsBinding((GoogleReviews) view, recyclerView, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TripideaGooglereviewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaGooglereviewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A null parent with attachToParent true throws on addView.
        View view = inflater.inflate(R.layout.tripidea_googlereviews, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public GoogleReviews getRoot() {
        return this.rootView;
    }
}
