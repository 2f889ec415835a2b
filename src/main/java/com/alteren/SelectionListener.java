package com.alteren;

/**
 * onSelected passes the chosen value; onCleared reports that nothing is selected.
 */
public interface SelectionListener {
    void onSelected(int selection);

    void onCleared();

    /**
     * A tab or radio button was chosen: reports the id of its option (or its position when the
     * option has no id).
     */
    default void onSelected(FormOption option) {
        onSelected(option.id != null ? option.id : option.index);
    }

    /** A view showed the option; nothing to do unless a listener needs it. */
    default void onOptionBound(FormOption option) {
    }
}
