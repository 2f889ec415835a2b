/*
 * Base view model that runs RxJava Singles on an IO scheduler, delivers their results on a
 * main-thread scheduler, and turns failures into UI events. subscribe and subscribeOnError both
 * feed subscribeActual, which passes loading and error tracking flags to its subscribe and result
 * handlers. handleFailure maps a response contract or throwable to either a success or an
 * ErrorResult, and onError picks the message to show. UI events and loading changes are posted to
 * the main looper rather than applied during the call, and subscriptions are kept in disposables
 * until onCleared disposes them.
 */
package com.alteren;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.BaseDaoContract;
import com.alteren.network.responsedaos.TypApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.observers.ConsumerSingleObserver;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public class ReactiveViewModel extends ViewModel {
    /**
     * Receives each subscriber that subscribeActual sets up successfully; onCleared disposes every
     * entry.
     */
    public final ArrayList disposables = new ArrayList<>();
    public Object flavorRepository;
    public Object dataCache;
    public Object repository;
    public Scheduler ioScheduler;
    public Scheduler mainThreadScheduler;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<UiEvent> errorState = new MutableLiveData<>();

    public ReactiveViewModel() {
        AppComponent dependents = TypApp.dependencies;
        AppComponent dependencies = TypApp.dependencies;
        // Schedulers and repositories are resolved from the application-wide dependency component
        // during construction, so TypApp.dependencies must be set before any subclass is created.
        this.ioScheduler = (Scheduler) dependencies.providerForId0.get();
        this.mainThreadScheduler = (Scheduler) dependencies.providerForId1.get();
        // repository: the push token uploader (FcmTokenUploader, whose retrofit gives ApiCalls);
        // flavorRepository: the FlavorApiCalls client (ApiClient), as the view models cast them.
        this.repository = dependencies.providerForId2.get();
        this.flavorRepository = dependencies.providerForId4.get();
        this.dataCache = dependencies.providerForId5.get();
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        Iterator<Disposable> it = this.disposables.iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
    }

    /**
     * Only API error code 715 is handled: it ends loading and posts a persistent text event that
     * carries that code and the permission-not-allowed string; any other result posts nothing.
     */
    public final void checkPermissionError(ErrorResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        TypApiError errorResponse = result.apiError;
        if (errorResponse != null && errorResponse.getErrorCode() == 715) {
            UiEvent event = new TextEvent(new TextSource(null, R.string.permission_not_allowed, null));
            event.code = 715;
            event.persistent = true;
            setLoading(false);
            postOnMainThread(event);
        }
    }

    /**
     * Acts like a Kotlin lateinit read: a null field throws UninitializedPropertyAccessException
     * naming the property instead of returning null.
     */
    public final Object getDataCache() {
        Object dataCache = this.dataCache;
        if (dataCache != null) {
            return dataCache;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dataCache");
        throw null;
    }

    /**
     * Same lateinit-style null check as getDataCache.
     */
    public final Object getFlavorRepository() {
        Object flavorRepository = this.flavorRepository;
        if (flavorRepository != null) {
            return flavorRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("flavorRepository");
        throw null;
    }

    /**
     * Same lateinit-style null check as getDataCache.
     */
    public final Object getRepository() {
        Object repository = this.repository;
        if (repository != null) {
            return repository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }

    /**
     * Maps the mode to two flags: LOADING_AND_ERRORS sets both, LOADING sets only loading
     * tracking, ERRORS sets only error tracking, and any other mode, null included, sets neither.
     * Failures go to this view model's onError through a method reference.
     */
    public final void subscribeOnError(SubscriptionMode type, Single single, Function1 onSuccess) {
        Intrinsics.checkNotNullParameter(single, "single");
        SubscriptionMode errorType = SubscriptionMode.LOADING_AND_ERRORS;
        subscribeActual(Arrays.asList(new SubscriptionMode[]{errorType, SubscriptionMode.LOADING}).contains(type),
                Arrays.asList(new SubscriptionMode[]{errorType, SubscriptionMode.ERRORS}).contains(type), single, onSuccess,
                new OnErrorReference(1, this, ReactiveViewModel.class, "onError",
                        "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 0));
    }

    /**
     * Shorthand that tracks both loading and errors and hands failures to the caller's callback.
     */
    public final void subscribe(Single single, Function1 onSuccess, Function1 onFailure) {
        Intrinsics.checkNotNullParameter(single, "single");
        subscribeActual(true, true, single, onSuccess, onFailure);
    }

    /**
     * Both schedulers are required; if either is null, the lateinit-style exception is thrown
     * before anything subscribes.
     */
    public final void subscribeActual(boolean trackLoading, boolean trackErrors, Single single, Function1 onSuccess, Function1 onFailure) {
        Intrinsics.checkNotNullParameter(single, "single");
        Scheduler ioScheduler = this.ioScheduler;
        if (ioScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ioScheduler");
            throw null;
        }
        Scheduler mainThreadScheduler = this.mainThreadScheduler;
        if (mainThreadScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainThreadScheduler");
            throw null;
        }
        SubscribeHandler onSubscribe = new SubscribeHandler(this, trackLoading);
        Consumer<Disposable> onSubscribe2 = onSubscribe::invoke;
        // Success and error share one handler class, told apart by the last argument: 0 for the
        // success path and 1 for the error path.
        ResultHandler onNext = new ResultHandler(trackErrors, this, onSuccess, onFailure, 0);
        Consumer<Object> onNext2 = onNext::invoke;
        ResultHandler onFailureHandler = new ResultHandler(trackErrors, this, onSuccess, onFailure, 1);
        Consumer<Throwable> onError = onFailureHandler::invoke;
        ConsumerSingleObserver subscriber = new ConsumerSingleObserver(onNext2, onError);
        // Null pointer exceptions pass through; any other failure is reported and wrapped
        try {
            // The chain is built inside-out: the consumer observer gets the subscribe callback,
            // that is wrapped with the main-thread scheduler, and the outermost task holds the
            // source Single and is what the IO scheduler runs.
            DoOnSubscribeObserver doOnSubscribe = new DoOnSubscribeObserver(subscriber, onSubscribe2);
            ObserveOnObserver singleObserver = new ObserveOnObserver(doOnSubscribe, mainThreadScheduler);
            SubscribeOnTask subscribeOn = new SubscribeOnTask(singleObserver, single);
            singleObserver.onSubscribe(subscribeOn);
            Disposable disposable = ioScheduler.scheduleDirect(subscribeOn);
            SequentialDisposable cv = subscribeOn.c;
            cv.getClass();
            // Stores the scheduler's handle in the task's sequential slot, so disposing the task
            // can also reach the scheduled work.
            DisposableHelper.replace(cv, disposable);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            // Fatal errors are rethrown as they are by throwIfFatal; others become a
            // NullPointerException with the original as its cause.
            Exceptions.throwIfFatal(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Reached only after setup succeeds, so a failed setup leaves nothing stored here to
        // dispose.
        this.disposables.add(subscriber);
    }

    /**
     * Loading is switched off before the resource event is posted, so both reach the main looper
     * in that order.
     */
    public final void showResourceMessage(int resourceId) {
        setLoading(false);
        postOnMainThread(new ResourceMessageEvent(resourceId, false));
    }

    /**
     * Loading ends and the permission check runs first, so a 715 error posts its permission event
     * and then a message as well.
     */
    public final void onError(ErrorResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        int i = 0;
        setLoading(false);
        checkPermissionError(result);
        String msg = result.message;
        // Example: message "" with an apiError message "Expired" shows "Expired"; message "" with
        // no apiError, or with an empty apiError message, falls back to the Unexpected_error
        // string resource.
        if (msg.length() == 0) {
            TypApiError errorResponse = result.apiError;
            if (errorResponse != null) {
                msg = errorResponse.getMessage();
            } else {
                msg = null;
            }
        }
        if (msg == null || msg.length() == 0) {
            i = 1;
        }
        if (i != 0) {
            msg = null;
        }
        Unit a = null;
        if (msg != null) {
            showMessage(msg);
            a = Unit.INSTANCE;
        }
        if (a == null) {
            showError(new TextSource(null, R.string.Unexpected_error, null));
        }
    }

    /**
     * Like showMessage, this posts the loading change before the event, so both are delivered on
     * the main looper in that order.
     */
    public final void showError(TextSource textSource) {
        setLoading(false);
        postOnMainThread(new TextEvent(textSource));
    }

    public final void showMessage(String text) {
        setLoading(false);
        postOnMainThread(new MessageEvent(text));
    }

    /**
     * Builds a result before dispatching: no contract means a transport failure, an invalid
     * contract means an API-level error, and a valid one means a success carrying the contract.
     */
    public final void handleFailure(BaseDaoContract baseDaoContract, Throwable th, Function1 onSuccess, Function1 onFailure) {
        Unit a = null;
        int i = 0;
        Object result;
        if (baseDaoContract == null) {
            if (th instanceof HttpException) {
                i = ((HttpException) th).code();
            }
            // HTTP 400, 500 and 502 get fixed texts, and any other failure uses the throwable's
            // own message; HTTP 404, for example, keeps the exception message with code 404. A
            // null throwable gives "Network error: 0", because the code stays 0 without an
            // HttpException.
            String message = i != 400 ? i != 500 ? i != 502 ? th != null ? th.getMessage() : "Network error: " + i : "Bad Gateway" : "Internal Server Error" : "Bad Request";
            // A null message is stored as an empty string, which onError later replaces with the
            // generic error text.
            result = new ErrorResult(message != null ? message : "", i, null);
        } else if (!baseDaoContract.validate()) {
            String errorToShowOnFlow = baseDaoContract.getErrorToShowOnFlow();
            // API-level errors carry code 0, so only the TypApiError's own code can trigger the
            // 715 permission check.
            result = new ErrorResult(errorToShowOnFlow != null ? errorToShowOnFlow : "", 0, baseDaoContract.getTypApiError());
        } else {
            result = new SuccessResult(baseDaoContract);
        }
        if (result instanceof SuccessResult) {
            onSuccess.invoke(((SuccessResult) result).data);
        } else if (result instanceof ErrorResult) {
            // With a caller callback, the permission check still runs before it; without one,
            // onError does the full default handling.
            if (onFailure != null) {
                checkPermissionError((ErrorResult) result);
                onFailure.invoke(result);
                a = Unit.INSTANCE;
            }
            if (a == null) {
                onError((ErrorResult) result);
            }
        } else {
            // Cannot be reached, because result is always one of the two types built above.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * A new handler for the main looper is made on each call, so this may be called from any
     * thread; the event is delivered later, not during this call.
     */
    public final void postOnMainThread(UiEvent result) {
        PostEventAction action = new PostEventAction(0, this, result);
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * Posts only when the requested state differs from loadingState's current value; a fresh
     * MutableLiveData holds null, so the first call posts for either true or false.
     */
    public final void setLoading(boolean showLoading) {
        if (!Intrinsics.areEqual(this.loadingState.getValue(), showLoading)) {
            LoadingChangeAction action = new LoadingChangeAction(this, showLoading);
            new Handler(Looper.getMainLooper()).post(action);
        }
    }
}
