/*
 * Holds the balance and points data for a store: display names, score strings, a jump type,
 * per-platform jump links and int flags. Most fields have plain getter/setter pairs, but the two
 * IsUse flags are stored as int and read back as boolean.
 */
package com.jh.autoconfigcomponent.network.bean;

public class StoreSignInfo {

    /**
     * Returned as the raw int, unlike the IsUse flags, whose getters turn them into booleans.
     */
    private int IsShowOperate;

    private String IndexName;

    private String IndexScore;

    private String IntegralName;

    private String IntegralScore;

    /**
     * Stored as an int code and exposed only as a boolean through its getter.
     */
    private int IndexIntegralIsUse;

    private int IndexIsUse;

    public int getIsShowOperate() {
        return IsShowOperate;
    }

    public void setIsShowOperate(int value) {
        this.IsShowOperate = value;
    }

    /**
     * A raw int like IsShowOperate; getIsShowBalance returns it unchanged.
     */
    private int IsShowBalance;
    private String IndexSkipType;
    private String IndexSkipLink;
    private String IndexSkipIOSLink;
    private String IndexSkipAndLink;
    /**
     * 是否展示
     */
    public int getIsShowBalance() {
        return IsShowBalance;
    }

    public void setIsShowBalance(int value) {
        this.IsShowBalance = value;
    }

    /**
     * 跳转类型
     */
    public String getIndexSkipType() {
        return IndexSkipType;
    }

    public void setIndexSkipType(String value) {
        this.IndexSkipType = value;
    }

    /**
     * H5跳转链接
     */
    public String getIndexSkipLink() {
        return IndexSkipLink;
    }

    public void setIndexSkipLink(String value) {
        this.IndexSkipLink = value;
    }

    /**
     * ios端跳转链接
     */
    public String getIndexSkipIOSLink() {
        return IndexSkipIOSLink;
    }

    public void setIndexSkipIOSLink(String value) {
        this.IndexSkipIOSLink = value;
    }


    /**
     * 安卓端跳转链接
     */
    public String getIndexSkipAndLink() {
        return IndexSkipAndLink;
    }

    public void setIndexSkipAndLink(String value) {
        this.IndexSkipAndLink = value;
    }


    /**
     *        首页余额名称
     */
    public String getIndexName() {
        return IndexName;
    }
    
    public void setIndexName(String value) {
        this.IndexName = value;
    }
    
    /**
     *        首页余额数值
     */
    public String getIndexScore() {
        return IndexScore;
    }
    
    public void setIndexScore(String value) {
        this.IndexScore = value;
    }
    
    /**
     *        积分名称
     */
    public String getIntegralName() {
        return IntegralName;
    }
    
    public void setIntegralName(String value) {
        this.IntegralName = value;
    }
    
    /**
     *        积分数值
     */
    public String getIntegralScore() {
        return IntegralScore;
    }
    
    public void setIntegralScore(String value) {
        this.IntegralScore = value;
    }
    
    /**
     *        首页余额启用客户端积分设置 1:使用 0:未使用
     */
    public boolean getIndexIntegralIsUse() {
        // Only the exact value 1 gives true; 0, 2 and -1 all give false.
        return IndexIntegralIsUse==1;
    }
    
    /**
     * Takes the int code rather than a boolean, so passing 1 makes the getter return true and any
     * other value makes it return false.
     */
    public void setIndexIntegralIsUse(int value) {
        this.IndexIntegralIsUse = value;
    }
    
    /**
     *        首页余额是否启用 1:使用 0:未使用
     */
    public boolean getIndexIsUse() {
        // Follows the same rule as getIndexIntegralIsUse: true only when the stored int is exactly
        // 1.
        return IndexIsUse==1;
    }
    
    /**
     * Accepts any int, but only 1 will read back as enabled.
     */
    public void setIndexIsUse(int value) {
        this.IndexIsUse = value;
    }
}
