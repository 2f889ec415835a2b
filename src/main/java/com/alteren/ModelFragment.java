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

import com.alteren.admin.R;
import com.alteren.ui.base.BaseActivity;
import com.alteren.view.buttonsview.ButtonsView;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Base fragment. It keeps its model in the arguments under "FRAGMENT_MODEL", runs queued actions
 * on start and resume, and creates its view models lazily.
 */
public class ModelFragment<FragmentModel extends Parcelable> extends FragmentUtil implements StateHost {
   public final AnimationHolder actionQueue;
   public Parcelable fragmentModel;
   public FragmentBinding viewBinding;
   public boolean animationRequested;
   public boolean noAnimation;
   public final LazyValue sessionViewModel;

   public final int firstRequestCode;

   public final int secondRequestCode;

   public DropInActionListener resultListener;
   public DialogClickHandler clickHandler;
   public boolean shouldAnimateIn;

   public boolean stopped;
   public final AppSettings settings;
   public final LazyValue previewViewModel;

   public ModelFragment() {
      this.actionQueue = new AnimationHolder(this);
      FragmentViewModelFactory.createViewModelLazy(this, ClassRefs.of(SharedViewModel.class),
              new ViewModelLambda(this, 0), new ViewModelLambda(this, 1), new ViewModelLambda(this, 2));
      this.sessionViewModel = FragmentViewModelFactory.createViewModelLazy(this, ClassRefs.of(MainViewModel.class),
              new ViewModelLambda(this, 3), new ViewModelLambda(this, 4), new ViewModelLambda(this, 5));
      // Request codes are fixed at 1 and 2 for every instance.
      this.firstRequestCode = 1;
      this.secondRequestCode = 2;
      this.shouldAnimateIn = true;
      this.settings = ColorResolver.settings();
      this.previewViewModel = FragmentViewModelFactory.createViewModelLazy(this, ClassRefs.of(PreviewViewModel.class),
              new ViewModelLambda(this, 6), new ViewModelLambda(this, 7), new ViewModelLambda(this, 8));
   }

   /**
    * Returns null when the fragment has no activity. Throws NullPointerException naming the first
    * required view the layout lacks.
    */
   public static AlertDialogBuilder showWarningDialog(ModelFragment s, WarningArgs args) {
      BaseActivity act = (BaseActivity)s.getActivity();
      AlertDialogBuilder dlg = null;
      UnitValue modelSet = null;
      if (act != null) {
         dlg = new AlertDialogBuilder(act);

         // Initialize custom view
         LayoutInflater inflater = dlg.getLayoutInflater();
         View view = inflater.inflate(R.layout.warning_dialog, null, false);
         // missingId is advanced before each lookup, so the exception names the view whose lookup
         // returned null.
         int missingId = R.id.aboveButtonsLayout;
         if ((LinearLayout) ViewLookup.findById(R.id.aboveButtonsLayout, view) != null) {
            missingId = R.id.buttons_view;
            ButtonsView buttonsView = (ButtonsView) ViewLookup.findById(R.id.buttons_view, view);
            if (buttonsView != null) {
               missingId = R.id.iconImg;
               ImageView iconImg = (ImageView) ViewLookup.findById(R.id.iconImg, view);
               if (iconImg != null) {
                  missingId = R.id.messageTv;
                  TextView messageTv = (TextView) ViewLookup.findById(R.id.messageTv, view);
                  if (messageTv != null) {
                     missingId = R.id.titleTv;
                     TextView titleTv = (TextView) ViewLookup.findById(R.id.titleTv, view);
                     if (titleTv != null) {
                        LinearLayout root = (LinearLayout) view;
                        WarningDialogBinding binding = new WarningDialogBinding(root, buttonsView, iconImg, messageTv, titleTv);
                        titleTv.setText(args.title);
                        TextViewStyler.apply(titleTv);

                        Number icon = args.icon;
                        // Without an icon the image is hidden.
                        iconImg.setVisibility(icon == null ? View.GONE : View.VISIBLE);
                        if (icon != null) {
                           iconImg.setImageResource(icon.intValue());
                        }

                        Number iconHeight = args.iconHeight;
                        // The value goes straight into the layout params, so it is in pixels. The
                        // width then wraps the image.
                        if (iconHeight != null) {
                           int height = iconHeight.intValue();
                           iconImg.getLayoutParams().height = height;
                           iconImg.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                        }

                        FragmentViewModelFactory.doOnView(root, new MultiTask(2, binding));
                        UnitValue unit = UnitValue.INSTANCE;
                        boolean closable = args.closable;
                        String buttonText = args.buttonText;
                        UnitValue labelBtn;

                        // buttonText takes precedence over args.buttonsModel.
                        if (buttonText != null) {
                           ButtonsModel btnModel = new ButtonsModel();
                           btnModel.text = buttonText;
                           btnModel.style = 3;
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
                              // The caller's model is changed in place, and its closable flag is
                              // overwritten.
                              btnModel.closable = closable;
                              buttonsView.setModel(btnModel);
                              modelSet = unit;
                           }

                           if (modelSet == null) {
                              buttonsView.setVisibility(View.GONE);
                           }
                        }

                        DialogBinding dialogBinding = dlg.binding;
                        // Clears the container so only the warning content is shown.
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
         // Reached only when one of the lookups above returned null.
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      return dlg;
   }

   public static void scheduleUpdate(ModelFragment fragment) {
      // Posting to the main looper runs the task on the UI thread from any caller thread.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.post(new UiTask(1, fragment, false));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Reads back the key that setFragmentModel writes, so the model survives recreation.
      fragmentModel = arguments != null ? arguments.getParcelable("FRAGMENT_MODEL") : null;
   }

   @Override
   public final Animation onCreateAnimation(int transit, boolean enter) {
      Animation animation;
      // transit is loaded as an animation resource ID; 0 means no animation.
      if (transit != 0) {
         animation = AnimationUtils.loadAnimation(getContext(), transit);
      } else {
         animation = null;
      }

      // Set on every call. noAnimation records whether nothing was loaded.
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
      // Subclasses supply the binding. A null binding means the fragment has no view.
      FragmentBinding binding = createBinding();
      if (binding != null) {
         viewBinding = binding;
         return binding.getRoot();
      }
      return null;
   }

   @Override
   public void onDestroyView() {
      superCalled = true;
      // Drops the binding so destroyed views are not referenced.
      this.viewBinding = null;
   }

   @Override
   public void onDestroy() {
      superCalled = true;
      this.viewBinding = null;
   }

   @Override
   public void onPause() {
      superCalled = true;
      String msg = "onPause ".concat(this.getClass().getName());
      AppLog.instance.log(msg);
      CrashLogger.getInstance().log(msg);
   }

   @Override
   public void onResume() {
      superCalled = true;
      String msg = "onResume ".concat(this.getClass().getName());
      AppLog.instance.log(msg);
      CrashLogger.getInstance().log(msg);

      // Run the actions queued while the fragment was not resumed
      while(true) {
         ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue)this.actionQueue.queue;
         if (queue.isEmpty()) {
            return;
         }
         ((Action)queue.poll()).invoke();
      }
   }

   @Override
   public final void onStart() {
      superCalled = true;
      // The same drain as onResume, so queued actions may already run on start.
      while(true) {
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
      // Runs only when the settings flag is off, and only if a token was stored earlier.
      if (!ColorResolver.settings().enabled) {
         // Get FCM token and upload
         String fcmToken = RuntimeHelpers.getPreferences().getString("FIREBASE_TOKEN", null);
         if (fcmToken != null) {
            Dependencies dependencies = TypApp.dependencies;
            InstanceProvider uploaderProvider = (InstanceProvider)ServiceLocator.getInstance().uploaderProvider;
            Uploader uploader = (Uploader)uploaderProvider.get();
            MultiActionCallback callback = new MultiActionCallback(2, this);
            ((UploaderImpl)uploader).uploadFcmToken(fcmToken, callback);
         }
      }
      if (shouldAnimateIn) {
         FragmentViewModelFactory.doOnView(mView, new MultiTask(3, this));
      }
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      String msg = "setUserVisibleHint " + isVisibleToUser + ' ' + this.getClass().getName();
      AppLog.instance.log(msg);
      CrashLogger.getInstance().log(msg);
   }

   @Override
   public final LifecycleHost asFragment() {
      return this;
   }

   /**
    * Null when the fragment is not attached to an activity.
    */
   public final AlertDialogBuilder newDialog() {
      BaseActivity activity = (BaseActivity)this.getActivity();
      return activity != null ? new AlertDialogBuilder(activity) : null;
   }

   public FragmentBinding createBinding() {
      return null;
   }

   public final MainViewModel getSessionViewModel() {
      return (MainViewModel)this.sessionViewModel.getValue();
   }

   public final int getColorAttr(int attr) {
      Context context = this.getContext();
      // Returns 0 when there is no context.
      return context != null ? ColorResolver.resolveColor(context, attr) : 0;
   }

   public final void hideKeyboard() {
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
         View root = activity.getRootLayout();
         if (root.getContext() != null) {
            // "input_method" is the input method service name.
            InputMethodManager imm = (InputMethodManager)root.getContext().getSystemService("input_method");
            imm.hideSoftInputFromWindow(root.getWindowToken(), 0);
         }
      }
   }

   public void markStopped() {
      this.stopped = true;
   }

   /**
    * Stores the model both in the arguments and in the field, so onCreate restores the same value.
    */
   public final void setFragmentModel(Parcelable fragmentViewModel) {
      Bundle bundle = new Bundle();
      bundle.putParcelable("FRAGMENT_MODEL", fragmentViewModel);
      this.setArguments(bundle);
      this.fragmentModel = fragmentViewModel;
   }

   /**
    * While busy, the device back press is blocked. The view update runs on the UI thread.
    */
   public void setBusy(boolean busy) {
      BaseActivity act = (BaseActivity)getActivity();
      if (act != null) {
         act.blockDeviceBackPress = busy;
         act.runOnUiThread(new UiTask(0, act, busy));
      }
   }

   public final void showResultSheet(TimePickerParams params,
                                     BottomSheetFragment sheet,
                                     DropInActionListener listener) {
      // Copies this fragment's added flag into the params before they are published.
      params.added = added;
      PreviewViewModel vm = (PreviewViewModel)previewViewModel.getValue();
      vm.repository.setValue(params);
      // The listener is stored after show, as in submitAndShow.
      sheet.show(getManager(), "---");
      resultListener = listener;
   }

   public final void submitAndShow(TimePickerParams params, DropInActionListener listener) {
      params.added = added;
      PreviewViewModel vm = (PreviewViewModel)previewViewModel.getValue();
      vm.repository.setValue(params);
      resultListener = listener;
      // A fresh sheet is created for every call.
      BottomSheetFragment sheet = new BottomSheetFragment();
      showResultSheet(params, sheet, listener);
   }

   /**
    * Null when detached; otherwise shows the string with a single OK button.
    */
   public final AlertDialogBuilder showAlert(int stringId) {
      Context context = (BaseActivity)this.getActivity();
      AlertDialogBuilder result;
      if (context != null) {
         String msg = context.getString(stringId);
         AlertDialogBuilder dialog = new AlertDialogBuilder(context);
         dialog.setMessage(msg);
         dialog.setPositiveButton(R.string.Ok, new DismissClickListener(6));
         dialog.show();
         result = dialog;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * Null when there is no context or no activity.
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

   public final void openThumbnailSelector(ArrayList resources, ResultCallback callback) {
      // The listener is registered before the selector is shown, so its result under
      // THUMBNAIL_REQUEST_KEY is delivered.
      getManager().setResultListener("THUMBNAIL_REQUEST_KEY", this.getViewLifecycleOwner(), new MultiActionCallback(3, callback));
      ThumbnailData data = new ThumbnailData(resources);
      ThumbnailAndTextSelectorFragment selector = new ThumbnailAndTextSelectorFragment();
      Bundle bundle = selector.arguments;
      // Existing arguments are reused so their other entries are kept.
      if (bundle == null) {
         bundle = new Bundle();
      }
      bundle.putParcelable("KEY", data);
      selector.setArguments(bundle);
      selector.show(getManager(), "ThumbnailSelector");
   }

   /**
    * Shows the title as a toast; does nothing when detached.
    */
   public final void setActivityTitle(CharSequence title) {
      BaseActivity activity = (BaseActivity)this.getActivity();
      if (activity != null) {
         activity.showToast(title);
      }
   }
}
