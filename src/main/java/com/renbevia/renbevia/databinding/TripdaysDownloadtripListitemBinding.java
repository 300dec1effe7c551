/*
 * Wraps one inflated list-row layout so callers reach its content section, progress bar, switch
 * and text view through typed fields instead of repeated lookups. Both inflate overloads end in
 * bind. bind checks each child id in turn and either builds the holder or throws, naming the first
 * id it could not find. An instance holds only the view references passed to its constructor, so
 * each successful inflate or bind call returns a new holder.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds final references fixed at construction. It exposes the row root only through getRoot,
 * typed as RelativeLayout.
 */
public final class TripdaysDownloadtripListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tripdaysDownloadtripContentSection;

  @NonNull
  public final ProgressBar tripdaysDownloadtripProgress;

  @NonNull
  public final SwitchCompat tripdaysDownloadtripSwitch;

  @NonNull
  public final TextView tripdaysDownloadtripTextview;

  private TripdaysDownloadtripListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tripdaysDownloadtripContentSection,
      @NonNull ProgressBar tripdaysDownloadtripProgress,
      @NonNull SwitchCompat tripdaysDownloadtripSwitch, @NonNull TextView tripdaysDownloadtripTextview) {
    this.rootView = rootView;
    this.tripdaysDownloadtripContentSection = tripdaysDownloadtripContentSection;
    this.tripdaysDownloadtripProgress = tripdaysDownloadtripProgress;
    this.tripdaysDownloadtripSwitch = tripdaysDownloadtripSwitch;
    this.tripdaysDownloadtripTextview = tripdaysDownloadtripTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the row is inflated without parent layout params
   * and the caller must add it to a container itself.
   */
  @NonNull
  public static TripdaysDownloadtripListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripdaysDownloadtripListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so inflate returns the layout root itself, which bind
    // needs. The parent is still given so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.tripdays_downloadtrip_listitem, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order, and the first missing one breaks out of the
   * labeled block with id still holding that child's id. Example: if the switch is absent, the
   * content section and progress bar are found, id becomes the switch id, the constructor is
   * skipped and the exception names that switch resource.
   */
  @NonNull
  public static TripdaysDownloadtripListitemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripdays_downloadtrip_content_section;
      RelativeLayout tripdaysDownloadtripContentSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDownloadtripContentSection == null) {
        break missingId;
      }

      id = R.id.tripdays_downloadtrip_progress;
      ProgressBar tripdaysDownloadtripProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDownloadtripProgress == null) {
        break missingId;
      }

      id = R.id.tripdays_downloadtrip_switch;
      SwitchCompat tripdaysDownloadtripSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDownloadtripSwitch == null) {
        break missingId;
      }

      id = R.id.tripdays_downloadtrip_textview;
      TextView tripdaysDownloadtripTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDownloadtripTextview == null) {
        break missingId;
      }

      // Casting the root means a root of any type other than RelativeLayout throws
      // ClassCastException here, even when all four children exist.
      return new TripdaysDownloadtripListitemBinding((RelativeLayout) rootView,
          tripdaysDownloadtripContentSection, tripdaysDownloadtripProgress,
          tripdaysDownloadtripSwitch, tripdaysDownloadtripTextview);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
