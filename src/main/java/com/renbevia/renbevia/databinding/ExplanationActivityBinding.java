/*
 * Binds a screen whose root is a DrawerLayout holding an app bar with toolbar, a title,
 * description and image, two buttons with a subtext line, and a navigation view. bind checks the
 * children in declaration order and wraps them with the root in one holder whose fields cannot be
 * reassigned. It aborts with a NullPointerException naming the first absent ID. The inflate
 * overloads only build the tree and route it through bind, so every instance passes the same
 * checks.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ExplanationActivityBinding implements ViewBinding {
  /**
   * Same object as explanationDrawer; getRoot returns it typed as DrawerLayout, so no cast is
   * needed to reach drawer methods.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView explanationAbilityDescription;

  @NonNull
  public final TextView explanationAbilityTitle;

  @NonNull
  public final Button explanationActionButton;

  @NonNull
  public final TextView explanationActionButtonSubtext;

  @NonNull
  public final Button explanationBailOutButton;

  /**
   * Not a looked-up child: bind fills it by casting rootView, so it and getRoot() refer to one
   * view.
   */
  @NonNull
  public final DrawerLayout explanationDrawer;

  @NonNull
  public final ImageView explanationImageView;

  @NonNull
  public final NavigationView explanationNavigationview;

  @NonNull
  public final Toolbar toolbar;

  private ExplanationActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView explanationAbilityDescription,
      @NonNull TextView explanationAbilityTitle, @NonNull Button explanationActionButton,
      @NonNull TextView explanationActionButtonSubtext, @NonNull Button explanationBailOutButton,
      @NonNull DrawerLayout explanationDrawer, @NonNull ImageView explanationImageView,
      @NonNull NavigationView explanationNavigationview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.explanationAbilityDescription = explanationAbilityDescription;
    this.explanationAbilityTitle = explanationAbilityTitle;
    this.explanationActionButton = explanationActionButton;
    this.explanationActionButtonSubtext = explanationActionButtonSubtext;
    this.explanationBailOutButton = explanationBailOutButton;
    this.explanationDrawer = explanationDrawer;
    this.explanationImageView = explanationImageView;
    this.explanationNavigationview = explanationNavigationview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExplanationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExplanationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only on request; attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.explanation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExplanationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception code,
    // with id still holding the ID just searched for.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when nothing matches.
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.explanation_ability_description;
      TextView explanationAbilityDescription =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationAbilityDescription == null) {
        break missingId;
      }

      id = R.id.explanation_ability_title;
      TextView explanationAbilityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationAbilityTitle == null) {
        break missingId;
      }

      id = R.id.explanation_action_button;
      Button explanationActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (explanationActionButton == null) {
        break missingId;
      }

      id = R.id.explanation_action_button_subtext;
      TextView explanationActionButtonSubtext =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationActionButtonSubtext == null) {
        break missingId;
      }

      id = R.id.explanation_bail_out_button;
      Button explanationBailOutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (explanationBailOutButton == null) {
        break missingId;
      }

      // No lookup here: the drawer is the root itself, which findChildViewById would not match, so
      // it is cast directly; a root of another type throws ClassCastException rather than the
      // missing-ID exception.
      DrawerLayout explanationDrawer = (DrawerLayout) rootView;

      id = R.id.explanation_image_view;
      ImageView explanationImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (explanationImageView == null) {
        break missingId;
      }

      // NavigationView is a Material component; the cast fails with ClassCastException if the view
      // under this ID is of another type.
      id = R.id.explanation_navigationview;
      NavigationView explanationNavigationview =
          (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (explanationNavigationview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as explanationDrawer.
      return new ExplanationActivityBinding((DrawerLayout) rootView, appBarLayout,
          explanationAbilityDescription, explanationAbilityTitle, explanationActionButton,
          explanationActionButtonSubtext, explanationBailOutButton, explanationDrawer,
          explanationImageView, explanationNavigationview, toolbar);
    }
    // Example: if the layout lacks the bail out button, id still holds
    // R.id.explanation_bail_out_button, so the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
