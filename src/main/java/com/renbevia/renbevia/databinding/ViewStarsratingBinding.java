/*
 * Binds the view_starsrating layout, whose root is a StarsRating view holding five star
 * ImageViews. bind looks the stars up in order, starrating1 through starrating5, and stores each
 * in the field of the same number. Binding fails as soon as one star is missing, and the error
 * names that star. getRoot returns the StarsRating itself, so code holding the binding reaches
 * both the container and each star image.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.StarsRating;

import androidx.viewbinding.ViewBindings;

public final class ViewStarsratingBinding {
  @NonNull
  private final StarsRating rootView;

  @NonNull
  public final ImageView starrating1;

  @NonNull
  public final ImageView starrating2;

  @NonNull
  public final ImageView starrating3;

  @NonNull
  public final ImageView starrating4;

  @NonNull
  public final ImageView starrating5;

  private ViewStarsratingBinding(@NonNull StarsRating rootView, @NonNull ImageView starrating1,
      @NonNull ImageView starrating2, @NonNull ImageView starrating3,
      @NonNull ImageView starrating4, @NonNull ImageView starrating5) {
    this.rootView = rootView;
    this.starrating1 = starrating1;
    this.starrating2 = starrating2;
    this.starrating3 = starrating3;
    this.starrating4 = starrating4;
    this.starrating5 = starrating5;
  }

  @NonNull
  public StarsRating getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarsratingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the StarsRating receives no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarsratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the StarsRating root that bind casts, not the
    // parent.
    View root = inflater.inflate(R.layout.view_starsrating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarsratingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Stars are resolved from 1 to 5. With stars 1 to 3 present and starrating4 missing, id is
      // left at R.id.starrating4, the exception names it, and starrating5 is never checked.
      id = R.id.starrating1;
      ImageView starrating1 = ViewBindings.findChildViewById(rootView, R.id.starrating1);
      if (starrating1 == null) {
        break missingId;
      }

      id = R.id.starrating2;
      ImageView starrating2 = ViewBindings.findChildViewById(rootView, R.id.starrating2);
      if (starrating2 == null) {
        break missingId;
      }

      id = R.id.starrating3;
      ImageView starrating3 = ViewBindings.findChildViewById(rootView, R.id.starrating3);
      if (starrating3 == null) {
        break missingId;
      }

      id = R.id.starrating4;
      ImageView starrating4 = ViewBindings.findChildViewById(rootView, R.id.starrating4);
      if (starrating4 == null) {
        break missingId;
      }

      id = R.id.starrating5;
      ImageView starrating5 = ViewBindings.findChildViewById(rootView, R.id.starrating5);
      if (starrating5 == null) {
        break missingId;
      }

      // All five stars exist; the cast throws ClassCastException only if the root is not a
      // StarsRating.
      return new ViewStarsratingBinding((StarsRating) rootView, starrating1, starrating2,
          starrating3, starrating4, starrating5);
    }
    // getResourceName expands the last assigned id into its "package:type/entry" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
