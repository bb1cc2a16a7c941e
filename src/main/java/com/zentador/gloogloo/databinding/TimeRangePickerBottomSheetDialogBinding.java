/*
 * Gives typed access to the time range bottom sheet layout: a ConstraintLayout root, an OK button,
 * two TimeRangePicker views and two text views. inflate builds the view tree and passes it to
 * bind. bind resolves all five children by id before calling the private constructor, so every
 * binding it returns has each field set.
 */
package com.zentador.gloogloo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zentador.gloogloo.R;
import com.zentador.gloogloo.utils.timeRange.TimeRangePicker;

public final class TimeRangePickerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TimeRangePicker tpEnd;

  @NonNull
  public final TimeRangePicker tpStart;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvStart;

  /**
   * Only bind constructs this, and only after all five lookups returned views.
   */
  private TimeRangePickerBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull TimeRangePicker tpEnd, @NonNull TimeRangePicker tpStart,
      @NonNull TextView tvEnd, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tpEnd = tpEnd;
    this.tpStart = tpStart;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeRangePickerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeRangePickerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens here, not inside inflate, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.time_range_picker_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeRangePickerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing breaks out and is reported by id.
    int id;
    missingId: {
      // The lookup order is btn_ok, tp_end, tp_start, tv_end, tv_start. If both tp_start and
      // tv_end are missing, id stops at tp_start and that is the name reported.
      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.tp_end;
      TimeRangePicker tpEnd = rootView.findViewById(id);
      if (tpEnd == null) {
        break missingId;
      }

      id = R.id.tp_start;
      TimeRangePicker tpStart = rootView.findViewById(id);
      if (tpStart == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after every child was found.
      return new TimeRangePickerBottomSheetDialogBinding((ConstraintLayout) rootView, btnOk, tpEnd,
          tpStart, tvEnd, tvStart);
    }
    // Builds the error from the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
