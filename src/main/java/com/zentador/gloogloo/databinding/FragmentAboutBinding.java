/*
 * Holds typed references to the views of the about screen layout, R.layout.fragment_about, whose
 * root is a FrameLayout. inflate creates the tree, and bind then resolves six child IDs in order.
 * bind throws a NullPointerException naming the first one absent, so a returned binding never has
 * an empty field. The instance only stores the references and never looks them up again.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; frame comes from a separate ID lookup and is not
   * assumed to be this view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView aboutDescriptionTextView;

  @NonNull
  public final TextView aboutTitleTextView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView logoRightImageView;

  /**
   * Typed ImageView, so bind's assignment needs an ImageView or subclass under
   * R.id.menuFilterTextView, else ClassCastException.
   */
  @NonNull
  public final ImageView menuFilterTextView;

  private FragmentAboutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView aboutDescriptionTextView, @NonNull TextView aboutTitleTextView,
      @NonNull FrameLayout frame, @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull ImageView logoRightImageView, @NonNull ImageView menuFilterTextView) {
    this.rootView = rootView;
    this.aboutDescriptionTextView = aboutDescriptionTextView;
    this.aboutTitleTextView = aboutTitleTextView;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    // When true, parent must be non-null; the inflate call above never attaches, so this addView
    // is the only place the root joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path after a break still knows which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.aboutDescriptionTextView;
      TextView aboutDescriptionTextView = rootView.findViewById(id);
      if (aboutDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.aboutTitleTextView;
      TextView aboutTitleTextView = rootView.findViewById(id);
      if (aboutTitleTextView == null) {
        break missingId;
      }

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

      id = R.id.logoRightImageView;
      ImageView logoRightImageView = rootView.findViewById(id);
      if (logoRightImageView == null) {
        break missingId;
      }

      id = R.id.menuFilterTextView;
      ImageView menuFilterTextView = rootView.findViewById(id);
      if (menuFilterTextView == null) {
        break missingId;
      }

      return new FragmentAboutBinding((FrameLayout) rootView, aboutDescriptionTextView,
          aboutTitleTextView, frame, goBackFloatingActionBar, logoRightImageView, menuFilterTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
