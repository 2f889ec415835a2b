package com.alteren;

import java.util.ArrayList;

/**
 * One row of the class editor form (CreateClassRowView, or ClassEditorRowDropInView for the
 * drop-in row). The id names the field: 1 class, 2 level, 3 instructor, 4 date, 5 description,
 * 6 capacity, 7 visibility, 8 online type, 9 online capacity, 10 venue, 11 drop-in.
 * accessoryType: 1 arrow (opens a picker), 2 switch, 3 text field, 4 radio options only.
 */
public final class ClassEditorRowModel implements ListItem {
    public final int id;
    public TextSource title;
    /** The hint until a value is chosen, then the chosen value's text. */
    public TextSource subtitle;
    public int accessoryType;
    public boolean switchChecked;
    public ArrayList<FormOption> options;
    /** The text of the row's text field (accessoryType 3). */
    public String inputText;
    /** A second, smaller line under the subtitle. */
    public TextSource extraSubtitle;
    public boolean visible;
    public boolean enabled;
    public DropInConfig dropIn;
    /** The chosen value: a course, a level index, an instructor, the date state, a venue id... */
    public Object value;

    /**
     * Each set bit of mask leaves the matching argument at its default: 16 switchChecked (false),
     * 32 options (null), 64 inputText (null), 1024 dropIn (null). Bits 128, 256 and 512 stand for
     * extraSubtitle (null), visible (true) and enabled (true), which this constructor always
     * defaults.
     */
    public ClassEditorRowModel(int id, TextSource title, TextSource subtitle, int accessoryType, boolean switchChecked,
                               ArrayList<FormOption> options, String inputText, DropInConfig dropIn, int mask) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.accessoryType = accessoryType;
        this.switchChecked = (mask & 16) == 0 && switchChecked;
        this.options = (mask & 32) != 0 ? null : options;
        this.inputText = (mask & 64) != 0 ? null : inputText;
        this.dropIn = (mask & 1024) != 0 ? null : dropIn;
        this.visible = true;
        this.enabled = true;
    }

    /** 2 for the drop-in row (ClassEditorRowDropInView), 0 for the others (CreateClassRowView). */
    @Override
    public int getViewType() {
        return dropIn != null ? 2 : 0;
    }

    public Object getSelectedValue() {
        return value;
    }

    /** The text field's content, as the request builder reads capacities. */
    public String getSelectedValueString() {
        return inputText;
    }

    public ArrayList<FormOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        return "ClassEditorRowModel(id=" + id + ", value=" + value + ", inputText=" + inputText + ")";
    }
}
