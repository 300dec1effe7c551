/*
 * Holds typed references to the logout layout: a ConstraintLayout root with a label, a logout
 * button and a return-to-trips button. The inflate overloads inflate the layout and defer to bind.
 * bind looks up the three children in order and constructs the object only once all are found. An
 * absent child throws an exception naming its id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginLogouttaggedtripFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginLogouttaggedtripFragmentLabel;

  @NonNull
  public final Button loginLogouttaggedtripFragmentLogoutbutton;

  @NonNull
  public final Button loginLogouttaggedtripFragmentReturntotrips;

  private LoginLogouttaggedtripFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginLogouttaggedtripFragmentLabel,
      @NonNull Button loginLogouttaggedtripFragmentLogoutbutton,
      @NonNull Button loginLogouttaggedtripFragmentReturntotrips) {
    this.rootView = rootView;
    this.loginLogouttaggedtripFragmentLabel = loginLogouttaggedtripFragmentLabel;
    this.loginLogouttaggedtripFragmentLogoutbutton = loginLogouttaggedtripFragmentLogoutbutton;
    this.loginLogouttaggedtripFragmentReturntotrips = loginLogouttaggedtripFragmentReturntotrips;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginLogouttaggedtripFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginLogouttaggedtripFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root rather than the parent;
    // addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.login_logouttaggedtrip_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginLogouttaggedtripFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left on that view. A missing logout button, for example,
    // is reported after the label has been found, and the return-to-trips button is never
    // searched.
    missingId: {
      id = R.id.login_logouttaggedtrip_fragment_label;
      TextView loginLogouttaggedtripFragmentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginLogouttaggedtripFragmentLabel == null) {
        break missingId;
      }

      id = R.id.login_logouttaggedtrip_fragment_logoutbutton;
      Button loginLogouttaggedtripFragmentLogoutbutton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginLogouttaggedtripFragmentLogoutbutton == null) {
        break missingId;
      }

      id = R.id.login_logouttaggedtrip_fragment_returntotrips;
      Button loginLogouttaggedtripFragmentReturntotrips = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginLogouttaggedtripFragmentReturntotrips == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LoginLogouttaggedtripFragmentBinding((ConstraintLayout) rootView,
          loginLogouttaggedtripFragmentLabel, loginLogouttaggedtripFragmentLogoutbutton,
          loginLogouttaggedtripFragmentReturntotrips);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
