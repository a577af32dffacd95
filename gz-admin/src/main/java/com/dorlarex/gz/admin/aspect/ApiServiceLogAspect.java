/*
 * Logs each call to a method marked with ApiService: its start, optionally every argument and the
 * return value as JSON, and how long the call took. Two properties switch the parts on. Timing is
 * on by default and parameter logging is off.
 */
package com.dorlarex.gz.admin.aspect;

import com.alibaba.fastjson.JSON;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Order -1 ranks ahead of ApiServiceSignAspect's order 1, so this advice wraps the signature
 * check. The measured time includes that check, and error responses from a rejected signature are
 * logged as return values too.
 */
@Order(-1)
@Aspect
@Component
public class ApiServiceLogAspect {
    private static final Logger log = LoggerFactory.getLogger(ApiServiceLogAspect.class);
    @Value("${stubs.logs.spanTimes:true}")
    private Boolean logSpanTimes;
    @Value("${stubs.logs.params:false}")
    private Boolean logParams;

    @Pointcut("@annotation(com.dorlarex.gz.admin.aspect.annocation.ApiService)")
    private void apiCallPointCut() {
    }

    @Around("apiCallPointCut()")
    public Object recordRunTime(ProceedingJoinPoint pjp) throws Throwable {

        Class targetClass = pjp.getTarget().getClass();
        Signature signature = pjp.getSignature();

        // The start line is written when either flag is set, so parameter logging alone still
        // marks where the call began.
        if (logSpanTimes || logParams) {
            log.info("{}.{}方法开始执行", targetClass.getName(), signature.getName());
        }

        if (logParams) {
            for (int i = 0; i < pjp.getArgs().length; i++) {
                log.info("{}.{}方法请求参数{} -> {}", targetClass.getName(), signature.getName(), i, JSON.toJSON(pjp.getArgs()[i]));
            }
        }

        // If proceed throws, the exception propagates and neither the duration nor the return
        // value is logged.
        long start = System.currentTimeMillis();
        Object retVal = pjp.proceed();
        long duration = System.currentTimeMillis() - start;

        if (logSpanTimes) {
            log.info("{}.{}执行完成，消耗时间{}ms", targetClass.getName(), signature.getName(), duration);
        }

        if (logParams) {
            log.info("{}.{}方法返回参数{}", targetClass.getName(), signature.getName(), JSON.toJSON(retVal));
        }

        return retVal;
    }
}
