/*
 * Gives typed access to a drawer header layout: a RelativeLayout root holding a circular image and
 * two text views for email and name. Callers get an instance from inflate, or from bind on a view
 * that is already inflated, and then fill in the fields' content. A missing child makes bind throw
 * rather than return a partial binding.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Type comes from a circular image view library; bind casts the found view to it, so a different
   * widget under this ID raises ClassCastException.
   */
  @NonNull
  public final CircularImageView drawerHeaderImageview;

  @NonNull
  public final TextView drawerHeaderTextviewEmail;

  @NonNull
  public final TextView drawerHeaderTextviewName;

  private DrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularImageView drawerHeaderImageview,
      @NonNull TextView drawerHeaderTextviewEmail, @NonNull TextView drawerHeaderTextviewName) {
    this.rootView = rootView;
    this.drawerHeaderImageview = drawerHeaderImageview;
    this.drawerHeaderTextviewEmail = drawerHeaderTextviewEmail;
    this.drawerHeaderTextviewName = drawerHeaderTextviewName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters that suit it; the add
    // happens below, once.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run image, email, then name; if several are absent, only the first in this order
      // is reported.
      id = R.id.drawer_header_imageview;
      CircularImageView drawerHeaderImageview =
          (CircularImageView) ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderImageview == null) {
        break missingId;
      }

      id = R.id.drawer_header_textview_email;
      TextView drawerHeaderTextviewEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTextviewEmail == null) {
        break missingId;
      }

      id = R.id.drawer_header_textview_name;
      TextView drawerHeaderTextviewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderTextviewName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a RelativeLayout, or ClassCastException
      // follows.
      return new DrawerHeaderBinding((RelativeLayout) rootView, drawerHeaderImageview,
          drawerHeaderTextviewEmail, drawerHeaderTextviewName);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, for example one
    // ending in id/drawer_header_textview_name, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
