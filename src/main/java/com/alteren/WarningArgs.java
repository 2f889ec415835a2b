package com.alteren;

/**
 * What the warning dialog shows (ModelFragment.showWarningDialog): title, message, an optional icon,
 * either one button with buttonText or the buttons of buttonsModel, and the listener of the
 * buttons. A closable dialog closes on a button click.
 */
public final class WarningArgs {
    public final CharSequence message;
    public final CharSequence title;
    public final ButtonsModel buttonsModel;
    public final DialogCallback listener;
    public final Integer icon;
    public final Integer iconHeight;
    public final boolean closable;
    public final String buttonText;

    public WarningArgs(CharSequence message, CharSequence title, ButtonsModel buttonsModel, DialogCallback listener,
                       Integer icon, Integer iconHeight, boolean closable, String buttonText) {
        this.message = message;
        this.title = title;
        this.buttonsModel = buttonsModel;
        this.listener = listener;
        this.icon = icon;
        this.iconHeight = iconHeight;
        this.closable = closable;
        this.buttonText = buttonText;
    }

    public WarningArgs(CharSequence message, CharSequence title, ButtonsModel buttonsModel, DialogCallback listener,
                       Integer icon) {
        this(message, title, buttonsModel, listener, icon, null, true, null);
    }
}
