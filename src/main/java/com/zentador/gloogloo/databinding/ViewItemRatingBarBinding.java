/*
 * Wraps the view_item_rating_bar layout: a ConstraintLayout root with two required text views.
 * inflate builds the tree and passes the root to bind. bind finds both text views and returns the
 * binding, or throws a NullPointerException naming the first ID that is absent.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemRatingBarBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView barItemRateUserTextView;

  @NonNull
  public final TextView rateCommentItemTextView;

  private ViewItemRatingBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView barItemRateUserTextView, @NonNull TextView rateCommentItemTextView) {
    this.rootView = rootView;
    this.barItemRateUserTextView = barItemRateUserTextView;
    this.rateCommentItemTextView = rateCommentItemTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemRatingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params here; attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_rating_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemRatingBarBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id holding the failing lookup's ID; the user text view is
    // checked first, so it is reported when both are absent.
    missingId: {
      id = R.id.barItemRateUserTextView;
      TextView barItemRateUserTextView = rootView.findViewById(id);
      if (barItemRateUserTextView == null) {
        break missingId;
      }

      id = R.id.rateCommentItemTextView;
      TextView rateCommentItemTextView = rootView.findViewById(id);
      if (rateCommentItemTextView == null) {
        break missingId;
      }

      // Both children were found at this point; the cast requires the root passed to bind to be a
      // ConstraintLayout.
      return new ViewItemRatingBarBinding((ConstraintLayout) rootView, barItemRateUserTextView,
          rateCommentItemTextView);
    }
    // Converts the numeric ID left in id to its resource name so the exception message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
