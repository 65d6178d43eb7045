/*
 * Holds the amount and limit values read by refreshAmount and getlimit, both inside ResponseData;
 * unlike the other replies its fields are private behind getters and setters and it has no base
 * class.
 */
package com.ralvavio.yaoyaojiu.data.response;

public class RefreshAmtRespData {
    /**
     * All five are ints, so a field never set reads 0, which callers cannot tell apart from a real
     * zero.
     */
    private int amount;
    private int canfenqi;
    private int fqlimit;
    private int qblimit;
    private int status;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCanfenqi() {
        return canfenqi;
    }

    public void setCanfenqi(int canfenqi) {
        this.canfenqi = canfenqi;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQblimit() {
        return qblimit;
    }

    public void setQblimit(int qblimit) {
        this.qblimit = qblimit;
    }

    public int getFqlimit() {
        return fqlimit;
    }

    public void setFqlimit(int fqlimit) {
        this.fqlimit = fqlimit;
    }
}
