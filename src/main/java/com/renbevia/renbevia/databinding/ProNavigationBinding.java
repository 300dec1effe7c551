/*
 * Binds a navigation layout rooted at a DrawerLayout, holding its app bar, bottom navigation,
 * drawer navigation view, fragment container and toolbar. inflate builds the tree and calls bind,
 * which looks up five children in a fixed order and uses the root itself as the drawer. The holder
 * is constructed only when every lookup succeeds; otherwise an exception names the first id that
 * was not found.
 */
package com.renbevia.renbevia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.renbevia.renbevia.R;

import androidx.viewbinding.ViewBindings;

public final class ProNavigationBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final BottomNavigationView proBottomNavigationView;
    /**
     * Same object as rootView: bind casts the root once for this field and again for the root
     * argument.
     */
    public final DrawerLayout proDrawer;
    public final NavigationView proDrawerNavigationview;
    public final FragmentContainerView proNavigationFragment;
    private final DrawerLayout rootView;
    public final Toolbar toolbar;

    private ProNavigationBinding(DrawerLayout rootView, AppBarLayout appBarLayout, BottomNavigationView proBottomNavigationView, DrawerLayout proDrawer, NavigationView proDrawerNavigationview, FragmentContainerView proNavigationFragment, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.proBottomNavigationView = proBottomNavigationView;
        this.proDrawer = proDrawer;
        this.proDrawerNavigationview = proDrawerNavigationview;
        this.proNavigationFragment = proNavigationFragment;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    public static ProNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    public static ProNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pro_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is app bar, bottom navigation, drawer navigation view, fragment container, then
     * toolbar, and id is set before each lookup. For example, if the fragment container is
     * missing, id holds its id, the toolbar is not searched, and the exception reports the
     * fragment container.
     */
    public static ProNavigationBinding bind(View rootView) {
        int id = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.pro_bottom_navigation_view;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(rootView, R.id.pro_bottom_navigation_view);
            if (bottomNavigationView != null) {
                // The root is cast between the second and third lookups. A root that is not a
                // DrawerLayout therefore throws ClassCastException only if the app bar and bottom
                // navigation were both found.
                DrawerLayout proDrawer = (DrawerLayout) rootView;
                id = R.id.pro_drawer_navigationview;
                NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(rootView, R.id.pro_drawer_navigationview);
                if (navigationView != null) {
                    id = R.id.pro_navigation_fragment;
                    FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.pro_navigation_fragment);
                    if (fragmentContainerView != null) {
                        id = R.id.toolbar;
                        // The search runs only under this rootView, so a view with the shared
                        // toolbar id elsewhere on screen is not picked up.
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            return new ProNavigationBinding((DrawerLayout) rootView, appBarLayout, bottomNavigationView, proDrawer, navigationView, fragmentContainerView, toolbar);
                        }
                    }
                }
            }
        }
        // The message carries the package:type/entry name of whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
