/*
 * Builds plain SQL text for renewal lookups. One query lists earlier policies whose insured
 * matches an id number and a risk code. Two queries read personnel rows for a proposal number.
 * MyBatis binds the #{idNumber}, #{riskCode} and #{proposalno} placeholders.
 */
package com.dorlarex.gz.admin.dao.provider;

import java.util.Map;

/**
 * @Description: 通过被保人身份证号查询续保信息，条件险种
 */
public class RenewalDaoProvider {
    /*
     * 通过被保人身份证号查询台华保单信息
     */
    public String getRenewal(Map<String,Object> param){
        // Joins three tables on proposal number, so DISTINCT still returns one row per distinct
        // plancode of a policy. idNumber is matched with LIKE, so a pattern may be passed. flag_lp
        // counts the policy's claims with no cancel date, a claim number, a paid sum above zero
        // (nvl maps null to 0) and an end-case date. Rows come newest end date first.
        StringBuilder sql = new StringBuilder();
        sql.append("select distinct  a.policyno,a.enddate, a.startdate,a.proposalno,d.plancode,")
           .append("(select count(c.claimno) from gd4400prplpdb_prplclaim c where c.policyno = a.policyno and c.canceldate is null and c.claimno is not null " +
                        "and nvl(sumpaid,0)>0 and endcasedate is not null ) flag_lp")
           .append(" from  gd4400prp3gdb_prpcmain a, ")
           .append("      gd4400prp3gdb_prpcinsured b,")
           .append("      gd4400prp3gdb_hdr_prpcration d")
           .append(" where b.identifynumber like #{idNumber} ")
           .append(" and a.riskcode= #{riskCode}")
           .append(" and a.proposalno=b.proposalno" )
           .append(" and a.proposalno=d.proposalno")
           .append(" and b.insuredflag[2]='1'" )
           .append(" and a.policyno[1]='P'")
           .append(" and a.underwriteflag in ('1','3')")
           .append(" and a.sumpremium > 0 ")
           .append(" and a.othflag[3]<>'1' ")   //非查询底稿单
           .append(" and a.othflag[4]<>'1' ")   //非直赔单
           .append("order by a.enddate desc;");
        return sql.toString();
    }
    /*
     * 通过续保保单号查询投保人信息
     */
    public String findXuBaoApplicantInfo(Map<String,Object> param){
        // Differs from the next method only in which insuredflag position must equal '1'.
        StringBuilder sql = new StringBuilder();
        sql.append("select  identifynumber,insuredname,insuredaddress  ")
        	.append(" from gd4400prp3gdb_prpcinsured p   ")
            .append(" where p.proposalno = #{proposalno} and  ")
            .append("p.insuredflag[1]='1';");
     return sql.toString();
    }
    /***
     * 通过续保保单号查询被保人信息
     */
    public String findXuBaoCusRecommendPersonnel(Map<String,Object> param){
        StringBuilder sql = new StringBuilder();
           sql.append("select  identifynumber,insuredname,insuredaddress  ")
            .append(" from gd4400prp3gdb_prpcinsured p   ")
            .append(" where p.proposalno = #{proposalno} and  ")
            .append("p.insuredflag[2]='1';");
     return sql.toString();
    }
}
