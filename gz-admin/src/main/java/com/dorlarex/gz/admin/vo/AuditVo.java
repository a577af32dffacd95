package com.dorlarex.gz.admin.vo;

import lombok.Data;

/**
 * 审计日志（ApiLogDao/AuditLogDao的参数与结果）
 */
@Data
public class AuditVo {
}
