/*
 * Holds typed references to the views of the email verification layout: a LinearLayout root
 * holding back-to-sign-in, resend-code and submit buttons and a confirmation code field. Both
 * inflate overloads end in bind, which also accepts a view inflated elsewhere, and bind is the
 * only caller of the private constructor. bind resolves every required child before building the
 * object, so an instance never holds a null field. A missing child ends in an exception that names
 * its resource id.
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

public final class LoginEmailVerificationFragmentBinding {
  @NonNull
  public final Button fragmentEmailVerificationButtonBackToSignIn;

  @NonNull
  public final Button fragmentEmailVerificationButtonResendCode;

  @NonNull
  public final Button fragmentEmailVerificationButtonSubmit;

  @NonNull
  public final EditText fragmentEmailVerificationEdittextConfirmationCode;

  @NonNull
  private final LinearLayout rootView;

  private LoginEmailVerificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button fragmentEmailVerificationButtonBackToSignIn,
      @NonNull Button fragmentEmailVerificationButtonResendCode,
      @NonNull Button fragmentEmailVerificationButtonSubmit,
      @NonNull EditText fragmentEmailVerificationEdittextConfirmationCode) {
    this.rootView = rootView;
    this.fragmentEmailVerificationButtonBackToSignIn = fragmentEmailVerificationButtonBackToSignIn;
    this.fragmentEmailVerificationButtonResendCode = fragmentEmailVerificationButtonResendCode;
    this.fragmentEmailVerificationButtonSubmit = fragmentEmailVerificationButtonSubmit;
    this.fragmentEmailVerificationEdittextConfirmationCode = fragmentEmailVerificationEdittextConfirmationCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters while attaching is
    // left to the addView below. The returned view is therefore always the layout's own root,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.login_email_verification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailVerificationFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id still holding the view it was looking
    // for. If the submit button is absent, for example, the two buttons before it have already
    // been found and the code field is never searched. The message then names the submit id.
    missingId: {
      id = R.id.fragment_email_verification_button_backToSignIn;
      Button fragmentEmailVerificationButtonBackToSignIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailVerificationButtonBackToSignIn == null) {
        break missingId;
      }

      id = R.id.fragment_email_verification_button_resendCode;
      Button fragmentEmailVerificationButtonResendCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailVerificationButtonResendCode == null) {
        break missingId;
      }

      id = R.id.fragment_email_verification_button_submit;
      Button fragmentEmailVerificationButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailVerificationButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_email_verification_edittext_confirmationCode;
      EditText fragmentEmailVerificationEdittextConfirmationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmailVerificationEdittextConfirmationCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here
      // instead of the missing-view error.
      return new LoginEmailVerificationFragmentBinding((LinearLayout) rootView,
          fragmentEmailVerificationButtonBackToSignIn, fragmentEmailVerificationButtonResendCode,
          fragmentEmailVerificationButtonSubmit, fragmentEmailVerificationEdittextConfirmationCode);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
