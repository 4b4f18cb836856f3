/*
 * Pairs an IP string with an address string.
 */
package com.melteto.yongche.entity;

public class IPBean {
    public String ip;
    public String address;//当前的地址信息
}
