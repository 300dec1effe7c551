/*
 * Holds typed references to the sign-in layout. The ConstraintLayout root holds username and
 * password TextInputLayout containers and their fields, show-password, sign-in, sign-up and
 * reset-password buttons, an email requirements text and a ComposeView. Both inflate overloads
 * inflate the layout and pass its root to bind, which also accepts a view inflated elsewhere. bind
 * looks up ten children in order and constructs the object only once all are found, so every
 * public field is non-null. Otherwise it throws an exception naming the first absent id.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginSigninFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout FragmentLoginEdittextPasswordContainer;

  @NonNull
  public final TextInputLayout FragmentLoginEdittextUsernameContainer;

  @NonNull
  public final Button fragmentLoginButtonShowpassword;

  @NonNull
  public final Button fragmentLoginButtonSignin;

  @NonNull
  public final Button fragmentLoginButtonSignupButton;

  @NonNull
  public final EditText fragmentLoginEdittextPassword;

  @NonNull
  public final EditText fragmentLoginEdittextUsername;

  @NonNull
  public final TextView fragmentLoginEmailRequirements;

  @NonNull
  public final Button fragmentLoginResetPasswordButton;

  @NonNull
  public final ComposeView fragmentLoginTripplansInfo;

  /**
   * Refers to the same object as rootView, exposed publicly under the root's own layout id.
   */
  @NonNull
  public final ConstraintLayout loginSignupFragmentRelativeLayout;

  private LoginSigninFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout FragmentLoginEdittextPasswordContainer,
      @NonNull TextInputLayout FragmentLoginEdittextUsernameContainer,
      @NonNull Button fragmentLoginButtonShowpassword, @NonNull Button fragmentLoginButtonSignin,
      @NonNull Button fragmentLoginButtonSignupButton,
      @NonNull EditText fragmentLoginEdittextPassword,
      @NonNull EditText fragmentLoginEdittextUsername,
      @NonNull TextView fragmentLoginEmailRequirements,
      @NonNull Button fragmentLoginResetPasswordButton,
      @NonNull ComposeView fragmentLoginTripplansInfo,
      @NonNull ConstraintLayout loginSignupFragmentRelativeLayout) {
    this.rootView = rootView;
    this.FragmentLoginEdittextPasswordContainer = FragmentLoginEdittextPasswordContainer;
    this.FragmentLoginEdittextUsernameContainer = FragmentLoginEdittextUsernameContainer;
    this.fragmentLoginButtonShowpassword = fragmentLoginButtonShowpassword;
    this.fragmentLoginButtonSignin = fragmentLoginButtonSignin;
    this.fragmentLoginButtonSignupButton = fragmentLoginButtonSignupButton;
    this.fragmentLoginEdittextPassword = fragmentLoginEdittextPassword;
    this.fragmentLoginEdittextUsername = fragmentLoginEdittextUsername;
    this.fragmentLoginEmailRequirements = fragmentLoginEmailRequirements;
    this.fragmentLoginResetPasswordButton = fragmentLoginResetPasswordButton;
    this.fragmentLoginTripplansInfo = fragmentLoginTripplansInfo;
    this.loginSignupFragmentRelativeLayout = loginSignupFragmentRelativeLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSigninFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent inflates the layout detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSigninFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root; the parent only lends layout
    // parameters until addView attaches it.
    View root = inflater.inflate(R.layout.login_signin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSigninFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. If the sign-in button is missing,
    // the two containers and the show-password button have been found, and the remaining six views
    // are not searched.
    missingId: {
      id = R.id.FragmentLogin_edittext_passwordContainer;
      // Each found view is cast to its field type, so a view with the right id but a different
      // class throws ClassCastException rather than the missing-view error.
      TextInputLayout FragmentLoginEdittextPasswordContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (FragmentLoginEdittextPasswordContainer == null) {
        break missingId;
      }

      id = R.id.FragmentLogin_edittext_usernameContainer;
      TextInputLayout FragmentLoginEdittextUsernameContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (FragmentLoginEdittextUsernameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_login_button_showpassword;
      Button fragmentLoginButtonShowpassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginButtonShowpassword == null) {
        break missingId;
      }

      id = R.id.fragment_login_button_signin;
      Button fragmentLoginButtonSignin = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginButtonSignin == null) {
        break missingId;
      }

      id = R.id.fragment_login_button_signupButton;
      Button fragmentLoginButtonSignupButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginButtonSignupButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_edittext_password;
      EditText fragmentLoginEdittextPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEdittextPassword == null) {
        break missingId;
      }

      id = R.id.fragment_login_edittext_username;
      EditText fragmentLoginEdittextUsername = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEdittextUsername == null) {
        break missingId;
      }

      id = R.id.fragment_login_emailRequirements;
      TextView fragmentLoginEmailRequirements = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginEmailRequirements == null) {
        break missingId;
      }

      id = R.id.fragment_login_resetPassword_button;
      Button fragmentLoginResetPasswordButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginResetPasswordButton == null) {
        break missingId;
      }

      id = R.id.fragment_login_tripplans_info;
      // The ComposeView is only located here; this class sets no content on it.
      ComposeView fragmentLoginTripplansInfo = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentLoginTripplansInfo == null) {
        break missingId;
      }

      // The root serves as this field directly because findChildViewById searches only beneath
      // rootView. Unlike the reset-password binding, this cast comes after all lookups, so missing
      // children are reported before a wrong root type.
      ConstraintLayout loginSignupFragmentRelativeLayout = (ConstraintLayout) rootView;

      // The same root object fills both rootView and the public layout field.
      return new LoginSigninFragmentBinding((ConstraintLayout) rootView,
          FragmentLoginEdittextPasswordContainer, FragmentLoginEdittextUsernameContainer,
          fragmentLoginButtonShowpassword, fragmentLoginButtonSignin, fragmentLoginButtonSignupButton,
          fragmentLoginEdittextPassword, fragmentLoginEdittextUsername,
          fragmentLoginEmailRequirements, fragmentLoginResetPasswordButton,
          fragmentLoginTripplansInfo, loginSignupFragmentRelativeLayout);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
