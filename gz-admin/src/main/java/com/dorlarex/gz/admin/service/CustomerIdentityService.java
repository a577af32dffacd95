/*
 * Declares lookups of customer and vehicle information by name and certificate, by plate number
 * and VIN, or by ID number, most of them returning a fastjson JSONObject. It also declares
 * recording of customer base info and advices from a CustomerCoutVo.
 */
package com.dorlarex.gz.admin.service;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.vo.CustomerCoutVo;

import org.springframework.stereotype.Service;

@Service
public interface CustomerIdentityService {

    /**
     * Returns the base info as a String rather than a JSONObject.
     */
    String getCustomerBaseInfo(String customerName, String certType,String certNum, String mobile);

    /**
     * 根据车牌号、车架号获取车和人基本信息
     * @param plateNo 车牌号
     * @param vin 车架号
     * @return
     */
    JSONObject getCarAndCustomerInfo(String plateNo, String vin, String engineNo);

    JSONObject getPartyInfoByLicenseNoAndFrameNo(String plateNumber, String vin);

    JSONObject getCarAndCustomerInfoByIdentyNo(String identyNo, String customerName, String insuranceFlag);

    void recordCustomerBaseInfo(CustomerCoutVo source);

    void recordAdvices(CustomerCoutVo source);

    Boolean hasBaseInfo(String identyName, String insuranceFlag, String identyNo);

    JSONObject getBaseInfoRowNum(String customerName, String certType, String certNo);

}
