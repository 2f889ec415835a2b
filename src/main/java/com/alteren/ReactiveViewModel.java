package com.alteren;

import android.os.Handler;
import android.os.Looper;

import com.alteren.admin.R;
import com.alteren.network.responsedaos.BaseDaoContract;
import com.alteren.network.responsedaos.TypApiError;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;

import retrofit2.HttpException;

/**
 * Runs requests on ioScheduler and delivers results on mainThreadScheduler. Loading and error
 * state are posted as UI events on the main thread.
 */
public class ReactiveViewModel extends CloseableViewModel {
    public final ArrayList disposables = new ArrayList<>();
    public ApiHolder flavorRepository;
    public DataCache dataCache;
    public Repository repository;
    public yW ioScheduler;
    public yW mainThreadScheduler;
    public final tI loadingState = new tI();
    public final tI errorState = new tI();

    public ReactiveViewModel() {
        AppDependencies dependents = TypApp.dependencies;
        AppDependencies dependencies = AppGraph.dependencies();
        // Each dependency is read once here. The getters throw if a field is later set to null.
        this.ioScheduler = (yW) ((GR) dependencies.ioSchedulerProvider).get();
        this.mainThreadScheduler = (yW) ((GR) dependencies.mainThreadSchedulerProvider).get();
        this.repository = (Repository) ((GR) dependencies.repositoryProvider).get();
        this.flavorRepository = (ApiHolder) ((GR) dependencies.flavorRepositoryProvider).get();
        this.dataCache = (DataCache) ((GR) dependencies.dataCacheProvider).get();
    }

    @Override // com.alteren.CloseableViewModel
    public final void onCleared() {
        Iterator<Uo> it = this.disposables.iterator();
        while (it.hasNext()) {
            it.next().dispose();
        }
    }

    public final void checkPermissionError(ErrorResult result) {
        Result.checkNotNull("result", result);
        TypApiError errorResponse = result.apiError;
        // API error code 715 turns off loading and posts a persistent permission message carrying
        // the same code.
        if (errorResponse != null && errorResponse.getErrorCode() == 715) {
            UiEvent event = new TextEvent(new TextSource(null, R.string.permission_not_allowed, null));
            event.code = 715;
            event.persistent = true;
            setLoading(false);
            postOnMainThread(event);
        }
    }

    public final DataCache getDataCache() {
        DataCache dataCache = this.dataCache;
        if (dataCache != null) {
            return dataCache;
        }
        Result.throwUninitialized("dataCache");
        throw null;
    }

    public final ApiHolder getFlavorRepository() {
        ApiHolder flavorRepository = this.flavorRepository;
        if (flavorRepository != null) {
            return flavorRepository;
        }
        Result.throwUninitialized("flavorRepository");
        throw null;
    }

    public final Repository getRepository() {
        Repository repository = this.repository;
        if (repository != null) {
            return repository;
        }
        Result.throwUninitialized("repository");
        throw null;
    }

    public final void subscribeOnError(SubscriptionMode type, EZ single, nx onSuccess) {
        Result.checkNotNull("single", single);
        SubscriptionModes errorType = SubscriptionModes.LOADING_AND_ERRORS;
        // LOADING_AND_ERRORS enables both flags, LOADING only loading, and ERRORS only errors. Any
        // other mode enables neither, and failures go to onError.
        subscribeActual(gh.N(new SubscriptionMode[]{errorType, SubscriptionModes.LOADING}).contains(type),
                gh.N(new SubscriptionMode[]{errorType, SubscriptionModes.ERRORS}).contains(type), single, onSuccess,
                new OnErrorReference(1, this, ReactiveViewModel.class, "onError",
                        "onError(Lcom/alteren/ui/base/BaseViewModel$Result$Error;)V", 0, 0));
    }

    public final void subscribe(EZ single, nx onSuccess, nx onFailure) {
        Result.checkNotNull("single", single);
        // Tracks both loading and errors, and routes failures to the caller's onFailure.
        subscribeActual(true, true, single, onSuccess, onFailure);
    }

    public final void subscribeActual(boolean trackLoading, boolean trackErrors, EZ single, nx onSuccess, nx onFailure) {
        Result.checkNotNull("single", single);
        yW ioScheduler = this.ioScheduler;
        if (ioScheduler == null) {
            Result.throwUninitialized("ioScheduler");
            throw null;
        }
        yW mainThreadScheduler = this.mainThreadScheduler;
        if (mainThreadScheduler == null) {
            Result.throwUninitialized("mainThreadScheduler");
            throw null;
        }
        SubscribeHandler onSubscribe = new SubscribeHandler(this, trackLoading);
        MultiActionCallback onSubscribe2 = new MultiActionCallback(4, onSubscribe);
        ResultHandler onNext = new ResultHandler(trackErrors, this, onSuccess, onFailure, 0);
        MultiActionCallback onNext2 = new MultiActionCallback(5, onNext);
        ResultHandler onFailureHandler = new ResultHandler(trackErrors, this, onSuccess, onFailure, 1);
        MultiActionCallback onError = new MultiActionCallback(6, onFailureHandler);
        dj subscriber = new dj(onNext2, onError);
        // Null pointer exceptions pass through; any other failure is reported and wrapped
        try {
            n00 doOnSubscribe = new n00(subscriber, onSubscribe2);
            GZ singleObserver = new GZ(doOnSubscribe, mainThreadScheduler);
            g00 subscribeOn = new g00(singleObserver, single);
            singleObserver.onSubscribe(subscribeOn);
            Uo disposable = ioScheduler.c(subscribeOn);
            CV cv = subscribeOn.c;
            cv.getClass();
            Xo.replace(cv, disposable);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            mk.h0(e);
            NullPointerException wrapped = new NullPointerException("subscribeActual failed");
            wrapped.initCause(e);
            throw wrapped;
        }
        // Added only after setup succeeds, so onCleared disposes it. A failed setup adds nothing.
        this.disposables.add(subscriber);
    }

    public final void showResourceMessage(int resourceId) {
        setLoading(false);
        postOnMainThread(new ResourceMessageEvent(resourceId, false));
    }

    public final void onError(ErrorResult result) {
        Result.checkNotNull("result", result);
        int i = 0;
        setLoading(false);
        checkPermissionError(result);
        String msg = result.message;
        // Message order: result.message, then the API error's message, then Unexpected_error when
        // both are null or empty.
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
        j60 a = null;
        if (msg != null) {
            showMessage(msg);
            a = j60.a;
        }
        if (a == null) {
            showError(new TextSource(null, R.string.Unexpected_error, null));
        }
    }

    public final void showError(TextSource textSource) {
        setLoading(false);
        postOnMainThread(new TextEvent(textSource));
    }

    public final void showMessage(String text) {
        setLoading(false);
        postOnMainThread(new MessageEvent(text));
    }

    public final void handleFailure(BaseDaoContract baseDaoContract, Throwable th, nx onSuccess, nx onFailure) {
        j60 a = null;
        int i = 0;
        Result result;
        if (baseDaoContract == null) {
            // Failures that are not HTTP errors keep code 0.
            if (th instanceof HttpException) {
                i = ((HttpException) th).code();
            }
            // 400, 500 and 502 get fixed texts. Other cases use th's message, or "Network error: "
            // with the code when th is null.
            String message = i != 400 ? i != 500 ? i != 502 ? th != null ? th.getMessage() : "Network error: " + i : "Bad Gateway" : "Internal Server Error" : "Bad Request";
            result = new ErrorResult(DataClassHelper.concat(message, ""), i, null);
        } else if (!baseDaoContract.validate()) {
            String errorToShowOnFlow = baseDaoContract.getErrorToShowOnFlow();
            result = new ErrorResult(DataClassHelper.concat(errorToShowOnFlow, ""), 0, baseDaoContract.getTypApiError());
        } else {
            result = new SuccessResult(baseDaoContract);
        }
        if (result instanceof SuccessResult) {
            onSuccess.invoke(((SuccessResult) result).data);
        } else if (result instanceof ErrorResult) {
            // A failure callback replaces onError, but the 715 permission check still runs first.
            if (onFailure != null) {
                checkPermissionError((ErrorResult) result);
                onFailure.invoke(result);
                a = j60.a;
            }
            if (a == null) {
                onError((ErrorResult) result);
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    public final void postOnMainThread(UiEvent result) {
        PostEventAction action = new PostEventAction(0, this, result);
        // A new main-looper Handler per call still posts in call order, after the current
        // main-thread work.
        new Handler(Looper.getMainLooper()).post(new MultiTask(4, action));
    }

    public final void setLoading(boolean showLoading) {
        // Posts only when the new value differs from the current loadingState. The change itself
        // is applied later, on the main thread.
        if (!Result.areEqual(this.loadingState.d(), showLoading)) {
            LoadingChangeAction action = new LoadingChangeAction(this, showLoading);
            new Handler(Looper.getMainLooper()).post(new MultiTask(4, action));
        }
    }
}
