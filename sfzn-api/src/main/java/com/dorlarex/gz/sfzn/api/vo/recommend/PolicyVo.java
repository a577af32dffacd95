package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 保单信息
 */
@Data
public class PolicyVo implements Serializable {

    private String id; // 推荐ID
    private String proposalNo; // 投保单号
    private String policyNo; // 保单号
    private Date policyTime; // 出单时间
    private String premium; // 保费
    private String name; // 投保人姓名
    private String mobile; // 投保人手机号
    private String insureName; // 被保人姓名
    private String productName; // 产品名称
    private String requestId; // 出单请求ID
    private String downloadUrl; // 电子保单下载地址
}
