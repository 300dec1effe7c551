/*
 * Holds typed references to the reset-password layout: a ConstraintLayout root with
 * back-to-sign-in, show-password and submit buttons, two TextInputLayout containers, password and
 * confirmation code fields, an instructions text and a password requirements text. Both inflate
 * overloads inflate the layout and pass its root to bind, which can also take a view inflated
 * elsewhere. bind checks the root type first, then looks up nine children in a fixed order. It
 * builds the object only when all are present, so no public field is ever null, and otherwise
 * throws with the first missing id.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginResetPasswordFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, exposed publicly under the layout id the root carries.
   */
  @NonNull
  public final ConstraintLayout fragmentCreateAccountMainLayout;

  @NonNull
  public final Button loginResetPasswordFragmentBackToSignInButton;

  @NonNull
  public final Button loginResetPasswordFragmentButtonShowpassword;

  @NonNull
  public final Button loginResetPasswordFragmentButtonSubmit;

  @NonNull
  public final TextInputLayout loginResetPasswordFragmentConfirmationCodeLayout;

  @NonNull
  public final EditText loginResetPasswordFragmentCreateAccountEdittextPassword;

  @NonNull
  public final EditText loginResetPasswordFragmentEdittextConfirmationCode;

  @NonNull
  public final AppCompatTextView loginResetPasswordFragmentInstructions;

  @NonNull
  public final TextInputLayout loginResetPasswordFragmentPasswordInput;

  @NonNull
  public final TextView loginResetPasswordFragmentPasswordRequirements;

  private LoginResetPasswordFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentCreateAccountMainLayout,
      @NonNull Button loginResetPasswordFragmentBackToSignInButton,
      @NonNull Button loginResetPasswordFragmentButtonShowpassword,
      @NonNull Button loginResetPasswordFragmentButtonSubmit,
      @NonNull TextInputLayout loginResetPasswordFragmentConfirmationCodeLayout,
      @NonNull EditText loginResetPasswordFragmentCreateAccountEdittextPassword,
      @NonNull EditText loginResetPasswordFragmentEdittextConfirmationCode,
      @NonNull AppCompatTextView loginResetPasswordFragmentInstructions,
      @NonNull TextInputLayout loginResetPasswordFragmentPasswordInput,
      @NonNull TextView loginResetPasswordFragmentPasswordRequirements) {
    this.rootView = rootView;
    this.fragmentCreateAccountMainLayout = fragmentCreateAccountMainLayout;
    this.loginResetPasswordFragmentBackToSignInButton = loginResetPasswordFragmentBackToSignInButton;
    this.loginResetPasswordFragmentButtonShowpassword = loginResetPasswordFragmentButtonShowpassword;
    this.loginResetPasswordFragmentButtonSubmit = loginResetPasswordFragmentButtonSubmit;
    this.loginResetPasswordFragmentConfirmationCodeLayout = loginResetPasswordFragmentConfirmationCodeLayout;
    this.loginResetPasswordFragmentCreateAccountEdittextPassword = loginResetPasswordFragmentCreateAccountEdittextPassword;
    this.loginResetPasswordFragmentEdittextConfirmationCode = loginResetPasswordFragmentEdittextConfirmationCode;
    this.loginResetPasswordFragmentInstructions = loginResetPasswordFragmentInstructions;
    this.loginResetPasswordFragmentPasswordInput = loginResetPasswordFragmentPasswordInput;
    this.loginResetPasswordFragmentPasswordRequirements = loginResetPasswordFragmentPasswordRequirements;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginResetPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root; the parent only lends
    // layout parameters and attaching is done by addView.
    View root = inflater.inflate(R.layout.login_reset_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginResetPasswordFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id holding the id just searched. If the
    // password field is missing, the three buttons and the code container before it have been
    // found, and the later four views are never searched.
    missingId: {
      // The root is used directly rather than looked up because findChildViewById searches only
      // beneath the given view. This cast runs before any lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when children are also missing.
      ConstraintLayout fragmentCreateAccountMainLayout = (ConstraintLayout) rootView;

      id = R.id.login_reset_password_fragment_back_to_SignIn_button;
      Button loginResetPasswordFragmentBackToSignInButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentBackToSignInButton == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_button_showpassword;
      Button loginResetPasswordFragmentButtonShowpassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentButtonShowpassword == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_button_submit;
      Button loginResetPasswordFragmentButtonSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentButtonSubmit == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_confirmation_code_layout;
      // The containers must be TextInputLayout instances, or the cast throws ClassCastException
      // rather than reporting a missing id.
      TextInputLayout loginResetPasswordFragmentConfirmationCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentConfirmationCodeLayout == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_createAccount_edittext_password;
      EditText loginResetPasswordFragmentCreateAccountEdittextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentCreateAccountEdittextPassword == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_edittext_confirmationCode;
      EditText loginResetPasswordFragmentEdittextConfirmationCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentEdittextConfirmationCode == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_instructions;
      // A view with this id that is not an AppCompatTextView fails the cast instead of being
      // treated as missing.
      AppCompatTextView loginResetPasswordFragmentInstructions = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentInstructions == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_password_input;
      TextInputLayout loginResetPasswordFragmentPasswordInput = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentPasswordInput == null) {
        break missingId;
      }

      id = R.id.login_reset_password_fragment_password_requirements;
      TextView loginResetPasswordFragmentPasswordRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginResetPasswordFragmentPasswordRequirements == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root returned by getRoot and once as the
      // public layout field.
      return new LoginResetPasswordFragmentBinding((ConstraintLayout) rootView,
          fragmentCreateAccountMainLayout, loginResetPasswordFragmentBackToSignInButton,
          loginResetPasswordFragmentButtonShowpassword, loginResetPasswordFragmentButtonSubmit,
          loginResetPasswordFragmentConfirmationCodeLayout,
          loginResetPasswordFragmentCreateAccountEdittextPassword,
          loginResetPasswordFragmentEdittextConfirmationCode,
          loginResetPasswordFragmentInstructions, loginResetPasswordFragmentPasswordInput,
          loginResetPasswordFragmentPasswordRequirements);
    }
    // getResourceName gives the package:type/entry form of whichever id the loop stopped on, and
    // that name becomes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
