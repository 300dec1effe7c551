/*
 * Gives typed access to the single TextView inside an inflated readreceipt_rowlistitem layout,
 * following the same flow as the header item: inflate without attaching, optionally add to the
 * parent, then bind to find the TextView by id and wrap it together with the RelativeLayout root.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code readreceipt_rowlistitem.xml}.
 */
public final class ReadreceiptRowlistitemBinding {
  /**
   * The root view of the layout
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A view referenced by the ID {@code readreceipt_rowlistitemTextview}.
   */
  @NonNull
  public final TextView readreceiptRowlistitemTextview;

  private ReadreceiptRowlistitemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView readreceiptRowlistitemTextview) {
    this.rootView = rootView;
    this.readreceiptRowlistitemTextview = readreceiptRowlistitemTextview;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadreceiptRowlistitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadreceiptRowlistitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.readreceipt_rowlistitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadreceiptRowlistitemBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before the lookup so that, after break leaves this block on a missing view,
    // the code below can turn it into a resource name for the exception message.
    missingId: {
      id = R.id.readreceipt_rowlistitemTextview;
      TextView readreceiptRowlistitemTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (readreceiptRowlistitemTextview == null) {
        break missingId;
      }

      // The root is cast, so a root view that is not a RelativeLayout fails here with
      // ClassCastException.
      return new ReadreceiptRowlistitemBinding((RelativeLayout) rootView,
          readreceiptRowlistitemTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
