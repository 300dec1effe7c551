/*
 * Binds a review row rooted in a RelativeLayout that holds a rating ImageView, a user LinearLayout
 * and three TextViews for the review, title and user. bind searches the five children in a fixed
 * order, with each search nested in the success of the last. It throws NullPointerException naming
 * the first ID it could not find. Only when all five are present does it cast the root and build
 * the binding. The inflate overloads create tripidea_tripadvisorreview_listitem and hand it to
 * bind.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripideaTripadvisorreviewListitemBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView tripideaTripadvisorreviewListitemImageviewRating;

    public final LinearLayout tripideaTripadvisorreviewListitemLayoutUser;

    public final TextView tripideaTripadvisorreviewListitemTextviewReview;

    public final TextView tripideaTripadvisorreviewListitemTextviewTitle;

    public final TextView tripideaTripadvisorreviewListitemTextviewUser;

    /**
     * Three parameters are TextViews in the order review, title, user. bind passes them in that
     * same order, and the compiler cannot catch a swap between them.
     */
    private TripideaTripadvisorreviewListitemBinding(RelativeLayout rootView, ImageView ratingImageView, LinearLayout userLayout, TextView reviewTextView, TextView titleTextView, TextView userTextView) {
        this.rootView = rootView;
        this.tripideaTripadvisorreviewListitemImageviewRating = ratingImageView;
        this.tripideaTripadvisorreviewListitemLayoutUser = userLayout;
        this.tripideaTripadvisorreviewListitemTextviewReview = reviewTextView;
        this.tripideaTripadvisorreviewListitemTextviewTitle = titleTextView;
        this.tripideaTripadvisorreviewListitemTextviewUser = userTextView;
    }

    public static TripideaTripadvisorreviewListitemBinding bind(View view) {
        // Example: the rating image and user layout are found, but the review TextView is not. i
        // was last set to the review ID, so the message names
        // tripidea_tripadvisorreview_listitem_textview_review, and the title and user views are
        // never searched.
        int i = R.id.tripidea_tripadvisorreview_listitem_imageview_rating;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tripidea_tripadvisorreview_listitem_imageview_rating);
        if (imageView != null) {
            i = R.id.tripidea_tripadvisorreview_listitem_layout_user;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tripidea_tripadvisorreview_listitem_layout_user);
            if (linearLayout != null) {
                i = R.id.tripidea_tripadvisorreview_listitem_textview_review;
                TextView reviewTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_tripadvisorreview_listitem_textview_review);
                if (reviewTextView != null) {
                    i = R.id.tripidea_tripadvisorreview_listitem_textview_title;
                    TextView titleTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_tripadvisorreview_listitem_textview_title);
                    if (titleTextView != null) {
                        i = R.id.tripidea_tripadvisorreview_listitem_textview_user;
                        TextView userTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_tripadvisorreview_listitem_textview_user);
                        // On the success path the root is cast to RelativeLayout, so a wrong root
                        // type gives ClassCastException rather than the missing-ID message.
                        if (userTextView != null)
                            return new TripideaTripadvisorreviewListitemBinding((RelativeLayout) view, imageView, linearLayout, reviewTextView, titleTextView, userTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static TripideaTripadvisorreviewListitemBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the row is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaTripadvisorreviewListitemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflation keeps bind working on the row root; addView runs only on request and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.tripidea_tripadvisorreview_listitem, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
