package com.dorlarex.gz.platform.weworkapi.autoconfig;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "wework.api")
@Data
public class WeworkApiProperties implements Serializable {
    /**
     * Paths below are appended to this base; brace placeholders are filled per request.
     */
    private String baseUrl;

    /**
     * Presumably seconds, likewise for cacheExpires; only the defaults are set here.
     */
    private Long tokenExpires = 7200L;

    private Long cacheExpires = 600L;

    private Integer maxTry = 3;

    private String gettokenApiPath = "/gettoken?corpid={CORPID}&corpsecret={SECRECT}";

    private String departmentListApiPath = "/department/list?access_token={ACCESS_TOKEN}&id={ID}";

    private String userListApiPath = "/user/list?access_token={ACCESS_TOKEN}&department_id={DEPARTMENT_ID}&fetch_child={FETCH_CHILD}";

    private String userSimplelistApiPath = "/user/simplelist?access_token={ACCESS_TOKEN}&department_id={DEPARTMENT_ID}&fetch_child={FETCH_CHILD}";

}
