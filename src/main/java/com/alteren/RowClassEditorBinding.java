/*
 * Holds the views of one class editor row: a title, a subtitle and an extra subtitle, a text
 * field, a switch, a radio group and an arrow image, so CreateClassRowView can set them up without
 * looking them up again.
 */
package com.alteren;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * The views of layout row_class_editor that CreateClassRowView uses.
 */
public final class RowClassEditorBinding {
    /**
     * This class does not implement ViewBinding and has no getRoot, so callers read the row's top
     * view from this field directly.
     */
    public final View root;
    public final RadioGroup radioGroup;
    public final AppCompatImageView rowCreateClassArrowImg;
    public final EditText rowCreateClassEt;
    public final TextView rowCreateClassExtraSubtitleTv;
    public final TextView rowCreateClassSubtitleTv;
    public final SwitchCompat rowCreateClassSwitch;
    public final TextView rowCreateClassTitleTv;

    /**
     * Takes the views in the order of the fields and stores each one as given, with no null
     * checks; a caller that mixes up two TextView arguments gets no error, only the wrong text in
     * the wrong place.
     */
    public RowClassEditorBinding(View root, RadioGroup radioGroup, AppCompatImageView rowCreateClassArrowImg, EditText rowCreateClassEt,
                                 TextView rowCreateClassExtraSubtitleTv, TextView rowCreateClassSubtitleTv, SwitchCompat rowCreateClassSwitch,
                                 TextView rowCreateClassTitleTv) {
        this.root = root;
        this.radioGroup = radioGroup;
        this.rowCreateClassArrowImg = rowCreateClassArrowImg;
        this.rowCreateClassEt = rowCreateClassEt;
        this.rowCreateClassExtraSubtitleTv = rowCreateClassExtraSubtitleTv;
        this.rowCreateClassSubtitleTv = rowCreateClassSubtitleTv;
        this.rowCreateClassSwitch = rowCreateClassSwitch;
        this.rowCreateClassTitleTv = rowCreateClassTitleTv;
    }
}
