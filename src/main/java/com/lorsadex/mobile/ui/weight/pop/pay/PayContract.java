/*
 * Declares a nested Presenter interface with no methods.
 */
package com.lorsadex.mobile.ui.weight.pop.pay;

public interface PayContract {

    interface Presenter {
    }
}
