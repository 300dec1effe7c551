/*
 * Binds a review row rooted in a RelativeLayout that holds a user layout, a nested star-rating
 * binding, and TextViews for the date and the review text. bind finds each child in order and
 * wraps the stars subtree in a ViewStarsratingBinding. It then returns the combined binding, or
 * throws naming the first missing ID. The inflate overloads create the
 * tripidea_googlereview_listitem layout and route it through bind.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripideaGooglereviewListitemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout tripideaGooglereviewListitemLayoutUser;

    /**
     * Holds a binding object rather than a View, built from the view found at the stars ID.
     */
    public final ViewStarsratingBinding tripideaGooglereviewListitemStars;

    public final TextView tripideaGooglereviewListitemTextviewDate;

    public final TextView tripideaGooglereviewListitemTextviewReview;

    private TripideaGooglereviewListitemBinding(RelativeLayout rootView, LinearLayout userLayout, ViewStarsratingBinding starsBinding, TextView dateTextView, TextView reviewTextView) {
        this.rootView = rootView;
        this.tripideaGooglereviewListitemLayoutUser = userLayout;
        this.tripideaGooglereviewListitemStars = starsBinding;
        this.tripideaGooglereviewListitemTextviewDate = dateTextView;
        this.tripideaGooglereviewListitemTextviewReview = reviewTextView;
    }

    public static TripideaGooglereviewListitemBinding bind(View view) {
        int i = R.id.tripidea_googlereview_listitem_layout_user;
        LinearLayout userLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tripidea_googlereview_listitem_layout_user);
        if (userLayout != null) {
            i = R.id.tripidea_googlereview_listitem_stars;
            // Looked up as a plain View because it is only handed on to
            // ViewStarsratingBinding.bind.
            View starsView = ViewBindings.findChildViewById(view, R.id.tripidea_googlereview_listitem_stars);
            if (starsView != null) {
                // i is still at the stars ID here and moves on only after this call, so this
                // method's message covers a missing stars view. Any exception raised inside
                // ViewStarsratingBinding.bind propagates unchanged.
                ViewStarsratingBinding viewStarsratingBinding = ViewStarsratingBinding.bind(starsView);
                i = R.id.tripidea_googlereview_listitem_textview_date;
                TextView dateTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_googlereview_listitem_textview_date);
                if (dateTextView != null) {
                    i = R.id.tripidea_googlereview_listitem_textview_review;
                    TextView reviewTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_googlereview_listitem_textview_review);
                    // The root is cast to RelativeLayout only once all four children are found, so
                    // a wrong root type is reported only then.
                    if (reviewTextView != null)
                        return new TripideaGooglereviewListitemBinding((RelativeLayout) view, userLayout, viewStarsratingBinding, dateTextView, reviewTextView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TripideaGooglereviewListitemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaGooglereviewListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and calls addView by hand only when attachToParent is true, which then
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.tripidea_googlereview_listitem, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
