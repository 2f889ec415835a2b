package com.alteren;

/**
 * What a ButtonsView shows: the texts, styles, colours and icons of its left and right buttons.
 * A button without text is hidden. A colour of -1 keeps the style's colour.
 */
public final class ButtonsModel {
    public String leftText;
    public int leftTextRes;
    public int leftStyle = 1;
    public int leftColor = -1;
    public int leftIconRes;
    public int leftVariant;
    public String rightText;
    public int rightTextRes;
    public int rightStyle = 1;
    public int rightColor = -1;
    public int rightIconRes;
    /** What a click on the left button asks for, read back by the screen's click handler (0: none). */
    public int leftAction;
    /** What a click on the right button asks for (0: none). */
    public int rightAction;
    /** 1 side by side, 2 stacked. */
    public int layoutType = 1;
    public boolean allCaps;
    public boolean fitContent;
    /** Whether a click on a button also closes the dialog that shows them. */
    public boolean closable;
}
