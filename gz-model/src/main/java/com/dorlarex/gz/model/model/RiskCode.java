/*
 * Code and name pair without @Table; MybatisSqlUtil names its table RiskCode.
 */
package com.dorlarex.gz.model.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 险种代码和名称
 */
@Data
public class RiskCode implements Serializable {

    private String code;

    private String name;
}
