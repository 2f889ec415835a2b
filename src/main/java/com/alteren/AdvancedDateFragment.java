/*
 * Screen that edits a DateRule: onViewCreated fills the views from the rule held in savedArgs, and
 * createBinding inflates the layout and gathers its child views into a
 * FragmentAdvancedDateBinding. Weekday names become selectable options marked from the rule's
 * weekday numbers, and a spinner offers week or day as the repeat unit. Two radio pairs show
 * active versus inactive and end of year versus expires on, and a text view shows the expiry date.
 * With no rule, the defaults are no weekdays, inactive, repeat every 1 and end of year. The
 * binding is read from the base class's holder field, and nothing is set up when it is null.
 */
package com.alteren;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.view.OneShotPreDrawListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.admin.R;
import com.alteren.view.TypSpinner;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdvancedDateFragment extends BaseParcelFragment<DateRule> {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final FragmentAdvancedDateBinding binding = (FragmentAdvancedDateBinding) this.holder;
        if (binding == null) {
           return;
        }

        // Resource IDs in Monday-to-Sunday order, so list position i holds weekday number i+1.
        Integer[] WEEKDAYSRessources = new Integer[]{Integer.valueOf(R.string.monday), Integer.valueOf((int) R.string.tuesday), Integer.valueOf((int) R.string.wednesday), Integer.valueOf((int) R.string.thursday), Integer.valueOf((int) R.string.friday), Integer.valueOf((int) R.string.saturday), Integer.valueOf((int) R.string.sunday)};
        List<String> WEEKDAYS = new ArrayList(7);
        for (int i = 0; i <= 6; i++) {
            WEEKDAYS.add(getString(WEEKDAYSRessources[i].intValue()));
        }

        // Every day starts unselected, and each name is checked non-null before it is wrapped.
        ArrayList<FormOption> optionsCompat = new ArrayList(CollectionsKt.collectionSizeOrDefault(WEEKDAYS, 10));
        for (Object item : WEEKDAYS) {
            String it = (String) item;
            Intrinsics.checkNotNull(it);
            optionsCompat.add(new FormOption(it, false));
        }

        // This list, with the selections marked below, is passed both to the adapter and to the
        // buttons' click listener.
        ArrayList<FormOption> options = new ArrayList<>(optionsCompat);

        DateRule rule = (DateRule) this.savedArgs;
        if (rule != null) {
            // Weekdays are stored as strings and parsed to ints, so a non-numeric entry makes
            // parseInt throw NumberFormatException.
            Iterable weekdays = rule.getWeekdays();
            if (weekdays != null) {
                int size = CollectionsKt.collectionSizeOrDefault(weekdays, 10);
                List<Integer> destination = new ArrayList(size);
                for (Object item : weekdays) {
                    String it = (String) item;
                    destination.add(Integer.valueOf(Integer.parseInt(it)));
                }
                // weekday numbers are 1-based
                for (Number it2 : (List<? extends Number>) destination) {
                    // A stored "3" selects index 2, Wednesday; a number outside 1 to 7 throws
                    // IndexOutOfBoundsException.
                    options.get(it2.intValue() - 1).selected = true;
                }
            }
        }
        FragmentCallback callback = new FragmentCallback(0, this);
        ViewBinderFunction listener2 = new ViewBinderFunction(0);
        MultiTask listener = new MultiTask(1, binding);
        OptionListAdapter adapter = new OptionListAdapter(options, callback, listener2, listener);
        RecyclerView daysRecyclerView = binding.advancedDateDaysRecyclerView;
        daysRecyclerView.setAdapter(adapter);
        boolean z = TypApp.instance.getResources().getBoolean(R.bool.isTablet);
        TypSpinner spinner = binding.advancedDateSpinner;
        // On tablets the day list gets 16 dp spacing and the spinner wraps its content; on phones
        // the spinner fills the width and a one-shot task runs on the list just before its first
        // draw.
        if (z) {
            int spacing = DimenUtils.dpToPx(16);
            daysRecyclerView.addItemDecoration(new SpacingDecoration(spacing));
            // WRAP_CONTENT
            spinner.getLayoutParams().width = -2;
        } else {
            // MATCH_PARENT
            spinner.getLayoutParams().width = -1;
            OneShotPreDrawListener.add(daysRecyclerView, new MultiTask(1, binding));
        }

        String week = getString(R.string.week);
        Intrinsics.checkNotNullExpressionValue(week, "getString(...)");
        FormOption weekOption = new FormOption(week, false);
        // Values 1 and 2 are what the rule's repeatUnit is matched against below.
        weekOption.value = 1;
        String day = getString(R.string.day);
        Intrinsics.checkNotNullExpressionValue(day, "getString(...)");
        FormOption dayOption = new FormOption(day, false);
        dayOption.value = 2;
        ArrayList units = CollectionsKt.arrayListOf(new FormOption[]{weekOption, dayOption});
        spinner.setModel(units);
        DateRule unitRule = (DateRule) this.savedArgs;
        if (unitRule != null) {
            Number unit = unitRule.getRepeatUnit();
            if (unit != null) {
                int unitValue = unit.intValue();
                FormOption selectedUnit = null;
                // Takes the first option whose value equals the stored unit, so repeatUnit 2
                // selects the day option at index 1; an unknown unit leaves the spinner's default
                // selection.
                for (Object item : units) {
                    Integer value = ((FormOption) item).value;
                    if (value != null && value.intValue() == unitValue) {
                        selectedUnit = (FormOption) item;
                        break;
                    }
                }
                if (selectedUnit != null) {
                    spinner.setSelection(units.indexOf(selectedUnit));
                }
            }
        }

        DateRule activeRule = (DateRule) this.savedArgs;
        // Only an explicit TRUE counts as active; null or FALSE leaves the inactive button
        // checked.
        boolean active = activeRule != null ? Intrinsics.areEqual(activeRule.getActive(), Boolean.TRUE) : false;
        CompoundButton activeCb = binding.advancedDateActiveCb;
        activeCb.setChecked(active);
        // Inactive is derived from the active button's state, so exactly one button of the pair
        // starts checked.
        boolean inactive = !activeCb.isChecked();
        binding.advancedDateInActiveCb.setChecked(inactive);

        DateRule repeatRule = (DateRule) this.savedArgs;
        String repeatEvery = null;
        if (repeatRule != null) {
            Integer every = repeatRule.getRepeatEvery();
            if (every != null) {
                repeatEvery = every.toString();
            }
        }
        EditText repeatEveryEt = binding.advancedDateRepeatEveryEt;
        // A null repeatEvery sets empty text, which the check below replaces with 1.
        repeatEveryEt.setText(repeatEvery);
        String currentRepeat = repeatEveryEt.getText().toString();
        if (currentRepeat == null || currentRepeat.length() == 0) {
            repeatEveryEt.setText("1");
        }

        Parcelable args = this.savedArgs;
        boolean endOfYear;
        if (args != null) {
            Integer expirationType = ((DateRule) args).getExpirationType();
            // Expiration type 0 means end of year; a null type or any other value selects the
            // expires-on button.
            if (expirationType == null || expirationType.intValue() != 0) {
                endOfYear = false;
            } else {
                endOfYear = true;
            }
        } else {
            endOfYear = true;
        }
        CompoundButton endOfYearCb = binding.advancedDateEndOfYearCb;
        endOfYearCb.setChecked(endOfYear);
        boolean expiresOn = !endOfYearCb.isChecked();
        CompoundButton expOnCb = binding.advancedDateExpOnCb;
        expOnCb.setChecked(expiresOn);
        // The listener is attached after both buttons are set, so the initial state does not fire
        // it; the date view's enabled state is applied directly below for that reason.
        expOnCb.setOnCheckedChangeListener(new CheckedChangeAction(this, binding, 0));
        boolean checked = expOnCb.isChecked();
        AppCompatTextView expireDateTv = binding.advancedDateExpireDateTv;
        expireDateTv.setEnabled(checked);
        // The date view is clickable and opaque only in expires-on mode, and is dimmed to half
        // alpha otherwise.
        expireDateTv.setAlpha(checked ? 1.0F : 0.5F);
        OptionsClickListener clickListener = new OptionsClickListener(this, binding, options, 0);
        binding.advancedDateButtonsView.setOnClickListener(clickListener);
        // default expiry: last day of the current year
        expireDateTv.setText(new DateTime().plusYears(1).withDayOfYear(1).withTimeAtStartOfDay().minusHours(1).toString("dd-MM-yyyy"));
        expireDateTv.setOnClickListener(new ClickDispatcher(2, this, binding));
        DateRule dateRule = (DateRule) this.savedArgs;
        if (dateRule != null) {
            String expirationDate = dateRule.getExpirationDate();
            if (expirationDate != null) {
                // A stored date in UTC ISO form replaces the default; the parsed DateTime is kept
                // as the view's tag and shown as dd-MM-yyyy, and no tag is set when the rule has
                // no date.
                DateTime time = DateTimeUtils.parseWithPattern(expirationDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                expireDateTv.setTag(time);
                expireDateTv.setText(DateTimeUtils.formatWithPattern("dd-MM-yyyy", time));
            }
        }
    }

    @Override
    public final ViewBinding createBinding() {
        // Inflates without a parent, then looks up each required child in turn; every view that is
        // found moves id on to the next one checked.
        View view = getLayoutInflater().inflate(R.layout.fragment_advanced_date, null, false);
        int id = R.id.advancedDateActiveCb;
        RadioButton activeCb = (RadioButton) ViewBindings.findChildViewById(view, R.id.advancedDateActiveCb);
        if (activeCb != null) {
            id = R.id.advancedDateButtonsView;
            ButtonsView buttonsView = (ButtonsView) ViewBindings.findChildViewById(view, R.id.advancedDateButtonsView);
            if (buttonsView != null) {
                id = R.id.advancedDateDaysRecyclerView;
                RecyclerView daysRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.advancedDateDaysRecyclerView);
                if (daysRecyclerView != null) {
                    id = R.id.advancedDateEndOfYearCb;
                    RadioButton endOfYearCb = (RadioButton) ViewBindings.findChildViewById(view, R.id.advancedDateEndOfYearCb);
                    if (endOfYearCb != null) {
                        id = R.id.advancedDateExpOnCb;
                        RadioButton expOnCb = (RadioButton) ViewBindings.findChildViewById(view, R.id.advancedDateExpOnCb);
                        if (expOnCb != null) {
                            id = R.id.advancedDateExpireDateTv;
                            AppCompatTextView expireDateTv = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.advancedDateExpireDateTv);
                            if (expireDateTv != null) {
                                id = R.id.advancedDateInActiveCb;
                                RadioButton inActiveCb = (RadioButton) ViewBindings.findChildViewById(view, R.id.advancedDateInActiveCb);
                                if (inActiveCb != null) {
                                    id = R.id.advancedDateRepeatEveryEt;
                                    EditText repeatEveryEt = (EditText) ViewBindings.findChildViewById(view, R.id.advancedDateRepeatEveryEt);
                                    if (repeatEveryEt != null) {
                                        id = R.id.advancedDateSpinner;
                                        TypSpinner spinner = (TypSpinner) ViewBindings.findChildViewById(view, R.id.advancedDateSpinner);
                                        if (spinner != null) {
                                            return new FragmentAdvancedDateBinding((LinearLayout) view, activeCb, buttonsView,
                                                    daysRecyclerView, endOfYearCb, expOnCb, expireDateTv, inActiveCb,
                                                    repeatEveryEt, spinner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first view that was not found, so the message reports that resource
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
