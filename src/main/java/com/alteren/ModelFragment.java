/*
 * Base screen fragment parameterized by a Parcelable model that travels in its arguments under
 * FRAGMENT_MODEL: setFragmentModel stores it there and onCreate reads it back. Subclasses supply
 * their view through createBinding, and the binding is kept until the view or the fragment is
 * destroyed. Actions held in the AnimationHolder's queue are drained on every start and resume.
 * View models are obtained lazily, and the preview one carries parameters to bottom sheets whose
 * result listener is kept here. Dialog helpers work against the hosting BaseActivity and return
 * null when the fragment is detached.
 */
package com.alteren;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.OneShotPreDrawListener;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alteren.admin.R;
import com.alteren.ui.base.BaseActivity;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

public class ModelFragment<FragmentModel extends Parcelable> extends Fragment implements StateHost {
   /**
    * Holds the queue that onStart and onResume drain, so work queued while the fragment is not
    * active runs once it starts or resumes.
    */
   public final AnimationHolder actionQueue;
   /**
    * Read from the FRAGMENT_MODEL argument in onCreate or set directly by setFragmentModel; null
    * when the fragment has no arguments.
    */
   public FragmentModel fragmentModel;
   /**
    * Binding returned by createBinding; cleared in onDestroyView and onDestroy so the destroyed
    * view is not kept.
    */
   public ViewBinding viewBinding;
   /**
    * Both flags are written by onCreateAnimation: the first marks that a transition was asked for,
    * the second that no animation resource was loaded for it.
    */
   public boolean animationRequested;
   public boolean noAnimation;
   /**
    * Lazily created MainViewModel, read through getSessionViewModel.
    */
   public final Lazy sessionViewModel;

   public final int firstRequestCode;

   public final int secondRequestCode;

   /**
    * Listener for the bottom sheet most recently opened through showResultSheet or submitAndShow.
    */
   public DropInActionListener resultListener;
   /** Set when a result arrived that makes the next progress indicator unnecessary. */
   public final androidx.lifecycle.MutableLiveData<Boolean> preventNextProgress = new androidx.lifecycle.MutableLiveData<>();
   public DialogClickHandler clickHandler;
   /** What the screen keeps for the option sheet it opened (read by BaseActivity.deliverResult). */
   public Object pendingDialog;
   /**
    * True by default; while set, onViewCreated registers a one-time pre-draw task for the new
    * view.
    */
   public boolean shouldAnimateIn;

   /**
    * Set only by markStopped.
    */
   public boolean stopped;
   /**
    * Session captured once at construction; onViewCreated fetches the session again instead of
    * reading this field.
    */
   public final UserSession settings;
   /**
    * Lazily created PreviewViewModel whose repository receives the parameters of each sheet opened
    * here.
    */
   public final Lazy previewViewModel;

   public ModelFragment() {
      this.actionQueue = new AnimationHolder(this);
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SharedViewModel.class),
              new ViewModelLambda(this, 0), new ViewModelLambda(this, 1), new ViewModelLambda(this, 2));
      this.sessionViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
              new ViewModelLambda(this, 3), new ViewModelLambda(this, 4), new ViewModelLambda(this, 5));
      this.firstRequestCode = 1;
      this.secondRequestCode = 2;
      this.shouldAnimateIn = true;
      this.settings = ColorResolver.getSession();
      this.previewViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreviewViewModel.class),
              new ViewModelLambda(this, 6), new ViewModelLambda(this, 7), new ViewModelLambda(this, 8));
   }

   /**
    * Builds, shows and returns a warning dialog from args, or returns null when the fragment has
    * no activity. Each required child of the inflated layout is looked up in turn, and missingId
    * always holds the id being checked. So if, say, the icon image is absent, the exception names
    * R.id.iconImg and no dialog is shown.
    */
   public static AlertDialogBuilder showWarningDialog(ModelFragment s, WarningArgs args) {
      BaseActivity act = (BaseActivity)s.getActivity();
      AlertDialogBuilder dlg = null;
      Unit modelSet = null;
      if (act != null) {
         dlg = new AlertDialogBuilder(act);

         // Initialize custom view
         LayoutInflater inflater = dlg.getLayoutInflater();
         View view = inflater.inflate(R.layout.warning_dialog, null, false);
         int missingId = R.id.aboveButtonsLayout;
         if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.aboveButtonsLayout) != null) {
            missingId = R.id.buttons_view;
            ButtonsView buttonsView = (ButtonsView) ViewBindings.findChildViewById(view, R.id.buttons_view);
            if (buttonsView != null) {
               missingId = R.id.iconImg;
               ImageView iconImg = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImg);
               if (iconImg != null) {
                  missingId = R.id.messageTv;
                  TextView messageTv = (TextView) ViewBindings.findChildViewById(view, R.id.messageTv);
                  if (messageTv != null) {
                     missingId = R.id.titleTv;
                     TextView titleTv = (TextView) ViewBindings.findChildViewById(view, R.id.titleTv);
                     if (titleTv != null) {
                        LinearLayout root = (LinearLayout) view;
                        WarningDialogBinding binding = new WarningDialogBinding(root, buttonsView, iconImg, messageTv, titleTv);
                        titleTv.setText(args.title);
                        TextViewStyler.apply(titleTv);

                        // The icon is shown only when args.icon is set; an explicit iconHeight
                        // fixes the height in pixels and lets the width follow the image.
                        Number icon = args.icon;
                        iconImg.setVisibility(icon == null ? View.GONE : View.VISIBLE);
                        if (icon != null) {
                           iconImg.setImageResource(icon.intValue());
                        }

                        Number iconHeight = args.iconHeight;
                        if (iconHeight != null) {
                           int height = iconHeight.intValue();
                           iconImg.getLayoutParams().height = height;
                           iconImg.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }

                        // Runs a one-time task with the binding just before the layout's first
                        // draw.
                        OneShotPreDrawListener.add(root, new MultiTask(2, binding));
                        Unit unit = Unit.INSTANCE;
                        boolean closable = args.closable;
                        String buttonText = args.buttonText;
                        Unit labelBtn;

                        // A buttonText takes priority: it becomes the right-hand button with style
                        // 3 and the closable flag, and args.buttonsModel is then ignored.
                        if (buttonText != null) {
                           ButtonsModel btnModel = new ButtonsModel();
                           btnModel.rightText = buttonText;
                           btnModel.rightStyle = 3;
                           btnModel.closable = closable;
                           buttonsView.setModel(btnModel);
                           labelBtn = unit;
                        } else {
                           labelBtn = null;
                        }

                        // Fall back to the caller's button model, hide the buttons if there is none
                        if (labelBtn == null) {
                           ButtonsModel btnModel = args.buttonsModel;
                           if (btnModel != null) {
                              btnModel.closable = closable;
                              buttonsView.setModel(btnModel);
                              modelSet = unit;
                           }

                           if (modelSet == null) {
                              buttonsView.setVisibility(View.GONE);
                           }
                        }

                        DialogBinding dialogBinding = dlg.binding;
                        // The builder's content container is emptied first so only the warning
                        // layout sits inside it.
                        dialogBinding.contentContainer.removeAllViews();
                        dialogBinding.contentContainer.addView(root,
                                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        messageTv.setText(args.message);
                        buttonsView.setOnClickListener(new DialogClickHandler(0, args, dlg));
                        dlg.show();
                        return dlg;
                     }
                  }
               }
            }
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return dlg;
   }

   /**
    * Goes back from the fragment's screen to the previous one; does nothing when detached.
    */
   public static void popBack(Fragment fragment) {
      BaseActivity activity = (BaseActivity) fragment.getActivity();
      if (activity != null) {
         activity.navigateBack();
      }
   }

   /**
    * Posts to the main looper even when already on the main thread, so the kind-1 UiTask runs
    * after the current message finishes.
    */
   public static void scheduleUpdate(ModelFragment fragment) {
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new UiTask(1, fragment, false));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Null when no arguments were set; setFragmentModel puts the model under this key, so it is
      // read back here whenever the fragment is created.
      fragmentModel = getArguments() != null ? (FragmentModel) getArguments().getParcelable("FRAGMENT_MODEL") : null;
   }

   @Override
   public final Animation onCreateAnimation(int transition, boolean enter, int transit) {
      Animation animation;
      if (transit != 0) {
         animation = AnimationUtils.loadAnimation(getContext(), transit);
      } else {
         animation = null;
      }

      this.animationRequested = true;
      this.noAnimation = animation == null;
      if (animation == null) {
         return null;
      } else {
         if (enter) {
            animation.setAnimationListener(new EnterAnimationListener(this, transit));
         } else {
            animation.setAnimationListener(new ExitAnimationListener(this));
         }

         return animation;
      }
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // createBinding is the subclass hook; the default returns null, which leaves the fragment
      // without a view.
      ViewBinding binding = createBinding();
      if (binding != null) {
         viewBinding = binding;
         return binding.getRoot();
      }
      return null;
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.viewBinding = null;
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      this.viewBinding = null;
   }

   @Override
   public void onPause() {
      super.onPause();
      String msg = "onPause ".concat(this.getClass().getName());
      AppLog.INSTANCE.log(msg);
      CrashLogger.getInstance().log(msg);
   }

   @Override
   public void onResume() {
      super.onResume();
      String msg = "onResume ".concat(this.getClass().getName());
      AppLog.INSTANCE.log(msg);
      CrashLogger.getInstance().log(msg);

      // Run the actions queued while the fragment was not resumed
      while(true) {
         // The queue is re-read and polled until empty, so actions enqueued by an invoked action
         // also run in this same pass.
         ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.actionQueue.queue;
         if (queue.isEmpty()) {
            return;
         }
         ((Action)queue.poll()).invoke();
      }
   }

   @Override
   public final void onStart() {
      super.onStart();
      while(true) {
         // Same drain as onResume, so queued actions also run as soon as the fragment is started.
         ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.actionQueue.queue;
         if (queue.isEmpty()) {
            return;
         }
         ((Action)queue.poll()).invoke();
      }
   }

   @Override
   public void onViewCreated(View mView, Bundle savedInstanceState) {
      super.onViewCreated(mView, savedInstanceState);
      // Uploads the stored FIREBASE_TOKEN only when the session says no token has been uploaded
      // and a token was saved; with no saved token nothing is sent.
      if (!ColorResolver.getSession().tokenUploaded) {
         // Get FCM token and upload
         String fcmToken = PreferenceUtils.getAppPreferences().getString("FIREBASE_TOKEN", null);
         if (fcmToken != null) {
            AppComponent dependencies = TypApp.dependencies;
            dagger.internal.Provider<Object> uploaderProvider = dependencies.providerForId2;
            FcmTokenRepository uploader = (FcmTokenRepository)uploaderProvider.get();
            MultiActionCallback callback = new MultiActionCallback(2, this);
            ((FcmTokenUploader)uploader).uploadFcmToken(fcmToken, callback);
         }
      }
      // The pre-draw listener fires once, on the first draw pass of the new view.
      if (shouldAnimateIn) {
         OneShotPreDrawListener.add(mView, new MultiTask(3, this));
      }
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      String msg = "setUserVisibleHint " + isVisibleToUser + ' ' + this.getClass().getName();
      AppLog.INSTANCE.log(msg);
      CrashLogger.getInstance().log(msg);
   }

   @Override
   public final Fragment asFragment() {
      return this;
   }

   /**
    * Returns null when detached, so callers must check before configuring the dialog.
    */
   public final AlertDialogBuilder newDialog() {
      BaseActivity activity = (BaseActivity)this.getActivity();
      return activity != null ? new AlertDialogBuilder(activity) : null;
   }

   public ViewBinding createBinding() {
      return null;
   }

   public final MainViewModel getSessionViewModel() {
      return (MainViewModel)this.sessionViewModel.getValue();
   }

   /**
    * Returns 0 when the fragment has no context; otherwise the value comes from
    * ContextCompat.getColor, which takes a color resource id.
    */
   public final int getColorAttr(int attr) {
      Context context = this.getContext();
      return context != null ? ContextCompat.getColor(context, attr) : 0;
   }

   public final void hideKeyboard() {
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
         // Hides the soft keyboard for the window of the activity's parent view; does nothing when
         // detached.
         View root = activity.getParentView();
         if (root.getContext() != null) {
            InputMethodManager imm = (InputMethodManager)root.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
         }
      }
   }

   public void markStopped() {
      this.stopped = true;
   }

   /**
    * Replaces any existing arguments with a bundle holding only this model under FRAGMENT_MODEL,
    * the key onCreate reads, and sets the field at once as well.
    */
   public final void setFragmentModel(Parcelable fragmentViewModel) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("FRAGMENT_MODEL", fragmentViewModel);
      this.setArguments(bundle);
      this.fragmentModel = (FragmentModel) fragmentViewModel;
   }

   /**
    * Blocks back presses on the activity while busy and hands the flag to a kind-0 UiTask run on
    * the UI thread; ignored when detached.
    */
   public void setBusy(boolean busy) {
      BaseActivity act = (BaseActivity)getActivity();
      if (act != null) {
         act.setBackPressBlocked(busy);
         act.runOnUiThread(new UiTask(0, act, busy));
      }
   }

   public final void showResultSheet(TimePickerParams params,
                                     BottomSheetFragment sheet,
                                     DropInActionListener listener) {
      // The added flag and parameters are published through the preview view model's repository
      // before the sheet is shown.
      params.added = isAdded();
      PreviewViewModel vm = (PreviewViewModel)previewViewModel.getValue();
      vm.repository.setValue(params);
      sheet.show(getParentFragmentManager(), "---");
      resultListener = listener;
   }

   public final void submitAndShow(TimePickerParams params, DropInActionListener listener) {
      params.added = isAdded();
      PreviewViewModel vm = (PreviewViewModel)previewViewModel.getValue();
      vm.repository.setValue(params);
      resultListener = listener;
      // Sets the parameters and listener, then opens a fresh BottomSheetFragment through
      // showResultSheet, which sets them again.
      BottomSheetFragment sheet = new BottomSheetFragment();
      showResultSheet(params, sheet, listener);
   }

   public final AlertDialogBuilder showAlert(int stringId) {
      Context context = (BaseActivity)this.getActivity();
      AlertDialogBuilder result;
      if (context != null) {
         String msg = context.getString(stringId);
         AlertDialogBuilder dialog = new AlertDialogBuilder(context);
         dialog.setMessage(msg);
         // The OK button gets a DismissClickListener of kind 6; null is returned when there is no
         // activity.
         dialog.setPositiveButton(R.string.Ok, new DismissClickListener(6));
         dialog.show();
         result = dialog;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Needs both a context and an activity; if either is missing, null is returned and no dialog is
    * shown.
    */
   public final AlertDialogBuilder showMessage(CharSequence text) {
      Context context = this.getContext();
      if (context != null) {
         AlertDialogBuilder dialog = null;
         BaseActivity activity = (BaseActivity)this.getActivity();
         if (activity != null) {
            dialog = new AlertDialogBuilder(activity);
            dialog.setMessage(text);
            dialog.setPositiveButton(R.string.Ok, new DismissClickListener(6));
            dialog.show();
         }

         return dialog;
      } else {
         return null;
      }
   }

   public final void openThumbnailSelector(ArrayList resources, Function1 callback) {
      // The result listener is registered under THUMBNAIL_REQUEST_KEY before the selector is shown
      // and is tied to the view lifecycle, so it is dropped with the view; calling this before the
      // view exists fails at getViewLifecycleOwner.
      getParentFragmentManager().setFragmentResultListener("THUMBNAIL_REQUEST_KEY", this.getViewLifecycleOwner(), new MultiActionCallback(3, callback));
      ThumbnailData data = new ThumbnailData(resources);
      ThumbnailAndTextSelectorFragment selector = new ThumbnailAndTextSelectorFragment();
      // Keeps any arguments the new selector already has and adds the resources under KEY.
      Bundle bundle = selector.getArguments();
      if (bundle == null) {
         bundle = new Bundle();
      }
      bundle.putParcelable("KEY", data);
      selector.setArguments(bundle);
      selector.show(getParentFragmentManager(), "ThumbnailSelector");
   }

   /**
    * Passes the title to the activity's showToast; nothing happens when detached.
    */
   public final void setActivityTitle(CharSequence title) {
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
         activity.showToast(title);
      }
   }
}
