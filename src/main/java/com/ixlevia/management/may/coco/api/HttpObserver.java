/*
 * Base RxJava observer for responses wrapped in BaseResponse, sorting each result by its code.
 * Code 200 goes to the subclass's success, 1001 is dropped silently, and any other code goes to
 * failed. After a handled result, an error or completion, any SwipeRefreshLayout passed in has its
 * spinner stopped. The Disposable captured in onSubscribe is exposed so callers can cancel the
 * request.
 */
package com.ixlevia.management.may.coco.api;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class HttpObserver<T> implements Observer<BaseResponse<T>>, OnRequestListener<BaseResponse<T>> {
    private Disposable disposable;
    private Context mContext;
    private SwipeRefreshLayout swipeRefreshLayout;
    public HttpObserver() { }

    public HttpObserver(Context mContext) {
        this.mContext = mContext;
        initProgressDialog();
    }

    public HttpObserver(Context mContext, SwipeRefreshLayout swipeRefreshLayout) {
        this.mContext = mContext;
        this.swipeRefreshLayout = swipeRefreshLayout;
        initProgressDialog();
    }

    public HttpObserver(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        initProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Example: code 200 calls success and then stops the spinner. Code 1001 returns before
        // dismissProgressDialog, so the spinner keeps running until onComplete or onError arrives.
        if (response.getCode()==200) {
            success(response);

        }else if(response.getCode()==1001) {
            return;
        } else {
            failed(response);

        }
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        // Errors only stop the spinner; subclasses that need error handling must override onError.
        dismissProgressDialog();

    }

    @Override
    public void onComplete() {
        dismissProgressDialog();

    }

    /**
     * Hook for non-200, non-1001 codes. It does nothing by default, so unhandled failures pass
     * silently.
     */
    public void failed(BaseResponse<T> response) {

    }

    /**
     * The dialog is only considered when a Context was given; if a swipe-to-refresh spinner is
     * already running, its indicator counts and no second one is shown.
     */
    private void initProgressDialog () {
        if (mContext != null) {
            if (swipeRefreshLayout != null) {
                if (!swipeRefreshLayout.isRefreshing()) {
                    showProgressDialog();
                }
            } else {
                showProgressDialog();
            }
        }
    }

    private void showProgressDialog () {
    }

    protected void dismissProgressDialog () {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Null until the observable subscribes; RestApi.add can group it under a key for later
     * cancellation.
     */
    public Disposable getDisposable () {
        return disposable;
    }
}
