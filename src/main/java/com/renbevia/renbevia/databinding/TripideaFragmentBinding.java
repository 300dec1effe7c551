/*
 * Binds the tripidea_fragment screen layout. Its SwipeRefreshLayout root holds an app bar with a
 * header image, text and toolbar, and a scroll view with a content layout. It also holds a map,
 * two RecyclerViews, a row of three buttons and two ViewStubs for review sections. Either inflate
 * overload builds the layout and passes its root to bind. bind looks up fifteen required children
 * in a fixed order and throws at the first missing one. Fields are assigned once in the private
 * constructor, so callers can read any of them without a null check.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.ScrollLockMapView;

import androidx.viewbinding.ViewBindings;

public final class TripideaFragmentBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;

    public final RecyclerView tripideaDetailsRecyclerview;

    public final Button tripideaFragmentButtonsCall;

    public final LinearLayout tripideaFragmentButtonsLayout;

    public final Button tripideaFragmentButtonsMaps;

    public final Button tripideaFragmentButtonsWebsite;

    public final LinearLayout tripideaFragmentContentlayout;

    public final ImageView tripideaFragmentHeaderImageview;

    public final TextView tripideaFragmentHeaderText;

    public final Toolbar tripideaFragmentHeaderToolbar;

    /**
     * The lookup casts to ScrollLockMapView, so the layout must declare that class at this ID.
     */
    public final ScrollLockMapView tripideaFragmentMapview;

    public final RecyclerView tripideaFragmentPhotosRecyclerview;

    public final NestedScrollView tripideaFragmentScrollview;

    /**
     * Refers to the same object as rootView; bind passes the cast root for both.
     */
    public final SwipeRefreshLayout tripideaFragmentSwiperefreshlayout;

    /**
     * A ViewStub removes itself from the hierarchy when inflated, so bind only finds it if it runs
     * before either stub is inflated. Calling inflate a second time on this same reference fails,
     * because the stub no longer has a parent.
     */
    public final ViewStub tripideaFragmentViewstubGooglereviews;

    /**
     * Follows the same lifetime rules as the other stub; the two stubs are independent, so either
     * can be inflated without the other.
     */
    public final ViewStub tripideaFragmentViewstubTripadvisorreviews;

    /**
     * The layout root, returned by getRoot.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Several parameters share a type: three Buttons, two LinearLayouts, two RecyclerViews and two
     * ViewStubs. The compiler will not catch an argument placed in the wrong slot, so the call in
     * bind must match this order exactly.
     */
    private TripideaFragmentBinding(SwipeRefreshLayout rootView, AppBarLayout appBarLayout, RecyclerView detailsRecyclerView, Button callButton, LinearLayout buttonsLayout, Button mapsButton, Button websiteButton, LinearLayout contentLayout, ImageView headerImageView, TextView headerTextView, Toolbar headerToolbar, ScrollLockMapView mapView, RecyclerView photosRecyclerView, NestedScrollView scrollView, SwipeRefreshLayout swipeRefreshLayout, ViewStub googleReviewsStub, ViewStub tripadvisorReviewsStub) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.tripideaDetailsRecyclerview = detailsRecyclerView;
        this.tripideaFragmentButtonsCall = callButton;
        this.tripideaFragmentButtonsLayout = buttonsLayout;
        this.tripideaFragmentButtonsMaps = mapsButton;
        this.tripideaFragmentButtonsWebsite = websiteButton;
        this.tripideaFragmentContentlayout = contentLayout;
        this.tripideaFragmentHeaderImageview = headerImageView;
        this.tripideaFragmentHeaderText = headerTextView;
        this.tripideaFragmentHeaderToolbar = headerToolbar;
        this.tripideaFragmentMapview = mapView;
        this.tripideaFragmentPhotosRecyclerview = photosRecyclerView;
        this.tripideaFragmentScrollview = scrollView;
        this.tripideaFragmentSwiperefreshlayout = swipeRefreshLayout;
        this.tripideaFragmentViewstubGooglereviews = googleReviewsStub;
        this.tripideaFragmentViewstubTripadvisorreviews = tripadvisorReviewsStub;
    }

    /**
     * Each lookup is nested in the success branch of the one before it, so later IDs are never
     * searched once one fails. Example: if the first eleven views are found but the photos
     * RecyclerView is not, i holds tripidea_fragment_photos_recyclerview and the exception names
     * it.
     */
    public static TripideaFragmentBinding bind(View view) {
        int i = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout);
        if (appBarLayout != null) {
            i = R.id.tripidea_details_recyclerview;
            RecyclerView detailsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tripidea_details_recyclerview);
            if (detailsRecyclerView != null) {
                i = R.id.tripidea_fragment_buttons_call;
                Button callButton = (Button) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_buttons_call);
                if (callButton != null) {
                    i = R.id.tripidea_fragment_buttons_layout;
                    LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_buttons_layout);
                    if (buttonsLayout != null) {
                        i = R.id.tripidea_fragment_buttons_maps;
                        Button mapsButton = (Button) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_buttons_maps);
                        if (mapsButton != null) {
                            i = R.id.tripidea_fragment_buttons_website;
                            Button websiteButton = (Button) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_buttons_website);
                            if (websiteButton != null) {
                                i = R.id.tripidea_fragment_contentlayout;
                                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_contentlayout);
                                if (contentLayout != null) {
                                    i = R.id.tripidea_fragment_header_imageview;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_header_imageview);
                                    if (imageView != null) {
                                        i = R.id.tripidea_fragment_header_text;
                                        TextView headerTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_header_text);
                                        if (headerTextView != null) {
                                            i = R.id.tripidea_fragment_header_toolbar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_header_toolbar);
                                            if (toolbar != null) {
                                                i = R.id.tripidea_fragment_mapview;
                                                ScrollLockMapView scrollLockMapView = (ScrollLockMapView) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_mapview);
                                                if (scrollLockMapView != null) {
                                                    i = R.id.tripidea_fragment_photos_recyclerview;
                                                    RecyclerView photosRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_photos_recyclerview);
                                                    if (photosRecyclerView != null) {
                                                        i = R.id.tripidea_fragment_scrollview;
                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_scrollview);
                                                        if (nestedScrollView != null) {
                                                            // The root is cast only here, after thirteen
                                                            // children have been found. i is not changed for
                                                            // this cast, so a wrong root type gives
                                                            // ClassCastException rather than the missing-ID
                                                            // message.
                                                            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) view;
                                                            i = R.id.tripidea_fragment_viewstub_googlereviews;
                                                            ViewStub googleReviewsStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_viewstub_googlereviews);
                                                            if (googleReviewsStub != null) {
                                                                i = R.id.tripidea_fragment_viewstub_tripadvisorreviews;
                                                                ViewStub tripadvisorReviewsStub = (ViewStub) ViewBindings.findChildViewById(view, R.id.tripidea_fragment_viewstub_tripadvisorreviews);
                                                                // Control reaches the constructor only when both
                                                                // stubs are present; every other path ends at the
                                                                // throw below.
                                                                if (tripadvisorReviewsStub != null)
                                                                    return new TripideaFragmentBinding(swipeRefreshLayout, appBarLayout, detailsRecyclerView, callButton, buttonsLayout, mapsButton, websiteButton, contentLayout, imageView, headerTextView, toolbar, scrollLockMapView, photosRecyclerView, nestedScrollView, swipeRefreshLayout, googleReviewsStub, tripadvisorReviewsStub);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves i to its resource name so the message shows which of the fifteen IDs was
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Builds the layout with no parent and without attaching it.
     */
    public static TripideaFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    public static TripideaFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false and added afterwards, so bind always receives the
        // layout root rather than the parent. A null parent with attachToParent true throws on
        // addView.
        View view = inflater.inflate(R.layout.tripidea_fragment, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
