package com.alteren;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Activity-scoped holder of the params of the option list sheet about to be shown, so the sheet
 * reads what the screen that opened it put there.
 */
public final class PreviewViewModel extends ViewModel {
    public final MutableLiveData<TimePickerParams> repository = new MutableLiveData<>();
    /** The same LiveData as repository. */
    public final MutableLiveData<TimePickerParams> sheetParams = repository;
}
