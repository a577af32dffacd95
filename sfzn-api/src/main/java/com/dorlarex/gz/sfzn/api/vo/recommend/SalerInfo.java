package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 业务员信息（出单时按算法从中选一人）
 */
@Data
public class SalerInfo implements Serializable {

    private String comCode; // 机构代码
    private String makeCode; // 制单机构
    private String handlerCode; // 收益人编码
    private String handler1Code; // 业务员编码
    private String operatorCode; // 操作员工号
    private String sellerno; // 代理人编码
    private String sellername; // 代理人姓名
    private BigDecimal sellfeerate; // 代理费比例
    private String agentcode; // 中介机构
    private BigDecimal commissionLimit; // 佣金上限
    private Integer mainFlag; // 主业务员标志
}
