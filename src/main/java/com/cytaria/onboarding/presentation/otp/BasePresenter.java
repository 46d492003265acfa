/*
 * Generic presenter base that stores one attached view, whose type must provide showLoading and
 * hideLoading.
 */
package com.cytaria.onboarding.presentation.otp;

public class BasePresenter<V extends BasePresenter.BaseView> {

    private V view;

    public void start() {

    }

    public void setView(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public interface BaseView {
        void showLoading();

        void hideLoading();
    }
}
