/*
 * Builds the calendar screen. It shows a header with a horizontal day strip, a month title,
 * previous and next arrows and three filter tabs, the event list from BaseListFragment, and a
 * floating add button. onViewCreated wires every view to the CalendarViewModel and the session
 * view model. Clicks go to listener objects that call back into this fragment, and the view
 * model's state, command, filter and events streams are observed to redraw the header and list.
 * Row taps arrive through bind or onItemClick, and both pass to handleEventClick, which offers a
 * restore dialog, opens an appointment or selects the event.
 */
package com.alteren;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.ui.base.BaseActivity;
import com.alteren.ui.calendar.CalendarRow;
import com.alteren.view.RedIndicatorImageView;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CalendarFragment extends BaseListFragment<CalendarViewModel, CalendarRowModel, Void> implements ScreenComponent {
    public static final int START_INDEX = 0;
    /**
     * The CalendarViewModel is not built here. createViewModelLazy builds it on the first getValue
     * call from the three ViewModelSourceLambda suppliers (kinds 0, 1 and 2), and every later call
     * returns that same instance.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(CalendarViewModel.class), new ViewModelSourceLambda(this, 0),
            new ViewModelSourceLambda(this, 1), new ViewModelSourceLambda(this, 2));

    /**
     * Picks one of three outcomes in order: status 2 shows the restore dialog, otherwise an
     * appointment opens its own screen, otherwise the row becomes the session's selected event.
     * The holder is checked for null but plays no part in the choice.
     */
    public final void handleEventClick(CalendarRowModel calendarRowModel, ListItemHolder holder) {
        Intrinsics.checkNotNullParameter(calendarRowModel, "data");
        Intrinsics.checkNotNullParameter(holder, "holder");
        ClassEventsDao.ClassEvent classEvent = calendarRowModel.classEvent;
        Integer status = classEvent.getStatus();
        // Status is an Integer that may be null. A null status skips the dialog branch without
        // unboxing, so the event falls through to the appointment and selection checks.
        if (status != null && status.intValue() == 2) {
            AlertDialogBuilder newDialog = newDialog();
            // When newDialog returns null, the tap has no effect.
            if (newDialog != null) {
                newDialog.setMessage(getString(com.alteren.admin.R.string.cancelled_class_restore_dialog_message));
                newDialog.setNegativeButton(com.alteren.admin.R.string.Cancel, new DismissClickListener(7));
                // The positive-button listener keeps both the fragment and the row, so the restore
                // acts on this exact event.
                RestoreDialogClickListener restoreDialogClickListener = new RestoreDialogClickListener(this, calendarRowModel);
                newDialog.setPositiveButton("Restore", restoreDialogClickListener);
                newDialog.show();
            }
        } else if (classEvent.isAppointment()) {
            // Without an attached BaseActivity the appointment screen cannot be loaded, so the tap
            // is dropped.
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                ModelFragment<ClassEventsDao.ClassEvent> appointmentFragment = new AppointmentFragment();
                appointmentFragment.setFragmentModel(classEvent);
                baseActivity.loadFragmentByType(appointmentFragment);
            }
        } else {
            // Setting the value on the session view model hands the row to whoever observes
            // selectedEvent; this method does nothing else in this case.
            getSessionViewModel().selectedEvent.setValue(calendarRowModel);
        }
    }

    public final void updateMonthTitle(DialogContentHolder dialogContentHolder) {
        // The title is the full month name of currentDate, a space, then its year. Locale.ENGLISH
        // fixes the month name regardless of the device language.
        String year = getViewModel().currentDate.monthOfYear().getAsText(Locale.ENGLISH) + " " + getViewModel().currentDate.getYear();
        dialogContentHolder.monthNameTv.setText(year);
    }

    @Override
    public final CalendarViewModel getViewModel() {
        return (CalendarViewModel) this.viewModelLazy.getValue();
    }

    public final void bind(ListItem listItem, ListItemHolder holder, int index) {
        // The index is ignored; this takes the same path as onItemClick.
        handleEventClick((CalendarRowModel) listItem, holder);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Inflated with a null root and attachToRoot set to false, so the header has no parent
        // yet. It is added to headerContainer by hand once every child view has been found.
        View headerView = getLayoutInflater().inflate(com.alteren.admin.R.layout.calendar_header, null, false);

        // Each lookup first stores its id in id. If any lookup returns null, the nesting falls
        // through to the throw at the end, which then names exactly the id that was missing.
        int id = com.alteren.admin.R.id.calendarDaysRecyclerView;

        RecyclerView recyclerView = (RecyclerView) ViewFinder.find(id, headerView);
        if (recyclerView != null) {
            id = com.alteren.admin.R.id.calendarMonthNameTv;

            TextView textView = (TextView) ViewFinder.find(id, headerView);
            if (textView != null) {
                id = com.alteren.admin.R.id.filterAllTv;

                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(id, headerView);
                if (appCompatTextView != null) {
                    id = com.alteren.admin.R.id.filterAppointmentsTv;

                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(id, headerView);
                    if (appCompatTextView2 != null) {
                        id = com.alteren.admin.R.id.filterClassesTv;

                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(id, headerView);
                        if (appCompatTextView3 != null) {
                            id = com.alteren.admin.R.id.filterImg;

                            RedIndicatorImageView redIndicatorImageView = (RedIndicatorImageView) ViewFinder.find(id, headerView);
                            if (redIndicatorImageView != null) {
                                id = com.alteren.admin.R.id.nextMonthImg;

                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(id, headerView);
                                if (appCompatImageView != null) {
                                    id = com.alteren.admin.R.id.previousMonthImg;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(id, headerView);
                                    if (appCompatImageView2 != null) {
                                        id = com.alteren.admin.R.id.titleTv;

                                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(id, headerView);
                                        if (appCompatTextView4 != null) {

                                            // The root of calendar_header must be a LinearLayout,
                                            // or this cast fails.
                                            DialogContentHolder dialogContentHolder = new DialogContentHolder(
                                                    (LinearLayout) headerView,
                                                    recyclerView, textView, appCompatTextView, appCompatTextView2,
                                                    appCompatTextView3, redIndicatorImageView, appCompatImageView,
                                                    appCompatImageView2);

                                            this.headerContainer.addView(headerView);

                                            // Each filter tab is paired with its position: 0 for
                                            // the all tab, 1 for appointments, 2 for classes.
                                            // ClickDispatcher kind 5 receives the whole pair on a
                                            // click.
                                            final Pair pair = new Pair(appCompatTextView, 0);
                                            final Pair pair2 = new Pair(appCompatTextView2, 1);
                                            Pair[] tmpArray = new Pair[]{pair, pair2, new Pair(appCompatTextView3, 2)};

                                            // The same list goes to UiUpdateLambda below, so the
                                            // tabs that raise clicks are the ones updated when the
                                            // state changes.
                                            ArrayList<Pair> filterArrayList = CollectionsKt.arrayListOf(tmpArray);

                                            for (Pair filterPair : filterArrayList) {
                                                ((AppCompatTextView) filterPair.getFirst()).setOnClickListener(
                                                        new ClickDispatcher(5, this, filterPair));
                                            }
                                            // Both observers are tied to this fragment. View-model
                                            // commands go to ClassEventsLambda kind 3, and changes
                                            // to the session filterState go to kind 4.
                                            ViewExtensionsKt.observeCommand(this, getViewModel().command,
                                                    new ClassEventsLambda(this, 3));
                                            ViewExtensionsKt.observeCommand(this, getSessionViewModel().filterState,
                                                    new ClassEventsLambda(this, 4));

                                            // Collect the state and bind to view
                                            ViewExtensionsKt.collectState(this, getViewModel().state,
                                                    new UiUpdateLambda(dialogContentHolder, filterArrayList, this, 1));


                                            ((AppCompatImageView) dialogContentHolder.previousMonthImg).setOnClickListener(
                                                    new ClickListenerLambda(this, 1));
                                            ((AppCompatImageView) dialogContentHolder.nextMonthImg).setOnClickListener(
                                                    new ClickListenerLambda(this, 2));
                                            ((RedIndicatorImageView) dialogContentHolder.filterImg).setOnClickListener(
                                                    new ClickListenerLambda(this, 3));
                                            // The day-strip adapter is built over the view model's
                                            // days list, which is the same list searched below for
                                            // the selected date's index.
                                            ArrayList dates = getViewModel().days;
                                            TaggedDispatcher dateDispatcher =
                                                    new TaggedDispatcher(2, this, dialogContentHolder);
                                            MultiActionCallback multiActionCallback = new MultiActionCallback(9, this);
                                            ModelRecyclerAdapter daysAdapter =
                                                    new ModelRecyclerAdapter(dates, dateDispatcher);

                                            // viewFactory is assigned before the adapter is
                                            // attached to the RecyclerView, so the first layout
                                            // already uses MultiActionCallback kind 9.
                                            daysAdapter.viewFactory = multiActionCallback;
                                            daysAdapter.matchParentWidth = false;

                                            ((RecyclerView) dialogContentHolder.daysRecyclerView).setAdapter(daysAdapter);
                                            RecyclerView rv = (RecyclerView) dialogContentHolder.daysRecyclerView;
                                            CalendarViewModel viewModel = getViewModel();

                                            // indexOf compares with equals, so selectedDate() must
                                            // equal an element of days to be found; otherwise the
                                            // result is -1.
                                            int index = viewModel.days.indexOf(viewModel.selectedDate());

                                            rv.scrollToPosition(index);

                                            // create circle floating button
                                            Context context = getContext();

                                            ImageView fab = new ImageView(context);
                                            fab.setId(View.generateViewId());
                                            fab.setImageResource(2131231017);
                                            // The icon is tinted red, while the circle background
                                            // is tinted white by setBackgroundTintRes.
                                            fab.setColorFilter(getColorAttr(com.alteren.admin.R.color.red));
                                            fab.setBackgroundResource(com.alteren.admin.R.drawable.shape_circle_red);
                                            ViewExtensionsKt.setBackgroundTintRes(fab, com.alteren.admin.R.color.white);
                                            fab.setElevation(DimenUtils.dp(20));
                                            int padding = DimenUtils.dp(10);
                                            fab.setPadding(padding, padding, padding, padding);
                                            // The fragment's root view must be a ConstraintLayout.
                                            // The button is added at 40 by 40 dp and then placed
                                            // with constraints.
                                            ConstraintLayout viewGroup = (ConstraintLayout) view;
                                            viewGroup.addView(fab,
                                                    new ViewGroup.LayoutParams(DimenUtils.dp(40),
                                                            DimenUtils.dp(40)));

                                            ConstraintSet constraints =
                                                    new ConstraintSet();
                                            // clone runs after addView, so the copied constraint
                                            // set already includes the new button.
                                            constraints.clone(viewGroup);
                                            // In ConstraintSet, 4 is BOTTOM, 2 is RIGHT and 0 is
                                            // PARENT_ID. These two calls pin the button 20 dp
                                            // above the parent's bottom edge and 20 dp in from its
                                            // right edge.
                                            constraints.connect(fab.getId(), 4, 0, 4, DimenUtils.dp(20));
                                            constraints.connect(fab.getId(), 2, 0, 2, DimenUtils.dp(20));
                                            constraints.applyTo(viewGroup);

                                            fab.setOnClickListener(new ClickListenerLambda(this, 0));

                                            UserPermissionsDao.UserPermissionsDaoData permissions = UserSession.permissions;
                                            // The button is visible only when permissions are
                                            // loaded and allow creating class events; a null
                                            // permissions object hides it.
                                            boolean create = permissions != null ? permissions.getCreateClassEvent() : false;
                                            ViewExtensionsKt.setVisible(fab, create);
                                            MutableLiveData liveDataHolder = getViewModel().events;
                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                            CaseDispatcher caseDispatcher =
                                                    new CaseDispatcher(5, this, dialogContentHolder);

                                            // The observer uses the view lifecycle owner, so
                                            // updates stop when this view is destroyed. Events
                                            // reach CaseDispatcher kind 5 together with the header
                                            // holder.
                                            liveDataHolder.observe(viewLifecycleOwner,
                                                    new ObserverAdapter(3, caseDispatcher));
                                            // The container is cleared first, so it holds the
                                            // no-classes layout only once even if it already had
                                            // views.
                                            emptyStateContainer.removeAllViews();
                                            View.inflate(getContext(), com.alteren.admin.R.layout.calendar_no_classes_layout, emptyStateContainer);
                                            int padding15 = DimenUtils.dp(15);
                                            // Only the left and right padding change, to 15 dp;
                                            // the top and bottom padding keep their current
                                            // values.
                                            this.recyclerView.setPadding(padding15, this.recyclerView.getPaddingTop(), padding15, this.recyclerView.getPaddingBottom());
                                            RecyclerView rv2 = this.recyclerView;

                                            int padding10 = DimenUtils.dp(10);
                                            rv2.addItemDecoration(new SpacingDecoration(padding10, 0, 6, 0));
                                            // Called last so the title shows the view model's
                                            // current month as soon as the header appears.
                                            updateMonthTitle(dialogContentHolder);
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that lookup's id, and
        // getResourceName turns it into a readable name for the message.
        String resourceId = headerView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    @Override
    public final void onItemClick(Object item, ListItemHolder holder, int position) {
        // Handled the same way as bind; the position is ignored.
        handleEventClick((CalendarRowModel) item, holder);
    }

    @Override
    public final ModelView createItemView(int type) {
        // Every row is built the same way, and type is ignored. Delete, edit and cancel actions
        // come back to this fragment through ClassEventsLambda kinds 0, 1 and 2.
        CalendarRow calendarRow = new CalendarRow(requireContext(), null, 0);
        calendarRow.setOnDeleteClicked(new ClassEventsLambda(this, 0));
        calendarRow.setOnEditClicked(new ClassEventsLambda(this, 1));
        calendarRow.setOnCancelClicked(new ClassEventsLambda(this, 2));
        return calendarRow;
    }
}
