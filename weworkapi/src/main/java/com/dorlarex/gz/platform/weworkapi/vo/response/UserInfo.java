/*
 * Serializable result of exchanging an OAuth code, with Lombok accessors, equals and hashCode over
 * its three identity fields.
 */
package com.dorlarex.gz.platform.weworkapi.vo.response;

import java.io.Serializable;

import lombok.Data;

/**
 * OAuth获取的访问用户身份：企业成员有userId，非成员有openId
 */
@Data
public class UserInfo implements Serializable {

    private String userId;

    private String openId;

    private String deviceId;
}
