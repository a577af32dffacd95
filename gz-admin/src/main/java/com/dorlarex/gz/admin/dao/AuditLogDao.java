/*
 * Queries over login audit records, covering per-channel login totals, distinct channels, paged
 * login lists with counts, and single-record details.
 */
package com.dorlarex.gz.admin.dao;

import com.dorlarex.gz.admin.vo.AuditVo;
import com.dorlarex.gz.admin.vo.UserLoginVo;

import java.util.List;

/**
 * @Description: 审计日志
 **/
public interface AuditLogDao {

   public AuditVo qeuryAuditLogId(String id) ;

   List<UserLoginVo> channelLoginTotal(String day, String orderChannel);


    List<UserLoginVo> distinctLoginChannel();

    List<UserLoginVo> userLoginNumber(String day, String orderChannel);

    /**
     * queryLoginInfo and queryLoginInfoCount take the same filter object, so a page and its total
     * stay consistent.
     */
    List<AuditVo> queryLoginInfo(AuditVo auditVo);
    Long queryLoginInfoCount(AuditVo auditVo);

    AuditVo loginInfoDetails(String id);





}
