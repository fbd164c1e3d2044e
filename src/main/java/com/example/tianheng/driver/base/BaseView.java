/*
 * Implemented by BaseFragment, which backs these with a dialog and toasts.
 */
package com.example.tianheng.driver.base;

/**
 * What every screen offers its presenters: the loading dialog and the error display.
 */
public interface BaseView<T> {

    void showLoading();

    void hideLoading();

    void showError(Throwable e);
}
