/*
 * Binds a layout whose root is the app's OfflineBanner view and which holds one required ImageView
 * child. inflate produces the tree and bind looks the icon up by id, so the banner and its icon
 * are reachable without further lookups.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.renbevia.renbevia.R;
import com.renbevia.renbevia.core.views.OfflineBanner;

import androidx.viewbinding.ViewBindings;

public final class OfflineBannerViewBinding implements ViewBinding {
    public final ImageView offlineBannerWifiOfflineIcon;
    /**
     * Typed as OfflineBanner, so getRoot hands callers the banner without a cast.
     */
    private final OfflineBanner rootView;

    private OfflineBannerViewBinding(OfflineBanner rootView, ImageView offlineBannerWifiOfflineIcon) {
        this.rootView = rootView;
        this.offlineBannerWifiOfflineIcon = offlineBannerWifiOfflineIcon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public OfflineBanner getRoot() {
        return this.rootView;
    }

    public static OfflineBannerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static OfflineBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.offline_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OfflineBannerViewBinding bind(View rootView) {
        ImageView offlineBannerWifiOfflineIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.offline_banner_wifi_offline_icon);
        if (offlineBannerWifiOfflineIcon != null) {
            // The cast to OfflineBanner runs only after the icon is found, and throws
            // ClassCastException if the layout's root is another view type.
            return new OfflineBannerViewBinding((OfflineBanner) rootView, offlineBannerWifiOfflineIcon);
        }
        String missingId = rootView.getResources().getResourceName(R.id.offline_banner_wifi_offline_icon);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
