/*
 * Binds the login screen: a ConstraintLayout root containing a logo image, a FrameLayout content
 * area and a toolbar. The root is also exposed as loginActivityKeyboardnotifierlayout, so two
 * fields reference one view. bind looks up the three children and throws with the first missing
 * ID's name.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView activityLoginImageviewLogo;

  /**
   * Same object as rootView; bind sets it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout loginActivityKeyboardnotifierlayout;

  /**
   * A FrameLayout that the layout must always contain under this ID, or bind throws.
   */
  @NonNull
  public final FrameLayout loginCardContent;

  @NonNull
  public final Toolbar loginToolbar;

  private LoginActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityLoginImageviewLogo,
      @NonNull ConstraintLayout loginActivityKeyboardnotifierlayout,
      @NonNull FrameLayout loginCardContent, @NonNull Toolbar loginToolbar) {
    this.rootView = rootView;
    this.activityLoginImageviewLogo = activityLoginImageviewLogo;
    this.loginActivityKeyboardnotifierlayout = loginActivityKeyboardnotifierlayout;
    this.loginCardContent = loginCardContent;
    this.loginToolbar = loginToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached after inflation only if requested; a true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_login_imageview_logo;
      ImageView activityLoginImageviewLogo =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityLoginImageviewLogo == null) {
        break missingId;
      }

      // findChildViewById only searches below rootView, so the root's own reference comes from
      // this cast; it runs after the logo lookup, so a missing logo is reported before a wrong
      // root type surfaces.
      ConstraintLayout loginActivityKeyboardnotifierlayout = (ConstraintLayout) rootView;

      id = R.id.login_card_content;
      FrameLayout loginCardContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginCardContent == null) {
        break missingId;
      }

      id = R.id.login_toolbar;
      Toolbar loginToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (loginToolbar == null) {
        break missingId;
      }

      return new LoginActivityBinding((ConstraintLayout) rootView, activityLoginImageviewLogo,
          loginActivityKeyboardnotifierlayout, loginCardContent, loginToolbar);
    }
    // id holds whichever lookup failed: the logo, card content or toolbar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
