/*
 * Binds the views of the activity_sign_in layout to typed, non-null fields, so callers reach each
 * widget without doing their own lookups. A caller gets an instance from inflate, which builds the
 * layout from its resource and passes the new tree to bind, or from bind directly on a tree that
 * already exists. bind resolves every field before the private constructor runs, so it either
 * returns an instance with all fields set or throws. The fields are final, so one instance stays
 * tied to one view tree for its whole life.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView createAccountTextView;

  @NonNull
  public final AppCompatButton demandPartnershipButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView lostPasswordTextView;

  @NonNull
  public final TextView newTextView;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final FrameLayout progressFrameLayout;

  /**
   * This is the same object as rootView, because bind fills both from the view passed in, so
   * anything done through root also acts on the layout that getRoot returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatButton signInButton;

  @NonNull
  public final FloatingActionButton signUpFacebookFloatingButton;

  @NonNull
  public final FloatingActionButton signUpGoogleFloatingButton;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private, so bind is the only way to build an instance; it stores the references without
   * checking them and relies on bind having already rejected nulls.
   */
  private ActivitySignInBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull TextView createAccountTextView, @NonNull AppCompatButton demandPartnershipButton,
      @NonNull EditText emailEditText, @NonNull TextInputLayout emailInputLayout,
      @NonNull ImageView imageView, @NonNull TextView lostPasswordTextView,
      @NonNull TextView newTextView, @NonNull EditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull FrameLayout progressFrameLayout,
      @NonNull FrameLayout root, @NonNull AppCompatButton signInButton,
      @NonNull FloatingActionButton signUpFacebookFloatingButton,
      @NonNull FloatingActionButton signUpGoogleFloatingButton, @NonNull TextView textView4,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.createAccountTextView = createAccountTextView;
    this.demandPartnershipButton = demandPartnershipButton;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.imageView = imageView;
    this.lostPasswordTextView = lostPasswordTextView;
    this.newTextView = newTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.progressFrameLayout = progressFrameLayout;
    this.root = root;
    this.signInButton = signInButton;
    this.signUpFacebookFloatingButton = signUpFacebookFloatingButton;
    this.signUpGoogleFloatingButton = signUpGoogleFloatingButton;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params from, so the layout_
    // attributes on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted: the parent is still used to build the root's
    // layout params, and this way inflate returns the layout root rather than the parent, so bind
    // always receives the top of this layout.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload passes false, so
      // it never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one ends the lookup with its id.
    int id;
    missingId: {
      id = R.id.cardView;
      // findViewById is generic, so its result is cast to CardView on assignment; a view with this
      // id but of another class throws ClassCastException here instead of returning null.
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.createAccountTextView;
      TextView createAccountTextView = rootView.findViewById(id);
      if (createAccountTextView == null) {
        break missingId;
      }

      id = R.id.demandPartnershipButton;
      AppCompatButton demandPartnershipButton = rootView.findViewById(id);
      if (demandPartnershipButton == null) {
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

      id = R.id.lostPasswordTextView;
      TextView lostPasswordTextView = rootView.findViewById(id);
      if (lostPasswordTextView == null) {
        break missingId;
      }

      id = R.id.newTextView;
      TextView newTextView = rootView.findViewById(id);
      if (newTextView == null) {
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

      id = R.id.progressFrameLayout;
      FrameLayout progressFrameLayout = rootView.findViewById(id);
      if (progressFrameLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a layout whose top element is not a FrameLayout
      // throws ClassCastException here, before any later lookup can report a missing id.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.signInButton;
      AppCompatButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.signUpFacebookFloatingButton;
      FloatingActionButton signUpFacebookFloatingButton = rootView.findViewById(id);
      if (signUpFacebookFloatingButton == null) {
        break missingId;
      }

      id = R.id.signUpGoogleFloatingButton;
      FloatingActionButton signUpGoogleFloatingButton = rootView.findViewById(id);
      if (signUpGoogleFloatingButton == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; one root reference fills both the
      // rootView and root parameters.
      return new ActivitySignInBinding((FrameLayout) rootView, cardView, createAccountTextView,
          demandPartnershipButton, emailEditText, emailInputLayout, imageView, lostPasswordTextView,
          newTextView, passwordEditText, passwordInputLayout, progressFrameLayout, root,
          signInButton, signUpFacebookFloatingButton, signUpGoogleFloatingButton, textView4,
          textView5);
    }
    // id still holds the constant set just before the failed lookup. For example, if
    // passwordEditText is absent, the eight lookups before it succeed, and the message ends with
    // the name of R.id.passwordEditText in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
