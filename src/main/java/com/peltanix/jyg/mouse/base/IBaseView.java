/*
 * Declares the loading and toast calls a view offers its callers.
 */
package com.peltanix.jyg.mouse.base;

public interface IBaseView {

    void showLoading();

    void hideLoading();

    void toastShort(String message);

    void toastLong(String message);

}
