/*
 * Declares adding and releasing a named lock for scheduled jobs. addJobLock takes a timeout and
 * returns a Boolean result, and the interface holds shared key-prefix constants and a default
 * timeout of 30000.
 */
package com.dorlarex.gz.admin.service;

/**
 * Description Redis实现的定时任务锁
 */
public interface QuartzLockUtil {

    String JOB_PREFIX = "QUARTZ_JOB_";
    String ID_SPLIT = ":";
    String REDIS_NAMESPACE = "quartz:lock:";
    long DEFAULT_TIMEOUT = 30000L;

    /**
     * 防重复请求
     *
     * @param lockId
     * @param timeout
     * @return
     */
    Boolean addJobLock(String lockId, Long timeout);

    void releaseJobLock(String lockId);
}
