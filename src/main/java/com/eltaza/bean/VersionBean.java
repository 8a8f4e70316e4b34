package com.eltaza.bean;

/**
 * 版本信息: version name, update notes and the download url of the package.
 */
public class VersionBean {
    /**
     * Plain holder; each field stays null until set.
     */
    public String version;
    public String notes;
    public String url;
}
