/*
 * Binds the activity_subscription layout, which holds a card entry widget, name and email fields,
 * price text and a pay button, to typed non-null fields under a FrameLayout root. inflate turns
 * the layout resource into a view tree, attaches it if asked and passes it to bind. bind finds
 * each view by id in a fixed order and calls the private constructor only after all have been
 * found. The first absent view ends the lookups and makes bind throw with that view's resource
 * name.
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
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.stripe.android.view.CardInputWidget;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A widget class from the imported payment library; bind casts the view with this id to it, so
   * the layout must declare that class or a subclass.
   */
  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView logoRightImageView;

  /**
   * Typed as ImageView, so whatever the name suggests, the element with this id must be an
   * ImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageView menuFilterTextView;

  @NonNull
  public final TextView montantTextView;

  /**
   * A MaterialButton field, so the element with this id must be a MaterialButton or a subclass,
   * not any button class.
   */
  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final FrameLayout progressFrameLayout;

  /**
   * Private; bind is the only caller, and it passes only references it has already checked for
   * null.
   */
  private ActivitySubscriptionBinding(@NonNull FrameLayout rootView,
      @NonNull CardInputWidget cardInputWidget, @NonNull EditText emailEditText,
      @NonNull FrameLayout frame, @NonNull FrameLayout frameLayout,
      @NonNull EditText fullNameEditText, @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull ImageView logoRightImageView, @NonNull ImageView menuFilterTextView,
      @NonNull TextView montantTextView, @NonNull MaterialButton payButton,
      @NonNull TextView priceTextView, @NonNull FrameLayout progressFrameLayout) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.emailEditText = emailEditText;
    this.frame = frame;
    this.frameLayout = frameLayout;
    this.fullNameEditText = fullNameEditText;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.montantTextView = montantTextView;
    this.payButton = payButton;
    this.priceTextView = priceTextView;
    this.progressFrameLayout = progressFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the top view with its FrameLayout type.
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_ attributes are ignored and no attaching
    // happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here; attaching is done by hand
    // below, so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.cardInputWidget;
      // The cast happens on assignment from the generic findViewById, so an element of another
      // class with this id throws ClassCastException instead of breaking to the missing-id path.
      CardInputWidget cardInputWidget = rootView.findViewById(id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.frame;
      // frame, frameLayout and progressFrameLayout are three separate ids, each found and checked
      // on its own; one can be missing while the others are present.
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      EditText fullNameEditText = rootView.findViewById(id);
      if (fullNameEditText == null) {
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

      id = R.id.montantTextView;
      TextView montantTextView = rootView.findViewById(id);
      if (montantTextView == null) {
        break missingId;
      }

      id = R.id.payButton;
      MaterialButton payButton = rootView.findViewById(id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = rootView.findViewById(id);
      if (priceTextView == null) {
        break missingId;
      }

      id = R.id.progressFrameLayout;
      FrameLayout progressFrameLayout = rootView.findViewById(id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a wrong root type
      // surfaces only when no required view is missing.
      return new ActivitySubscriptionBinding((FrameLayout) rootView, cardInputWidget,
          emailEditText, frame, frameLayout, fullNameEditText, goBackFloatingActionBar,
          logoRightImageView, menuFilterTextView, montantTextView, payButton, priceTextView,
          progressFrameLayout);
    }
    // For example, if payButton is absent, the nine lookups before it succeed, and the exception
    // names R.id.payButton by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
