/*
 * Gives typed access to the two views of the fragment_favorite layout, a RecyclerView and a
 * FrameLayout, under a FrameLayout root. The inflate overloads build the tree and pass it to bind,
 * which finds both views by id and stores them with the root in final fields. bind throws instead
 * of returning a partial binding.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView barListRecyclerView;

  @NonNull
  public final FrameLayout spinKitFrame;

  private FragmentFavoriteBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView barListRecyclerView, @NonNull FrameLayout spinKitFrame) {
    this.rootView = rootView;
    this.barListRecyclerView = barListRecyclerView;
    this.spinKitFrame = spinKitFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, which is added to parent
    // afterwards; that step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // barListRecyclerView is checked first, so when both ids are missing the message names it and
    // not spin_kit_frame.
    missingId: {
      id = R.id.barListRecyclerView;
      RecyclerView barListRecyclerView = rootView.findViewById(id);
      if (barListRecyclerView == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new FragmentFavoriteBinding((FrameLayout) rootView, barListRecyclerView, spinKitFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
