/*
 * Guards methods marked with ApiService by checking the signature of their BaseRequest argument.
 * It looks up the caller by the app key in the request header and recomputes the signature with
 * that caller's secret. The target method runs only when the recomputed signature matches the one
 * sent. Every failure is returned as a BaseResponse error in place of the method's result rather
 * than thrown.
 */
package com.dorlarex.gz.admin.aspect;

import com.dorlarex.gz.admin.service.intf.InterfacePermissionService;
import com.dorlarex.gz.model.model.InterfaceUser;
import com.dorlarex.gz.sfzn.api.ApiConstants;
import com.dorlarex.gz.sfzn.api.security.SignUtil;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseRequest;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Order 1 places this advice inside ApiServiceLogAspect, so the log aspect observes its results.
 */
@Order(1)
@Aspect
@Component
public class ApiServiceSignAspect {
    private static final Logger log = LoggerFactory.getLogger(ApiServiceSignAspect.class);

    @Autowired
    InterfacePermissionService interfacePermissionService;

    @Pointcut("@annotation(com.dorlarex.gz.admin.aspect.annocation.ApiService)")
    private void apiCallPointCut() {
    }

    @Around("apiCallPointCut()")
    public Object verifySign(ProceedingJoinPoint pjp) throws Throwable {
        Object retVal = null;
        BaseRequest baseRequest = null;
        // If several arguments are BaseRequest instances, the last one found is the one checked.
        for (Object o : pjp.getArgs()) {
            if (o instanceof BaseRequest) {
                baseRequest = (BaseRequest) o;
            }
        }

        if (baseRequest == null) {
            retVal = BaseResponse.createError(ApiConstants.BASE_RESPONSE_ERRORCODE_REQUESTNOTFOUND, "API返回错误代码-获取不到BaseRequest参数，不要乱用ApiService注解");
        } else {
            if (baseRequest.getHeader() == null) {
                retVal = BaseResponse.createError(ApiConstants.BASE_RESPONSE_ERRORCODE_HEADERNOTFOUND, "API返回错误代码-获取不到HEADER");
            } else {
                InterfaceUser interfaceUser = interfacePermissionService.findByAppKey(baseRequest.getHeader().getAppKey());
                // An unknown app key, a user whose isDelete equals 1, or a user whose enable flag
                // is false are all treated as denied access.
                if (interfaceUser == null || interfaceUser.getIsDelete().equals(1) || !interfaceUser.getEnable()) {
                    retVal = BaseResponse.createError(ApiConstants.BASE_RESPONSE_ERRORCODE_ACCESSDENIED, "无权限访问，请确认appId及appKey是否正确");
                } else {
                    String requestSign = baseRequest.getHeader().getSign();
                    // The sign is cleared before signing so the recomputed value covers the
                    // request without its own signature. It is not restored, so the target method
                    // sees a null sign in the header.
                    baseRequest.getHeader().setSign(null);
                    String sign = SignUtil.signRequest(baseRequest, interfaceUser.getSecret());
                    // Only an exact string match lets the call proceed.
                    if (sign.equals(requestSign)) {
                        retVal = pjp.proceed();
                    } else {
                        retVal = BaseResponse.createError(ApiConstants.BASE_RESPONSE_ERRORCODE_SIGNERROR, "签名校验失败，请核对签名生成是否正确");
                    }
                }
            }
        }

        return retVal;
    }
}
