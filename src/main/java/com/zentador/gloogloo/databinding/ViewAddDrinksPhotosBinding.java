/*
 * Gives typed access to a CardView layout with three numbered drink slots, each made of a
 * FrameLayout and two ImageViews. Both inflate overloads create the views and pass the root to
 * bind. bind finds all nine children by id and calls the private constructor only when none is
 * missing. The binding keeps just the root and these nine final references.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;

public final class ViewAddDrinksPhotosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The suffixes 1 to 3 line up across the three view kinds. For example, FrameLayoutDrink2,
   * actionDrinkImageView2 and imageDrink2 all come from ids ending in 2.
   */
  @NonNull
  public final FrameLayout FrameLayoutDrink1;

  @NonNull
  public final FrameLayout FrameLayoutDrink2;

  @NonNull
  public final FrameLayout FrameLayoutDrink3;

  @NonNull
  public final ImageView actionDrinkImageView1;

  @NonNull
  public final ImageView actionDrinkImageView2;

  @NonNull
  public final ImageView actionDrinkImageView3;

  @NonNull
  public final ImageView imageDrink1;

  @NonNull
  public final ImageView imageDrink2;

  @NonNull
  public final ImageView imageDrink3;

  /**
   * Private; bind reaches it only after every lookup has succeeded.
   */
  private ViewAddDrinksPhotosBinding(@NonNull CardView rootView,
      @NonNull FrameLayout FrameLayoutDrink1, @NonNull FrameLayout FrameLayoutDrink2,
      @NonNull FrameLayout FrameLayoutDrink3, @NonNull ImageView actionDrinkImageView1,
      @NonNull ImageView actionDrinkImageView2, @NonNull ImageView actionDrinkImageView3,
      @NonNull ImageView imageDrink1, @NonNull ImageView imageDrink2,
      @NonNull ImageView imageDrink3) {
    this.rootView = rootView;
    this.FrameLayoutDrink1 = FrameLayoutDrink1;
    this.FrameLayoutDrink2 = FrameLayoutDrink2;
    this.FrameLayoutDrink3 = FrameLayoutDrink3;
    this.actionDrinkImageView1 = actionDrinkImageView1;
    this.actionDrinkImageView2 = actionDrinkImageView2;
    this.actionDrinkImageView3 = actionDrinkImageView3;
    this.imageDrink1 = imageDrink1;
    this.imageDrink2 = imageDrink2;
    this.imageDrink3 = imageDrink3;
  }

  /**
   * Returns the CardView that bind was given, whether that came from inflate or from the caller.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddDrinksPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddDrinksPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. Only the addView below does, so passing true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_add_drinks_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddDrinksPhotosBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // Lookups go by view kind, not by slot: all frames, then all action views, then all images.
      // If both imageDrink2 and actionDrinkImageView1 are missing, the reported id is
      // actionDrinkImageView1.
      id = R.id.FrameLayoutDrink1;
      FrameLayout FrameLayoutDrink1 = rootView.findViewById(id);
      if (FrameLayoutDrink1 == null) {
        break missingId;
      }

      id = R.id.FrameLayoutDrink2;
      FrameLayout FrameLayoutDrink2 = rootView.findViewById(id);
      if (FrameLayoutDrink2 == null) {
        break missingId;
      }

      id = R.id.FrameLayoutDrink3;
      FrameLayout FrameLayoutDrink3 = rootView.findViewById(id);
      if (FrameLayoutDrink3 == null) {
        break missingId;
      }

      id = R.id.actionDrinkImageView1;
      ImageView actionDrinkImageView1 = rootView.findViewById(id);
      if (actionDrinkImageView1 == null) {
        break missingId;
      }

      id = R.id.actionDrinkImageView2;
      ImageView actionDrinkImageView2 = rootView.findViewById(id);
      if (actionDrinkImageView2 == null) {
        break missingId;
      }

      id = R.id.actionDrinkImageView3;
      ImageView actionDrinkImageView3 = rootView.findViewById(id);
      if (actionDrinkImageView3 == null) {
        break missingId;
      }

      id = R.id.imageDrink1;
      ImageView imageDrink1 = rootView.findViewById(id);
      if (imageDrink1 == null) {
        break missingId;
      }

      id = R.id.imageDrink2;
      ImageView imageDrink2 = rootView.findViewById(id);
      if (imageDrink2 == null) {
        break missingId;
      }

      id = R.id.imageDrink3;
      ImageView imageDrink3 = rootView.findViewById(id);
      if (imageDrink3 == null) {
        break missingId;
      }

      // The given view must be a CardView, or this cast throws even though all nine children were
      // found.
      return new ViewAddDrinksPhotosBinding((CardView) rootView, FrameLayoutDrink1,
          FrameLayoutDrink2, FrameLayoutDrink3, actionDrinkImageView1, actionDrinkImageView2,
          actionDrinkImageView3, imageDrink1, imageDrink2, imageDrink3);
    }
    // id still holds the lookup that failed, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
