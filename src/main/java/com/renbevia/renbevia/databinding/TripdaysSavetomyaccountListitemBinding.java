/*
 * Binds a list row made of a button and a description text view under a LinearLayout root. Either
 * inflate overload produces the view tree and passes it to bind. bind finds the button first, then
 * the description text view, and throws NullPointerException naming the first missing one. When
 * both are found it returns a holder with final references to those views.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * The two public fields are the only views a row exposes besides the root from getRoot.
 */
public final class TripdaysSavetomyaccountListitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button tripdaysSavetomyaccountListitemButton;

  @NonNull
  public final TextView tripdaysSavetomyaccountListitemDescriptiontext;

  private TripdaysSavetomyaccountListitemBinding(@NonNull LinearLayout rootView,
      @NonNull Button tripdaysSavetomyaccountListitemButton,
      @NonNull TextView tripdaysSavetomyaccountListitemDescriptiontext) {
    this.rootView = rootView;
    this.tripdaysSavetomyaccountListitemButton = tripdaysSavetomyaccountListitemButton;
    this.tripdaysSavetomyaccountListitemDescriptiontext = tripdaysSavetomyaccountListitemDescriptiontext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripdaysSavetomyaccountListitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to place the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysSavetomyaccountListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so root is the layout root itself. When requested, attaching is done
    // by the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tripdays_savetomyaccount_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysSavetomyaccountListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripdays_savetomyaccount_listitem_button;
      Button tripdaysSavetomyaccountListitemButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysSavetomyaccountListitemButton == null) {
        break missingId;
      }

      id = R.id.tripdays_savetomyaccount_listitem_descriptiontext;
      TextView tripdaysSavetomyaccountListitemDescriptiontext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysSavetomyaccountListitemDescriptiontext == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast even when both children are present.
      return new TripdaysSavetomyaccountListitemBinding((LinearLayout) rootView,
          tripdaysSavetomyaccountListitemButton, tripdaysSavetomyaccountListitemDescriptiontext);
    }
    // getResourceName converts the failing id into its resource name so the exception says which
    // child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
