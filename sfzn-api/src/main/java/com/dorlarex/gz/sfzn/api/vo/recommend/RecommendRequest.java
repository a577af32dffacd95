package com.dorlarex.gz.sfzn.api.vo.recommend;

import com.dorlarex.gz.sfzn.api.vo.basic.RequestBody;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 推荐请求：客户信息、推荐人、各险种及其业务员、扩展属性
 */
@Data
public class RecommendRequest implements RequestBody {

    private String customerName; // 客户姓名
    private String idType; // 证件类型 ApiConstants.IdTypes
    private String idNumber; // 证件号码
    private Integer gender; // 性别 ApiConstants.Gender
    private Date birthDay; // 出生日期
    private String mobile; // 手机号
    private String email; // 邮箱
    private String address; // 地址
    private String tsUserCode; // 推荐人工号
    private String tsUserName; // 推荐人姓名
    private String tsUserPhone; // 推荐人电话
    private List<RecommendRiskInfo> riskInfo; // 推荐险种
    private List<RecommendExtAttr> extAttrs; // 扩展属性
}
