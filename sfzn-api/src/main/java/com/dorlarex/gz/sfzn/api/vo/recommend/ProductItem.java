/*
 * Pairs a product code and name with a risk code and name; Lombok generates the accessors and
 * toString.
 */
package com.dorlarex.gz.sfzn.api.vo.recommend;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class ProductItem {

    private String productCode; // 产品代码
    private String productName; // 产品名称
    private String riskCode; // 险种代码
    private String riskName; // 险种名称
}
