package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 登录统计（AuditLogDao的结果）
 */
@Data
public class UserLoginVo {
}
