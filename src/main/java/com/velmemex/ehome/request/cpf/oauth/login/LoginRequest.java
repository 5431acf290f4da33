/*
 * Login request body. The caller sets the login name, password and version, and the LoginResult
 * passed in goes to BaseRequest as its type parameter.
 */
package com.velmemex.ehome.request.cpf.oauth.login;

import com.google.gson.annotations.Expose;
import com.velmemex.ehome.request.BaseRequest;
import com.velmemex.ehome.response.LoginResult;

/**
 * ehome.ac.login.get: account, password and app version.
 */
public class LoginRequest extends BaseRequest<LoginResult> {

    @Expose
    private String loginName;

    /**
     * pwd is stored exactly as it is set; this class applies no transform to it.
     */
    @Expose
    private String pwd;

    @Expose
    private String version;

    public LoginRequest(LoginResult response) {
        super(response);
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
