/*
 * Gives typed access to the two views of the activity_gallery_images layout, whose root is a
 * FrameLayout. The inflate overloads create the tree and pass its root to bind. bind finds both
 * views by ID and throws a NullPointerException naming whichever is missing first.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityGalleryImagesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton floatingActionButton2;

  @NonNull
  public final HorizontalInfiniteCycleViewPager galleryViewPager;

  private ActivityGalleryImagesBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton floatingActionButton2,
      @NonNull HorizontalInfiniteCycleViewPager galleryViewPager) {
    this.rootView = rootView;
    this.floatingActionButton2 = floatingActionButton2;
    this.galleryViewPager = galleryViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. Attaching then happens
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so the exception below reports floatingActionButton2 when
    // both views are missing, because that lookup runs first.
    missingId: {
      id = R.id.floatingActionButton2;
      FloatingActionButton floatingActionButton2 = rootView.findViewById(id);
      if (floatingActionButton2 == null) {
        break missingId;
      }

      id = R.id.galleryViewPager;
      HorizontalInfiniteCycleViewPager galleryViewPager = rootView.findViewById(id);
      if (galleryViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new ActivityGalleryImagesBinding((FrameLayout) rootView, floatingActionButton2,
          galleryViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
