/*
 * Lombok data holder. lastClaimCount and endDate travel as strings, while the previous period's
 * start and end stay Date objects.
 */
package com.dorlarex.gz.admin.vo;

import java.util.Date;

import lombok.Data;

/**
 * 续保查询结果
 */
@Data
public class InsureVo {
    /** 是否可续保 */
    private Boolean renewal;
    private String lastPolicyNo;
    private String lastProposalNo;
    private Date lastStartDate;
    private Date lastEndDate;
    /** 上年理赔数量 */
    private String lastClaimCount;
    /** 续保起保日期（上年止期次日，yyyy-MM-dd） */
    private String endDate;
}
