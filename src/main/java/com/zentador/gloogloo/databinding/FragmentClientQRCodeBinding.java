/*
 * Keeps typed references to the views of the fragment_client_q_r_code layout so callers reach them
 * without repeated lookups. Either inflate overload builds the layout's view tree and passes its
 * root to bind. bind finds the eight required children by id and hands them, with the root cast to
 * LinearLayout, to the private constructor. An instance exists only when every lookup succeeded;
 * otherwise bind throws before anything is constructed.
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
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentClientQRCodeBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout, so getRoot can return the exact root type without the
   * caller casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView logoRightImageView;

  @NonNull
  public final ImageView menuFilterTextView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView qrcodeDescriptionTextView;

  @NonNull
  public final TextView qrcodeTitleTextView;

  @NonNull
  public final FrameLayout spinKitFrame;

  /**
   * Called only from bind, after each argument has been checked, so every field is non-null once
   * an instance exists.
   */
  private FragmentClientQRCodeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar, @NonNull ImageView logoRightImageView,
      @NonNull ImageView menuFilterTextView, @NonNull ImageView qrCodeImageView,
      @NonNull TextView qrcodeDescriptionTextView, @NonNull TextView qrcodeTitleTextView,
      @NonNull FrameLayout spinKitFrame) {
    this.rootView = rootView;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.qrCodeImageView = qrCodeImageView;
    this.qrcodeDescriptionTextView = qrcodeDescriptionTextView;
    this.qrcodeTitleTextView = qrcodeTitleTextView;
    this.spinKitFrame = spinKitFrame;
  }

  /**
   * Returns the view bind was given, which is the top of the tree holding all the bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false: the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself, which bind
    // needs; parent, if given, only supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_client_q_r_code, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientQRCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that, if the view is absent, id already names that view
      // when the block is left.
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(R.id.frame);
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

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = rootView.findViewById(id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.qrcodeDescriptionTextView;
      TextView qrcodeDescriptionTextView = rootView.findViewById(id);
      if (qrcodeDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.qrcodeTitleTextView;
      TextView qrcodeTitleTextView = rootView.findViewById(id);
      if (qrcodeTitleTextView == null) {
        break missingId;
      }

      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      // The cast requires the layout's outer element to be a LinearLayout; any other type throws
      // ClassCastException here even though all children were found.
      return new FragmentClientQRCodeBinding((LinearLayout) rootView, frame, goBackFloatingActionBar,
          logoRightImageView, menuFilterTextView, qrCodeImageView, qrcodeDescriptionTextView,
          qrcodeTitleTextView, spinKitFrame);
    }
    // Converts the numeric id to its package:type/entry resource name, so a missing frame gives a
    // message ending in id/frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
