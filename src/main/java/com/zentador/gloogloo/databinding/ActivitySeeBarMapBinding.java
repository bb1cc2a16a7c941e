/*
 * Binds the views of the activity_see_bar_map layout, including a FragmentContainerView, an
 * AppBarLayout and a SpinKitView, to typed final fields. Both inflate methods end in bind, which
 * looks up each view by ID and constructs the binding only once every lookup succeeds. A missing
 * view stops binding with a NullPointerException naming that view's resource. The root must be a
 * CoordinatorLayout; it is exposed through getRoot and also as the public baseLayout field.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The private constructor means instances come only from bind, so each field is guaranteed
 * non-null.
 */
public final class ActivitySeeBarMapBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Declared as an ImageView, so FloatingActionButton methods are not available on it.
   */
  @NonNull
  public final ImageView barLocationFAB;

  /**
   * Same object as rootView: bind takes it by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout baseLayout;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Stores the references unchecked; bind passes the root twice, as rootView and as baseLayout.
   */
  private ActivitySeeBarMapBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView barLocationFAB,
      @NonNull CoordinatorLayout baseLayout,
      @NonNull FloatingActionButton goBackFloatingActionBar, @NonNull ImageView imageView3,
      @NonNull FragmentContainerView map, @NonNull SpinKitView spinKit,
      @NonNull FrameLayout toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barLocationFAB = barLocationFAB;
    this.baseLayout = baseLayout;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.imageView3 = imageView3;
    this.map = map;
    this.spinKit = spinKit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeeBarMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeeBarMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind receives the layout root; attachToParent with a null parent throws
    // a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_see_bar_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeeBarMapBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here to the error path with id holding the ID that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.barLocationFAB;
      ImageView barLocationFAB = rootView.findViewById(id);
      if (barLocationFAB == null) {
        break missingId;
      }

      // The root is this view, so no lookup is made and id is left unchanged; a root that is not a
      // CoordinatorLayout throws a ClassCastException here.
      CoordinatorLayout baseLayout = (CoordinatorLayout) rootView;

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // ID is snake_case while the field is camel case, so a rename must keep both in step.
      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the root is cast once more for the typed
      // rootView.
      return new ActivitySeeBarMapBinding((CoordinatorLayout) rootView, appbar, barLocationFAB,
          baseLayout, goBackFloatingActionBar, imageView3, map, spinKit, toolbar);
    }
    // Gives the resource name of the first missing view in lookup order, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
