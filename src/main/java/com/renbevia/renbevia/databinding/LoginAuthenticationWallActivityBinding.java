/*
 * Binds a sign-in wall screen: a ConstraintLayout root with header and subheader text views, a
 * FrameLayout content area and a toolbar. bind looks up the four children in order and reuses the
 * root itself for loginAuthWallActivityKeyboardnotifierlayout. It returns one holder whose fields
 * are all non-null, or throws naming the first missing ID. Both inflate overloads end in bind, so
 * the same checks apply however the view is created.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginAuthenticationWallActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginAuthWallActivityCtaHeader;

  @NonNull
  public final TextView loginAuthWallActivityCtaSubheader;

  /**
   * Refers to the same view as rootView and getRoot(); it is not found by ID.
   */
  @NonNull
  public final ConstraintLayout loginAuthWallActivityKeyboardnotifierlayout;

  @NonNull
  public final FrameLayout loginAuthWallCardContent;

  @NonNull
  public final Toolbar loginAuthWallToolbar;

  private LoginAuthenticationWallActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginAuthWallActivityCtaHeader,
      @NonNull TextView loginAuthWallActivityCtaSubheader,
      @NonNull ConstraintLayout loginAuthWallActivityKeyboardnotifierlayout,
      @NonNull FrameLayout loginAuthWallCardContent, @NonNull Toolbar loginAuthWallToolbar) {
    this.rootView = rootView;
    this.loginAuthWallActivityCtaHeader = loginAuthWallActivityCtaHeader;
    this.loginAuthWallActivityCtaSubheader = loginAuthWallActivityCtaSubheader;
    this.loginAuthWallActivityKeyboardnotifierlayout = loginAuthWallActivityKeyboardnotifierlayout;
    this.loginAuthWallCardContent = loginAuthWallCardContent;
    this.loginAuthWallToolbar = loginAuthWallToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginAuthenticationWallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root has no container-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginAuthenticationWallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root for that parent while
    // leaving the add to the code below.
    View root = inflater.inflate(R.layout.login_authentication_wall_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginAuthenticationWallActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id assignment comes before its lookup, so the exception path can report which ID
      // failed.
      id = R.id.login_auth_wall_activity_cta_header;
      TextView loginAuthWallActivityCtaHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginAuthWallActivityCtaHeader == null) {
        break missingId;
      }

      id = R.id.login_auth_wall_activity_cta_subheader;
      TextView loginAuthWallActivityCtaSubheader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginAuthWallActivityCtaSubheader == null) {
        break missingId;
      }

      // A cast instead of a lookup, since the search covers only descendants; a cast failure
      // surfaces as ClassCastException, not as the missing-view exception.
      ConstraintLayout loginAuthWallActivityKeyboardnotifierlayout = (ConstraintLayout) rootView;

      id = R.id.login_auth_wall_card_content;
      FrameLayout loginAuthWallCardContent =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginAuthWallCardContent == null) {
        break missingId;
      }

      id = R.id.login_auth_wall_toolbar;
      Toolbar loginAuthWallToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (loginAuthWallToolbar == null) {
        break missingId;
      }

      // Argument order must match the constructor: root, header, subheader, root again, card
      // content, toolbar.
      return new LoginAuthenticationWallActivityBinding((ConstraintLayout) rootView,
          loginAuthWallActivityCtaHeader, loginAuthWallActivityCtaSubheader,
          loginAuthWallActivityKeyboardnotifierlayout, loginAuthWallCardContent, loginAuthWallToolbar);
    }
    // Example: a layout lacking the subheader leaves id as
    // R.id.login_auth_wall_activity_cta_subheader, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
