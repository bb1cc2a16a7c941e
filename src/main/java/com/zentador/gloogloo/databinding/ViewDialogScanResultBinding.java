/*
 * Binds the view_dialog_scan_result layout: inflate builds the tree and passes its root to bind,
 * which finds four children by id. These are a Button, two TextViews and a plain View, stored with
 * the ConstraintLayout root in final fields. bind checks the ids in a fixed order and throws
 * naming the first one absent, so a returned binding never has a null field.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewDialogScanResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final TextView codeValidationTextView;

  @NonNull
  public final TextView dialogTitleTextView;

  /**
   * divider4 is held as a plain View, so a view of any class carrying that id satisfies the
   * lookup.
   */
  @NonNull
  public final View divider4;

  private ViewDialogScanResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSubmit, @NonNull TextView codeValidationTextView,
      @NonNull TextView dialogTitleTextView, @NonNull View divider4) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.codeValidationTextView = codeValidationTextView;
    this.dialogTitleTextView = dialogTitleTextView;
    this.divider4 = divider4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDialogScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDialogScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater, so it returns the layout's own root rather
    // than parent. Attaching happens afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_dialog_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDialogScanResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of checks decides the error. With both buttonSubmit and divider4 missing, only
      // buttonSubmit is named.
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.codeValidationTextView;
      TextView codeValidationTextView = rootView.findViewById(id);
      if (codeValidationTextView == null) {
        break missingId;
      }

      id = R.id.dialogTitleTextView;
      TextView dialogTitleTextView = rootView.findViewById(id);
      if (dialogTitleTextView == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top element
      // has another type, even when all four children were found.
      return new ViewDialogScanResultBinding((ConstraintLayout) rootView, buttonSubmit,
          codeValidationTextView, dialogTitleTextView, divider4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
