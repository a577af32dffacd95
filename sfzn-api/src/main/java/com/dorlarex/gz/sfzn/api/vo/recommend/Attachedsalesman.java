/*
 * Serializable value object for one attached salesman record, whose fields are all strings except
 * the integer flag; Lombok generates the accessors, equals, hashCode and toString from these
 * fields.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.io.Serializable;

/**
 * 业务员信息
 */
@Data
@NoArgsConstructor
@ToString
public class Attachedsalesman implements Serializable {

    private String id; // 编码
    private String salesmancode; // 代理人编码
    private String salesmanname; // 代理人姓名
    private String comcode; // 机构代码
    private String handlercode; // 收益人编码
    private String handlername; // 收益人姓名
    private String handler1code; // 业务员编码
    private String handler1name; // 业务员姓名
    private String handlermakecom; // 业务员制单机构
    private String handlercomcode; // 业务员归属机构
    private String operatorcode; // 操作员工号
    private String operatorname; // 操作员姓名
    private String agentcode; // 中介机构
    /**
     * The fee rate is kept as a String, so arithmetic needs parsing first.
     */
    private String sellfeerate; // 代理费比例
    /**
     * Boxed Integer, so it stays null until it is set.
     */
    private Integer validflag;

}
