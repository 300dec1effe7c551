/*
 * Holds typed references to the MFA layout: a LinearLayout root with back-to-sign-in and submit
 * buttons and a confirmation code field. The inflate overloads inflate the layout and hand its
 * root to bind. bind finds the three children in order and builds the object only when all exist.
 * Otherwise it throws with the first missing id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginMfaFragmentBinding {
  @NonNull
  public final Button fragmentMfaButtonBackToSignIn;

  @NonNull
  public final Button fragmentMfaButtonSubmit;

  @NonNull
  public final EditText fragmentMfaEdittextConfirmationCode;

  @NonNull
  private final LinearLayout rootView;

  private LoginMfaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentMfaButtonBackToSignIn, @NonNull Button fragmentMfaButtonSubmit,
      @NonNull EditText fragmentMfaEdittextConfirmationCode) {
    this.rootView = rootView;
    this.fragmentMfaButtonBackToSignIn = fragmentMfaButtonBackToSignIn;
    this.fragmentMfaButtonSubmit = fragmentMfaButtonSubmit;
    this.fragmentMfaEdittextConfirmationCode = fragmentMfaEdittextConfirmationCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginMfaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginMfaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done by addView so bind gets the
    // layout's root.
    View root = inflater.inflate(R.layout.login_mfa_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginMfaFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the view it wanted. If the submit button
    // is missing, the back button has been found and the code field is not searched.
    missingId: {
      id = R.id.fragment_mfa_button_backToSignIn;
      Button fragmentMfaButtonBackToSignIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentMfaButtonBackToSignIn == null) {
        break missingId;
      }

      id = R.id.fragment_mfa_button_submit;
      Button fragmentMfaButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentMfaButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_mfa_edittext_confirmationCode;
      EditText fragmentMfaEdittextConfirmationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentMfaEdittextConfirmationCode == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException here.
      return new LoginMfaFragmentBinding((LinearLayout) rootView, fragmentMfaButtonBackToSignIn,
          fragmentMfaButtonSubmit, fragmentMfaEdittextConfirmationCode);
    }
    // The id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
