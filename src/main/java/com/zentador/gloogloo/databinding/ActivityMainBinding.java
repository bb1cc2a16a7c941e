/*
 * Binds the views of the activity_main layout to typed final fields so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * which both end in bind, or passes an already inflated root straight to bind. bind looks up each
 * required view by ID in a fixed order and constructs the binding only once every lookup has
 * succeeded. The first missing view aborts with a NullPointerException naming its resource. The
 * root must be a FrameLayout, and it is held twice: as the private root returned by getRoot and as
 * the public fl field.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.eagskunst.libraries.bottomindicatorview.BottomNavigationIndicatorView;
import com.eagskunst.libraries.bottomindicatorview.MultiListenerBottomNavigationView;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Holds only final references fixed at construction; the constructor is private, so every instance
 * comes from bind, either directly or through inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BottomAppBar bottomAppBar;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ImageView dropDownIcon;

  /**
   * Same object as rootView: bind fills it by casting the root instead of searching for a child.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final FloatingActionButton goToFavoriteFab;

  @NonNull
  public final BottomNavigationIndicatorView indicatorView;

  @NonNull
  public final LinearLayout linearFilter;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView logoLeftImageView;

  @NonNull
  public final ImageView logoRightImageView;

  @NonNull
  public final TextView menuFilterTextView;

  @NonNull
  public final MultiListenerBottomNavigationView navView;

  /**
   * Stores the references without checks; bind is the only caller and has already rejected every
   * null, so the NonNull annotations hold for each instance.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull BottomAppBar bottomAppBar,
      @NonNull CoordinatorLayout container, @NonNull ImageView dropDownIcon,
      @NonNull FrameLayout fl, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull FloatingActionButton goToFavoriteFab,
      @NonNull BottomNavigationIndicatorView indicatorView, @NonNull LinearLayout linearFilter,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView logoLeftImageView, @NonNull ImageView logoRightImageView,
      @NonNull TextView menuFilterTextView, @NonNull MultiListenerBottomNavigationView navView) {
    this.rootView = rootView;
    this.bottomAppBar = bottomAppBar;
    this.container = container;
    this.dropDownIcon = dropDownIcon;
    this.fl = fl;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.goToFavoriteFab = goToFavoriteFab;
    this.indicatorView = indicatorView;
    this.linearFilter = linearFilter;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.logoLeftImageView = logoLeftImageView;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.navView = navView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout attributes take effect only once the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies matching layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, when a break leaves the block, it still holds the ID of
    // the view that was not found.
    int id;
    // Labelled block used as a forward jump: every failed lookup breaks to the error path below,
    // and only a full run reaches the return inside. Lookups follow alphabetical order of field
    // name, which decides the view that gets reported when several are absent.
    missingId: {
      id = R.id.bottomAppBar;
      BottomAppBar bottomAppBar = rootView.findViewById(id);
      if (bottomAppBar == null) {
        break missingId;
      }

      id = R.id.container;
      CoordinatorLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drop_down_icon;
      ImageView dropDownIcon = rootView.findViewById(id);
      if (dropDownIcon == null) {
        break missingId;
      }

      // The root itself is this view, so it is taken by cast rather than findViewById; a root that
      // is not a FrameLayout fails here with a ClassCastException before any error message is
      // built.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.goToFavoriteFab;
      FloatingActionButton goToFavoriteFab = rootView.findViewById(id);
      if (goToFavoriteFab == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      BottomNavigationIndicatorView indicatorView = rootView.findViewById(id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.linearFilter;
      LinearLayout linearFilter = rootView.findViewById(id);
      if (linearFilter == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.logoLeftImageView;
      ImageView logoLeftImageView = rootView.findViewById(id);
      if (logoLeftImageView == null) {
        break missingId;
      }

      id = R.id.logoRightImageView;
      ImageView logoRightImageView = rootView.findViewById(id);
      if (logoRightImageView == null) {
        break missingId;
      }

      id = R.id.menuFilterTextView;
      TextView menuFilterTextView = rootView.findViewById(id);
      if (menuFilterTextView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      MultiListenerBottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root is cast again for the
      // typed rootView and is also passed as fl.
      return new ActivityMainBinding((FrameLayout) rootView, bottomAppBar, container, dropDownIcon,
          fl, frame, goBackFloatingActionBar, goToFavoriteFab, indicatorView, linearFilter,
          linearLayout, linearLayout2, logoLeftImageView, logoRightImageView, menuFilterTextView,
          navView);
    }
    // getResourceName gives the package:type/entry form of the ID, so the message names the view
    // instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
