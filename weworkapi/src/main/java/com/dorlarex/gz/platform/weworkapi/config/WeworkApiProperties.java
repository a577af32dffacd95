/*
 * Spring Boot binds the wework.api properties into this bean, and Lombok's @Data supplies the
 * accessors. The field initializers are defaults used when a property is unset. Each path template
 * holds brace placeholders named by the Constant URL-parameter constants, which are replaced
 * before a call.
 */
package com.dorlarex.gz.platform.weworkapi.config;

import java.io.Serializable;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "wework.api")
@Data
public class WeworkApiProperties implements Serializable{

    /**
     * No default is set here, so baseUrl stays null unless it is configured.
     */
    private String baseUrl;
    /**
     * The defaults are 7200 for tokenExpires and 600 for cacheExpires; the unit comes from the
     * code that reads them.
     */
    private Long tokenExpires = 7200L;
	private Long cacheExpires = 600L;

	private Integer maxTry = 3;
    
    /**
     * This is the only template without {ACCESS_TOKEN}, taking {CORPID} and {SECRECT} instead, so
     * it is the one usable before a token is held.
     */
    private String gettokenApiPath="/gettoken?corpid={CORPID}&corpsecret={SECRECT}";

    private String departmentListApiPath="/department/list?access_token={ACCESS_TOKEN}&id={ID}";

    private String userListApiPath="/user/list?access_token={ACCESS_TOKEN}&department_id={DEPARTMENT_ID}&fetch_child={FETCH_CHILD}";

    private String userSimplelistApiPath="/user/simplelist?access_token={ACCESS_TOKEN}&department_id={DEPARTMENT_ID}&fetch_child={FETCH_CHILD}";

    private String userinfoApiPath="/user/getuserinfo?access_token={ACCESS_TOKEN}&code={CODE}";

    /**
     * Like the create, update, batchdelete, convert_to_openid and message send paths, this one has
     * {ACCESS_TOKEN} as its only placeholder.
     */
    private String openId2userIdApiPath="/user/convert_to_userid?access_token={ACCESS_TOKEN}";

    private String usergetApiPath="/user/get?access_token={ACCESS_TOKEN}&userid={USERID}";

    private String userCreateApiPath="/user/create?access_token={ACCESS_TOKEN}";

    private String userUpdateApiPath="/user/update?access_token={ACCESS_TOKEN}";

    private String userDeleteApiPath="/user/delete?access_token={ACCESS_TOKEN}&userid={USERID}";

    private String userBatchDeleteApiPath="/user/batchdelete?access_token={ACCESS_TOKEN}";

    private String userId2openIdApiPath="/user/convert_to_openid?access_token={ACCESS_TOKEN}";

    private String userAuthSuccessApiPath="/user/authsucc?access_token={ACCESS_TOKEN}&userid={USERID}";
    
    private String messageSendApiPath="/message/send?access_token={ACCESS_TOKEN}";
    
    /**
     * Both ticket templates share the {TYPE} placeholder, filled via WEWORK_API_URL_PARAM_TYPE.
     */
    private String getJsapiTicketApiPath="/get_jsapi_ticket?access_token={ACCESS_TOKEN}&type={TYPE}";
    
    
    private String getTicketApiPath="/ticket/get?access_token={ACCESS_TOKEN}&type={TYPE}";
}
