/*
 * Binds the tripdays_day_listitem layout, a ConstraintLayout root that holds two LinearLayouts and
 * date, name and no-plans TextViews. Callers inflate it through either inflate method, which ends
 * in bind, or call bind directly on an inflated root. bind sets relativeLayout to the root by a
 * cast, then finds the five children by ID. It builds the instance only if all of them exist.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class TripdaysDayListitemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout and the same object as rootView: bind assigns it by casting the root, not
   * by an ID search.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final LinearLayout tripdaysDayListitemLayoutIcons;

  @NonNull
  public final LinearLayout tripdaysDayListitemRightstack;

  @NonNull
  public final TextView tripdaysDayListitemTextviewDate;

  @NonNull
  public final TextView tripdaysDayListitemTextviewName;

  @NonNull
  public final TextView tripdaysDayListitemTextviewNoplans;

  /**
   * Private and called only from bind. Both ConstraintLayout arguments receive the same root
   * object.
   */
  private TripdaysDayListitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout relativeLayout,
      @NonNull LinearLayout tripdaysDayListitemLayoutIcons,
      @NonNull LinearLayout tripdaysDayListitemRightstack,
      @NonNull TextView tripdaysDayListitemTextviewDate,
      @NonNull TextView tripdaysDayListitemTextviewName,
      @NonNull TextView tripdaysDayListitemTextviewNoplans) {
    this.rootView = rootView;
    this.relativeLayout = relativeLayout;
    this.tripdaysDayListitemLayoutIcons = tripdaysDayListitemLayoutIcons;
    this.tripdaysDayListitemRightstack = tripdaysDayListitemRightstack;
    this.tripdaysDayListitemTextviewDate = tripdaysDayListitemTextviewDate;
    this.tripdaysDayListitemTextviewName = tripdaysDayListitemTextviewName;
    this.tripdaysDayListitemTextviewNoplans = tripdaysDayListitemTextviewNoplans;
  }

  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * No parent is given, so the root is not attached and gets no layout params from a container.
   */
  @NonNull
  public static TripdaysDayListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params during inflation only. With attachToParent set to true the root
   * is then added by hand, so parent must not be null in that case.
   */
  @NonNull
  public static TripdaysDayListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tripdays_day_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripdaysDayListitemBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type throws ClassCastException before any child is checked.
    ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

    int id;
    // Five lookups run in this order: the icons layout, the right stack, then the date, name and
    // no-plans text. The first null breaks out with id still set to that view's ID. For example, a
    // missing date view leaves id at the date ID even if the name view is also absent.
    missingId: {
      id = R.id.tripdays_day_listitem_layout_icons;
      LinearLayout tripdaysDayListitemLayoutIcons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDayListitemLayoutIcons == null) {
        break missingId;
      }

      id = R.id.tripdays_day_listitem_rightstack;
      LinearLayout tripdaysDayListitemRightstack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDayListitemRightstack == null) {
        break missingId;
      }

      id = R.id.tripdays_day_listitem_textview_date;
      TextView tripdaysDayListitemTextviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDayListitemTextviewDate == null) {
        break missingId;
      }

      id = R.id.tripdays_day_listitem_textview_name;
      TextView tripdaysDayListitemTextviewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDayListitemTextviewName == null) {
        break missingId;
      }

      id = R.id.tripdays_day_listitem_textview_noplans;
      TextView tripdaysDayListitemTextviewNoplans = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tripdaysDayListitemTextviewNoplans == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field. Both casts yield the same
      // object, so rootView and relativeLayout are identical.
      return new TripdaysDayListitemBinding((ConstraintLayout) rootView, relativeLayout,
          tripdaysDayListitemLayoutIcons, tripdaysDayListitemRightstack,
          tripdaysDayListitemTextviewDate, tripdaysDayListitemTextviewName,
          tripdaysDayListitemTextviewNoplans);
    }
    // getResourceName converts the numeric ID into its package:type/entry name, so the
    // NullPointerException message tells the caller which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
