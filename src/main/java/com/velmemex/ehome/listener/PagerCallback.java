/*
 * Callback pair that receives a Pager when a page is selected or changed.
 */
package com.velmemex.ehome.listener;

import com.velmemex.ehome.data.Pager;

public interface PagerCallback {

    void onPageSelected2(Pager pager);

    void onPageChanged(Pager pager);

}
