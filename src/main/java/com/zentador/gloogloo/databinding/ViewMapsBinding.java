/*
 * Wraps the view_maps layout, whose root is itself a FragmentContainerView. inflate builds the
 * tree and passes the root to bind. bind exposes that root both through getRoot and through the
 * map field, with no child lookups.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewMapsBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * The same object as rootView, so map and getRoot() always refer to one view.
   */
  @NonNull
  public final FragmentContainerView map;

  private ViewMapsBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView map) {
    this.rootView = rootView;
    this.map = map;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller attaches the returned container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapsBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID error path; a null root is the one case
    // rejected here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the map container
    FragmentContainerView map = (FragmentContainerView) rootView;

    // Throws ClassCastException if the view passed in is not a FragmentContainerView.
    return new ViewMapsBinding((FragmentContainerView) rootView, map);
  }
}
