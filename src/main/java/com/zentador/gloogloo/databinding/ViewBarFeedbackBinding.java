/*
 * Gives typed access to the view_bar_feedback layout: a FrameLayout root holding two
 * AppCompatButtons, a TextView, an EditText and an ImageView found by ID. inflate inflates the
 * layout, optionally adds it to a parent and passes the root to bind. bind looks up the five IDs
 * in order and throws a NullPointerException naming the first one not found, so only a full set
 * reaches the private constructor.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewBarFeedbackBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final EditText feedbackEditText;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final AppCompatButton okButton;

  /**
   * Reachable only from bind, so every field of a returned binding is non-null.
   */
  private ViewBarFeedbackBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull TextView detailTextView,
      @NonNull EditText feedbackEditText, @NonNull ImageView iconImageView,
      @NonNull AppCompatButton okButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.detailTextView = detailTextView;
    this.feedbackEditText = feedbackEditText;
    this.iconImageView = iconImageView;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attachment is left to the following addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_bar_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The five lookups run from cancelButton first to okButton last; the FrameLayout cast of the
   * root happens only once all five succeed.
   */
  @NonNull
  public static ViewBarFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so that its ID can be reported.
    int id;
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

      id = R.id.feedbackEditText;
      EditText feedbackEditText = rootView.findViewById(id);
      if (feedbackEditText == null) {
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

      return new ViewBarFeedbackBinding((FrameLayout) rootView, cancelButton, detailTextView,
          feedbackEditText, iconImageView, okButton);
    }
    // id still holds the ID of the failed lookup, e.g. R.id.feedbackEditText if the EditText is
    // absent, and getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
