/*
 * Observable model carrying two private String fields, pastAndSign and notPastAndSign.
 */
package com.velmemex.ehome.viewmodel.meeting;

import com.velmemex.ehome.viewmodel.ModelAdapter;

public class ChartViewModel extends ModelAdapter {

    private String pastAndSign;
    private String notPastAndSign;



}
