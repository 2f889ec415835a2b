package com.alteren;

import com.alteren.admin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observers of ClassManagementFragment. kind 0 gets the results of ClassDetailsViewModel: after
 * the class was cancelled (DetailsError.LOAD_FAILED, the result of ClassEventDetailsCallback kind 1)
 * or deleted (DetailsError.ACTION_FAILED, kind 9) the screen says so and goes back. Any other kind
 * gets the view model's handler command, which fires once a message to the class was sent: it
 * closes the message dialog and says the message was sent.
 */
public final class ClassManagementObserver implements Function1<Object, Unit> {
    public final ClassManagementFragment fragment;
    public final int kind;

    public ClassManagementObserver(ClassManagementFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        if (kind == 0) {
            if (value == DetailsError.LOAD_FAILED || value == DetailsError.ACTION_FAILED) {
                fragment.showMessage(fragment.getString(value == DetailsError.LOAD_FAILED
                        ? R.string.Class_cancelled_successfully : R.string.Class_deleted_successfully));
                // Screens showing classes (the calendar) load them again.
                fragment.getSessionViewModel().refreshEvent.emit(Unit.INSTANCE);
                NavigationUtils.navigateBack(fragment);
            }
        } else {
            AlertDialogBuilder dialog = fragment.binding;
            if (dialog != null) {
                dialog.dismiss();
                fragment.binding = null;
            }
            fragment.showMessage(fragment.getString(R.string.Message_sent_successfully));
        }
        return Unit.INSTANCE;
    }
}
