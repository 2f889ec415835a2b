package com.alteren;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import java.util.ArrayList;

/**
 * A radio button of a class editor row (CreateClassRowView): its option's selected flag follows
 * the checked state, and checking it unchecks the row's other buttons (whose listeners then clear
 * their options), so the row model's options mark the one choice.
 */
public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ArrayList<RadioButton> radioButtons;
    public final ClassEditorRowModel model;
    public final FormOption option;

    public RadioCheckListener(ArrayList<RadioButton> radioButtons, ClassEditorRowModel model, FormOption option) {
        this.radioButtons = radioButtons;
        this.model = model;
        this.option = option;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        option.selected = isChecked;
        if (!isChecked) {
            return;
        }
        for (RadioButton radioButton : radioButtons) {
            if (radioButton != buttonView) {
                radioButton.setChecked(false);
            }
        }
    }
}
