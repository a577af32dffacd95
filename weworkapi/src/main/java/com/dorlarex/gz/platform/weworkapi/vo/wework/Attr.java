/*
 * Name and value pair, with Lombok accessors, equals and hashCode.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.io.Serializable;

import lombok.Data;

/**
 * 成员扩展属性
 */
@Data
public class Attr implements Serializable {

    private String name;

    private String value;
}
