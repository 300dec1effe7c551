/*
 * Wraps the tripidea_tripadvisorreviews layout, whose root is a TripAdvisorReviews view, and keeps
 * direct references to its two header images, the header layout, the rating-count text and the
 * reviews RecyclerView. Callers either inflate the layout with an inflate overload or pass an
 * existing view to bind, and both paths end in bind. bind resolves every child once and stops at
 * the first one it cannot find. After that the final fields can be read with no further lookups,
 * and getRoot returns the same TripAdvisorReviews instance that bind was given.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.trip.itinerary.idea.TripAdvisorReviews;

import androidx.viewbinding.ViewBindings;

public final class TripideaTripadvisorreviewsBinding {
  @NonNull
  private final TripAdvisorReviews rootView;

  @NonNull
  public final ImageView tripideaTripadvisorreviewsHeaderImageviewRating;

  @NonNull
  public final ImageView tripideaTripadvisorreviewsHeaderImageviewTripadvisor;

  @NonNull
  public final RelativeLayout tripideaTripadvisorreviewsHeaderLayout;

  @NonNull
  public final TextView tripideaTripadvisorreviewsHeaderTextviewRatingcount;

  @NonNull
  public final RecyclerView tripideaTripadvisorreviewsRecyclerview;

  private TripideaTripadvisorreviewsBinding(@NonNull TripAdvisorReviews rootView,
      @NonNull ImageView tripideaTripadvisorreviewsHeaderImageviewRating,
      @NonNull ImageView tripideaTripadvisorreviewsHeaderImageviewTripadvisor,
      @NonNull RelativeLayout tripideaTripadvisorreviewsHeaderLayout,
      @NonNull TextView tripideaTripadvisorreviewsHeaderTextviewRatingcount,
      @NonNull RecyclerView tripideaTripadvisorreviewsRecyclerview) {
    this.rootView = rootView;
    this.tripideaTripadvisorreviewsHeaderImageviewRating = tripideaTripadvisorreviewsHeaderImageviewRating;
    this.tripideaTripadvisorreviewsHeaderImageviewTripadvisor = tripideaTripadvisorreviewsHeaderImageviewTripadvisor;
    this.tripideaTripadvisorreviewsHeaderLayout = tripideaTripadvisorreviewsHeaderLayout;
    this.tripideaTripadvisorreviewsHeaderTextviewRatingcount = tripideaTripadvisorreviewsHeaderTextviewRatingcount;
    this.tripideaTripadvisorreviewsRecyclerview = tripideaTripadvisorreviewsRecyclerview;
  }

  @NonNull
  public TripAdvisorReviews getRoot() {
    return rootView;
  }

  @NonNull
  public static TripideaTripadvisorreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent LayoutParams and is not attached to anything; the
    // caller places it in a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripideaTripadvisorreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, which is the view bind needs for its cast. The parent, when given, still
    // supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.tripidea_tripadvisorreviews, parent, false);
    if (attachToParent) {
      // Attaching is done here, apart from inflation, so the root can be added while bind still
      // receives the inflated view; this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripideaTripadvisorreviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null leaves the labelled block, so later
      // children are not checked at all. Each result takes the declared field type, so a view of
      // another class at one of these ids throws ClassCastException instead.
      id = R.id.tripidea_tripadvisorreviews_header_imageview_rating;
      ImageView tripideaTripadvisorreviewsHeaderImageviewRating = ViewBindings.findChildViewById(rootView, R.id.tripidea_tripadvisorreviews_header_imageview_rating);
      if (tripideaTripadvisorreviewsHeaderImageviewRating == null) {
        break missingId;
      }

      id = R.id.tripidea_tripadvisorreviews_header_imageview_tripadvisor;
      ImageView tripideaTripadvisorreviewsHeaderImageviewTripadvisor = ViewBindings.findChildViewById(rootView, R.id.tripidea_tripadvisorreviews_header_imageview_tripadvisor);
      if (tripideaTripadvisorreviewsHeaderImageviewTripadvisor == null) {
        break missingId;
      }

      id = R.id.tripidea_tripadvisorreviews_header_layout;
      RelativeLayout tripideaTripadvisorreviewsHeaderLayout = ViewBindings.findChildViewById(rootView, R.id.tripidea_tripadvisorreviews_header_layout);
      if (tripideaTripadvisorreviewsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tripidea_tripadvisorreviews_header_textview_ratingcount;
      TextView tripideaTripadvisorreviewsHeaderTextviewRatingcount = ViewBindings.findChildViewById(rootView, R.id.tripidea_tripadvisorreviews_header_textview_ratingcount);
      if (tripideaTripadvisorreviewsHeaderTextviewRatingcount == null) {
        break missingId;
      }

      id = R.id.tripidea_tripadvisorreviews_recyclerview;
      RecyclerView tripideaTripadvisorreviewsRecyclerview = ViewBindings.findChildViewById(rootView, R.id.tripidea_tripadvisorreviews_recyclerview);
      if (tripideaTripadvisorreviewsRecyclerview == null) {
        break missingId;
      }

      // All five children were found; the root cast still throws ClassCastException if the layout
      // root is not a TripAdvisorReviews.
      return new TripideaTripadvisorreviewsBinding((TripAdvisorReviews) rootView,
          tripideaTripadvisorreviewsHeaderImageviewRating,
          tripideaTripadvisorreviewsHeaderImageviewTripadvisor, tripideaTripadvisorreviewsHeaderLayout,
          tripideaTripadvisorreviewsHeaderTextviewRatingcount, tripideaTripadvisorreviewsRecyclerview);
    }
    // Reached only through a break, with id still naming the failed lookup. getResourceName turns
    // it into the full "package:type/entry" form. Example: if both header images are found but the
    // header layout is not, id holds R.id.tripidea_tripadvisorreviews_header_layout and the
    // message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
