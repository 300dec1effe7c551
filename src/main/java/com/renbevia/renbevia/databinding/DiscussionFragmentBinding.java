/*
 * Binds the discussion_fragment layout, a ConstraintLayout root holding an AppBarLayout, a
 * Toolbar, a RecyclerView, an EditText, image and text views and nested layouts. inflate builds
 * the tree and hands the root to bind. bind looks up eleven child views by id in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names it. The offline
 * banner is not stored as a raw view; it is wrapped in its own OfflineBannerViewBinding, so
 * callers reach its inner views through that nested binding.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class DiscussionFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View discussionFragmentDivider;

  @NonNull
  public final EditText discussionFragmentEdittext;

  @NonNull
  public final LinearLayout discussionFragmentEmptyview;

  @NonNull
  public final ImageView discussionFragmentImageviewSend;

  /**
   * Holds a nested binding built from the view with id discussion_fragment_offlinebanner, not the
   * view itself.
   */
  @NonNull
  public final OfflineBannerViewBinding discussionFragmentOfflinebanner;

  @NonNull
  public final RecyclerView discussionFragmentRecyclerview;

  @NonNull
  public final ConstraintLayout discussionFragmentSendBar;

  @NonNull
  public final TextView discussionFragmentSuccessTitle;

  @NonNull
  public final TextView discussionFragmentTextviewEmpty;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; reached only from bind once all eleven lookups succeed.
   */
  private DiscussionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull View discussionFragmentDivider,
      @NonNull EditText discussionFragmentEdittext, @NonNull LinearLayout discussionFragmentEmptyview,
      @NonNull ImageView discussionFragmentImageviewSend,
      @NonNull OfflineBannerViewBinding discussionFragmentOfflinebanner,
      @NonNull RecyclerView discussionFragmentRecyclerview,
      @NonNull ConstraintLayout discussionFragmentSendBar,
      @NonNull TextView discussionFragmentSuccessTitle,
      @NonNull TextView discussionFragmentTextviewEmpty, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.discussionFragmentDivider = discussionFragmentDivider;
    this.discussionFragmentEdittext = discussionFragmentEdittext;
    this.discussionFragmentEmptyview = discussionFragmentEmptyview;
    this.discussionFragmentImageviewSend = discussionFragmentImageviewSend;
    this.discussionFragmentOfflinebanner = discussionFragmentOfflinebanner;
    this.discussionFragmentRecyclerview = discussionFragmentRecyclerview;
    this.discussionFragmentSendBar = discussionFragmentSendBar;
    this.discussionFragmentSuccessTitle = discussionFragmentSuccessTitle;
    this.discussionFragmentTextviewEmpty = discussionFragmentTextviewEmpty;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attachment, if requested, is the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.discussion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Lookups run in declaration order. So if both the edit text and the toolbar are absent, the
    // error names discussion_fragment_edittext, the earlier of the two.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_divider;
      View discussionFragmentDivider = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentDivider == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_edittext;
      EditText discussionFragmentEdittext = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentEdittext == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_emptyview;
      // The assignment casts to LinearLayout; a view of another class under this id throws
      // ClassCastException rather than the missing-view error.
      LinearLayout discussionFragmentEmptyview = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentEmptyview == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_imageview_send;
      ImageView discussionFragmentImageviewSend = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentImageviewSend == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_offlinebanner;
      // Fetched as a plain View first, so the null check can report this id before the nested
      // binding is built.
      View discussionFragmentOfflinebanner = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentOfflinebanner == null) {
        break missingId;
      }
      // Binding of the banner's own views is delegated here, between this lookup and the
      // RecyclerView lookup. Its result replaces the raw view in the stored field.
      OfflineBannerViewBinding binding_discussionFragmentOfflinebanner = OfflineBannerViewBinding.bind(discussionFragmentOfflinebanner);

      id = R.id.discussion_fragment_recyclerview;
      RecyclerView discussionFragmentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentRecyclerview == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_send_bar;
      ConstraintLayout discussionFragmentSendBar = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentSendBar == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_success_title;
      TextView discussionFragmentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.discussion_fragment_textview_empty;
      TextView discussionFragmentTextviewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (discussionFragmentTextviewEmpty == null) {
        break missingId;
      }

      // The toolbar is checked last. The same id name appears in AdminFragmentBinding, but here it
      // is resolved only below this root.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another class.
      return new DiscussionFragmentBinding((ConstraintLayout) rootView, appBarLayout,
          discussionFragmentDivider, discussionFragmentEdittext, discussionFragmentEmptyview,
          discussionFragmentImageviewSend, binding_discussionFragmentOfflinebanner,
          discussionFragmentRecyclerview, discussionFragmentSendBar, discussionFragmentSuccessTitle,
          discussionFragmentTextviewEmpty, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
