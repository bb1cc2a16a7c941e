/*
 * Holds typed references into the free-drinks strip, a horizontally scrolling view with a title
 * plus three each of frames, shaped images and progress bars. inflate creates the views from the
 * layout and hands the root to bind, and bind can also be called on a view inflated elsewhere.
 * bind fetches the title, then the three frames, then the three images, then the three progress
 * bars, and builds the object only when every one exists, otherwise throwing with the name of the
 * first absent id. The resulting fields are final and non-null, so a binding stays tied to one
 * inflated view tree.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewThreeFreeDrinksBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final TextView freeDrinksTitleTextView;

  @NonNull
  public final FrameLayout product1Frame;

  @NonNull
  public final FrameLayout product2Frame;

  @NonNull
  public final FrameLayout product3Frame;

  @NonNull
  public final ShapeableImageView productImage1;

  @NonNull
  public final ShapeableImageView productImage2;

  @NonNull
  public final ShapeableImageView productImage3;

  @NonNull
  public final ProgressBar progressProduct1;

  @NonNull
  public final ProgressBar progressProduct2;

  @NonNull
  public final ProgressBar progressProduct3;

  /**
   * Private, so the only way to get an instance is through bind, after all ten child lookups
   * succeeded.
   */
  private ViewThreeFreeDrinksBinding(@NonNull HorizontalScrollView rootView,
      @NonNull TextView freeDrinksTitleTextView, @NonNull FrameLayout product1Frame,
      @NonNull FrameLayout product2Frame, @NonNull FrameLayout product3Frame,
      @NonNull ShapeableImageView productImage1, @NonNull ShapeableImageView productImage2,
      @NonNull ShapeableImageView productImage3, @NonNull ProgressBar progressProduct1,
      @NonNull ProgressBar progressProduct2, @NonNull ProgressBar progressProduct3) {
    this.rootView = rootView;
    this.freeDrinksTitleTextView = freeDrinksTitleTextView;
    this.product1Frame = product1Frame;
    this.product2Frame = product2Frame;
    this.product3Frame = product3Frame;
    this.productImage1 = productImage1;
    this.productImage2 = productImage2;
    this.productImage3 = productImage3;
    this.progressProduct1 = progressProduct1;
    this.progressProduct2 = progressProduct2;
    this.progressProduct3 = progressProduct3;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThreeFreeDrinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent supplies layout params and nothing is attached, so the caller
    // must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThreeFreeDrinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while attachment is left
    // to addView below; a true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_three_free_drinks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThreeFreeDrinksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Because lookups go kind by kind rather than slot by slot, a layout missing both
      // productImage2 and progressProduct1 reports productImage2, the one checked first.
      id = R.id.freeDrinksTitleTextView;
      // The found view is cast on assignment, so a view of a different class at this id throws
      // ClassCastException rather than the missing-view exception below.
      TextView freeDrinksTitleTextView = rootView.findViewById(id);
      if (freeDrinksTitleTextView == null) {
        break missingId;
      }

      id = R.id.product1Frame;
      FrameLayout product1Frame = rootView.findViewById(id);
      if (product1Frame == null) {
        break missingId;
      }

      id = R.id.product2Frame;
      FrameLayout product2Frame = rootView.findViewById(id);
      if (product2Frame == null) {
        break missingId;
      }

      id = R.id.product3Frame;
      FrameLayout product3Frame = rootView.findViewById(id);
      if (product3Frame == null) {
        break missingId;
      }

      id = R.id.productImage1;
      ShapeableImageView productImage1 = rootView.findViewById(id);
      if (productImage1 == null) {
        break missingId;
      }

      id = R.id.productImage2;
      ShapeableImageView productImage2 = rootView.findViewById(id);
      if (productImage2 == null) {
        break missingId;
      }

      id = R.id.productImage3;
      ShapeableImageView productImage3 = rootView.findViewById(id);
      if (productImage3 == null) {
        break missingId;
      }

      id = R.id.progressProduct1;
      ProgressBar progressProduct1 = rootView.findViewById(id);
      if (progressProduct1 == null) {
        break missingId;
      }

      id = R.id.progressProduct2;
      ProgressBar progressProduct2 = rootView.findViewById(id);
      if (progressProduct2 == null) {
        break missingId;
      }

      id = R.id.progressProduct3;
      ProgressBar progressProduct3 = rootView.findViewById(id);
      if (progressProduct3 == null) {
        break missingId;
      }

      // The root must be the HorizontalScrollView the layout declares; binding a view of another
      // type fails at this cast.
      return new ViewThreeFreeDrinksBinding((HorizontalScrollView) rootView,
          freeDrinksTitleTextView, product1Frame, product2Frame, product3Frame, productImage1,
          productImage2, productImage3, progressProduct1, progressProduct2, progressProduct3);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName renders it
    // as a package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
