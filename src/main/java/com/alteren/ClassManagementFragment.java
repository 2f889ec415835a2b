/*
 * Shows one class event in a pager of pages, with edit, message and cancel or delete controls, all
 * backed by a ClassDetailsViewModel that is created lazily. onCreate copies the event's id into
 * the view model before any view exists. onViewCreated then wires the pager, the title tabs and
 * the buttons onto the views that createBinding looked up. It also registers one observer for the
 * view model's results and one for its commands. If no event was supplied, the screen shows a
 * data-error title and navigates back. onDestroyView clears the binding field.
 */
package com.alteren;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.ClassEventsDao;
import com.alteren.network.responsedaos.UserPermissionsDao;
import com.alteren.view.UnderlinePageIndicator;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ClassManagementFragment extends BaseFragment<ClassDetailsViewModel, Void, ClassEventsDao.ClassEvent> {
    public AlertDialogBuilder binding;
    /**
     * The view model is created on the first getValue. The three FragmentActivityViewModelProvider
     * instances, told apart by 0, 1 and 2, fill the store, creation-extras and factory producer
     * slots in that argument order.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClassDetailsViewModel.class), new FragmentActivityViewModelProvider(this, 0), new FragmentActivityViewModelProvider(this, 1), new FragmentActivityViewModelProvider(this, 2));

    @Override
    public final void onCreate(Bundle bundle) {
        Integer id;
        // The id stays 0 when there is no event or when the event's id is null.
        int i = 0;
        super.onCreate(bundle);
        ClassDetailsViewModel viewModel = getViewModel();
        ClassEventsDao.ClassEvent classEvent = (ClassEventsDao.ClassEvent) this.fragmentModel;
        if (classEvent != null && (id = classEvent.getId()) != null) {
            i = id;
        }
        boolean needsClassIdUpdate;
        // A reload happens only when the view model already held a nonzero id that differs from
        // the new one. For example, held 12 and new 15 reloads. Held 12 and new 12 keeps the
        // loaded details. Held 0, as in a fresh view model, does not reload here.
        if (viewModel.classId != 0 && viewModel.classId != i) {
            needsClassIdUpdate = true;
        } else {
            needsClassIdUpdate = false;
        }
        // The id is written whether or not a reload follows, so the next onCreate compares against
        // this event.
        viewModel.classId = i;
        if (needsClassIdUpdate) {
            viewModel.loadClassDetails(false);
        }
    }

    @Override
    public final ClassDetailsViewModel getViewModel() {
        return (ClassDetailsViewModel)this.viewModel$delegate.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        // Both permission flags default to false, so the edit and bottom buttons stay hidden while
        // permissions are null.
        boolean editNotClassEvent = false;
        Intrinsics.checkNotNullParameter(v, "view");
        super.onViewCreated(v, bundle);
        FragmentClassManagementBinding viewBinding = (FragmentClassManagementBinding)this.viewBinding;
        // With no view binding the method returns here, so neither the data-error fallback nor the
        // command observer at the end is set up.
        if(viewBinding == null) {
            return;
        }

        ClassEventsDao.ClassEvent classEvent = (ClassEventsDao.ClassEvent) this.fragmentModel;
        // Used only as a marker. It becomes Unit.INSTANCE when the event branch finishes. Null
        // afterwards means no event was supplied.
        Unit binding = null;

        if(classEvent != null) {
            FragmentManager childFragmentManager = this.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            ClassManagementPagerAdapter fragmentPagerAdapter = new ClassManagementPagerAdapter(childFragmentManager, classEvent);
            ViewPager classManagementViewPager = viewBinding.classManagementViewPager;
            classManagementViewPager.setAdapter(fragmentPagerAdapter);
            PagerAdapter adapter2 = classManagementViewPager.getAdapter();
            // The offscreen limit is set to the adapter's page count so every page is kept alive.
            // For example, a count of 3 keeps all three pages. A null adapter gives 0.
            classManagementViewPager.setOffscreenPageLimit(adapter2 != null ? adapter2.getCount() : 0);
            AppCompatImageView classManagementBackImg = viewBinding.classManagementBackImg;
            // The back image and the back text get the same listener class, selected by 0 and 1.
            ClientDialogClickListener viewClickListener = new ClientDialogClickListener(this, 0);
            classManagementBackImg.setOnClickListener(viewClickListener);
            TextView backTv = viewBinding.backTv;
            ClientDialogClickListener viewClickListener2 = new ClientDialogClickListener(this, 1);
            backTv.setOnClickListener(viewClickListener2);
            Context context = this.requireContext();
            TextView pagerTitleTv1 = viewBinding.pagerTitleTv1;
            TextView pagerTitleTv2 = viewBinding.pagerTitleTv2;
            TextView pagerTitleTv3 = viewBinding.pagerTitleTv3;
            UnderlinePageIndicator pageIndicator = viewBinding.classManagementTitleIndicator;
            // Exactly three title views are handed to bindPagerTitles together with the pager and
            // the underline indicator.
            List pagerTitleList = CollectionsKt.listOf(new TextView[]{pagerTitleTv1, pagerTitleTv2, pagerTitleTv3});
            FormFields.bindPagerTitles(context, classManagementViewPager, pagerTitleList, pageIndicator);
            ClassManagementObserver observer = new ClassManagementObserver(this, 0);
            ViewExtensionsKt.observeLiveDataOnce(this, this.getViewModel().resultLiveData, observer);

            AppCompatTextView editClassBtn = viewBinding.editClassBtn;
            // ClickDispatcher case 7 is given the event itself, so the edit action receives this
            // class event directly.
            ClickDispatcher viewClickListener3 = new ClickDispatcher(7, this, classEvent);
            editClassBtn.setOnClickListener(viewClickListener3);
            ClientDialogClickListener viewClickListener4 = new ClientDialogClickListener(this, 2);
            viewBinding.sendMessageBtn.setOnClickListener(viewClickListener4);
            UserSession settings = this.settings;
            // Permissions come from the shared UserSession. If they are null, getEditClassEvent is
            // never called and the edit button hides.
            UserPermissionsDao.UserPermissionsDaoData userPermissions = settings.permissions;
            boolean editClassPermission = false;
            if (userPermissions != null) {
                editClassPermission = userPermissions.getEditClassEvent();
            }
            ViewExtensionsKt.setVisible(editClassBtn, editClassPermission);
            EventConfirmListener bottomClickListener = new EventConfirmListener(this, 0);
            ButtonsView bottomBtn = viewBinding.bottomBtn;
            // Left (style 1) cancels the class, right (style 2) deletes it: EventConfirmListener's
            // which 1 and 2.
            ButtonsModel bottomModel = new ButtonsModel();
            bottomModel.leftTextRes = R.string.Cancel_class;
            bottomModel.rightTextRes = R.string.Delete_class;
            bottomModel.rightStyle = 2;
            bottomBtn.setModel(bottomModel);
            bottomBtn.setOnClickListener(bottomClickListener);
            // The bottom cancel and delete bar is gated by the same getEditClassEvent flag, read
            // again from settings.
            userPermissions = settings.permissions;
            if (userPermissions != null) {
                editNotClassEvent = userPermissions.getEditClassEvent();
            }
            ViewExtensionsKt.setVisible(bottomBtn, editNotClassEvent);
            binding = Unit.INSTANCE;
        }

        // The event was missing, so the screen shows the data-error title and goes back. Execution
        // still continues to register the command observer below.
        if (binding == null) {
            this.setActivityTitle(this.getString(R.string.Data_error));
            NavigationUtils.navigateBack(this);
        }
        ClassDetailsViewModel viewModel = this.getViewModel();
        ClassManagementObserver commandObserver = new ClassManagementObserver(this, 1);
        // Commands from the view model's handler are routed to ClassManagementObserver case 1.
        // This observer is registered whether or not an event was present.
        ViewExtensionsKt.observeCommand(this, viewModel.handler, commandObserver);
    }

    @Override
    public final ViewBinding createBinding() {
        // The layout is inflated with no parent and is not attached, so the root gets no layout
        // params from a container here.
        View layout = this.getLayoutInflater().inflate(R.layout.fragment_class_management, null, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first one missing. For example, if bottomBtn is absent, id is R.id.bottomBtn when the
        // throw runs.
        int id = R.id.backTv;
        TextView backTv = (TextView) ViewBindings.findChildViewById(layout, R.id.backTv);
        if(backTv != null) {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(layout, R.id.barrier);
            if(barrier != null) {
                id = R.id.bottomBtn;
                ButtonsView bottomBtn = (ButtonsView) ViewBindings.findChildViewById(layout, R.id.bottomBtn);
                if(bottomBtn != null) {
                    id = R.id.classManagementBackImg;
                    AppCompatImageView backImg = (AppCompatImageView) ViewBindings.findChildViewById(layout, R.id.classManagementBackImg);
                    if(backImg != null) {
                        id = R.id.classManagementTitleIndicator;
                        UnderlinePageIndicator titleIndicator = (UnderlinePageIndicator) ViewBindings.findChildViewById(layout, R.id.classManagementTitleIndicator);
                        if(titleIndicator != null) {
                            id = R.id.classManagementTitleIndicatorLayout;
                            ConstraintLayout indicatorLayout = (ConstraintLayout) ViewBindings.findChildViewById(layout, R.id.classManagementTitleIndicatorLayout);
                            if(indicatorLayout != null) {
                                id = R.id.classManagementViewPager;
                                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(layout, R.id.classManagementViewPager);
                                if(viewPager != null) {
                                    id = R.id.editClassBtn;
                                    AppCompatTextView editBtn = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.editClassBtn);
                                    if(editBtn != null) {
                                        id = R.id.pagerTitleTv1;
                                        TextView titleTv1 = (TextView) ViewBindings.findChildViewById(layout, R.id.pagerTitleTv1);
                                        if(titleTv1 != null) {
                                            id = R.id.pagerTitleTv2;
                                            TextView titleTv2 = (TextView) ViewBindings.findChildViewById(layout, R.id.pagerTitleTv2);
                                            if(titleTv2 != null) {
                                                id = R.id.pagerTitleTv3;
                                                TextView titleTv3 = (TextView) ViewBindings.findChildViewById(layout, R.id.pagerTitleTv3);
                                                if(titleTv3 != null) {
                                                    id = R.id.sendMessageBtn;
                                                    AppCompatTextView sendMessageBtn = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.sendMessageBtn);
                                                    if(sendMessageBtn != null) {
                                                        id = R.id.visibilityWarningTv;
                                                        AppCompatTextView visibilityWarning = (AppCompatTextView) ViewBindings.findChildViewById(layout, R.id.visibilityWarningTv);
                                                        if(visibilityWarning != null) {
                                                            // This line is reached only when all thirteen
                                                            // lookups return non-null. The root is cast to
                                                            // ConstraintLayout.
                                                            return new FragmentClassManagementBinding(((ConstraintLayout)layout), backTv, bottomBtn, backImg, titleIndicator, viewPager, editBtn, titleTv1, titleTv2, titleTv3, sendMessageBtn);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever any lookup returned null. getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(layout.getResources().getResourceName(id)));
    }
}
