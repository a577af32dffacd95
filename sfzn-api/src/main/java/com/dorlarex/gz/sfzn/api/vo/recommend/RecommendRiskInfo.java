/*
 * One recommended risk and plan, an element of RecommendRequest.riskInfo, with the salespeople
 * listed for it.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐险种
 */
@Data
public class RecommendRiskInfo implements Serializable {

    private String riskCode; // 险种代码
    private String planCode; // 方案代码
    private List<SalerInfo> salerInfos; // 业务员
}
