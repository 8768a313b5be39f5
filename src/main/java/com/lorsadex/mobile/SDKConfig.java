/*
 * Holds one process-wide PayContract.Presenter in a public static field that setPresenter
 * replaces.
 */
package com.lorsadex.mobile;

import com.lorsadex.mobile.ui.weight.pop.pay.PayContract;

public class SDKConfig {

    public static PayContract.Presenter mPresenter;

    public static void setPresenter(PayContract.Presenter presenter){
        mPresenter = presenter;
    }

}
