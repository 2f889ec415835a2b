package com.alteren;

import android.widget.CompoundButton;

/**
 * Check changes of AdvancedDateFragment; kind 0: the "expires on" choice enables the expiry date,
 * which is half transparent while disabled.
 */
public final class CheckedChangeAction implements CompoundButton.OnCheckedChangeListener {
    public final AdvancedDateFragment fragment;
    public final FragmentAdvancedDateBinding binding;
    public final int kind;

    public CheckedChangeAction(AdvancedDateFragment fragment, FragmentAdvancedDateBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        binding.advancedDateExpireDateTv.setEnabled(isChecked);
        binding.advancedDateExpireDateTv.setAlpha(isChecked ? 1.0F : 0.5F);
    }
}
