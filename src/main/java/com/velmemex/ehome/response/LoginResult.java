/*
 * ApiResult whose data is a LoginModel, adding no fields or behavior.
 */
package com.velmemex.ehome.response;

import com.velmemex.ehome.model.LoginModel;

public class LoginResult extends ApiResult<LoginModel> {
}
