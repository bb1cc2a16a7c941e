/*
 * Binds the views of the activity_partnership_free layout, which include several EditText fields,
 * their TextInputLayout wrappers, a ScrollView, a CardView, a button and a FrameLayout, to typed
 * final fields. Both inflate methods inflate the layout and hand its root to bind. bind then runs
 * eighteen lookups in a fixed order. The binding is built only after every lookup succeeds, and
 * the first missing view raises a NullPointerException carrying its resource name. Unlike the main
 * screen's binding, no public field is the root itself; the root must be a RelativeLayout and is
 * reachable only through getRoot.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Immutable after construction; the private constructor leaves bind as the only way to obtain an
 * instance.
 */
public final class ActivityPartnershipFreeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to that class; any other root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputLayout addressInputLayout;

  @NonNull
  public final FloatingActionButton backButton;

  /**
   * Each EditText is found on its own ID, separately from the TextInputLayout listed beside it;
   * bind does not check that one sits inside the other.
   */
  @NonNull
  public final EditText barAddressEditText;

  @NonNull
  public final EditText barNameEditText;

  @NonNull
  public final TextInputLayout barNameInputLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText chooseCityEditText;

  @NonNull
  public final TextInputLayout chooseCityInputLayout;

  /**
   * Field and ID share this exact spelling, so renaming the ID in the layout means changing the
   * lookup in bind as well.
   */
  @NonNull
  public final ScrollView createAccountScrolView;

  @NonNull
  public final AppCompatButton demandButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  /**
   * Looked up through a snake_case ID, unlike the camel case IDs used for the other views.
   */
  @NonNull
  public final FrameLayout spinKitFrame;

  @NonNull
  public final TextView titleTextView;

  /**
   * Copies each argument into its field; every argument has already been checked for null by bind
   * before this runs.
   */
  private ActivityPartnershipFreeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputLayout addressInputLayout, @NonNull FloatingActionButton backButton,
      @NonNull EditText barAddressEditText, @NonNull EditText barNameEditText,
      @NonNull TextInputLayout barNameInputLayout, @NonNull CardView cardView,
      @NonNull EditText chooseCityEditText, @NonNull TextInputLayout chooseCityInputLayout,
      @NonNull ScrollView createAccountScrolView, @NonNull AppCompatButton demandButton,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linear, @NonNull EditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull FrameLayout spinKitFrame,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.backButton = backButton;
    this.barAddressEditText = barAddressEditText;
    this.barNameEditText = barNameEditText;
    this.barNameInputLayout = barNameInputLayout;
    this.cardView = cardView;
    this.chooseCityEditText = chooseCityEditText;
    this.chooseCityInputLayout = chooseCityInputLayout;
    this.createAccountScrolView = createAccountScrolView;
    this.demandButton = demandButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.imageView = imageView;
    this.linear = linear;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.spinKitFrame = spinKitFrame;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPartnershipFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartnershipFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind must
    // receive; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_partnership_free, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    // Any view missing from the inflated layout makes bind throw, so a successful return
    // guarantees all eighteen fields are set.
    return bind(root);
  }

  @NonNull
  public static ActivityPartnershipFreeBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the error path; the return inside is reached
    // only after all lookups succeed.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which view is reported when
      // more than one is missing.
      id = R.id.addressInputLayout;
      TextInputLayout addressInputLayout = rootView.findViewById(id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      FloatingActionButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barAddressEditText;
      EditText barAddressEditText = rootView.findViewById(id);
      if (barAddressEditText == null) {
        break missingId;
      }

      id = R.id.barNameEditText;
      EditText barNameEditText = rootView.findViewById(id);
      if (barNameEditText == null) {
        break missingId;
      }

      id = R.id.barNameInputLayout;
      TextInputLayout barNameInputLayout = rootView.findViewById(id);
      if (barNameInputLayout == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chooseCityEditText;
      EditText chooseCityEditText = rootView.findViewById(id);
      if (chooseCityEditText == null) {
        break missingId;
      }

      id = R.id.chooseCityInputLayout;
      TextInputLayout chooseCityInputLayout = rootView.findViewById(id);
      if (chooseCityInputLayout == null) {
        break missingId;
      }

      id = R.id.createAccountScrolView;
      ScrollView createAccountScrolView = rootView.findViewById(id);
      if (createAccountScrolView == null) {
        break missingId;
      }

      id = R.id.demandButton;
      AppCompatButton demandButton = rootView.findViewById(id);
      if (demandButton == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      EditText phoneEditText = rootView.findViewById(id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.phoneInputLayout;
      TextInputLayout phoneInputLayout = rootView.findViewById(id);
      if (phoneInputLayout == null) {
        break missingId;
      }

      // The layout's ID is snake_case (spin_kit_frame) while the field is camel case.
      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only at this point, after all lookups, so a wrong root
      // type surfaces as a ClassCastException rather than a missing-view error.
      return new ActivityPartnershipFreeBinding((RelativeLayout) rootView, addressInputLayout,
          backButton, barAddressEditText, barNameEditText, barNameInputLayout, cardView,
          chooseCityEditText, chooseCityInputLayout, createAccountScrolView, demandButton,
          emailEditText, emailInputLayout, imageView, linear, phoneEditText, phoneInputLayout,
          spinKitFrame, titleTextView);
    }
    // Converts the numeric ID into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException; callers that inflate through this class see it whenever
    // the layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
