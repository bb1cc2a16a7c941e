/*
 * Gives typed access to the five views of the fragment_two_button_dialog layout under a
 * RelativeLayout root: two AppCompatButtons, two TextViews and an ImageView. The inflate overloads
 * build the tree and pass it to bind, which looks up each view by id and throws at the first one
 * missing. Callers never get a binding with an absent button or text view.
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

public final class FragmentTwoButtonDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView titleTextView;

  private FragmentTwoButtonDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull TextView detailTextView,
      @NonNull ImageView iconImageView, @NonNull AppCompatButton okButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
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
  public static FragmentTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoButtonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; addView attaches it only when
    // asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_two_button_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoButtonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The lookups run in the order cancelButton, detailTextView, iconImageView, okButton,
    // titleTextView. If okButton and titleTextView are both absent, the first three succeed, id is
    // R.id.okButton at the break, and only okButton is named.
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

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

      // A root of another class throws ClassCastException here, after all five views were found.
      return new FragmentTwoButtonDialogBinding((RelativeLayout) rootView, cancelButton,
          detailTextView, iconImageView, okButton, titleTextView);
    }
    // getResourceName turns the id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
