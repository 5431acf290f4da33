/*
 * Raw CloneableRequest carrying a syncKey and a syncValue, each set through a Lombok setter.
 */
package com.velmemex.ehome.request.base;

import lombok.Setter;

public class RequestParams extends CloneableRequest {
    @Setter
    private String syncKey;
    @Setter
    private String syncValue;

}
