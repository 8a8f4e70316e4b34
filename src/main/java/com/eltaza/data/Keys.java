/*
 * Holds string constants whose values equal their own identifiers, grouped by the existing
 * comments into screen-display keys and local keys.
 */
package com.eltaza.data;

public class Keys {

    //界面显示
    public static final String Intent_Title = "Intent_Title";
    public static final String Intent_Content = "Intent_Content";
    public static final String Intent_Data = "Intent_Data";
    public static final String Intent_Data2 = "Intent_Data2";
    public static final String Intent_Index = "Intent_Index";
    public static final String Intent_Param = "Intent_Param";

    //本地
    public static final String Local_User = "Local_User";
    /**
     * Each value is the stored key text itself, so renaming a constant is harmless, but editing
     * its string leaves entries already saved under the old text unreachable.
     */
    public static final String Local_UserId = "Local_UserId";
    public static final String Local_Account = "Local_Account";
    public static final String Local_Token = "Local_Token";
    public static final String Local_Token_Agent = "Local_Token_Agent";

    public static final String Local_LastMsg = "Local_LastMsg";
    public static final String Local_WiFi_History = "Local_WiFi_History";
    public static final String Local_SystemSetting = "Local_SystemSetting";
    public static final String Local_LastAddress = "Local_LastAddress";

    /**
     * Values must stay distinct from every other key here, because two equal strings would read
     * and write the same stored entry.
     */
    public static final String Local_Account_History = "Local_Account_History";
    public static final String Local_HistoryDevice = "Local_HistoryDevice";
    public static final String Local_SelectDevice = "Local_SelectDevice";

}
