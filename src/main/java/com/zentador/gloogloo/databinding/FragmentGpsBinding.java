/*
 * Gives typed access to the fragment_gps layout: a MapView, an EditText, a RecyclerView, a
 * FloatingActionButton, a SpinKitView and a FrameLayout, all under a CoordinatorLayout root. The
 * inflate overloads build the tree and pass it to bind, which finds six child views by id and uses
 * the root itself for baseLayout. A missing child stops bind with an exception that names it;
 * otherwise every reference goes into a final field.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGpsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView autoCompleteRecyclerView;

  @NonNull
  public final FloatingActionButton barLocationFAB;

  /**
   * Always the same object as rootView, so baseLayout and getRoot() can be used interchangeably.
   */
  @NonNull
  public final CoordinatorLayout baseLayout;

  @NonNull
  public final MapView map;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final FrameLayout spinKitFrame;

  private FragmentGpsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView autoCompleteRecyclerView,
      @NonNull FloatingActionButton barLocationFAB, @NonNull CoordinatorLayout baseLayout,
      @NonNull MapView map, @NonNull EditText searchInput, @NonNull SpinKitView spinKit,
      @NonNull FrameLayout spinKitFrame) {
    this.rootView = rootView;
    this.autoCompleteRecyclerView = autoCompleteRecyclerView;
    this.barLocationFAB = barLocationFAB;
    this.baseLayout = baseLayout;
    this.map = map;
    this.searchInput = searchInput;
    this.spinKit = spinKit;
    this.spinKitFrame = spinKitFrame;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the CoordinatorLayout itself; the manual addView
    // then attaches it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGpsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If map is absent, autoCompleteRecyclerView and barLocationFAB are found, id becomes
    // R.id.map, the break fires and the message names map; search_input, spin_kit and
    // spin_kit_frame are never looked up.
    missingId: {
      id = R.id.autoCompleteRecyclerView;
      RecyclerView autoCompleteRecyclerView = rootView.findViewById(id);
      if (autoCompleteRecyclerView == null) {
        break missingId;
      }

      id = R.id.barLocationFAB;
      FloatingActionButton barLocationFAB = rootView.findViewById(id);
      if (barLocationFAB == null) {
        break missingId;
      }

      // The root itself is baseLayout, so there is no lookup here and id does not change. A root
      // of another class throws ClassCastException at this line, before map is searched, instead
      // of the missing-view exception.
      CoordinatorLayout baseLayout = (CoordinatorLayout) rootView;

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = rootView.findViewById(id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      return new FragmentGpsBinding((CoordinatorLayout) rootView, autoCompleteRecyclerView,
          barLocationFAB, baseLayout, map, searchInput, spinKit, spinKitFrame);
    }
    // The name comes from whichever id was assigned last, so a failure at spin_kit reports
    // spin_kit even though spin_kit_frame was never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
