package com.dorlarex.gz.admin.dao;

import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.vo.CustomerCoutVo;

public interface CustomerIdentityDao {

    /**
     * Paging values are passed as Strings.
     */
    String getCustomerBaseInfo(String userType,String createUserNo,String pageNumber,String pageSize);

    JSONObject getCarAndCustomerInfo( String parkNo,String createUserNo ,String pageNumber);

    JSONObject getPartyInfoByLicenseNoAndFrameNo(String licenseNo,String frameNo);

    JSONObject getCarAndCustomerInfoByIdentyNo(String userNo, String userType,String pageNumber);

    void recordCustomerBaseInfo(CustomerCoutVo customerCoutVo);

    void recordAdvices(CustomerCoutVo customerCoutVo);

    /**
     * Counts records matching the license number, frame number and engine number.
     */
    Long getInfoCount(String licenseNo,String frameNo,String engineNo);

    JSONObject getBaseInfoRowNum(String licenseNo, String frameNo, String engineNo);

}
