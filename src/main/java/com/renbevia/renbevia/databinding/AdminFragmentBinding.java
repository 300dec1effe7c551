/*
 * Binds the admin_fragment layout. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds six required child views by id and stores them, with the root, in
 * final fields. A caller can either inflate a new tree or pass an existing root straight to bind,
 * and both paths end in the same checks. A missing child stops binding with a NullPointerException
 * that names the missing id, so a returned instance holds every view.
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
import androidx.appcompat.widget.Toolbar;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class AdminFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adminFragmentButtonProd;

  @NonNull
  public final Button adminFragmentButtonSave;

  @NonNull
  public final Button adminFragmentButtonStage;

  @NonNull
  public final EditText adminFragmentEdittextServer;

  @NonNull
  public final TextView adminFragmentTextviewServer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private AdminFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button adminFragmentButtonProd, @NonNull Button adminFragmentButtonSave,
      @NonNull Button adminFragmentButtonStage, @NonNull EditText adminFragmentEdittextServer,
      @NonNull TextView adminFragmentTextviewServer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adminFragmentButtonProd = adminFragmentButtonProd;
    this.adminFragmentButtonSave = adminFragmentButtonSave;
    this.adminFragmentButtonStage = adminFragmentButtonStage;
    this.adminFragmentEdittextServer = adminFragmentEdittextServer;
    this.adminFragmentTextviewServer = adminFragmentTextviewServer;
    this.toolbar = toolbar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // without attaching it. Attaching happens below only when asked, and then parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.admin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // Each lookup breaks out on null, and the first missing view wins. For example, if the prod
    // button exists but the save button does not, id is left at admin_fragment_button_save and the
    // error names it.
    missingId: {
      id = R.id.admin_fragment_button_prod;
      Button adminFragmentButtonProd = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentButtonProd == null) {
        break missingId;
      }

      id = R.id.admin_fragment_button_save;
      Button adminFragmentButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentButtonSave == null) {
        break missingId;
      }

      id = R.id.admin_fragment_button_stage;
      Button adminFragmentButtonStage = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentButtonStage == null) {
        break missingId;
      }

      id = R.id.admin_fragment_edittext_server;
      EditText adminFragmentEdittextServer = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentEdittextServer == null) {
        break missingId;
      }

      id = R.id.admin_fragment_textview_server;
      TextView adminFragmentTextviewServer = ViewBindings.findChildViewById(rootView, id);
      if (adminFragmentTextviewServer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new AdminFragmentBinding((LinearLayout) rootView, adminFragmentButtonProd,
          adminFragmentButtonSave, adminFragmentButtonStage, adminFragmentEdittextServer,
          adminFragmentTextviewServer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
