/*
 * Binds the tripdays_agentprofile_listitem layout: a RelativeLayout root containing a nested
 * RelativeLayout, call, email and website buttons, two logo ImageViews, a CircularImageView and
 * company-name, name and title TextViews. inflate builds the root and passes it to bind, or bind
 * is called on a root inflated elsewhere. bind runs ten ID lookups in a fixed order and creates
 * the instance only when every one succeeds. As a result, a built binding has no null view field.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripdaysAgentprofileListitemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested RelativeLayout found by its own ID. The three buttons are bound separately, each by its
   * own ID.
   */
  @NonNull
  public final RelativeLayout tripdayAgentprofileListitemLayoutButtons;

  @NonNull
  public final Button tripdaysAgentprofileListitemButtonCall;

  @NonNull
  public final Button tripdaysAgentprofileListitemButtonEmail;

  @NonNull
  public final Button tripdaysAgentprofileListitemButtonWebsite;

  @NonNull
  public final ImageView tripdaysAgentprofileListitemImageviewCompanylogo;

  @NonNull
  public final ImageView tripdaysAgentprofileListitemImageviewSecondarylogo;

  /**
   * Typed as CircularImageView from the imported library, so the layout must declare that class
   * for this ID or the cast in bind fails.
   */
  @NonNull
  public final CircularImageView tripdaysAgentprofileListitemImageviewUserprofile;

  @NonNull
  public final TextView tripdaysAgentprofileListitemTextviewCompanyName;

  @NonNull
  public final TextView tripdaysAgentprofileListitemTextviewName;

  @NonNull
  public final TextView tripdaysAgentprofileListitemTextviewTitle;

  /**
   * Private, so bind is the only caller. Arguments arrive in the same order bind passes them, and
   * all have passed its null checks.
   */
  private TripdaysAgentprofileListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tripdayAgentprofileListitemLayoutButtons,
      @NonNull Button tripdaysAgentprofileListitemButtonCall,
      @NonNull Button tripdaysAgentprofileListitemButtonEmail,
      @NonNull Button tripdaysAgentprofileListitemButtonWebsite,
      @NonNull ImageView tripdaysAgentprofileListitemImageviewCompanylogo,
      @NonNull ImageView tripdaysAgentprofileListitemImageviewSecondarylogo,
      @NonNull CircularImageView tripdaysAgentprofileListitemImageviewUserprofile,
      @NonNull TextView tripdaysAgentprofileListitemTextviewCompanyName,
      @NonNull TextView tripdaysAgentprofileListitemTextviewName,
      @NonNull TextView tripdaysAgentprofileListitemTextviewTitle) {
    this.rootView = rootView;
    this.tripdayAgentprofileListitemLayoutButtons = tripdayAgentprofileListitemLayoutButtons;
    this.tripdaysAgentprofileListitemButtonCall = tripdaysAgentprofileListitemButtonCall;
    this.tripdaysAgentprofileListitemButtonEmail = tripdaysAgentprofileListitemButtonEmail;
    this.tripdaysAgentprofileListitemButtonWebsite = tripdaysAgentprofileListitemButtonWebsite;
    this.tripdaysAgentprofileListitemImageviewCompanylogo = tripdaysAgentprofileListitemImageviewCompanylogo;
    this.tripdaysAgentprofileListitemImageviewSecondarylogo = tripdaysAgentprofileListitemImageviewSecondarylogo;
    this.tripdaysAgentprofileListitemImageviewUserprofile = tripdaysAgentprofileListitemImageviewUserprofile;
    this.tripdaysAgentprofileListitemTextviewCompanyName = tripdaysAgentprofileListitemTextviewCompanyName;
    this.tripdaysAgentprofileListitemTextviewName = tripdaysAgentprofileListitemTextviewName;
    this.tripdaysAgentprofileListitemTextviewTitle = tripdaysAgentprofileListitemTextviewTitle;
  }

  /**
   * Gives the root typed as View; getRootView returns the same object as a RelativeLayout.
   */
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static TripdaysAgentprofileListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout params, and the root is added by hand when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static TripdaysAgentprofileListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripdays_agentprofile_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysAgentprofileListitemBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is: the button layout, the three buttons, the two logos, the profile image,
    // then the three TextViews. The first view missing decides the message. For example, with both
    // the email button and the title absent, id is left at the email button ID and the title is
    // never searched.
    missingId: {
      id = R.id.tripday_agentprofile_listitem_layout_buttons;
      RelativeLayout tripdayAgentprofileListitemLayoutButtons = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdayAgentprofileListitemLayoutButtons == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_button_call;
      Button tripdaysAgentprofileListitemButtonCall = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemButtonCall == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_button_email;
      Button tripdaysAgentprofileListitemButtonEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemButtonEmail == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_button_website;
      Button tripdaysAgentprofileListitemButtonWebsite = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemButtonWebsite == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_imageview_companylogo;
      ImageView tripdaysAgentprofileListitemImageviewCompanylogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemImageviewCompanylogo == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_imageview_secondarylogo;
      ImageView tripdaysAgentprofileListitemImageviewSecondarylogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemImageviewSecondarylogo == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_imageview_userprofile;
      // A view with this ID that is not a CircularImageView throws ClassCastException here rather
      // than the missing-view exception.
      CircularImageView tripdaysAgentprofileListitemImageviewUserprofile = (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemImageviewUserprofile == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_textview_company_name;
      TextView tripdaysAgentprofileListitemTextviewCompanyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemTextviewCompanyName == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_textview_name;
      TextView tripdaysAgentprofileListitemTextviewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemTextviewName == null) {
        break missingId;
      }

      id = R.id.tripdays_agentprofile_listitem_textview_title;
      TextView tripdaysAgentprofileListitemTextviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysAgentprofileListitemTextviewTitle == null) {
        break missingId;
      }

      // Every local is non-null here, because each null check above would have broken out before
      // reaching this line. The root is cast only now, after all ten lookups.
      return new TripdaysAgentprofileListitemBinding((RelativeLayout) rootView,
          tripdayAgentprofileListitemLayoutButtons, tripdaysAgentprofileListitemButtonCall,
          tripdaysAgentprofileListitemButtonEmail, tripdaysAgentprofileListitemButtonWebsite,
          tripdaysAgentprofileListitemImageviewCompanylogo,
          tripdaysAgentprofileListitemImageviewSecondarylogo,
          tripdaysAgentprofileListitemImageviewUserprofile,
          tripdaysAgentprofileListitemTextviewCompanyName, tripdaysAgentprofileListitemTextviewName,
          tripdaysAgentprofileListitemTextviewTitle);
    }
    // Runs only after a break, with id still holding the first missing view's ID. The numeric ID
    // is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
