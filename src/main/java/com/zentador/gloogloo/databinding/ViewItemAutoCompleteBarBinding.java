/*
 * Binds the view_item_auto_complete_bar layout: inflate builds the tree from that layout and hands
 * its root to bind. bind looks up a TextView, a plain View, an ImageView and a LinearLayout by id
 * and stores them with the LinearLayout root. Lookups run in a fixed order, and the first absent
 * id aborts with an exception that names it.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewItemAutoCompleteBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barNameTextView;

  @NonNull
  public final View divider5;

  @NonNull
  public final ImageView imageView6;

  /**
   * itemLl is resolved by id, separately from rootView. findViewById also checks the view it is
   * called on, so itemLl and the root are the same object only if the root itself carries this id.
   */
  @NonNull
  public final LinearLayout itemLl;

  private ViewItemAutoCompleteBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barNameTextView, @NonNull View divider5, @NonNull ImageView imageView6,
      @NonNull LinearLayout itemLl) {
    this.rootView = rootView;
    this.barNameTextView = barNameTextView;
    this.divider5 = divider5;
    this.imageView6 = imageView6;
    this.itemLl = itemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemAutoCompleteBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root gets no container layout parameters until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemAutoCompleteBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_auto_complete_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemAutoCompleteBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barNameTextView;
      TextView barNameTextView = rootView.findViewById(id);
      if (barNameTextView == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = rootView.findViewById(id);
      if (divider5 == null) {
        break missingId;
      }

      // imageView6 must be an ImageView or a subclass. Any other class under this id fails the
      // assignment with ClassCastException.
      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.itemLl;
      LinearLayout itemLl = rootView.findViewById(id);
      if (itemLl == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element, just as itemLl's lookup requires a
      // LinearLayout child.
      return new ViewItemAutoCompleteBarBinding((LinearLayout) rootView, barNameTextView, divider5,
          imageView6, itemLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
