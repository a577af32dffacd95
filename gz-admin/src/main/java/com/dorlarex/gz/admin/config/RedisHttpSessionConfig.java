/*
 * Keeps HTTP sessions in Redis, expiring each one after 1800 seconds, or 30 minutes, without
 * activity.
 */
package com.dorlarex.gz.admin.config;

import org.springframework.session.data.redis.config.annotation.web.http.EnableRedisHttpSession;

@EnableRedisHttpSession(maxInactiveIntervalInSeconds = 1800)  // session最大存活时间
public class RedisHttpSessionConfig {
}
