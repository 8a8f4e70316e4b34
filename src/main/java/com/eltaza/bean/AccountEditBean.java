package com.eltaza.bean;

/**
 * 账号编辑结果: status "1" when the switch is on, else "0".
 */
public class AccountEditBean {
    /**
     * The fields are public, so holders may change them after construction.
     */
    public String account;
    public String password;
    public String status;

    public AccountEditBean(String account, String password, String status) {
        this.account = account;
        this.password = password;
        this.status = status;
    }
}
