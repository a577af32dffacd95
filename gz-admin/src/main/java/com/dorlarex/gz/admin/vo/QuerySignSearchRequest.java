/*
 * Lombok holder of search filters. riskCode is a list, so one search can cover several risk codes.
 */
package com.dorlarex.gz.admin.vo;

import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 签单查询条件
 */
@Data
public class QuerySignSearchRequest {
    private String tsUserCode;
    private String customerName;
    private Date insureDateStart;
    private Date insureDateEnd;
    private List<String> riskCode;
}
