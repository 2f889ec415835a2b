/*
 * One TextWatcher whose kind chooses both the behavior and the type that target is cast to. For
 * kinds 0 to 3, afterTextChanged copies the edited text into a view model or a model object.
 * onTextChanged updates a search view for kind 4 and, for any kind outside 0 to 4, the clear
 * button of a Material SearchView. beforeTextChanged does nothing for any kind. A kind paired with
 * the wrong target type throws ClassCastException on the first event.
 */
package com.alteren;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.alteren.view.ClassEditorRowDropInView;

public final class MultiTextWatcher implements TextWatcher {
    public final Object target;
    public final int kind;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0: {
                // Kind 0 stores a null editable as the string "null", and every edit also resets
                // amount to 0.
                AppointmentBookingViewModel viewModel = ((NewAppointmentFragment) this.target).getViewModel();
                String text = String.valueOf(editable);
                viewModel.customerNote.setValue(text);
                viewModel.amount.setValue(0.0f);
                return;
            }
            case 1: {
                ClassEditorRowModel row = ((ClassEditorRowDropInView) this.target).model;
                // Kind 1 writes only when both the row model and its drop-in config exist; a null
                // editable gives an empty price rather than "null".
                if (row != null) {
                    DropInConfig entry = row.dropIn;
                    if (entry != null) {
                        String text;
                        if (editable == null || (text = editable.toString()) == null) {
                            text = "";
                        }
                        entry.price = text;
                    }
                }
                return;
            }
            case 2:
                // Kind 2 ignores a null editable entirely, so neither value changes; otherwise it
                // stores the name and resets ratioState to 0.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        DropInViewModel viewModel = ((DropInFragment) this.target).getViewModel();
                        viewModel.visitorName.setValue(text);
                        viewModel.ratioState.setValue(0.0f);
                    }
                }
                return;
            // Kind 3 needs a ClientDetail target. As in kind 0, a null editable becomes "null".
            case 3: {
                String text = String.valueOf(editable);
                ((ClientDetail) this.target).value = text;
                return;
            }
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            // Kinds 0 to 3 act only after the change, so nothing happens here for them.
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            case 4: {
                SearchViewHolder searchView = (SearchViewHolder) this.target;
                // Kind 4 stores the current text, and its emptiness drives the rest; visibility 0
                // is View.VISIBLE and 8 is View.GONE.
                boolean empty = TextUtils.isEmpty(searchView.b0 = searchView.q.getText());
                searchView.x(!empty);
                boolean enabled = searchView.W;
                int visibility = 8;
                // Only when W is set, P is clear and the text is empty does v hide and x show; in
                // every other case x is hidden.
                if (enabled && !searchView.P && empty) {
                    searchView.v.setVisibility(8);
                    visibility = 0;
                }
                searchView.x.setVisibility(visibility);
                searchView.t();
                searchView.w();
                // L is called only when the text differs from the last text seen, so repeated
                // notifications with the same text are not forwarded; a0 is updated either way.
                if (searchView.L != null && !TextUtils.equals(charSequence, searchView.a0)) {
                    searchView.L.q(charSequence.toString());
                }
                searchView.a0 = charSequence.toString();
                break;
            }
            default:
                ((com.google.android.material.search.SearchView) this.target).findViewById(com.google.android.material.R.id.open_search_view_clear_button).setVisibility(charSequence.length() > 0 ? 0 : 8);
                return;
        }
    }

    private final void onTextSubmitted(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextCleared(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextReplaced(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextCommitted(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextFocused(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextComposing(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextDismissed(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextDeleted(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextSelected(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onTextInserted(int start, int before, int after, CharSequence charSequence) {
    }

    private final void onEditableAdded(Editable editable) {
    }

    private final void onEditableRemoved(Editable editable) {
    }
}
