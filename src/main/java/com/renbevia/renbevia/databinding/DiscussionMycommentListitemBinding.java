/*
 * Binds the discussion_mycomment_listitem layout, a RelativeLayout row with one image view, a
 * nested RelativeLayout and four text views. inflate creates the row from the layout resource and
 * passes the root to bind. bind finds the six children by id in order and wraps them, with the
 * root, in one holder of final fields. If any child is absent, bind throws a NullPointerException
 * naming the first missing id, so a returned binding has every field set.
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

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class DiscussionMycommentListitemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView discussionMycommentListitemImageviewCheck;

  /**
   * Another RelativeLayout, found by id below the root and held apart from rootView.
   */
  @NonNull
  public final RelativeLayout discussionMycommentListitemLayoutSeen;

  @NonNull
  public final TextView discussionMycommentListitemTextviewComment;

  @NonNull
  public final TextView discussionMycommentListitemTextviewIdealink;

  @NonNull
  public final TextView discussionMycommentListitemTextviewSeen;

  @NonNull
  public final TextView discussionMycommentListitemTextviewTime;

  /**
   * Private; only bind calls it, after all six lookups pass.
   */
  private DiscussionMycommentListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView discussionMycommentListitemImageviewCheck,
      @NonNull RelativeLayout discussionMycommentListitemLayoutSeen,
      @NonNull TextView discussionMycommentListitemTextviewComment,
      @NonNull TextView discussionMycommentListitemTextviewIdealink,
      @NonNull TextView discussionMycommentListitemTextviewSeen,
      @NonNull TextView discussionMycommentListitemTextviewTime) {
    this.rootView = rootView;
    this.discussionMycommentListitemImageviewCheck = discussionMycommentListitemImageviewCheck;
    this.discussionMycommentListitemLayoutSeen = discussionMycommentListitemLayoutSeen;
    this.discussionMycommentListitemTextviewComment = discussionMycommentListitemTextviewComment;
    this.discussionMycommentListitemTextviewIdealink = discussionMycommentListitemTextviewIdealink;
    this.discussionMycommentListitemTextviewSeen = discussionMycommentListitemTextviewSeen;
    this.discussionMycommentListitemTextviewTime = discussionMycommentListitemTextviewTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionMycommentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes in the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionMycommentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The row is attached by the addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.discussion_mycomment_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionMycommentListitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Order matters for the error. If the check image is present but the seen container is
    // missing, id stays discussion_mycomment_listitem_layout_seen and that name is reported.
    missingId: {
      id = R.id.discussion_mycomment_listitem_imageview_check;
      ImageView discussionMycommentListitemImageviewCheck = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemImageviewCheck == null) {
        break missingId;
      }

      id = R.id.discussion_mycomment_listitem_layout_seen;
      // Assigning to a RelativeLayout casts; a different view class under this id throws
      // ClassCastException, not the missing-view error.
      RelativeLayout discussionMycommentListitemLayoutSeen = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemLayoutSeen == null) {
        break missingId;
      }

      id = R.id.discussion_mycomment_listitem_textview_comment;
      TextView discussionMycommentListitemTextviewComment = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemTextviewComment == null) {
        break missingId;
      }

      id = R.id.discussion_mycomment_listitem_textview_idealink;
      TextView discussionMycommentListitemTextviewIdealink = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemTextviewIdealink == null) {
        break missingId;
      }

      id = R.id.discussion_mycomment_listitem_textview_seen;
      TextView discussionMycommentListitemTextviewSeen = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemTextviewSeen == null) {
        break missingId;
      }

      id = R.id.discussion_mycomment_listitem_textview_time;
      TextView discussionMycommentListitemTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (discussionMycommentListitemTextviewTime == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout or this cast fails.
      return new DiscussionMycommentListitemBinding((RelativeLayout) rootView,
          discussionMycommentListitemImageviewCheck, discussionMycommentListitemLayoutSeen,
          discussionMycommentListitemTextviewComment, discussionMycommentListitemTextviewIdealink,
          discussionMycommentListitemTextviewSeen, discussionMycommentListitemTextviewTime);
    }
    // getResourceName gives the full resource name of the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
