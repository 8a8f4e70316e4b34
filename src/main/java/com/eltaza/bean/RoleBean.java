/*
 * Role record with level, data scope, permission string, name and id.
 */
package com.eltaza.bean;

public class RoleBean {
    public String createTime;
    public int level;
    public String dataScope;
    public String remark;
    public int id;
    public String permission;
    public String name;
}
