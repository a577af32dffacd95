/*
 * Reads customer-portrait data from several joined middle_cardraw tables through the injected
 * JdbcTemplatePlus and regroups it into nested fastjson objects. It also writes query-log and
 * feedback rows to middle_cardraw_count. Each lookup builds its SQL in a StringBuffer, choosing
 * between an identity-number filter and a plate/frame filter, and runs it with queryForRowSet. The
 * rows are flattened into string maps by resultSetToArray, then reshaped by
 * jsonArrayToCarAndCustomerJson or jsonArrayToPartyJson. The four lookups catch exceptions and
 * report them as a "failure" flag with a message, while getInfoCount, getBaseInfoRowNum and the
 * two writes let exceptions reach the caller.
 */
package com.dorlarex.gz.admin.dao.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.dao.CustomerIdentityDao;
import com.dorlarex.gz.admin.vo.CustomerCoutVo;
import com.dorlarex.gz.utils.jdbc.JdbcTemplatePlus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.support.rowset.SqlRowSet;
import org.springframework.jdbc.support.rowset.SqlRowSetMetaData;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component, so callers share one instance and with it the single injected
 * template and logger below.
 */
@Component
public class CustomerIdentityDaoImpl implements CustomerIdentityDao {

	/**
	 * Every query and update in the class goes through this field; it is filled by Spring field
	 * injection, so an instance built with new has no template.
	 */
	@Autowired
	private JdbcTemplatePlus jdbcTemplate;
	private static final Logger logger = LoggerFactory.getLogger(CustomerIdentityDaoImpl.class);

	/**
	 * Returns the result as a JSON string, unlike the other lookups, which return the JSONObject
	 * itself. The top-level keys are flag, customer or message, defaultLicenseNo and baseInfoId.
	 */
	@Override
	public String getCustomerBaseInfo(String identifyNo, String licenseNo, String frameNo, String uuid) {
		// sbOne and sbTwo are only filled in the plate branch, where they hold the two WHERE
		// clauses of a UNION ALL.
		StringBuffer sbOne = new StringBuffer();
		StringBuffer sbTwo = new StringBuffer();
		JSONObject jb = new JSONObject();
		// Set before any query so that the failure responses, including the one built in the catch
		// block, still carry the caller's uuid.
		jb.put("baseInfoId", uuid);
		// The select list and joins are shared by both branches; each branch appends its own WHERE
		// clause to this buffer.
		StringBuffer sb = new StringBuffer(
				"select cus.identifynumber,cus.identifynumber1,cus.idflag, cus.insuredname,cus.sex,cus.birthyear,cus.birthdate,cus.insuredaddress,cus.phonenumber,");
		sb.append(
				"cus.count_car,cus.tb_count,cus.values,cuc.licenseno,cuc.frameno,cuc.flag_own,cuc.flag_insured,cuc.flag_apply,cuc.transferVehicleFlag,car.engineno,");
		sb.append(
				"car.brand_name,car.purchaseprice,car.carkindname,car.usenaturecode,car.nonlocalflag,car.enrolldate,car.brandname,car.enddate_bi,car.enddate_ci,");
		sb.append(
				"car.sumpremium_bi,car.sumpremium_ci,car.nodamyears,car.renewal_rate,car.damage_rate,car.xb_count,car.recommend_car,car.recommend_prp,car.tb_count as car_tb_count,");
		sb.append(
				"car.claimno_count,car.damagename as c_damagename,car.sumpaid_wj as car_wj,cb.policyno as cb_policyno,cb.sumpremium,cb.riskkind,cb.startdate,cb.enddate,");
		sb.append(
				"cb.operatedate,cb.comcode,cb.renewflag,cb.businessnature,cb.monopolyname,cb.enrolldate as cb_enrolldate,cb.operatedate_tq,cb.costfee,cb.costrate,cb.handlername,");
		sb.append(
				"lp.policyno as lp_policyno,lp.registno,lp.claimno,lp.claimdate,lp.personloss,lp.damagename,lp.damageaddress,lp.damagedate,lp.endcasedate,lp.sumclaim,");
		sb.append(
				"lp.sumpaid_wj as lp_wj,lp.checker1,lp.biciflag,lp.endcasedate,lp.proploss_c,lp.carloss_c,lp.dqflag_c,ts.apldate,ts.aplname,ts.cname,  ");
		sb.append(
				"prp.policyno as prp_policyno,prp.riskcname,prp.sumpremium as prp_sumpremium,prp.claimno_count as prp_claimno_count,  ");
		sb.append("csi.server_name,csi.server_number,csi.server_value, csi.server_date ");
		// The inner joins drop customers whose link has no car row or no cb row. The left joins
		// keep rows without claims, ts entries, prp entries or service entries, so the result has
		// one row per combination of the joined entries for each car.
		sb.append("from  middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
		sb.append("join middle_cardraw_Car car on car.licenseno=cuc.licenseno and car.frameno=cuc.frameno ");
		sb.append("join middle_cardraw_cb cb on cb.licenseno=cuc.licenseno and cb.frameno=cuc.frameno ");
		sb.append("left join middle_cardraw_lp lp on lp.licenseno=cuc.licenseno and lp.frameno=cuc.frameno ");
		sb.append("left join middle_95518_app_biz_ts_ii ts on ts.licenseno=cuc.licenseno and ts.frameno=cuc.frameno ");
		sb.append("left join customer_prp_info prp on cus.identifynumber= prp.identifynumber ");
		sb.append("left join cardraw_Server_info csi on csi.licenseno= cuc.licenseno and csi.frameno=cuc.frameno ");
		try {
			// A well-formed 18-character identity number takes the identity path; anything else
			// falls back to the plate path, even when an identity number was supplied. For
			// example, a 17-character value, or one ending in lowercase x, is searched by
			// licenseNo instead.
			if (isNotEmpty(identifyNo) && checkIdentifyNo(identifyNo)) {
				// The identity number is written into the SQL text rather than bound.
				// checkIdentifyNo has already limited it to 17 digits followed by a digit or X.
				sb.append("where cus.identifynumber=").append("'").append(identifyNo).append("' ");
				// This outer filter keeps only links with row_num 1 for that identity number.
				sb.append("and cuc.row_num='1' ");

				logger.info(sb.toString());
				long start = System.currentTimeMillis();
				// Called without parameters because the only filter value is already inline in the
				// SQL.
				SqlRowSet customer = jdbcTemplate.queryForRowSet(sb.toString());
				long end = System.currentTimeMillis();
				logger.info("1----sql执行时长：" + (end - start) + "ms");
				JSONArray array = resultSetToArray(customer);
				JSONObject jbTemp = jsonArrayToCarAndCustomerJson(array);
				// The flag is compared by reference. It matches because
				// jsonArrayToCarAndCustomerJson stores the same "true" string literal, which the
				// JVM interns, so the check holds when that method found rows.
				if (jbTemp.get("flag") == "true") {
					jb.put("flag", "success");
					jb.put("customer", jbTemp);
					// Echoes the caller's licenseNo even on the identity path, where it played no
					// part in the query and may be null.
					jb.put("defaultLicenseNo", licenseNo);
					logger.info("根据身份证号获取数据成功......");
				} else {
					jb.put("flag", "failure");
					jb.put("message", "客户画像库查无数据，此车可能为转保车辆");
					logger.info("根据身份证号未获取到相关数据......");
				}
			} else {
				// Placeholders are bound by position, so values are added here in the same order
				// as the ? marks appended below.
				List<Object> params = new ArrayList<>();
				sbOne.append(
						"where cus.identifynumber = (select distinct cus.identifynumber from middle_cardraw_Customer cus ");
				sbOne.append(
						"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
				sbOne.append("where cuc.licenseno=? ");
				params.add(licenseNo);
				if (isNotEmpty(frameNo)) {
					sbOne.append("and cuc.frameNo=? ");
					params.add(frameNo);
				}
				// The first SELECT filters only through the subquery on plate and optional frame,
				// with no row_num condition. Its result is concatenated with the second SELECT's
				// rows without removing duplicates.
				sbOne.append(" )").append("union all ");

				sbTwo.append(
						"where cus.identifynumber = (select distinct cus.identifynumber from middle_cardraw_Customer cus ");
				sbTwo.append(
						"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
				sbTwo.append("where cuc.licenseno=? ");
				params.add(licenseNo);
				if (isNotEmpty(frameNo)) {
					sbTwo.append("and cuc.frameNo=? ");
					params.add(frameNo);
				}
				//防止查询多条数据
				sbTwo.append("and cuc.row_num='1' )");

				// Builds SELECT…sbOne UNION ALL SELECT…sbTwo from two copies of the same select
				// list. Every ? appears twice, so params holds licenseNo, [frameNo], licenseNo,
				// [frameNo]: two values without a frame number and four with one. Both subqueries
				// use =, so each must yield at most one identity number.
				String sql = sb.toString() + sbOne.toString() + sb.toString() + sbTwo.toString();
				logger.info(sql);
				long start = System.currentTimeMillis();
				// The varargs array binds the params list in order; its length must equal the
				// number of ? marks in the combined SQL.
				SqlRowSet customer = jdbcTemplate.queryForRowSet(sql, params.toArray());
				long end = System.currentTimeMillis();
				logger.info("2----sql执行时长：" + (end - start) + "ms");
				JSONArray array = resultSetToArray(customer);
				JSONObject jbTemp = jsonArrayToCarAndCustomerJson(array);
				if (jbTemp.get("flag") == "true") {
					jb.put("flag", "success");
					jb.put("customer", jbTemp);
					jb.put("defaultLicenseNo", licenseNo);
					// baseInfoId was already set at the start, so this put only replaces it with
					// the same uuid.
					jb.put("baseInfoId", uuid);
					logger.info("根据车牌号获取数据成功......");
				} else {
					jb.put("flag", "failure");
					jb.put("message", "客户画像库查无数据，此车可能为转保车辆");
					logger.info("根据车牌号未获取到相关数据......");
				}

			}
		} catch (Exception e) {
			// Any failure in building, running or reshaping the query ends here. The caller then
			// sees a flag of "failure" with a retry message instead of an exception.
			e.printStackTrace();
			jb.put("flag", "failure");
			jb.put("message", "获取客户画像数据失败，请稍后重试......");
			logger.info("获取客户数据异常......");
		}
		return jb.toString();
	}

	/**
	 * Runs a single plate-based query. The row_num 1 condition sits only inside the subquery, so
	 * the outer query returns every link of the matched identity number. Compared with
	 * getCustomerBaseInfo, it also selects cus.gradename and prp.enddate.
	 */
	@Override
	public JSONObject getCarAndCustomerInfo(String licenseNo, String frameNo, String uuid) {
		StringBuffer sb = new StringBuffer();
		JSONObject jb = new JSONObject();
		jb.put("baseInfoId", uuid);
		sb.append(
				"select cus.identifynumber,cus.identifynumber1,cus.gradename,cus.idflag, cus.insuredname,cus.sex,cus.birthyear,cus.birthdate,cus.insuredaddress,cus.phonenumber,");
		sb.append(
				"cus.count_car,cus.tb_count,cus.values,cuc.licenseno,cuc.frameno,cuc.flag_own,cuc.flag_insured,cuc.flag_apply,cuc.transfervehicleflag,car.engineno,");
		sb.append(
				"car.brand_name,car.purchaseprice,car.carkindname,car.usenaturecode,car.nonlocalflag,car.enrolldate,car.brandname,car.enddate_bi,car.enddate_ci,");
		sb.append(
				"car.sumpremium_bi,car.sumpremium_ci,car.nodamyears,car.renewal_rate,car.damage_rate,car.xb_count,car.recommend_car,car.recommend_prp,car.tb_count as car_tb_count,");
		sb.append(
				"car.claimno_count,car.damagename as c_damagename,car.sumpaid_wj as car_wj,cb.policyno as cb_policyno,cb.sumpremium,cb.riskkind,cb.startdate,cb.enddate,");
		sb.append(
				"cb.operatedate,cb.comcode,cb.renewflag,cb.businessnature,cb.monopolyname,cb.enrolldate as cb_enrolldate,cb.operatedate_tq,cb.costfee,cb.costrate,cb.handlername,");
		sb.append(
				"lp.policyno as lp_policyno,lp.registno,lp.claimno,lp.claimdate,lp.personloss,lp.damagename,lp.damageaddress,lp.damagedate,lp.endcasedate,lp.sumclaim,");
		sb.append(
				"lp.sumpaid_wj as lp_wj,lp.checker1,lp.biciflag,lp.endcasedate,lp.proploss_c,lp.carloss_c,lp.dqflag_c,ts.apldate,ts.aplname,ts.cname,  ");
		sb.append(
				"prp.policyno as prp_policyno,prp.riskcname,prp.sumpremium as prp_sumpremium,prp.claimno_count as prp_claimno_count, prp.enddate as prp_enddate, ");
		sb.append("csi.server_name,csi.server_number,csi.server_value, csi.server_date ");
		sb.append("from  middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
		sb.append("join middle_cardraw_Car car on car.licenseno=cuc.licenseno and car.frameno=cuc.frameno ");
		sb.append("join middle_cardraw_cb cb on cb.licenseno=cuc.licenseno and cb.frameno=cuc.frameno ");
		sb.append("left join middle_cardraw_lp lp on lp.licenseno=cuc.licenseno and lp.frameno=cuc.frameno ");
		sb.append("left join middle_95518_app_biz_ts_ii ts on ts.licenseno=cuc.licenseno and ts.frameno=cuc.frameno ");
		sb.append("left join customer_prp_info prp on cus.identifynumber= prp.identifynumber ");
		sb.append("left join cardraw_Server_info csi on csi.licenseno= cuc.licenseno and csi.frameno=cuc.frameno ");
		// The subquery resolves the plate (and the frame, when given) to one identity number. The
		// = comparison needs it to return at most one distinct value.
		sb.append("where cus.identifynumber = (select distinct cus.identifynumber from middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
		List<Object> params = new ArrayList<>();
		sb.append("where cuc.licenseno=? ");
		params.add(licenseNo);
		if (isNotEmpty(frameNo)) {
			sb.append("and cuc.frameNo=? ");
			params.add(frameNo);
		}
		// The leading space keeps the clause separated from "?" when no frame condition was
		// appended.
		sb.append(" and cuc.row_num='1' )");
		try {
			logger.info(sb.toString());
			long start = System.currentTimeMillis();
			SqlRowSet customer = jdbcTemplate.queryForRowSet(sb.toString(), params.toArray());
			long end = System.currentTimeMillis();
			logger.info("根据车牌号、车架号获取车辆、车主信息 sql执行时长：" + (end - start) + "ms");
			JSONArray array = resultSetToArray(customer);
			JSONObject jbTemp = jsonArrayToCarAndCustomerJson(array);
			// flag is always set by jsonArrayToCarAndCustomerJson, either "true" or "false", so
			// this equals call has a value to work on.
			if (jbTemp.get("flag").equals("true")) {
				jb.put("flag", "success");
				jb.put("customer", jbTemp);
				jb.put("defaultLicenseNo", licenseNo);
				jb.put("baseInfoId", uuid);
				logger.info("根据车牌号、车架号获取车辆、车主信息成功......");
			} else {
				jb.put("flag", "failure");
				jb.put("message", "客户画像库查无数据，此车可能为转保车辆");
				logger.info("根据车牌号、车架号未获取到相关数据......");
			}

		} catch (Exception e) {
			e.printStackTrace();
			jb.put("flag", "failure");
			jb.put("message", "获取客户画像数据失败，请稍后重试......");
			logger.info("根据车牌号、车架号获取车辆、车主信息异常......");
		}

		return jb;
	}

	/**
	 * 根据车牌号和车架号查询其他关系人信息（row_num = 2）
	 */
	@Override
	public JSONObject getPartyInfoByLicenseNoAndFrameNo(String licenseNo, String frameNo) {
		// Selects only customer and link columns, with no car, policy or claim data. The subquery
		// picks the identity number whose link to this plate has row_num 2, and the outer query
		// returns every link of that person.
		StringBuffer sb = new StringBuffer();
		JSONObject jb = new JSONObject();
		// 查询
		sb.append("select ");
		sb.append("cus.identifynumber, cus.identifynumber1, cus.insuredname, cus.sex, cus.birthyear, cus.birthdate, ");
		sb.append("cus.insuredaddress, cus.phonenumber, cus.count_car, cus.tb_count, cus.values,");
		sb.append(
				"cuc.licenseno, cuc.flag_own, cuc.flag_insured, cuc.flag_apply, cuc.transfervehicleflag ");
		sb.append("from middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber = cuc.identifynumber and cus.insuredname = cuc.insuredname ");
		sb.append("where cus.identifynumber = ");
		// 嵌套子查询
		sb.append("( select distinct cus.identifynumber ");
		sb.append("  from middle_cardraw_Customer cus ");
		sb.append(
				"  join middle_cardraw_CustCar cuc on cus.identifynumber = cuc.identifynumber and cus.insuredname = cuc.insuredname ");
		List<Object> params = new ArrayList<>();
		sb.append("  where cuc.licenseno = ? ");
		params.add(licenseNo);
		if (isNotEmpty(frameNo)) {
			sb.append("and cuc.frameNo = ? ");
			params.add(frameNo);
		}
		// Unlike the owner lookups, which use row_num 1, this subquery filters on row_num 2. With
		// a frame number the bound values are licenseNo and then frameNo.
		sb.append("  and cuc.row_num = '2' )");
		
		try {
			logger.info(sb.toString());
			long start = System.currentTimeMillis();
			SqlRowSet partys = jdbcTemplate.queryForRowSet(sb.toString(), params.toArray());
			long end = System.currentTimeMillis();
			logger.info("根据车牌号、车架号查找其他关系人信息(row_num = 2) sql执行时长：" + (end - start) + "ms");
			JSONArray array = resultSetToArray(partys);
			// jsonArrayToPartyJson keeps only the first returned row. The query has no ORDER BY,
			// so SQL does not fix which link that is.
			JSONObject jbTemp = jsonArrayToPartyJson(array);
			if (jbTemp.get("flag") == "true") {
				// This method reports through partyFlag rather than flag, and it puts only the
				// inner party object, not the whole converted result.
				jb.put("partyFlag", "success");
				jb.put("party", jbTemp.get("party"));
				logger.info("根据车牌号、车架号查找其他关系人信息(row_num = 2)成功......");
			} else {
				jb.put("partyFlag", "failure");
				jb.put("message", "无其他关系人信息");
				logger.info("无其他关系人信息......");
			}
		} catch (Exception e) {
			e.printStackTrace();
			jb.put("partyFlag", "failure");
			jb.put("message", "获取其他关系人信息失败，请稍后重试......");
			logger.info("根据车牌号、车架号查找其他关系人信息(row_num = 2)异常......");
		}
		return jb;
	}

	@Override
	public JSONObject getCarAndCustomerInfoByIdentyNo(String identifyNo, String defaultLicenseNo, String uuid) {
		StringBuffer sb = new StringBuffer();
		JSONObject jb = new JSONObject();
		jb.put("baseInfoId", uuid);
		sb.append(
				"select cus.identifynumber,cus.identifynumber1,cus.idflag, cus.insuredname,cus.sex,cus.birthyear,cus.birthdate,cus.insuredaddress,cus.phonenumber,");
		sb.append(
				"cus.count_car,cus.tb_count,cus.values,cuc.licenseno,cuc.frameno,cuc.flag_own,cuc.flag_insured,cuc.flag_apply,cuc.transfervehicleflag,car.engineno,");
		sb.append(
				"car.brand_name,car.purchaseprice,car.carkindname,car.usenaturecode,car.nonlocalflag,car.enrolldate,car.brandname,car.enddate_bi,car.enddate_ci,");
		sb.append(
				"car.sumpremium_bi,car.sumpremium_ci,car.nodamyears,car.renewal_rate,car.damage_rate,car.xb_count,car.recommend_car,car.recommend_prp,car.tb_count as car_tb_count,");
		sb.append(
				"car.claimno_count,car.damagename as c_damagename,car.sumpaid_wj as car_wj,cb.policyno as cb_policyno,cb.sumpremium,cb.riskkind,cb.startdate,cb.enddate,");
		sb.append(
				"cb.operatedate,cb.comcode,cb.RenewFlag,cb.BusinessNature,cb.Monopolyname,cb.enrolldate as cb_enrolldate,cb.operatedate_tq,cb.costfee,cb.costrate,cb.handlername,");
		sb.append(
				"lp.policyno as lp_policyno,lp.registno,lp.claimno,lp.claimdate,lp.personloss,lp.DAMAGENAME,lp.damageaddress,lp.damagedate,lp.endcasedate,lp.sumclaim,");
		sb.append(
				"lp.sumpaid_wj as lp_wj,lp.CHECKER1,lp.biciflag,lp.endcasedate,lp.proploss_c,lp.carloss_c,lp.dqflag_c,ts.apldate,ts.aplname,ts.cname,  ");
		sb.append(
				"prp.policyno as prp_policyno,prp.riskcname,prp.sumpremium as prp_sumpremium,prp.claimno_count as prp_claimno_count, prp.enddate as prp_enddate, ");
		sb.append("csi.server_name,csi.server_number,csi.server_value, csi.server_date ");
		sb.append("from  middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
		sb.append("join middle_cardraw_Car car on car.licenseno=cuc.licenseno and car.frameno=cuc.frameno ");
		sb.append("join middle_cardraw_cb cb on cb.licenseno=cuc.licenseno and cb.frameno=cuc.frameno ");
		sb.append("left join middle_cardraw_lp lp on lp.licenseno=cuc.licenseno and lp.frameno=cuc.frameno ");
		sb.append("left join middle_95518_app_biz_ts_ii ts on ts.licenseno=cuc.licenseno and ts.frameno=cuc.frameno ");
		sb.append("left join customer_prp_info prp on cus.identifynumber= prp.identifynumber ");
		sb.append("left join cardraw_Server_info csi on csi.licenseno= cuc.licenseno and csi.frameno=cuc.frameno ");
		sb.append("where cus.identifynumber = ? ");
		try {
			logger.info(sb.toString());
			long start = System.currentTimeMillis();
			// The single identifyNo argument binds the only ? in the WHERE clause.
			SqlRowSet customer = jdbcTemplate.queryForRowSet(sb.toString(), identifyNo);
			long end = System.currentTimeMillis();
			// Integer division logs whole seconds, so a 999 ms query is logged as 0s.
			logger.info("根据身份证号获取车辆、车主信息 sql执行时长：" + (end - start) / 1000 + "s");
			JSONArray array = resultSetToArray(customer);
			JSONObject jbTemp = jsonArrayToCarAndCustomerJson(array);
			if (jbTemp.get("flag") == "true") {
				jb.put("flag", "success");
				jb.put("customer", jbTemp);
				jb.put("defaultLicenseNo", defaultLicenseNo);
				jb.put("baseInfoId", uuid);
				logger.info("根据身份证号获取车辆、车主信息成功......");
			} else {
				jb.put("flag", "failure");
				jb.put("message", "客户画像库查无数据，此车可能为转保车辆");
				logger.info("根据身份证号未获取到相关数据......");
			}
		} catch (Exception e) {
			e.printStackTrace();
			jb.put("flag", "failure");
			jb.put("message", "获取客户画像数据失败，请稍后重试......");
			logger.info("根据身份证号获取车辆、车主信息异常......");
		}
		return jb;
	}

	/**
	 * 记录查询日志
	 *
	 * @param countVo
	 */
	@Override
	public void recordCustomerBaseInfo(CustomerCoutVo countVo) {
		// A null or empty button type is stored as "new"; any other value is stored unchanged.
		String btnType = "";
		if (countVo.getBtnType() != null && !"".equals(countVo.getBtnType())) {
			btnType = countVo.getBtnType();
		} else {
			btnType = "new";
		}
		// Eleven placeholders are bound positionally. The argument order below must match this
		// column list.
		String sql = "insert into middle_cardraw_count(id,usercode,username,deptname,pathname,licenseno,operatedate,obtainflag,identifyno,host,btntype) values (?,?,?,?,?,?,?,?,?,?,?)";
		// operatedate is written as text formatted from the current time in the JVM's default time
		// zone, not as a database timestamp.
		jdbcTemplate.update(sql, countVo.getId(), countVo.getUserCode(), countVo.getUserName(),
				countVo.getDeptName(), countVo.getPathName(), countVo.getLicenseNo(),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), countVo.getObtainFlag(),
				countVo.getIdentifyNo(), countVo.getHost(), btnType);
	}

	/**
	 * 更新客户意见反馈
	 *
	 * @param countVo
	 */
	@Override
	public void recordAdvices(CustomerCoutVo countVo) {
		// Updates the log row inserted by recordCustomerBaseInfo, matched by its id. If no row has
		// that id, nothing changes and no error is raised, because the update count is ignored.
		String sql = "update middle_cardraw_count set advice = ?, advicedate = ? where id = ?";
		jdbcTemplate.update(sql, countVo.getAdvice(),
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), countVo.getId());
	}

	/**
	 * 查询客户画像数据条数
	 *
	 * @param identifyNo
	 * @param licenseNo
	 * @param frameNo
	 * @return
	 */
	@Override
	public Long getInfoCount(String identifyNo, String licenseNo, String frameNo) {
		// Mirrors getCustomerBaseInfo's filter choice so that the count reflects the joined
		// customer-link rows that lookup would start from. It runs before the lookup and is not
		// wrapped in a try block, so SQL errors reach the caller.
		StringBuffer sb = new StringBuffer();
		List<Object> params = new ArrayList<>();
		sb.append("select count(*) from middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
		// On the identity path the number is inlined after the same format check used elsewhere,
		// and the outer query is limited to row_num 1. On the plate path, row_num 1 applies only
		// inside the subquery.
		if (isNotEmpty(identifyNo) && checkIdentifyNo(identifyNo)) {
			sb.append("where cus.identifynumber=").append("'").append(identifyNo).append("' ");
			sb.append("and cuc.row_num='1' ");
		} else {
			sb.append("where cus.identifynumber = (select distinct cus.identifynumber from middle_cardraw_Customer cus ");
			sb.append(
					"join middle_cardraw_CustCar cuc on cus.identifynumber=cuc.identifynumber and cus.insuredname=cuc.insuredname ");
			sb.append("where cuc.licenseno=? ");
			params.add(licenseNo);
			if (isNotEmpty(frameNo)) {
				sb.append("and cuc.frameNo=? ");
				params.add(frameNo);
			}
			sb.append("and cuc.row_num='1' )");
		}
		String sql = sb.toString();
		logger.info("准备查询是否存在客户画像数据SQL：" + sql);

		long start = System.currentTimeMillis();
		// On the identity path params is empty, so the SQL is run with no bound values. count(*)
		// always yields one row, which is read as a Long.
		Long count = jdbcTemplate.queryForObject(sql, Long.class, params.toArray());
		long end = System.currentTimeMillis();
		// Logged in whole seconds through integer division, so sub-second queries show 0s.
		logger.info("sql执行时长：" + (end - start) / 1000 + "s");
		return count;
	}

	/**
	 * 根据身份证号/车牌号获取单人或多人车主信息标记
	 *
	 * @param identifyNo 身份证号码
	 * @param licenseNo  车牌号
	 * @param frameNo    车架号
	 * @return
	 */
	@Override
	public JSONObject getBaseInfoRowNum(String identifyNo, String licenseNo, String frameNo) {
		// Reports which row_num values exist for the customer found by identity number or plate,
		// as a map whose keys row_num1 and row_num2 each hold "1" or "0".
		StringBuffer sb = new StringBuffer();
		List<Object> params = new ArrayList<>();
		sb.append(
				"select distinct cuc.row_num as cuc_row_num from middle_cardraw_Customer cus ");
		sb.append(
				"join middle_cardraw_CustCar cuc on cus.identifynumber = cuc.identifynumber and cus.insuredname = cuc.insuredname ");
		// With a valid identity number, every link row of that person is considered, with no
		// row_num condition.
		if (isNotEmpty(identifyNo) && checkIdentifyNo(identifyNo)) {
			sb.append("where cus.identifynumber = '").append(identifyNo).append("' ");
		} else {
			// Uses in rather than =, so a plate linked to several identity numbers is accepted
			// here instead of causing an error.
			sb.append(
					"where cus.identifynumber in (select distinct cus.identifynumber from middle_cardraw_Customer cus ");
			sb.append(
					"join middle_cardraw_CustCar cuc on cus.identifynumber = cuc.identifynumber and cus.insuredname = cuc.insuredname ");
			sb.append("where cuc.licenseno = ? ");
			params.add(licenseNo);
			if (isNotEmpty(frameNo)) {
				sb.append("and cuc.frameNo = ? ");
				params.add(frameNo);
			}
			// This subquery has no row_num filter, unlike the ones in getInfoCount and
			// getCustomerBaseInfo, so every party linked to the plate is matched.
			sb.append(")");
		}
		logger.info("准备查询是否存在客户画像数据SQL：" + sb.toString());

		long start = System.currentTimeMillis();
		SqlRowSet rs = jdbcTemplate.queryForRowSet(sb.toString(), params.toArray());
		long end = System.currentTimeMillis();
		logger.info("sql执行时长：" + (end - start) + "ms");
		JSONObject jsonObj = new JSONObject();

		// Only the values 1 and 2 are recorded; any other row_num is ignored. For example, values
		// 1 and 3 produce row_num1 "1" and row_num2 "0".
		while (rs.next()) {
			int rowNum = rs.getInt("cuc_row_num");
			if (rowNum == 1) {
				jsonObj.put("row_num1", "1");
			} else if (rowNum == 2) {
				jsonObj.put("row_num2", "1");
			}
		}
		// Fills in "0" for any flag the loop did not set, so both keys are always present in the
		// result.
		if (!"1".equals(jsonObj.get("row_num1"))) {
			jsonObj.put("row_num1", "0");
		}
		if (!"1".equals(jsonObj.get("row_num2"))) {
			jsonObj.put("row_num2", "0");
		}
		return jsonObj;
	}

	/**
	 * Accepts only an 18-character number: 17 digits followed by a digit or uppercase X. A
	 * lowercase x fails the regex. The first 17 digits are weighted by factor, and the sum modulo
	 * 11 picks the expected check character from checkChars. For example, a weighted sum of 189 gives
	 * 189 % 11 = 2, so the last character must be 'X'.
	 */
	private boolean checkIdentifyNo(String no) {
		// The length test is redundant with the regex but short-circuits before matching. A null
		// input returns false rather than throwing.
		if (no == null || no.length() != 18 || !no.matches("\\d{17}[0-9X]")) {
			return false;
		}

		// Seventeen weights, one for each leading digit position; index i applies to character i.
		int[] factor = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
		char[] checkChars = "10X98765432".toCharArray();

		int total = 0;
		for (int i = 0; i < 17; i++) {
			// The regex has already guaranteed these are ASCII digits, so getNumericValue yields 0
			// through 9.
			total += Character.getNumericValue(no.charAt(i)) * factor[i];
		}

		// total % 11 is always between 0 and 10, which covers exactly the 11 entries of
		// checkChars.
		return checkChars[total % 11] == no.charAt(17);
	}

	/**
	 * True only for a non-null, non-empty string; a string of spaces counts as not empty.
	 */
	private boolean isNotEmpty(String s) {
		if (s != null && !s.equals("")) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the row set forward to its end, building one JSONObject per row keyed by column label.
	 * Every selected column becomes a key with a string value, and SQL NULL or an empty string is
	 * stored as "". The later toString calls on keys such as licenseno or claimno rely on this to
	 * avoid null.
	 */
	private JSONArray resultSetToArray(SqlRowSet rs) throws Exception {
		JSONArray array = new JSONArray();
		SqlRowSetMetaData metaData = rs.getMetaData();
		int columnCount = metaData.getColumnCount();
		while (rs.next()) {
			JSONObject jsonObj = new JSONObject();
			for (int i = 1; i <= columnCount; i++) {
				// Labels are used instead of column names so that aliases such as cb_policyno and
				// lp_wj become the keys the assembler looks up.
				String columnName = metaData.getColumnLabel(i);
				String value = rs.getString(columnName);
				if (isNotEmpty(value)) {
					jsonObj.put(columnName, value);
				} else {
					jsonObj.put(columnName, "");
				}
			}
			array.add(jsonObj);
		}
		return array;
	}

	/**
	 * Builds the customer object from the flat rows. Personal fields are taken from the first row
	 * only. The cars map is keyed by licenseno, and each car holds carInfo, plus cb keyed by
	 * policy number, lp keyed by claim number, ts keyed by apldate, and a zzfw array of service
	 * entries. The prps map is keyed by prp policy number.
	 */
	private JSONObject jsonArrayToCarAndCustomerJson(JSONArray array) {
		JSONObject json = new JSONObject();
		//定义格式
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-mm-dd ");

		// An empty result yields only flag "false". The callers test this flag to choose their
		// failure message.
		if (array.size() == 0) {
			json.put("flag", "false");
		} else {
			JSONObject jb = JSON.parseObject(array.get(0).toString());
			json.put("flag", "true");
			json.put("insuredname", jb.get("insuredname"));
			json.put("identifynumber", jb.get("identifynumber"));
			json.put("identifynumber1", jb.get("identifynumber1"));
			json.put("sex", jb.get("sex"));
			json.put("birthyear", jb.get("birthyear"));
			// Empty birthdates are passed through unchanged. Other values are parsed and
			// reformatted with the pattern above, and if parsing fails the raw text is kept.
			if (jb.get("birthdate").equals("null") || jb.get("birthdate").equals("")) {
				json.put("birthdate", jb.get("birthdate"));
			} else {
				try {
					json.put("birthdate", sdf.format(sdf.parse(jb.get("birthdate").toString())));
				} catch (ParseException e) {
					e.printStackTrace();
					json.put("birthdate", jb.get("birthdate").toString());
				}
			}
			json.put("count_car", jb.get("count_car") + "辆");
			json.put("claimno_count", jb.get("claimno_count"));
			json.put("tb_count", jb.get("tb_count"));
			json.put("address", jb.get("insuredaddress"));
			json.put("phones", jb.get("phonenumber"));
			// gradename is selected only by getCarAndCustomerInfo, so for the other callers this
			// key gets no value from the row.
			json.put("gradename", jb.get("gradename"));
			json.put("idflag", jb.get("idflag"));
			json.put("tags", jb.get("values"));

			// Because of the join fan-out, one car can span many rows. For example, two rows for
			// plate A with cb_policyno P1 and P2 produce one cars.A entry whose cb map holds both
			// P1 and P2.
			for (int i = 0; i < array.size(); i++) {
				JSONObject jbTemp = JSON.parseObject(array.get(i).toString());
				JSONObject car = new JSONObject();
				JSONObject carInfo = new JSONObject();
				JSONObject cb = new JSONObject();
				JSONObject lp = new JSONObject();
				JSONObject cars = new JSONObject();
				JSONObject prps = new JSONObject();
				JSONObject prp = new JSONObject();
				JSONObject cbs = new JSONObject();
				JSONObject lps = new JSONObject();
				JSONObject ts = new JSONObject();
				JSONObject tss = new JSONObject();
				JSONObject zzfw = new JSONObject();
				JSONArray zzfws = new JSONArray();

				car.put("frameno", jbTemp.get("frameno"));
				car.put("flag_own", jbTemp.get("flag_own"));
				car.put("flag_insured", jbTemp.get("flag_insured"));
				car.put("flag_apply", jbTemp.get("flag_apply"));
				car.put("transferVehicleFlag", jbTemp.get("transfervehicleflag"));
				car.put("engineno", jbTemp.get("engineno"));
				car.put("brand_name", jbTemp.get("brand_name"));
				car.put("purchaseprice", jbTemp.get("purchaseprice"));
				car.put("carkindname", jbTemp.get("carkindname"));
				car.put("usenaturecode", jbTemp.get("usenaturecode"));
				car.put("nonlocalflag", jbTemp.get("nonlocalflag"));
				car.put("enrolldate", jbTemp.get("enrolldate"));
				car.put("brandname", jbTemp.get("brandname"));
				car.put("enddate_bi", jbTemp.get("enddate_bi"));
				car.put("damagename", jbTemp.get("c_damagename"));
				car.put("enddate_ci", jbTemp.get("enddate_ci"));
				car.put("sumpremium_bi", jbTemp.get("sumpremium_bi"));
				car.put("sumpremium_ci", jbTemp.get("sumpremium_ci"));
				car.put("nodamyears", jbTemp.get("nodamyears"));
				car.put("renewal_rate", jbTemp.get("renewal_rate"));
				car.put("damage_rate", jbTemp.get("damage_rate"));
				car.put("xb_count", jbTemp.get("xb_count"));
				car.put("tb_count", jbTemp.get("car_tb_count"));
				car.put("claimno_count", jbTemp.get("claimno_count"));
				car.put("renewal_rate", jbTemp.get("renewal_rate"));
				car.put("damage_rate", jbTemp.get("damage_rate"));
				car.put("sumpaid_wj", jbTemp.get("car_wj"));
				car.put("recommend_car", jbTemp.get("recommend_car"));
				car.put("recommend_prp", jbTemp.get("recommend_prp"));

				lp.put("licenseno", jbTemp.get("licenseno"));
				lp.put("policyno", jbTemp.get("lp_policyno"));
				lp.put("registno", jbTemp.get("registno"));
				lp.put("claimno", jbTemp.get("claimno"));
				lp.put("claimdate", jbTemp.get("claimdate"));
				lp.put("personloss", jbTemp.get("personloss"));
				lp.put("damagename", jbTemp.get("damagename"));
				lp.put("damageaddress", jbTemp.get("damageaddress"));
				lp.put("damagedate", jbTemp.get("damagedate"));
				lp.put("endcasedate", jbTemp.get("endcasedate"));
				lp.put("sumclaim", jbTemp.get("sumclaim"));
				lp.put("sumpaid_wj", jbTemp.get("lp_wj"));
				lp.put("checker1", jbTemp.get("checker1"));
				lp.put("biciflag", jbTemp.get("biciflag"));
				lp.put("proploss_c", jbTemp.get("proploss_c"));
				lp.put("carloss_c", jbTemp.get("carloss_c"));
				lp.put("dqflag_c", jbTemp.get("dqflag_c"));

				cb.put("cb_policyno", jbTemp.get("cb_policyno"));
				cb.put("sumpremium", jbTemp.get("sumpremium"));
				cb.put("biciflag", jbTemp.get("biciflag"));
				cb.put("riskkind", jbTemp.get("riskkind"));
				cb.put("startdate", jbTemp.get("startdate"));
				cb.put("enddate", jbTemp.get("enddate"));
				cb.put("operatedate", jbTemp.get("operatedate"));
				cb.put("comcode", jbTemp.get("comcode"));
				cb.put("renewflag", jbTemp.get("renewflag"));
				cb.put("businessnature", jbTemp.get("businessnature"));
				cb.put("monopolyname", jbTemp.get("monopolyname"));
				cb.put("enrolldate", jbTemp.get("cb_enrolldate"));
				cb.put("operatedate_tq", jbTemp.get("operatedate_tq"));
				cb.put("costfee", jbTemp.get("costfee"));
				cb.put("costrate", jbTemp.get("costrate"));
				cb.put("handlername", jbTemp.get("handlername"));

				ts.put("apldate", jbTemp.get("apldate"));
				ts.put("aplname", jbTemp.get("aplname"));
				ts.put("cname", jbTemp.get("cname"));

				prp.put("policyno", jbTemp.get("prp_policyno"));
				prp.put("riskcname", jbTemp.get("riskcname"));
				prp.put("sumpremium", jbTemp.get("prp_sumpremium"));
				prp.put("claimno_count", jbTemp.get("prp_claimno_count"));
				prp.put("enddate", jbTemp.get("prp_enddate"));

				zzfw.put("server_name", jbTemp.get("server_name"));
				zzfw.put("server_number", jbTemp.get("server_number"));
				zzfw.put("server_value", jbTemp.get("server_value"));
				zzfw.put("server_date", jbTemp.get("server_date"));

				// The cars and prps containers are created on the first row so that the includeKey
				// and getJSONObject calls below always find them.
				if (i == 0) {
					json.put("cars", cars);
					json.put("prps", prps);
				}
				// On the first row seen for a plate, carInfo and the cb, lp and ts maps and the
				// zzfw array are created from that row, so carInfo always reflects the plate's
				// first row.
				if (!includeKey(json.getJSONObject("cars"), jbTemp.get("licenseno").toString())) {
					carInfo.put("carInfo", car);
					json.getJSONObject("cars").put(jbTemp.get("licenseno").toString(), carInfo);
					cbs.put(jbTemp.get("cb_policyno").toString(), cb);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).put("cb", cbs);
					lps.put(jbTemp.get("claimno").toString(), lp);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).put("lp", lps);
					tss.put(jbTemp.get("apldate").toString(), ts);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).put("ts", tss);
					zzfws.add(zzfws.size(), zzfw);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).put("zzfw", zzfws);
				} else {
					// Later rows for the same plate merge into the existing maps by key. A row
					// repeating a policy number, claim number or apldate replaces the earlier
					// entry under that key.
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).getJSONObject("cb")
							.put(jbTemp.get("cb_policyno").toString(), cb);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).getJSONObject("lp")
							.put(jbTemp.get("claimno").toString(), lp);
					json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString()).getJSONObject("ts")
							.put(jbTemp.get("apldate").toString(), ts);
					// Service entries are stored in an array, not a map, so duplicates caused by
					// the join fan-out are filtered by comparing all four fields.
					if (!includeZzfw(json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString())
							.getJSONArray("zzfw"), zzfw)) {
						json.getJSONObject("cars").getJSONObject(jbTemp.get("licenseno").toString())
								.getJSONArray("zzfw").add(zzfw);
					}
				}
				// prp entries belong to the customer rather than to a car and are keyed across all
				// rows. The first row with a given prp policy number wins.
				if (!includeKey(json.getJSONObject("prps"), jbTemp.get("prp_policyno").toString())) {
					json.getJSONObject("prps").put(jbTemp.get("prp_policyno").toString(), prp);
				}
			}

		}

		return json;
	}

	/**
	 * Reduces the party rows to the first one, copying the customer fields and its link flags into
	 * a party object. The flag key is "true" or "false" depending on whether any row exists.
	 */
	private JSONObject jsonArrayToPartyJson(JSONArray array) {
		JSONObject jsonObj = new JSONObject();
		if (array.size() <= 0) {
			jsonObj.put("flag", "false");
		} else {
			jsonObj.put("flag", "true");
			// 只取第一条记录
			JSONObject jbTemp = JSONObject.parseObject(array.get(0).toString());
			JSONObject party = new JSONObject();
			party.put("identifynumber", jbTemp.get("identifynumber"));
			party.put("identifynumber1", jbTemp.get("identifynumber1"));
			party.put("insuredname", jbTemp.get("insuredname"));
			party.put("sex", jbTemp.get("sex"));
			party.put("birthyear", jbTemp.get("birthyear"));
			party.put("birthdate", jbTemp.get("birthdate"));
			party.put("address", jbTemp.get("insuredaddress"));
			party.put("phones", jbTemp.get("phonenumber"));
			party.put("count_car", jbTemp.get("count_car"));
			party.put("tb_count", jbTemp.get("tb_count"));
			party.put("tags", jbTemp.get("values"));

			party.put("licenseno", jbTemp.get("licenseno"));
			party.put("flag_own", jbTemp.get("flag_own"));
			party.put("flag_insured", jbTemp.get("flag_insured"));
			party.put("flag_apply", jbTemp.get("flag_apply"));
			party.put("transferVehicleFlag", jbTemp.get("transfervehicleflag"));
			jsonObj.put("party", party);
		}
		return jsonObj;
	}

	/**
	 * Tests only whether the key exists, so a key stored with an empty or null value still counts
	 * as present.
	 */
	private boolean includeKey(JSONObject jb, String s) {
		if (jb.keySet().contains(s)) {
			return true;
		}
		return false;
	}

	/**
	 * Scans the whole array without stopping early and returns true if any element matches in all
	 * four service fields. The values are the strings set by resultSetToArray, so equals is called
	 * on a non-null value.
	 */
	private boolean includeZzfw(JSONArray zzfws, JSONObject zzfw) {
		boolean isInclude = false;
		if (zzfws.size() > 0) {
			for (int i = 0; i < zzfws.size(); i++) {
				JSONObject zzfw1 = zzfws.getJSONObject(i);
				if ((zzfw.get("server_name").equals(zzfw1.get("server_name")))
						&& (zzfw.get("server_number").equals(zzfw1.get("server_number")))
						&& (zzfw.get("server_value").equals(zzfw1.get("server_value")))
						&& (zzfw.get("server_date").equals(zzfw1.get("server_date")))) {
					isInclude = true;
				}

			}
		}

		return isInclude;
	}

}
