/*
 * Binds the activity_start layout to typed fields for its text views, its divider, its image, its
 * frame and its start button, with a RelativeLayout root. inflate creates the tree from the layout
 * resource and optionally adds it to a parent, then passes it to bind. bind resolves each view by
 * id in a fixed order and builds the instance only when all are present. The first missing id
 * stops the lookups and is reported in a NullPointerException.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copyrightsTextView;

  @NonNull
  public final TextView developedByTextView;

  /**
   * Declared as View, so the layout may use any widget class for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout linear;

  @NonNull
  public final FloatingActionButton startAppButton;

  @NonNull
  public final TextView startAppTextView;

  /**
   * Private, so an instance can come only from bind, which checks every reference before calling
   * it.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView copyrightsTextView, @NonNull TextView developedByTextView,
      @NonNull View divider, @NonNull ImageView imageView2, @NonNull FrameLayout linear,
      @NonNull FloatingActionButton startAppButton, @NonNull TextView startAppTextView) {
    this.rootView = rootView;
    this.copyrightsTextView = copyrightsTextView;
    this.developedByTextView = developedByTextView;
    this.divider = divider;
    this.imageView2 = imageView2;
    this.linear = linear;
    this.startAppButton = startAppButton;
    this.startAppTextView = startAppTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root element's layout_
    // attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is always this layout's root, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // attachToParent set to true with a null parent fails in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.copyrightsTextView;
      TextView copyrightsTextView = rootView.findViewById(id);
      if (copyrightsTextView == null) {
        break missingId;
      }

      id = R.id.developedByTextView;
      TextView developedByTextView = rootView.findViewById(id);
      if (developedByTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      // As a plain View lookup, this assignment cannot throw ClassCastException; it only fails
      // when the id is absent.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.linear;
      FrameLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.startAppButton;
      FloatingActionButton startAppButton = rootView.findViewById(id);
      if (startAppButton == null) {
        break missingId;
      }

      id = R.id.startAppTextView;
      TextView startAppTextView = rootView.findViewById(id);
      if (startAppTextView == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a wrong root type throws
      // ClassCastException only once every required view has been found.
      return new ActivityStartBinding((RelativeLayout) rootView, copyrightsTextView,
          developedByTextView, divider, imageView2, linear, startAppButton, startAppTextView);
    }
    // For example, if startAppButton is missing, the five lookups before it succeed, and the
    // message carries the resource name of R.id.startAppButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
