/*
 * Gives typed access to the twenty-one required views of the fragment_edit_client_profile layout,
 * whose outer element is a FrameLayout. Callers either use inflate, which builds the view tree and
 * passes its root on, or call bind on a tree they already hold. bind looks the views up one at a
 * time, in the character order of their ids, and leaves at the first absent one with a
 * NullPointerException naming it. Only when all are found does it build the object. Beyond these
 * final view references the binding holds no state.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditClientProfileBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain EditText, unlike the six TextInputEditText fields that follow.
   */
  @NonNull
  public final EditText chooseCityEditText;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final TextInputEditText firstNameEditText;

  @NonNull
  public final TextInputLayout firstNameInputLayout;

  /**
   * Shares the FrameLayout type with progressFrameLayout and the root, a same-type group the
   * constructor note does not list, so their argument positions need the same care.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final TextInputLayout lastInputLayout;

  @NonNull
  public final TextInputEditText lastNameEditText;

  @NonNull
  public final ImageView logoRightImageView;

  /**
   * Typed as ImageView; the element with this id must be an ImageView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView menuFilterTextView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final FrameLayout progressFrameLayout;

  /**
   * One of two AppCompatButtons; swapping it with validPasswordButton in the constructor call
   * would compile and bind each to the other's view.
   */
  @NonNull
  public final AppCompatButton validInputsButton;

  @NonNull
  public final AppCompatButton validPasswordButton;

  /**
   * Bound only as View, so widget-specific methods need a cast by the caller.
   */
  @NonNull
  public final View view15;

  /**
   * Arguments are matched by position, and several share a type: six TextInputEditTexts and six
   * TextInputLayouts. Swapping two of the same type still compiles and silently binds the wrong
   * view, so keep this order in step with the call in bind.
   */
  private FragmentEditClientProfileBinding(@NonNull FrameLayout rootView,
      @NonNull EditText chooseCityEditText, @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout, @NonNull TextInputEditText emailEditText,
      @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText firstNameEditText,
      @NonNull TextInputLayout firstNameInputLayout, @NonNull FrameLayout frame,
      @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull TextInputLayout lastInputLayout, @NonNull TextInputEditText lastNameEditText,
      @NonNull ImageView logoRightImageView, @NonNull ImageView menuFilterTextView,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordInputLayout,
      @NonNull TextInputEditText phoneEditText, @NonNull TextInputLayout phoneInputLayout,
      @NonNull FrameLayout progressFrameLayout, @NonNull AppCompatButton validInputsButton,
      @NonNull AppCompatButton validPasswordButton, @NonNull View view15) {
    this.rootView = rootView;
    this.chooseCityEditText = chooseCityEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.emailEditText = emailEditText;
    this.emailInputLayout = emailInputLayout;
    this.firstNameEditText = firstNameEditText;
    this.firstNameInputLayout = firstNameInputLayout;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.lastInputLayout = lastInputLayout;
    this.lastNameEditText = lastNameEditText;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneEditText = phoneEditText;
    this.phoneInputLayout = phoneInputLayout;
    this.progressFrameLayout = progressFrameLayout;
    this.validInputsButton = validInputsButton;
    this.validPasswordButton = validPasswordButton;
    this.view15 = view15;
  }

  /**
   * Returns the FrameLayout that bind received, the top of the tree containing all twenty-one
   * bound views.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditClientProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditClientProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root, which bind
    // expects; parent, when present, only shapes that root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_edit_client_profile, parent, false);
    // Setting attachToParent to true needs a non-null parent, because addView is called on it; the
    // root then becomes parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditClientProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Some lookups pass the R.id constant and others pass id; both ask for the same resource,
      // since id was set to it on the line before.
      id = R.id.chooseCityEditText;
      EditText chooseCityEditText = rootView.findViewById(R.id.chooseCityEditText);
      if (chooseCityEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      TextInputEditText confirmPasswordEditText = rootView.findViewById(id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      TextInputLayout confirmPasswordInputLayout = rootView.findViewById(R.id.confirmPasswordInputLayout);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.emailEditText;
      TextInputEditText emailEditText = rootView.findViewById(id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.emailInputLayout;
      TextInputLayout emailInputLayout = rootView.findViewById(id);
      if (emailInputLayout == null) {
        break missingId;
      }

      // Each step follows one pattern: set id, look up, leave on null. A new view needs all three
      // lines plus a matching constructor argument.
      id = R.id.firstNameEditText;
      TextInputEditText firstNameEditText = rootView.findViewById(id);
      if (firstNameEditText == null) {
        break missingId;
      }

      id = R.id.firstNameInputLayout;
      TextInputLayout firstNameInputLayout = rootView.findViewById(id);
      if (firstNameInputLayout == null) {
        break missingId;
      }

      // Lookup order decides what gets reported: if frame and view15 are both absent, the message
      // names frame, because its check runs first.
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.goBackFloatingActionBar;
      FloatingActionButton goBackFloatingActionBar = rootView.findViewById(id);
      if (goBackFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.lastInputLayout;
      TextInputLayout lastInputLayout = rootView.findViewById(id);
      if (lastInputLayout == null) {
        break missingId;
      }

      id = R.id.lastNameEditText;
      TextInputEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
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

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      TextInputLayout passwordInputLayout = rootView.findViewById(id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = rootView.findViewById(id);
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

      id = R.id.validInputsButton;
      AppCompatButton validInputsButton = rootView.findViewById(id);
      if (validInputsButton == null) {
        break missingId;
      }

      id = R.id.validPasswordButton;
      AppCompatButton validPasswordButton = rootView.findViewById(id);
      if (validPasswordButton == null) {
        break missingId;
      }

      // This is the last check, so a missing view15 is reported only once all twenty earlier
      // lookups have succeeded.
      id = R.id.view15;
      View view15 = rootView.findViewById(R.id.view15);
      if (view15 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout's outer
      // element to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentEditClientProfileBinding((FrameLayout) rootView, chooseCityEditText,
          confirmPasswordEditText, confirmPasswordInputLayout, emailEditText, emailInputLayout,
          firstNameEditText, firstNameInputLayout, frame, goBackFloatingActionBar, lastInputLayout,
          lastNameEditText, logoRightImageView, menuFilterTextView, passwordEditText,
          passwordInputLayout, phoneEditText, phoneInputLayout, progressFrameLayout,
          validInputsButton, validPasswordButton, view15);
    }
    // getResourceName yields the package:type/entry form, so a missing phoneEditText gives a
    // message ending in id/phoneEditText.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced; only the first
    // missing view is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
