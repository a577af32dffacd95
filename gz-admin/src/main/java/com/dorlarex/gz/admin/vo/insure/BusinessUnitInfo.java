package com.dorlarex.gz.admin.vo.insure;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import lombok.Data;

/**
 * <p>
 * 业务归属 *商业险
 * </p>
 *
 * @description: 业务归属
 */
@Data
@XStreamAlias("businessUnitInfo")
public class BusinessUnitInfo {
    //业务归属代码
    private String businessUnitCode ;
}
