/*
 * Binds the discussion_othercomment_listitem layout, a RelativeLayout row with a CircularImageView
 * and four text views. inflate creates the row and passes its root to bind. bind finds the five
 * children by id, image first, and builds the binding only when all of them exist. A missing child
 * ends binding with a NullPointerException naming its id. The image view's class comes from the
 * circularimageview library, so that lookup assigns to that type.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class DiscussionOthercommentListitemBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the library's CircularImageView; a plain ImageView under this id would fail the cast
   * in bind.
   */
  @NonNull
  public final CircularImageView discussionOthercommentListitemImageview;

  @NonNull
  public final TextView discussionOthercommentListitemTextviewComment;

  @NonNull
  public final TextView discussionOthercommentListitemTextviewIdealink;

  @NonNull
  public final TextView discussionOthercommentListitemTextviewPerson;

  @NonNull
  public final TextView discussionOthercommentListitemTextviewTime;

  /**
   * Private; instances come only from bind once all five lookups pass.
   */
  private DiscussionOthercommentListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView discussionOthercommentListitemImageview,
      @NonNull TextView discussionOthercommentListitemTextviewComment,
      @NonNull TextView discussionOthercommentListitemTextviewIdealink,
      @NonNull TextView discussionOthercommentListitemTextviewPerson,
      @NonNull TextView discussionOthercommentListitemTextviewTime) {
    this.rootView = rootView;
    this.discussionOthercommentListitemImageview = discussionOthercommentListitemImageview;
    this.discussionOthercommentListitemTextviewComment = discussionOthercommentListitemTextviewComment;
    this.discussionOthercommentListitemTextviewIdealink = discussionOthercommentListitemTextviewIdealink;
    this.discussionOthercommentListitemTextviewPerson = discussionOthercommentListitemTextviewPerson;
    this.discussionOthercommentListitemTextviewTime = discussionOthercommentListitemTextviewTime;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscussionOthercommentListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's layout_ attributes from the XML are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscussionOthercommentListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The addView below attaches the row on request and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.discussion_othercomment_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscussionOthercommentListitemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Checks stop at the first gap. If only the time text is missing, all four earlier lookups
    // succeed and id ends at discussion_othercomment_listitem_textview_time for the message.
    missingId: {
      id = R.id.discussion_othercomment_listitem_imageview;
      CircularImageView discussionOthercommentListitemImageview = ViewBindings.findChildViewById(rootView, id);
      if (discussionOthercommentListitemImageview == null) {
        break missingId;
      }

      id = R.id.discussion_othercomment_listitem_textview_comment;
      TextView discussionOthercommentListitemTextviewComment = ViewBindings.findChildViewById(rootView, id);
      if (discussionOthercommentListitemTextviewComment == null) {
        break missingId;
      }

      id = R.id.discussion_othercomment_listitem_textview_idealink;
      TextView discussionOthercommentListitemTextviewIdealink = ViewBindings.findChildViewById(rootView, id);
      if (discussionOthercommentListitemTextviewIdealink == null) {
        break missingId;
      }

      id = R.id.discussion_othercomment_listitem_textview_person;
      TextView discussionOthercommentListitemTextviewPerson = ViewBindings.findChildViewById(rootView, id);
      if (discussionOthercommentListitemTextviewPerson == null) {
        break missingId;
      }

      id = R.id.discussion_othercomment_listitem_textview_time;
      TextView discussionOthercommentListitemTextviewTime = ViewBindings.findChildViewById(rootView, id);
      if (discussionOthercommentListitemTextviewTime == null) {
        break missingId;
      }

      // A root of any class other than RelativeLayout throws ClassCastException here.
      return new DiscussionOthercommentListitemBinding((RelativeLayout) rootView,
          discussionOthercommentListitemImageview, discussionOthercommentListitemTextviewComment,
          discussionOthercommentListitemTextviewIdealink,
          discussionOthercommentListitemTextviewPerson, discussionOthercommentListitemTextviewTime);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
