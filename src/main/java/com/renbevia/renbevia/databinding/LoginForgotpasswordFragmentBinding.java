/*
 * Holds typed references to the forgot-password layout: a LinearLayout root with cancel and submit
 * buttons, an email field and an email requirements text. Both inflate overloads inflate the
 * layout and pass the root to bind. bind can also be called on a view inflated elsewhere. It finds
 * all four children in a fixed order and builds the object only when every one exists, so the
 * public fields are never null. Otherwise it throws with the name of the first id it could not
 * find.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginForgotpasswordFragmentBinding {
  @NonNull
  public final Button fragmentForgotPasswordButtonCancel;

  @NonNull
  public final Button fragmentForgotPasswordButtonSubmit;

  @NonNull
  public final EditText fragmentForgotPasswordEdittextEmail;

  @NonNull
  public final TextView fragmentForgotPasswordEmailrequirements;

  @NonNull
  private final LinearLayout rootView;

  private LoginForgotpasswordFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentForgotPasswordButtonCancel,
      @NonNull Button fragmentForgotPasswordButtonSubmit,
      @NonNull EditText fragmentForgotPasswordEdittextEmail,
      @NonNull TextView fragmentForgotPasswordEmailrequirements) {
    this.rootView = rootView;
    this.fragmentForgotPasswordButtonCancel = fragmentForgotPasswordButtonCancel;
    this.fragmentForgotPasswordButtonSubmit = fragmentForgotPasswordButtonSubmit;
    this.fragmentForgotPasswordEdittextEmail = fragmentForgotPasswordEdittextEmail;
    this.fragmentForgotPasswordEmailrequirements = fragmentForgotPasswordEmailrequirements;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotpasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent inflates the layout detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotpasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching happens separately so bind
    // always receives the layout's root.
    View root = inflater.inflate(R.layout.login_forgotpassword_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotpasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so a break leaves it pointing at the missing view. If
    // the email field is missing, cancel and submit have been found, the requirements text is not
    // searched, and the email field's id is reported.
    missingId: {
      id = R.id.fragment_forgot_password_button_cancel;
      Button fragmentForgotPasswordButtonCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordButtonCancel == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_button_submit;
      Button fragmentForgotPasswordButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_edittext_email;
      EditText fragmentForgotPasswordEdittextEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordEdittextEmail == null) {
        break missingId;
      }

      id = R.id.fragment_forgot_password_emailrequirements;
      TextView fragmentForgotPasswordEmailrequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentForgotPasswordEmailrequirements == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LoginForgotpasswordFragmentBinding((LinearLayout) rootView,
          fragmentForgotPasswordButtonCancel, fragmentForgotPasswordButtonSubmit,
          fragmentForgotPasswordEdittextEmail, fragmentForgotPasswordEmailrequirements);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
