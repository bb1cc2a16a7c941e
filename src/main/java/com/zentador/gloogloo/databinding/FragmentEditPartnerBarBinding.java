/*
 * Gives typed access to the twenty-eight required views of the fragment_edit_partner_bar layout,
 * whose outer element is a FrameLayout. Among them are a RecyclerView, two TextInputEditTexts with
 * two TextInputLayouts, five plain EditTexts and four buttons. inflate builds the view tree and
 * passes its root to bind. bind looks each view up by id in the ids' character order and leaves at
 * the first absent one with a NullPointerException naming it; otherwise it hands all of them, in
 * that same order, to the private constructor. The object keeps only these final references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEditPartnerBarBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addDrinksImagesTextView;

  @NonNull
  public final TextView addImagesTextView;

  @NonNull
  public final EditText barAddressEditText;

  @NonNull
  public final EditText barDescEditText;

  @NonNull
  public final EditText barNameEditText;

  /**
   * Held as found; the binding sets no adapter or other state on this RecyclerView.
   */
  @NonNull
  public final RecyclerView barPropertiesRecycler;

  @NonNull
  public final TextView changePasswordTextView;

  @NonNull
  public final TextView choosePropertiesTextView;

  @NonNull
  public final TextInputEditText confirmPasswordEditText;

  @NonNull
  public final TextInputLayout confirmPasswordInputLayout;

  /**
   * Bound only as View, as are view16 and view8, so any widget-specific call needs a cast.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final EditText editCityEditText;

  @NonNull
  public final EditText editLocationEditText;

  /**
   * One of three FrameLayouts besides the root, with propertiesLinearLayout and spinKitFrame;
   * their constructor positions are as easy to swap as the types the note lists.
   */
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FloatingActionButton goBackFloatingActionBar;

  @NonNull
  public final ImageView logoRightImageView;

  /**
   * Typed as ImageView; the element with this id must be an ImageView or a subclass, or bind
   * throws ClassCastException when it is assigned.
   */
  @NonNull
  public final ImageView menuFilterTextView;

  @NonNull
  public final TextView modifierHorairesTextView;

  @NonNull
  public final TextInputEditText passwordEditText;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  /**
   * Typed as FrameLayout, so the element with this id must be a FrameLayout or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout propertiesLinearLayout;

  /**
   * Its layout id is spin_kit_frame, the only id here written with underscores.
   */
  @NonNull
  public final FrameLayout spinKitFrame;

  /**
   * First of four AppCompatButton fields, in a row with updateGeneralInfoButton, updateTimesButton
   * and validPasswordButton; the same order holds in bind and in the constructor call.
   */
  @NonNull
  public final AppCompatButton updateButton;

  @NonNull
  public final AppCompatButton updateGeneralInfoButton;

  @NonNull
  public final AppCompatButton updateTimesButton;

  @NonNull
  public final AppCompatButton validPasswordButton;

  @NonNull
  public final View view16;

  @NonNull
  public final View view8;

  /**
   * Arguments are matched by position, and many share a type: five EditTexts, five TextViews and
   * four AppCompatButtons. Swapping two of one type compiles and binds the wrong view, so keep
   * this order in step with the call in bind.
   */
  private FragmentEditPartnerBarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addDrinksImagesTextView, @NonNull TextView addImagesTextView,
      @NonNull EditText barAddressEditText, @NonNull EditText barDescEditText,
      @NonNull EditText barNameEditText, @NonNull RecyclerView barPropertiesRecycler,
      @NonNull TextView changePasswordTextView, @NonNull TextView choosePropertiesTextView,
      @NonNull TextInputEditText confirmPasswordEditText,
      @NonNull TextInputLayout confirmPasswordInputLayout, @NonNull View divider3,
      @NonNull EditText editCityEditText, @NonNull EditText editLocationEditText,
      @NonNull FrameLayout frame, @NonNull FloatingActionButton goBackFloatingActionBar,
      @NonNull ImageView logoRightImageView, @NonNull ImageView menuFilterTextView,
      @NonNull TextView modifierHorairesTextView, @NonNull TextInputEditText passwordEditText,
      @NonNull TextInputLayout passwordInputLayout, @NonNull FrameLayout propertiesLinearLayout,
      @NonNull FrameLayout spinKitFrame, @NonNull AppCompatButton updateButton,
      @NonNull AppCompatButton updateGeneralInfoButton, @NonNull AppCompatButton updateTimesButton,
      @NonNull AppCompatButton validPasswordButton, @NonNull View view16, @NonNull View view8) {
    this.rootView = rootView;
    this.addDrinksImagesTextView = addDrinksImagesTextView;
    this.addImagesTextView = addImagesTextView;
    this.barAddressEditText = barAddressEditText;
    this.barDescEditText = barDescEditText;
    this.barNameEditText = barNameEditText;
    this.barPropertiesRecycler = barPropertiesRecycler;
    this.changePasswordTextView = changePasswordTextView;
    this.choosePropertiesTextView = choosePropertiesTextView;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.divider3 = divider3;
    this.editCityEditText = editCityEditText;
    this.editLocationEditText = editLocationEditText;
    this.frame = frame;
    this.goBackFloatingActionBar = goBackFloatingActionBar;
    this.logoRightImageView = logoRightImageView;
    this.menuFilterTextView = menuFilterTextView;
    this.modifierHorairesTextView = modifierHorairesTextView;
    this.passwordEditText = passwordEditText;
    this.passwordInputLayout = passwordInputLayout;
    this.propertiesLinearLayout = propertiesLinearLayout;
    this.spinKitFrame = spinKitFrame;
    this.updateButton = updateButton;
    this.updateGeneralInfoButton = updateGeneralInfoButton;
    this.updateTimesButton = updateTimesButton;
    this.validPasswordButton = validPasswordButton;
    this.view16 = view16;
    this.view8 = view8;
  }

  /**
   * Returns the FrameLayout bind received, the top of the tree holding every bound view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPartnerBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is not attached and gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPartnerBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root for bind; parent
    // only supplies layout parameters when it is given.
    View root = inflater.inflate(R.layout.fragment_edit_partner_bar, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPartnerBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks follows the ids' character order, which is why view16 is checked
      // before view8: the character 1 sorts before 8.
      id = R.id.addDrinksImagesTextView;
      TextView addDrinksImagesTextView = rootView.findViewById(R.id.addDrinksImagesTextView);
      if (addDrinksImagesTextView == null) {
        break missingId;
      }

      id = R.id.addImagesTextView;
      TextView addImagesTextView = rootView.findViewById(id);
      if (addImagesTextView == null) {
        break missingId;
      }

      id = R.id.barAddressEditText;
      EditText barAddressEditText = rootView.findViewById(id);
      if (barAddressEditText == null) {
        break missingId;
      }

      id = R.id.barDescEditText;
      EditText barDescEditText = rootView.findViewById(id);
      if (barDescEditText == null) {
        break missingId;
      }

      id = R.id.barNameEditText;
      EditText barNameEditText = rootView.findViewById(id);
      if (barNameEditText == null) {
        break missingId;
      }

      // Some steps pass the constant to findViewById and others pass id; they name the same
      // resource, since id was just set to that constant.
      id = R.id.barPropertiesRecycler;
      RecyclerView barPropertiesRecycler = rootView.findViewById(R.id.barPropertiesRecycler);
      if (barPropertiesRecycler == null) {
        break missingId;
      }

      id = R.id.changePasswordTextView;
      TextView changePasswordTextView = rootView.findViewById(id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.choosePropertiesTextView;
      TextView choosePropertiesTextView = rootView.findViewById(id);
      if (choosePropertiesTextView == null) {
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

      id = R.id.divider3;
      View divider3 = rootView.findViewById(R.id.divider3);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.editCityEditText;
      EditText editCityEditText = rootView.findViewById(id);
      if (editCityEditText == null) {
        break missingId;
      }

      id = R.id.editLocationEditText;
      EditText editLocationEditText = rootView.findViewById(id);
      if (editLocationEditText == null) {
        break missingId;
      }

      // id is overwritten at each step, so at the exit it holds only the id of the view that
      // failed, never an earlier one.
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

      id = R.id.modifierHorairesTextView;
      TextView modifierHorairesTextView = rootView.findViewById(id);
      if (modifierHorairesTextView == null) {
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

      id = R.id.propertiesLinearLayout;
      FrameLayout propertiesLinearLayout = rootView.findViewById(R.id.propertiesLinearLayout);
      if (propertiesLinearLayout == null) {
        break missingId;
      }

      // This lookup uses R.id.spin_kit_frame while the local and the field are spinKitFrame, so
      // searching for the field name will not find the id.
      id = R.id.spin_kit_frame;
      FrameLayout spinKitFrame = rootView.findViewById(id);
      if (spinKitFrame == null) {
        break missingId;
      }

      id = R.id.updateButton;
      AppCompatButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.updateGeneralInfoButton;
      AppCompatButton updateGeneralInfoButton = rootView.findViewById(id);
      if (updateGeneralInfoButton == null) {
        break missingId;
      }

      id = R.id.updateTimesButton;
      AppCompatButton updateTimesButton = rootView.findViewById(id);
      if (updateTimesButton == null) {
        break missingId;
      }

      // Last of the button checks; if all four buttons are absent, updateButton is the one
      // reported, as it comes first.
      id = R.id.validPasswordButton;
      AppCompatButton validPasswordButton = rootView.findViewById(id);
      if (validPasswordButton == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      // Example: if only view8 is missing, the twenty-seven earlier lookups succeed, id holds
      // R.id.view8, and the message ends in id/view8.
      id = R.id.view8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Twenty-nine arguments, the root followed by the twenty-eight views, in the constructor's
      // parameter order; the root cast requires a FrameLayout outer element.
      return new FragmentEditPartnerBarBinding((FrameLayout) rootView, addDrinksImagesTextView,
          addImagesTextView, barAddressEditText, barDescEditText, barNameEditText,
          barPropertiesRecycler, changePasswordTextView, choosePropertiesTextView,
          confirmPasswordEditText, confirmPasswordInputLayout, divider3, editCityEditText,
          editLocationEditText, frame, goBackFloatingActionBar, logoRightImageView,
          menuFilterTextView, modifierHorairesTextView, passwordEditText, passwordInputLayout,
          propertiesLinearLayout, spinKitFrame, updateButton, updateGeneralInfoButton,
          updateTimesButton, validPasswordButton, view16, view8);
    }
    // Resolves the failed id to its package:type/entry name, so the message shows a readable name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the absent view; only the first missing one is named, however
    // many are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
