/*
 * Saved login account and password, with company and auto-login flags.
 */
package com.eltaza.bean;

public class AccountBean {
    public String account;
    public String password;
    public boolean isCompany;
    public boolean isAutoLogin;
}
