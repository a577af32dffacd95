/*
 * Type and name of an external attribute; type is boxed, so it stays null when absent.
 */
package com.dorlarex.gz.platform.weworkapi.vo.wework;

import java.io.Serializable;

import lombok.Data;

/**
 * 成员对外属性
 */
@Data
public class ExternalAttr implements Serializable {

    private Integer type;

    private String name;
}
