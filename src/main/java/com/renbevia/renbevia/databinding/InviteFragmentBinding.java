/*
 * Binds an invite form layout: a LinearLayout root with a toolbar, autocomplete fields for email
 * and name, a body text field, a CC switch and a CC email field. inflate builds the tree and calls
 * bind. bind resolves all six children by ID and either returns a binding with every field
 * non-null or throws, naming the first missing ID.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class InviteFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inviteFragmentEdittextBody;

  /**
   * AutoCompleteTextView rather than plain EditText; bind casts to this type, so the layout must
   * use it or a subclass under this ID.
   */
  @NonNull
  public final AutoCompleteTextView inviteFragmentEdittextEmail;

  @NonNull
  public final AutoCompleteTextView inviteFragmentEdittextName;

  /**
   * SwitchCompat from AppCompat; a framework Switch under this ID would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat inviteFragmentSwitchCc;

  @NonNull
  public final EditText inviteFragmentTextviewCcemail;

  @NonNull
  public final Toolbar toolbar;

  private InviteFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText inviteFragmentEdittextBody,
      @NonNull AutoCompleteTextView inviteFragmentEdittextEmail,
      @NonNull AutoCompleteTextView inviteFragmentEdittextName,
      @NonNull SwitchCompat inviteFragmentSwitchCc,
      @NonNull EditText inviteFragmentTextviewCcemail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.inviteFragmentEdittextBody = inviteFragmentEdittextBody;
    this.inviteFragmentEdittextEmail = inviteFragmentEdittextEmail;
    this.inviteFragmentEdittextName = inviteFragmentEdittextName;
    this.inviteFragmentSwitchCc = inviteFragmentSwitchCc;
    this.inviteFragmentTextviewCcemail = inviteFragmentTextviewCcemail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that leaves the root detached, with no layout parameters taken from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added below instead, and bind
    // runs on the root either way. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.invite_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is body, email, name, switch, CC email, toolbar; this order decides which ID
      // is reported when several are missing.
      id = R.id.invite_fragment_edittext_body;
      EditText inviteFragmentEdittextBody = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteFragmentEdittextBody == null) {
        break missingId;
      }

      id = R.id.invite_fragment_edittext_email;
      AutoCompleteTextView inviteFragmentEdittextEmail =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFragmentEdittextEmail == null) {
        break missingId;
      }

      id = R.id.invite_fragment_edittext_name;
      AutoCompleteTextView inviteFragmentEdittextName =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (inviteFragmentEdittextName == null) {
        break missingId;
      }

      id = R.id.invite_fragment_switch_cc;
      SwitchCompat inviteFragmentSwitchCc =
          (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (inviteFragmentSwitchCc == null) {
        break missingId;
      }

      id = R.id.invite_fragment_textview_ccemail;
      EditText inviteFragmentTextviewCcemail =
          (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inviteFragmentTextviewCcemail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new InviteFragmentBinding((LinearLayout) rootView, inviteFragmentEdittextBody,
          inviteFragmentEdittextEmail, inviteFragmentEdittextName, inviteFragmentSwitchCc,
          inviteFragmentTextviewCcemail, toolbar);
    }
    // Reached only through a break; for example, a layout without a toolbar leaves id as
    // R.id.toolbar, and the message ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
