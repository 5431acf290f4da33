/*
 * Raw CloneableRequest carrying one syncTag string, set through a Lombok-generated setter.
 */
package com.velmemex.ehome.request.base;

import lombok.Setter;

public class KeyRequest extends CloneableRequest {

    @Setter
    private String syncTag;
}
