/*
 * Request body for a policy search by applicant ID number, issue-time window and paging; it
 * travels as the body of a BaseRequest.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import com.dorlarex.gz.sfzn.api.vo.basic.RequestBody;

import lombok.Data;

import java.util.Date;

/**
 * 保单查询请求
 */
@Data
public class PolicyQueryRequest implements RequestBody {

    private String idNum; // 投保人证件号码
    private Date policyTimeStart; // 出单时间起（含）
    private Date policyTimeEnd; // 出单时间止（不含）
    private Integer page; // 页码
    private Integer size; // 每页条数
    /**
     * Typed as Object, so SignUtil serialises whatever value is given with fastjson.
     */
    private Object sort; // 排序
}
