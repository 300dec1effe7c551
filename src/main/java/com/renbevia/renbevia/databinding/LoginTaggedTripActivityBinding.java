/*
 * Binds one layout's inflated view tree and keeps direct references to six children plus the
 * ConstraintLayout root, so callers do not repeat lookups. The inflate overloads turn the layout
 * resource into views and pass the root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder only when every lookup succeeds. If any child is missing,
 * binding ends with an exception that names the first id not found.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginTaggedTripActivityBinding implements ViewBinding {
    public final ImageView loginTaggedTripActivityAgentLogo;
    public final TextView loginTaggedTripActivityCtaHeader;
    public final TextView loginTaggedTripActivityCtaSubheader;
    /**
     * Holds the same object as rootView. bind passes the root, cast to ConstraintLayout, for both
     * constructor arguments, so no child lookup is done for this field.
     */
    public final ConstraintLayout loginTaggedTripActivityKeyboardnotifierlayout;
    public final AppCompatImageView loginTaggedTripActivityTripImage;
    public final FrameLayout loginTaggedTripCardContent;
    public final Toolbar loginTaggedTripToolbar;
    private final ConstraintLayout rootView;

    private LoginTaggedTripActivityBinding(ConstraintLayout rootView, ImageView loginTaggedTripActivityAgentLogo, TextView loginTaggedTripActivityCtaHeader, TextView loginTaggedTripActivityCtaSubheader, ConstraintLayout loginTaggedTripActivityKeyboardnotifierlayout, AppCompatImageView loginTaggedTripActivityTripImage, FrameLayout loginTaggedTripCardContent, Toolbar loginTaggedTripToolbar) {
        this.rootView = rootView;
        this.loginTaggedTripActivityAgentLogo = loginTaggedTripActivityAgentLogo;
        this.loginTaggedTripActivityCtaHeader = loginTaggedTripActivityCtaHeader;
        this.loginTaggedTripActivityCtaSubheader = loginTaggedTripActivityCtaSubheader;
        this.loginTaggedTripActivityKeyboardnotifierlayout = loginTaggedTripActivityKeyboardnotifierlayout;
        this.loginTaggedTripActivityTripImage = loginTaggedTripActivityTripImage;
        this.loginTaggedTripCardContent = loginTaggedTripCardContent;
        this.loginTaggedTripToolbar = loginTaggedTripToolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes no parent, so the inflated root stays detached and its layout attributes are not
     * resolved into LayoutParams of any container.
     */
    public static LoginTaggedTripActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it; otherwise parent may be null.
     */
    public static LoginTaggedTripActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only shapes the
        // root's LayoutParams and the attach is done explicitly below. The integer is the layout
        // resource id.
        View root = inflater.inflate(2131558525, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each child under rootView in turn, updating id before every lookup. When a lookup
     * returns null, control falls out of the nested ifs with id naming that view. For example, if
     * the logo and header are found but the subheader is not, id holds the subheader id, the
     * exception names it, and the later views are never searched.
     */
    public static LoginTaggedTripActivityBinding bind(View rootView) {
        int id = R.id.login__tagged_trip_activity_agent_logo;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_activity_agent_logo);
        if (imageView != null) {
            id = R.id.login__tagged_trip_activity_cta_header;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_activity_cta_header);
            if (textView != null) {
                id = R.id.login__tagged_trip_activity_cta_subheader;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_activity_cta_subheader);
                if (textView2 != null) {
                    // The root itself is cast rather than looked up. A root that is not a
                    // ConstraintLayout throws ClassCastException here, and only after the first
                    // three lookups have succeeded.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.login__tagged_trip_activity_trip_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_activity_trip_image);
                    if (appCompatImageView != null) {
                        id = R.id.login__tagged_trip_card_content;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_card_content);
                        if (frameLayout != null) {
                            id = R.id.login__tagged_trip_toolbar;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.login__tagged_trip_toolbar);
                            if (toolbar != null) {
                                return new LoginTaggedTripActivityBinding(constraintLayout, imageView, textView, textView2, constraintLayout, appCompatImageView, frameLayout, toolbar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked integer into its full package:type/entry name, which
        // is what the exception message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
