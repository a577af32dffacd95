/*
 * Lookup interface for API log records: a paged list, its total count and single-record detail.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.vo.AuditVo;

import java.util.List;

public interface ApiLogDao {

    List<AuditVo> queryApiLogInfo(AuditVo auditVo);
    Long queryApiLogInfoCount(AuditVo auditVo);
    AuditVo queryApiLogInfoById(String id);
}
