/*
 * Binds the view_blankstate layout, a ConstraintLayout with a heading, an image and a subheading,
 * so callers can fill a blank-state screen through three typed fields. Both inflate overloads end
 * in bind, which requires all three children and reports the first one it cannot find by its
 * resource name.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ViewBlankstateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blankstateHeading;

  @NonNull
  public final ImageView blankstateImage;

  @NonNull
  public final TextView blankstateSubheading;

  private ViewBlankstateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blankstateHeading, @NonNull ImageView blankstateImage,
      @NonNull TextView blankstateSubheading) {
    this.rootView = rootView;
    this.blankstateHeading = blankstateHeading;
    this.blankstateImage = blankstateImage;
    this.blankstateSubheading = blankstateSubheading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlankstateBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBlankstateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the ConstraintLayout root, which bind casts; attaching,
    // if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.view_blankstate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBlankstateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception below can name the missing view.
    int id;
    missingId: {
      // Order is heading, image, subheading. If the heading is found but the image is not, the
      // block exits with id set to R.id.blankstateImage and the subheading is never looked up.
      id = R.id.blankstateHeading;
      TextView blankstateHeading = ViewBindings.findChildViewById(rootView, R.id.blankstateHeading);
      if (blankstateHeading == null) {
        break missingId;
      }

      id = R.id.blankstateImage;
      ImageView blankstateImage = ViewBindings.findChildViewById(rootView, R.id.blankstateImage);
      if (blankstateImage == null) {
        break missingId;
      }

      id = R.id.blankstateSubheading;
      TextView blankstateSubheading = ViewBindings.findChildViewById(rootView, R.id.blankstateSubheading);
      if (blankstateSubheading == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException after
      // all three lookups have succeeded.
      return new ViewBlankstateBinding((ConstraintLayout) rootView, blankstateHeading,
          blankstateImage, blankstateSubheading);
    }
    // Turns the last assigned id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
