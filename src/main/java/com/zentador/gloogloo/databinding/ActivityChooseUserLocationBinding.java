/*
 * Gives typed access to the views of the activity_choose_user_location layout, so callers need no
 * lookups of their own. Both inflate overloads build the view tree from that layout and hand its
 * root to bind. bind looks up each required view by ID and calls the private constructor only when
 * all of them are found; otherwise it throws a NullPointerException naming the first absent ID. An
 * instance holds only the final references set once in the constructor.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityChooseUserLocationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind requires it to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout appBarLayout;

  @NonNull
  public final FloatingActionButton applyChangesFloatingActionButton;

  @NonNull
  public final FloatingActionButton barLocationFAB;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root here instead of
   * looking it up by ID.
   */
  @NonNull
  public final CoordinatorLayout baseLayout;

  @NonNull
  public final FloatingActionButton cancelFloatingActionBar;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final ImageView setMarkerImageView;

  @NonNull
  public final SpinKitView spinKit;

  private ActivityChooseUserLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout appBarLayout,
      @NonNull FloatingActionButton applyChangesFloatingActionButton,
      @NonNull FloatingActionButton barLocationFAB, @NonNull CoordinatorLayout baseLayout,
      @NonNull FloatingActionButton cancelFloatingActionBar, @NonNull ImageView imageView5,
      @NonNull FragmentContainerView map, @NonNull ImageView setMarkerImageView,
      @NonNull SpinKitView spinKit) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.applyChangesFloatingActionButton = applyChangesFloatingActionButton;
    this.barLocationFAB = barLocationFAB;
    this.baseLayout = baseLayout;
    this.cancelFloatingActionBar = cancelFloatingActionBar;
    this.imageView5 = imageView5;
    this.map = map;
    this.setMarkerImageView = setMarkerImageView;
    this.spinKit = spinKit;
  }

  /**
   * Narrows the return type from View to CoordinatorLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseUserLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseUserLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false so parent only supplies layout parameters.
    // Attaching happens in the next step, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_choose_user_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseUserLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first ID
    // that was not found. The return at the end of the block is reached only when every lookup
    // succeeds.
    missingId: {
      id = R.id.app_bar_layout;
      FrameLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.applyChangesFloatingActionButton;
      FloatingActionButton applyChangesFloatingActionButton = rootView.findViewById(id);
      if (applyChangesFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.barLocationFAB;
      FloatingActionButton barLocationFAB = rootView.findViewById(id);
      if (barLocationFAB == null) {
        break missingId;
      }

      // The root itself serves as the base layout, so there is no lookup. The cast throws
      // ClassCastException if the layout's root is another view class.
      CoordinatorLayout baseLayout = (CoordinatorLayout) rootView;

      id = R.id.cancelFloatingActionBar;
      FloatingActionButton cancelFloatingActionBar = rootView.findViewById(id);
      if (cancelFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.setMarkerImageView;
      ImageView setMarkerImageView = rootView.findViewById(id);
      if (setMarkerImageView == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      return new ActivityChooseUserLocationBinding((CoordinatorLayout) rootView, appBarLayout,
          applyChangesFloatingActionButton, barLocationFAB, baseLayout,
          cancelFloatingActionBar, imageView5, map, setMarkerImageView, spinKit);
    }
    // For example, if app_bar_layout is found but applyChangesFloatingActionButton is not, id
    // still holds the second ID. getResourceName then turns it into a name of the form
    // package:id/applyChangesFloatingActionButton for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
