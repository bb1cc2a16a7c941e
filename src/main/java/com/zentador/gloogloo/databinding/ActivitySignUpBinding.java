/*
 * Binds the views of the activity_sign_up layout to typed, non-null fields for the sign-up form.
 * inflate builds the layout, optionally adds it to a parent and passes it to bind. bind looks up
 * each field's view by id and casts the tree's top view to RelativeLayout. It then hands them all
 * to the private constructor, so a returned instance has every field set. A layout that lacks a
 * required id, or has a view of the wrong class, makes bind throw instead of returning.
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
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backButton;

  @NonNull
  public final EditText chooseCityEditText;

  @NonNull
  public final TextInputLayout chooseCityInputLayout;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final ScrollView createAccountScrolView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final EditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextInputLayout lastInputLayout;

  @NonNull
  public final EditText lastNameEditText;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final FrameLayout progressFrameLayout;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatButton signUpButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without null
   * checks because bind has already tested each one.
   */
  private ActivitySignUpBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backButton, @NonNull EditText chooseCityEditText,
      @NonNull TextInputLayout chooseCityInputLayout, @NonNull EditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout,
      @NonNull ScrollView createAccountScrolView, @NonNull EditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull EditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull ImageView imageView,
      @NonNull TextInputLayout lastInputLayout, @NonNull EditText lastNameEditText,
      @NonNull LinearLayout linear, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull EditText phoneEditText,
      @NonNull TextInputLayout phoneInputLayout, @NonNull FrameLayout progressFrameLayout,
      @NonNull RelativeLayout root, @NonNull AppCompatButton signUpButton,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chooseCityEditText = chooseCityEditText;
    this.chooseCityInputLayout = chooseCityInputLayout;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.createAccountScrolView = createAccountScrolView;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.imageView = imageView;
    this.lastInputLayout = lastInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.linear = linear;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.progressFrameLayout = progressFrameLayout;
    this.root = root;
    this.signUpButton = signUpButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's layout_ attributes are ignored and the caller
    // must set layout params when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so the call returns the layout root rather
    // than the parent; the parent, if given, is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.backButton;
      // The generic findViewById casts on assignment, so a view with this id of a class other than
      // FloatingActionButton throws ClassCastException here, not a null result.
      FloatingActionButton backButton = rootView.findViewById(id);
      if (backButton == null) {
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

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      TextInputLayout confirmPasswordInputLayout = rootView.findViewById(id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.createAccountScrolView;
      // The ScrollView is found by id like any other descendant; findViewById searches the whole
      // tree under rootView, so a nesting depth in the layout does not matter.
      ScrollView createAccountScrolView = rootView.findViewById(id);
      if (createAccountScrolView == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      // R.id constants are shared across the app, so this id has the same value as in other
      // layouts. Only rootView's own tree is searched, so a match in another screen cannot be
      // returned.
      EditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.firstNameEditText;
      EditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lastInputLayout;
      TextInputLayout lastInputLayout = rootView.findViewById(id);
      if (lastInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      EditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.linear;
      // The element with this id must be a LinearLayout or a subclass of it, since the assignment
      // casts to that type.
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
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

      id = R.id.progressFrameLayout;
      FrameLayout progressFrameLayout = rootView.findViewById(id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      // The top view is cast, not looked up, so a layout whose top element is not a RelativeLayout
      // throws ClassCastException here, after the lookups above and before the last two.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.signUpButton;
      AppCompatButton signUpButton = rootView.findViewById(id);
      if (signUpButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only once all lookups have succeeded; the same root reference is passed as both
      // rootView and root.
      return new ActivitySignUpBinding((RelativeLayout) rootView, backButton, chooseCityEditText,
          chooseCityInputLayout, confirmPasswordEditText, confirmPasswordInputLayout,
          createAccountScrolView, emailEditText, emailInputLayout, firstNameEditText,
          firstNameInputLayout, imageView, lastInputLayout, lastNameEditText, linear,
          passwordEditText, passwordInputLayout, phoneEditText, phoneInputLayout,
          progressFrameLayout, root, signUpButton, titleTextView);
    }
    // The failed lookup leaves its id set. For example, if lastNameEditText is missing, the twelve
    // lookups before it succeed, and the exception names R.id.lastNameEditText by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
