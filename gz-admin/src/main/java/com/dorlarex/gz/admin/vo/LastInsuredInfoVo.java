/*
 * Lombok holder for one person's name, identity number and address.
 */
package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 上年保单的被保人/投保人
 */
@Data
public class LastInsuredInfoVo {
    private String insuredname;
    private String identifynumber;
    private String insuredaddress;
}
