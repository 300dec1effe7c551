/*
 * Binds an account creation form: a ConstraintLayout root with name, email and password fields,
 * their TextInputLayout wrappers, two requirement text views, a show-password button, a terms
 * checkbox, submit and back-to-sign-in buttons, and a ComposeView. bind resolves thirteen children
 * by ID in field order and takes the root itself for fragmentCreateAccountMainLayout. It builds
 * one holder only when every lookup succeeds. Any absent child ends bind with a
 * NullPointerException naming its ID, and the inflate overloads just build the tree and delegate
 * to bind.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class LoginCreateaccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are sorted by ID name, which is also the order bind checks them in, so the first
   * missing ID alphabetically is the one reported.
   */
  @NonNull
  public final Button fragmentCreateAccountBackToSignInButton;

  @NonNull
  public final Button fragmentCreateAccountButtonSubmit;

  @NonNull
  public final EditText fragmentCreateAccountEdittextEmail;

  @NonNull
  public final EditText fragmentCreateAccountEdittextName;

  @NonNull
  public final EditText fragmentCreateAccountEdittextPassword;

  /**
   * Same view as rootView; bind assigns it by casting the root, since ID lookup covers only
   * descendants.
   */
  @NonNull
  public final ConstraintLayout fragmentCreateAccountMainLayout;

  /**
   * ComposeView from Jetpack Compose is a classic view that hosts composable content; bind only
   * finds and casts it and sets no content.
   */
  @NonNull
  public final ComposeView fragmentCreateAccountTripplansInfo;

  @NonNull
  public final Button signupFragmentButtonShowpassword;

  /**
   * bind finds the TextInputLayout fields and the EditText fields independently by ID and does not
   * check how they nest.
   */
  @NonNull
  public final TextInputLayout signupFragmentEmailInput;

  @NonNull
  public final TextView signupFragmentEmailRequirements;

  @NonNull
  public final TextInputLayout signupFragmentFullNameInput;

  @NonNull
  public final TextInputLayout signupFragmentPasswordInput;

  @NonNull
  public final TextView signupFragmentPasswordRequirements;

  @NonNull
  public final CheckBox signupFragmentTermsAndConditions;

  /**
   * Private: instances come only from bind, after every lookup has succeeded, so no field is ever
   * null.
   */
  private LoginCreateaccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fragmentCreateAccountBackToSignInButton,
      @NonNull Button fragmentCreateAccountButtonSubmit,
      @NonNull EditText fragmentCreateAccountEdittextEmail,
      @NonNull EditText fragmentCreateAccountEdittextName,
      @NonNull EditText fragmentCreateAccountEdittextPassword,
      @NonNull ConstraintLayout fragmentCreateAccountMainLayout,
      @NonNull ComposeView fragmentCreateAccountTripplansInfo,
      @NonNull Button signupFragmentButtonShowpassword,
      @NonNull TextInputLayout signupFragmentEmailInput,
      @NonNull TextView signupFragmentEmailRequirements,
      @NonNull TextInputLayout signupFragmentFullNameInput,
      @NonNull TextInputLayout signupFragmentPasswordInput,
      @NonNull TextView signupFragmentPasswordRequirements,
      @NonNull CheckBox signupFragmentTermsAndConditions) {
    this.rootView = rootView;
    this.fragmentCreateAccountBackToSignInButton = fragmentCreateAccountBackToSignInButton;
    this.fragmentCreateAccountButtonSubmit = fragmentCreateAccountButtonSubmit;
    this.fragmentCreateAccountEdittextEmail = fragmentCreateAccountEdittextEmail;
    this.fragmentCreateAccountEdittextName = fragmentCreateAccountEdittextName;
    this.fragmentCreateAccountEdittextPassword = fragmentCreateAccountEdittextPassword;
    this.fragmentCreateAccountMainLayout = fragmentCreateAccountMainLayout;
    this.fragmentCreateAccountTripplansInfo = fragmentCreateAccountTripplansInfo;
    this.signupFragmentButtonShowpassword = signupFragmentButtonShowpassword;
    this.signupFragmentEmailInput = signupFragmentEmailInput;
    this.signupFragmentEmailRequirements = signupFragmentEmailRequirements;
    this.signupFragmentFullNameInput = signupFragmentFullNameInput;
    this.signupFragmentPasswordInput = signupFragmentPasswordInput;
    this.signupFragmentPasswordRequirements = signupFragmentPasswordRequirements;
    this.signupFragmentTermsAndConditions = signupFragmentTermsAndConditions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object held in fragmentCreateAccountMainLayout.
    return rootView;
  }

  @NonNull
  public static LoginCreateaccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginCreateaccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false whatever the flag says; adding it by hand afterwards keeps bind's
    // argument equal to the layout root, whereas inflating with attach true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.login_createaccount_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginCreateaccountFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each of the thirteen lookups; on a break it still holds the one
      // that failed.
      id = R.id.fragment_create_account_back_to_sign_in_button;
      Button fragmentCreateAccountBackToSignInButton =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountBackToSignInButton == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_button_submit;
      Button fragmentCreateAccountButtonSubmit =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountButtonSubmit == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_edittext_email;
      EditText fragmentCreateAccountEdittextEmail =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountEdittextEmail == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_edittext_name;
      EditText fragmentCreateAccountEdittextName =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountEdittextName == null) {
        break missingId;
      }

      id = R.id.fragment_create_account_edittext_password;
      EditText fragmentCreateAccountEdittextPassword =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountEdittextPassword == null) {
        break missingId;
      }

      // No lookup or break: the root is cast directly, and a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception; id keeps the
      // password field's ID but is used only if a later lookup fails.
      ConstraintLayout fragmentCreateAccountMainLayout = (ConstraintLayout) rootView;

      id = R.id.fragment_create_account_tripplans_info;
      ComposeView fragmentCreateAccountTripplansInfo =
          (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentCreateAccountTripplansInfo == null) {
        break missingId;
      }

      // Declared as a Button; bind attaches no listener to it or to any other view and only
      // collects references.
      id = R.id.signup_fragment_button_showpassword;
      Button signupFragmentButtonShowpassword =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentButtonShowpassword == null) {
        break missingId;
      }

      id = R.id.signup_fragment_email_input;
      TextInputLayout signupFragmentEmailInput =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentEmailInput == null) {
        break missingId;
      }

      id = R.id.signup_fragment_email_requirements;
      TextView signupFragmentEmailRequirements =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentEmailRequirements == null) {
        break missingId;
      }

      id = R.id.signup_fragment_full_name_input;
      TextInputLayout signupFragmentFullNameInput =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentFullNameInput == null) {
        break missingId;
      }

      id = R.id.signup_fragment_password_input;
      TextInputLayout signupFragmentPasswordInput =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentPasswordInput == null) {
        break missingId;
      }

      id = R.id.signup_fragment_password_requirements;
      TextView signupFragmentPasswordRequirements =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentPasswordRequirements == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirteen lookups succeeded.
      id = R.id.signup_fragment_terms_and_conditions;
      CheckBox signupFragmentTermsAndConditions =
          (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (signupFragmentTermsAndConditions == null) {
        break missingId;
      }

      // Arguments follow the constructor order, with rootView passed twice: as the private root
      // and, already cast, as fragmentCreateAccountMainLayout.
      return new LoginCreateaccountFragmentBinding((ConstraintLayout) rootView,
          fragmentCreateAccountBackToSignInButton, fragmentCreateAccountButtonSubmit,
          fragmentCreateAccountEdittextEmail, fragmentCreateAccountEdittextName,
          fragmentCreateAccountEdittextPassword, fragmentCreateAccountMainLayout,
          fragmentCreateAccountTripplansInfo, signupFragmentButtonShowpassword,
          signupFragmentEmailInput, signupFragmentEmailRequirements, signupFragmentFullNameInput,
          signupFragmentPasswordInput, signupFragmentPasswordRequirements,
          signupFragmentTermsAndConditions);
    }
    // Example: if only the terms checkbox is missing, every earlier lookup succeeds, id ends as
    // R.id.signup_fragment_terms_and_conditions, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
