/*
 * Gives typed access to the four required views of the fragment_custom_dialog layout: two
 * TextViews, an ImageView and an AppCompatButton under a RelativeLayout root. inflate builds the
 * tree and passes its root to bind. bind looks the views up by id in a fixed order and either
 * constructs the binding or throws for the first view it cannot find.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class FragmentCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private FragmentCustomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailTextView, @NonNull ImageView iconImageView,
      @NonNull AppCompatButton okButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.detailTextView = detailTextView;
    this.iconImageView = iconImageView;
    this.okButton = okButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the call returns the layout root rather than parent; when
    // attachToParent is true, parent must be non-null and receives the root through addView below.
    View root = inflater.inflate(R.layout.fragment_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detailTextView;
      TextView detailTextView = rootView.findViewById(id);
      if (detailTextView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Needs the layout's root element to be a RelativeLayout, or the cast throws
      // ClassCastException.
      return new FragmentCustomDialogBinding((RelativeLayout) rootView, detailTextView, iconImageView,
          okButton, titleTextView);
    }
    // Example: with okButton absent, detailTextView and iconImageView are found first, id still
    // holds R.id.okButton, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
