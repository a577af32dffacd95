/*
 * Request envelope. SignUtil turns it into two JSON-valued parameters, body then header, in name
 * order.
 */
package com.dorlarex.gz.sfzn.api.vo.basic;

import lombok.Data;

import java.io.Serializable;

/**
 * 基础请求：请求头 + 请求体
 */
@Data
public class BaseRequest<T extends RequestBody> implements Serializable {

    private RequestHeader header;
    private T body;
}
