/*
 * Data access for customer identity and vehicle records. Records are looked up by identity number,
 * or by license plate and frame number, and results come back as strings or JSONObject values.
 * Customer base info and advice records are written from a CustomerCoutVo.
 */
package com.dorlarex.gz.admin.dao;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.vo.CustomerCoutVo;

public interface CustomerIdentityDao {

    /**
     * The identity number and the license and frame numbers are all passed together, along with a
     * uuid.
     */
    String getCustomerBaseInfo(String identifyNo,String licenseNo,String frameNo,String uuid);

    JSONObject getCarAndCustomerInfo( String licenseNo,String frameNo ,String uuid);

    JSONObject getPartyInfoByLicenseNoAndFrameNo(String licenseNo,String frameNo);

    JSONObject getCarAndCustomerInfoByIdentyNo(String identifyNo, String defaultLicenseNo,String uuid);

    void recordCustomerBaseInfo(CustomerCoutVo customerCoutVo);

    void recordAdvices(CustomerCoutVo customerCoutVo);

    /**
     * Counts records matching the identity number, or else the license number and frame number.
     */
    Long getInfoCount(String identifyNo,String licenseNo,String frameNo);

    JSONObject getBaseInfoRowNum(String identifyNo, String licenseNo, String frameNo);

}
