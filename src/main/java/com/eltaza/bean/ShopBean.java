/*
 * Shop and agent record with codes, contacts, commission rates and totals; money, rates and
 * coordinates are kept as strings, so they must be parsed before any arithmetic.
 */
package com.eltaza.bean;

public class ShopBean {
    /**
     * Counts are ints, while agentNo, id and parentAgentId are longs.
     */
    public int addAgentNumber;
    public long agentNo;
    public String address;
    public String distCode;
    public int agentNumber;
    public String name;
    public String shopName;
    public String secondCommissionRate;
    public String phone;
    public String shopNo;
    public String cityCode;
    public String actualAmount;
    public long id;
    public long parentAgentId;
    public String parentAgentNo;
    public String userNo;
    public String parentAgentName;
    public String totalAmount;
    public int orderNumber;
    public String commissionRate;
    public String contact;
    public String totalCommission;
    public String mobile;
    public String provCode;
    public String createTime;
    public String logoUrl;
    public String latitude;
    public String longitude;
}
