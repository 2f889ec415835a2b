/*
 * Routes one CompoundButton check change to one of five handlers chosen by type. target holds what
 * that handler acts on: a chip, a list of radio buttons, a class editor row view, a state flow or
 * a LiveData. target is cast without any check, so the caller must pass a target that matches
 * type, or a ClassCastException follows.
 */
package com.alteren;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.material.chip.Chip;
import com.alteren.view.CreateClassRowView;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A common listener for onCheckedChanged() listeners attached to UI elements.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  /**
   * Fixed in the constructor. Values 0 to 3 pick their own case, and any other value falls through
   * to the LiveData case.
   */
  public final int type;
  public final Object target;

  public CheckChangeListener(int i, final Object obj) {
    this.type = i;
    this.target = obj;
  }

  @Override
  public final void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
    switch (type) {

      case 0:
        ChipFields chip = (ChipFields) target;
        // Let the chip's group update its selection, then forward to the chip's own listener.
        ChipCheckedListener checkedListener = chip.k;
        if (checkedListener != null) {
          ChipSelectionGroup group = (ChipSelectionGroup) ((ChipGroupListener) checkedListener).group;
          // The group decides whether the change takes effect, and uncheck is also given
          // selectionRequired. Only a true result calls notifyCheckedChanged, so the group reports
          // only changes it accepted.
          boolean selectChip = isChecked ? group.check(chip) : group.uncheck(chip, group.selectionRequired);
          if (selectChip) {
            group.notifyCheckedChanged();
          }
        }
        // Whatever the group decided, the same event is then forwarded to the listener held in j,
        // if one is set.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.j;
        if (onCheckedChangeListener != null) {
          onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
        return;

      case 1:
        // Keep only the tapped radio button checked.
        Iterable<RadioButton> iterable = (ArrayList) target;
        Intrinsics.checkNotNullParameter(iterable, "$radioButtons");
        // Unchecks are ignored, so the setChecked(false) calls below do no further work here.
        if (isChecked) {
          for (RadioButton radioButton : iterable) {
            radioButton.setChecked(false);
          }
          compoundButton.setChecked(true);
        }
        return;

      case 2:
        int i = CreateClassRowView.NO_VALUE;
        CreateClassRowView createClassRowView = (CreateClassRowView) target;
        Intrinsics.checkNotNullParameter(createClassRowView, "this$0");
        ClassEditorRowModel classEditorRowModel = createClassRowView.model;
        // If no model is bound yet, the change is dropped.
        if (classEditorRowModel != null) {
          classEditorRowModel.switchChecked = isChecked;
        }
        return;
      case 3:
        // The retail form's switches (discount, installments, create invoice) keep their checked
        // state in a state flow (RetailViewModel).
        ((MutableStateFlow<Boolean>) target).setValue(Boolean.valueOf(isChecked));
        return;
      default:
        // The type values not matched above all land here, where the LiveData receives the boxed
        // checked state.
        MutableLiveData liveValue = (MutableLiveData) target;
        Intrinsics.checkNotNullParameter(liveValue, "$mutableLiveData");
        liveValue.setValue(Boolean.valueOf(isChecked));
        return;
    }
  }
}
