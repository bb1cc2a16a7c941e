/*
 * Binds the view_client_horaire layout to typed references: inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up 49 child views by id, one at a time, and passes
 * them with the root to the private constructor. The resulting object holds the root LinearLayout
 * plus seven groups of seven fields, one group per prefix. Each group has two triples, Matin and
 * Soir, made of a TextView, an ATextView and a SwitchMaterial, plus one prefixTextView. Every
 * reference is final and fixed at construction. If any lookup fails, bind throws instead of
 * returning a partly filled binding.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds one final reference per required child view, so callers reach widgets through fields
 * instead of repeated findViewById calls. Instances come only from bind, because the constructor
 * is private.
 */
public final class ViewClientHoraireBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Start of the dimanche group. Each prefix group lists its fields in the same order: Matin,
   * MatinATextView, MatinSwitch, Soir, SoirATextView, SoirSwitch, then the plain prefixTextView.
   */
  @NonNull
  public final TextView dimancheMatin;

  @NonNull
  public final TextView dimancheMatinATextView;

  /**
   * The two SwitchMaterial fields in each group are the only children that are not plain
   * TextViews. Their checked state lives in the widget itself, since the binding keeps no copy of
   * it.
   */
  @NonNull
  public final SwitchMaterial dimancheMatinSwitch;

  @NonNull
  public final TextView dimancheSoir;

  @NonNull
  public final TextView dimancheSoirATextView;

  @NonNull
  public final SwitchMaterial dimancheSoirSwitch;

  @NonNull
  public final TextView dimancheTextView;

  /**
   * The jeudi group follows dimanche because groups are sorted alphabetically by field name, and
   * bind checks them in that same sequence.
   */
  @NonNull
  public final TextView jeudiMatin;

  @NonNull
  public final TextView jeudiMatinATextView;

  @NonNull
  public final SwitchMaterial jeudiMatinSwitch;

  @NonNull
  public final TextView jeudiSoir;

  @NonNull
  public final TextView jeudiSoirATextView;

  @NonNull
  public final SwitchMaterial jeudiSoirSwitch;

  @NonNull
  public final TextView jeudiTextView;

  /**
   * The lundi group has the same seven-field shape. Adding a view here means adding a field, a
   * constructor parameter, an assignment, a lookup in bind and an argument at the constructor
   * call, each at the matching position.
   */
  @NonNull
  public final TextView lundiMatin;

  @NonNull
  public final TextView lundiMatinATextView;

  @NonNull
  public final SwitchMaterial lundiMatinSwitch;

  @NonNull
  public final TextView lundiSoir;

  @NonNull
  public final TextView lundiSoirATextView;

  @NonNull
  public final SwitchMaterial lundiSoirSwitch;

  @NonNull
  public final TextView lundiTextView;

  /**
   * The mardi fields are public and final, so other code may call methods such as setText or
   * setChecked on them but cannot replace them with a different view.
   */
  @NonNull
  public final TextView mardiMatin;

  @NonNull
  public final TextView mardiMatinATextView;

  @NonNull
  public final SwitchMaterial mardiMatinSwitch;

  @NonNull
  public final TextView mardiSoir;

  @NonNull
  public final TextView mardiSoirATextView;

  @NonNull
  public final SwitchMaterial mardiSoirSwitch;

  @NonNull
  public final TextView mardiTextView;

  /**
   * The mercredi group sits between mardi and samedi purely by alphabetical order of the field
   * names.
   */
  @NonNull
  public final TextView mercrediMatin;

  @NonNull
  public final TextView mercrediMatinATextView;

  @NonNull
  public final SwitchMaterial mercrediMatinSwitch;

  @NonNull
  public final TextView mercrediSoir;

  @NonNull
  public final TextView mercrediSoirATextView;

  @NonNull
  public final SwitchMaterial mercrediSoirSwitch;

  @NonNull
  public final TextView mercrediTextView;

  @NonNull
  public final TextView samediMatin;

  @NonNull
  public final TextView samediMatinATextView;

  @NonNull
  public final SwitchMaterial samediMatinSwitch;

  @NonNull
  public final TextView samediSoir;

  @NonNull
  public final TextView samediSoirATextView;

  @NonNull
  public final SwitchMaterial samediSoirSwitch;

  @NonNull
  public final TextView samediTextView;

  /**
   * vendredi is last in alphabetical order and therefore the last group bind verifies. A missing
   * vendrediTextView is reported only after all 48 earlier lookups have succeeded.
   */
  @NonNull
  public final TextView vendrediMatin;

  @NonNull
  public final TextView vendrediMatinATextView;

  @NonNull
  public final SwitchMaterial vendrediMatinSwitch;

  @NonNull
  public final TextView vendrediSoir;

  @NonNull
  public final TextView vendrediSoirATextView;

  @NonNull
  public final SwitchMaterial vendrediSoirSwitch;

  @NonNull
  public final TextView vendrediTextView;

  /**
   * Only bind calls this, and it passes arguments by position. 35 of the 50 parameters share the
   * type TextView, so two swapped arguments in that call would still compile and silently mix up
   * fields.
   */
  private ViewClientHoraireBinding(@NonNull LinearLayout rootView, @NonNull TextView dimancheMatin,
      @NonNull TextView dimancheMatinATextView, @NonNull SwitchMaterial dimancheMatinSwitch,
      @NonNull TextView dimancheSoir, @NonNull TextView dimancheSoirATextView,
      @NonNull SwitchMaterial dimancheSoirSwitch, @NonNull TextView dimancheTextView,
      @NonNull TextView jeudiMatin, @NonNull TextView jeudiMatinATextView,
      @NonNull SwitchMaterial jeudiMatinSwitch, @NonNull TextView jeudiSoir,
      @NonNull TextView jeudiSoirATextView, @NonNull SwitchMaterial jeudiSoirSwitch,
      @NonNull TextView jeudiTextView, @NonNull TextView lundiMatin,
      @NonNull TextView lundiMatinATextView, @NonNull SwitchMaterial lundiMatinSwitch,
      @NonNull TextView lundiSoir, @NonNull TextView lundiSoirATextView,
      @NonNull SwitchMaterial lundiSoirSwitch, @NonNull TextView lundiTextView,
      @NonNull TextView mardiMatin, @NonNull TextView mardiMatinATextView,
      @NonNull SwitchMaterial mardiMatinSwitch, @NonNull TextView mardiSoir,
      @NonNull TextView mardiSoirATextView, @NonNull SwitchMaterial mardiSoirSwitch,
      @NonNull TextView mardiTextView, @NonNull TextView mercrediMatin,
      @NonNull TextView mercrediMatinATextView, @NonNull SwitchMaterial mercrediMatinSwitch,
      @NonNull TextView mercrediSoir, @NonNull TextView mercrediSoirATextView,
      @NonNull SwitchMaterial mercrediSoirSwitch, @NonNull TextView mercrediTextView,
      @NonNull TextView samediMatin, @NonNull TextView samediMatinATextView,
      @NonNull SwitchMaterial samediMatinSwitch, @NonNull TextView samediSoir,
      @NonNull TextView samediSoirATextView, @NonNull SwitchMaterial samediSoirSwitch,
      @NonNull TextView samediTextView, @NonNull TextView vendrediMatin,
      @NonNull TextView vendrediMatinATextView, @NonNull SwitchMaterial vendrediMatinSwitch,
      @NonNull TextView vendrediSoir, @NonNull TextView vendrediSoirATextView,
      @NonNull SwitchMaterial vendrediSoirSwitch, @NonNull TextView vendrediTextView) {
    // These are plain stores with no checks. The non-null guarantee comes from bind, which rejects
    // every null lookup before this constructor runs.
    this.rootView = rootView;
    this.dimancheMatin = dimancheMatin;
    this.dimancheMatinATextView = dimancheMatinATextView;
    this.dimancheMatinSwitch = dimancheMatinSwitch;
    this.dimancheSoir = dimancheSoir;
    this.dimancheSoirATextView = dimancheSoirATextView;
    this.dimancheSoirSwitch = dimancheSoirSwitch;
    this.dimancheTextView = dimancheTextView;
    this.jeudiMatin = jeudiMatin;
    this.jeudiMatinATextView = jeudiMatinATextView;
    this.jeudiMatinSwitch = jeudiMatinSwitch;
    this.jeudiSoir = jeudiSoir;
    this.jeudiSoirATextView = jeudiSoirATextView;
    this.jeudiSoirSwitch = jeudiSoirSwitch;
    this.jeudiTextView = jeudiTextView;
    this.lundiMatin = lundiMatin;
    this.lundiMatinATextView = lundiMatinATextView;
    this.lundiMatinSwitch = lundiMatinSwitch;
    this.lundiSoir = lundiSoir;
    this.lundiSoirATextView = lundiSoirATextView;
    this.lundiSoirSwitch = lundiSoirSwitch;
    this.lundiTextView = lundiTextView;
    this.mardiMatin = mardiMatin;
    this.mardiMatinATextView = mardiMatinATextView;
    this.mardiMatinSwitch = mardiMatinSwitch;
    this.mardiSoir = mardiSoir;
    this.mardiSoirATextView = mardiSoirATextView;
    this.mardiSoirSwitch = mardiSoirSwitch;
    this.mardiTextView = mardiTextView;
    this.mercrediMatin = mercrediMatin;
    this.mercrediMatinATextView = mercrediMatinATextView;
    this.mercrediMatinSwitch = mercrediMatinSwitch;
    this.mercrediSoir = mercrediSoir;
    this.mercrediSoirATextView = mercrediSoirATextView;
    this.mercrediSoirSwitch = mercrediSoirSwitch;
    this.mercrediTextView = mercrediTextView;
    this.samediMatin = samediMatin;
    this.samediMatinATextView = samediMatinATextView;
    this.samediMatinSwitch = samediMatinSwitch;
    this.samediSoir = samediSoir;
    this.samediSoirATextView = samediSoirATextView;
    this.samediSoirSwitch = samediSoirSwitch;
    this.samediTextView = samediTextView;
    this.vendrediMatin = vendrediMatin;
    this.vendrediMatinATextView = vendrediMatinATextView;
    this.vendrediMatinSwitch = vendrediMatinSwitch;
    this.vendrediSoir = vendrediSoir;
    this.vendrediSoirATextView = vendrediSoirATextView;
    this.vendrediSoirSwitch = vendrediSoirSwitch;
    this.vendrediTextView = vendrediTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the object that was passed to bind, not a copy. After inflate, this is the freshly
    // inflated top view, already inside parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ViewClientHoraireBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClientHoraireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root. attachToRoot
    // is always false here, so the inflater returns the layout's own root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.view_client_horaire, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching. If a required view is missing, the exception is thrown
    // while the new root already sits in the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one from inflate. findViewById
   * searches the view itself and its descendants at any depth, so nesting inside the layout does
   * not matter.
   */
  @NonNull
  public static ViewClientHoraireBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step records the id first and then looks it up, so a null result leaves id pointing
      // at that view. For example, with dimancheMatinSwitch absent, the first two lookups succeed,
      // id becomes R.id.dimancheMatinSwitch, the third returns null, and the break skips every
      // later lookup.
      id = R.id.dimancheMatin;
      TextView dimancheMatin = rootView.findViewById(id);
      if (dimancheMatin == null) {
        break missingId;
      }

      id = R.id.dimancheMatinATextView;
      TextView dimancheMatinATextView = rootView.findViewById(id);
      if (dimancheMatinATextView == null) {
        break missingId;
      }

      id = R.id.dimancheMatinSwitch;
      SwitchMaterial dimancheMatinSwitch = rootView.findViewById(id);
      if (dimancheMatinSwitch == null) {
        break missingId;
      }

      id = R.id.dimancheSoir;
      TextView dimancheSoir = rootView.findViewById(id);
      if (dimancheSoir == null) {
        break missingId;
      }

      id = R.id.dimancheSoirATextView;
      TextView dimancheSoirATextView = rootView.findViewById(id);
      if (dimancheSoirATextView == null) {
        break missingId;
      }

      id = R.id.dimancheSoirSwitch;
      SwitchMaterial dimancheSoirSwitch = rootView.findViewById(id);
      if (dimancheSoirSwitch == null) {
        break missingId;
      }

      id = R.id.dimancheTextView;
      TextView dimancheTextView = rootView.findViewById(id);
      if (dimancheTextView == null) {
        break missingId;
      }

      // jeudi lookups begin only after all seven dimanche views are found. If both dimancheSoir
      // and jeudiSoir are missing, only dimancheSoir is named in the error.
      id = R.id.jeudiMatin;
      TextView jeudiMatin = rootView.findViewById(id);
      if (jeudiMatin == null) {
        break missingId;
      }

      id = R.id.jeudiMatinATextView;
      TextView jeudiMatinATextView = rootView.findViewById(id);
      if (jeudiMatinATextView == null) {
        break missingId;
      }

      id = R.id.jeudiMatinSwitch;
      SwitchMaterial jeudiMatinSwitch = rootView.findViewById(id);
      if (jeudiMatinSwitch == null) {
        break missingId;
      }

      id = R.id.jeudiSoir;
      TextView jeudiSoir = rootView.findViewById(id);
      if (jeudiSoir == null) {
        break missingId;
      }

      id = R.id.jeudiSoirATextView;
      TextView jeudiSoirATextView = rootView.findViewById(id);
      if (jeudiSoirATextView == null) {
        break missingId;
      }

      id = R.id.jeudiSoirSwitch;
      SwitchMaterial jeudiSoirSwitch = rootView.findViewById(id);
      if (jeudiSoirSwitch == null) {
        break missingId;
      }

      id = R.id.jeudiTextView;
      TextView jeudiTextView = rootView.findViewById(id);
      if (jeudiTextView == null) {
        break missingId;
      }

      // Each lookup is assigned to a typed local. A view with the right id but an incompatible
      // class therefore fails here with a ClassCastException, not with the missing-view error.
      id = R.id.lundiMatin;
      TextView lundiMatin = rootView.findViewById(id);
      if (lundiMatin == null) {
        break missingId;
      }

      id = R.id.lundiMatinATextView;
      TextView lundiMatinATextView = rootView.findViewById(id);
      if (lundiMatinATextView == null) {
        break missingId;
      }

      id = R.id.lundiMatinSwitch;
      SwitchMaterial lundiMatinSwitch = rootView.findViewById(id);
      if (lundiMatinSwitch == null) {
        break missingId;
      }

      id = R.id.lundiSoir;
      TextView lundiSoir = rootView.findViewById(id);
      if (lundiSoir == null) {
        break missingId;
      }

      id = R.id.lundiSoirATextView;
      TextView lundiSoirATextView = rootView.findViewById(id);
      if (lundiSoirATextView == null) {
        break missingId;
      }

      id = R.id.lundiSoirSwitch;
      SwitchMaterial lundiSoirSwitch = rootView.findViewById(id);
      if (lundiSoirSwitch == null) {
        break missingId;
      }

      id = R.id.lundiTextView;
      TextView lundiTextView = rootView.findViewById(id);
      if (lundiTextView == null) {
        break missingId;
      }

      // SwitchMaterial is itself a TextView subclass, so typing is checked in one direction only.
      // A plain TextView under a Switch id fails the cast, while a switch under a TextView id
      // passes.
      id = R.id.mardiMatin;
      TextView mardiMatin = rootView.findViewById(id);
      if (mardiMatin == null) {
        break missingId;
      }

      id = R.id.mardiMatinATextView;
      TextView mardiMatinATextView = rootView.findViewById(id);
      if (mardiMatinATextView == null) {
        break missingId;
      }

      id = R.id.mardiMatinSwitch;
      SwitchMaterial mardiMatinSwitch = rootView.findViewById(id);
      if (mardiMatinSwitch == null) {
        break missingId;
      }

      id = R.id.mardiSoir;
      TextView mardiSoir = rootView.findViewById(id);
      if (mardiSoir == null) {
        break missingId;
      }

      id = R.id.mardiSoirATextView;
      TextView mardiSoirATextView = rootView.findViewById(id);
      if (mardiSoirATextView == null) {
        break missingId;
      }

      id = R.id.mardiSoirSwitch;
      SwitchMaterial mardiSoirSwitch = rootView.findViewById(id);
      if (mardiSoirSwitch == null) {
        break missingId;
      }

      id = R.id.mardiTextView;
      TextView mardiTextView = rootView.findViewById(id);
      if (mardiTextView == null) {
        break missingId;
      }

      // mercredi lookups run after 28 successful ones from the four earlier groups, keeping the
      // same seven-step pattern.
      id = R.id.mercrediMatin;
      TextView mercrediMatin = rootView.findViewById(id);
      if (mercrediMatin == null) {
        break missingId;
      }

      id = R.id.mercrediMatinATextView;
      TextView mercrediMatinATextView = rootView.findViewById(id);
      if (mercrediMatinATextView == null) {
        break missingId;
      }

      id = R.id.mercrediMatinSwitch;
      SwitchMaterial mercrediMatinSwitch = rootView.findViewById(id);
      if (mercrediMatinSwitch == null) {
        break missingId;
      }

      id = R.id.mercrediSoir;
      TextView mercrediSoir = rootView.findViewById(id);
      if (mercrediSoir == null) {
        break missingId;
      }

      id = R.id.mercrediSoirATextView;
      TextView mercrediSoirATextView = rootView.findViewById(id);
      if (mercrediSoirATextView == null) {
        break missingId;
      }

      id = R.id.mercrediSoirSwitch;
      SwitchMaterial mercrediSoirSwitch = rootView.findViewById(id);
      if (mercrediSoirSwitch == null) {
        break missingId;
      }

      id = R.id.mercrediTextView;
      TextView mercrediTextView = rootView.findViewById(id);
      if (mercrediTextView == null) {
        break missingId;
      }

      id = R.id.samediMatin;
      TextView samediMatin = rootView.findViewById(id);
      if (samediMatin == null) {
        break missingId;
      }

      id = R.id.samediMatinATextView;
      TextView samediMatinATextView = rootView.findViewById(id);
      if (samediMatinATextView == null) {
        break missingId;
      }

      id = R.id.samediMatinSwitch;
      SwitchMaterial samediMatinSwitch = rootView.findViewById(id);
      if (samediMatinSwitch == null) {
        break missingId;
      }

      id = R.id.samediSoir;
      TextView samediSoir = rootView.findViewById(id);
      if (samediSoir == null) {
        break missingId;
      }

      id = R.id.samediSoirATextView;
      TextView samediSoirATextView = rootView.findViewById(id);
      if (samediSoirATextView == null) {
        break missingId;
      }

      id = R.id.samediSoirSwitch;
      SwitchMaterial samediSoirSwitch = rootView.findViewById(id);
      if (samediSoirSwitch == null) {
        break missingId;
      }

      id = R.id.samediTextView;
      TextView samediTextView = rootView.findViewById(id);
      if (samediTextView == null) {
        break missingId;
      }

      // vendredi is the final group. Its seven checks follow 42 successful lookups.
      id = R.id.vendrediMatin;
      TextView vendrediMatin = rootView.findViewById(id);
      if (vendrediMatin == null) {
        break missingId;
      }

      id = R.id.vendrediMatinATextView;
      TextView vendrediMatinATextView = rootView.findViewById(id);
      if (vendrediMatinATextView == null) {
        break missingId;
      }

      id = R.id.vendrediMatinSwitch;
      SwitchMaterial vendrediMatinSwitch = rootView.findViewById(id);
      if (vendrediMatinSwitch == null) {
        break missingId;
      }

      id = R.id.vendrediSoir;
      TextView vendrediSoir = rootView.findViewById(id);
      if (vendrediSoir == null) {
        break missingId;
      }

      id = R.id.vendrediSoirATextView;
      TextView vendrediSoirATextView = rootView.findViewById(id);
      if (vendrediSoirATextView == null) {
        break missingId;
      }

      id = R.id.vendrediSoirSwitch;
      SwitchMaterial vendrediSoirSwitch = rootView.findViewById(id);
      if (vendrediSoirSwitch == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means all 49 references are non-null.
      id = R.id.vendrediTextView;
      TextView vendrediTextView = rootView.findViewById(id);
      if (vendrediTextView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // even when every child was found. Arguments must stay in the exact order of the
      // constructor's parameter list.
      return new ViewClientHoraireBinding((LinearLayout) rootView, dimancheMatin,
          dimancheMatinATextView, dimancheMatinSwitch, dimancheSoir, dimancheSoirATextView,
          dimancheSoirSwitch, dimancheTextView, jeudiMatin, jeudiMatinATextView, jeudiMatinSwitch,
          jeudiSoir, jeudiSoirATextView, jeudiSoirSwitch, jeudiTextView, lundiMatin,
          lundiMatinATextView, lundiMatinSwitch, lundiSoir, lundiSoirATextView, lundiSoirSwitch,
          lundiTextView, mardiMatin, mardiMatinATextView, mardiMatinSwitch, mardiSoir,
          mardiSoirATextView, mardiSoirSwitch, mardiTextView, mercrediMatin,
          mercrediMatinATextView, mercrediMatinSwitch, mercrediSoir, mercrediSoirATextView,
          mercrediSoirSwitch, mercrediTextView, samediMatin, samediMatinATextView,
          samediMatinSwitch, samediSoir, samediSoirATextView, samediSoirSwitch, samediTextView,
          vendrediMatin, vendrediMatinATextView, vendrediMatinSwitch, vendrediSoir,
          vendrediSoirATextView, vendrediSoirSwitch, vendrediTextView);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/jeudiMatinSwitch.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never receive a binding with empty
    // fields. The message carries the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
