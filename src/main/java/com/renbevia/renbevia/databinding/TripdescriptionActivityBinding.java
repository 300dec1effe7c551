/*
 * Binds a screen layout holding a toolbar and a web view under a LinearLayout root. inflate builds
 * the tree and passes it to bind, which looks up the toolbar first and the web view second. If
 * either is missing, bind throws NullPointerException naming the first one missing; otherwise it
 * returns a holder with both views.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * The toolbar id is one shared by other layouts, and the lookup only sees children of this root,
 * so there is no confusion with another screen's toolbar.
 */
public final class TripdescriptionActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView tripdescriptionActivityWebview;

  private TripdescriptionActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView tripdescriptionActivityWebview) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tripdescriptionActivityWebview = tripdescriptionActivityWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdescriptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdescriptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Stays detached so root is the layout root that bind casts. The addView below runs only for a
    // true attachToParent and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tripdescription_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdescriptionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tripdescription_activity_webview;
      WebView tripdescriptionActivityWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (tripdescriptionActivityWebview == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for any other root type.
      return new TripdescriptionActivityBinding((LinearLayout) rootView, toolbar,
          tripdescriptionActivityWebview);
    }
    // id is whichever lookup last returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
