/*
 * Serves three lookups under api and answers each as a HashMap that Spring writes out as JSON. The
 * product list comes from InsuranceProductItemService and is copied into ProductItem objects. The
 * type argument picks whether product codes are copied along with risk codes. The salesman lookup
 * is filtered by comcode. The personnel lookup loads a CusRecommend by id and adds its personnel
 * only when a proposal number exists. Each method catches any exception, logs it and reports
 * errorCode 0001.
 */
package com.dorlarex.gz.admin.web;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.admin.service.AttachedsalesmanService;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.InsuranceProductItemService;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.sfzn.api.vo.recommend.Attachedsalesman;
import com.dorlarex.gz.sfzn.api.vo.recommend.ProductItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("api")
public class ItemController {

	private static final Logger log = LoggerFactory.getLogger(ItemController.class);

	private static final String RESP_CODE = "respCode";

	private static final String RESP_MSG = "respMsg";

	/**
	 * These are the values written under the errorCode key: 0000 for success and 0001 for failure.
	 */
	private static final String RESULT_SUCCESS = "0000";

	private static final String RESULT_FAIL = "0001";

	@Autowired
	InsuranceProductItemService insuranceProductItemService;

	@Autowired
	AttachedsalesmanService attachedsalesmanService;

	@Autowired
	private CusRecommendPersonnelService recommendPersonnelService;

	@Autowired
	private CusRecommendService recommendService;

	/**
	 * 获取产品列表
	 * @param type "1" 只返回险种代码和名称，其他值同时返回产品代码和名称
	 */
	@RequestMapping(value = "/product")
	public @ResponseBody
	Map<String, Object> findProductItem(HttpServletRequest request, String type) {
		Map<String, Object> returnMap = new HashMap<>();
		List<InsuranceProductItem> insuranceProductItemList = null;
		List<ProductItem> productItemList = new ArrayList<>();

		try {
			// If the service returns null, the size() call below throws a NullPointerException,
			// and the catch block then reports 0001.
			insuranceProductItemList = insuranceProductItemService.getAllProductsByType();
			if("1".equals(type)){
				// With an empty list the loop never runs, so successFlag, errorCode and message
				// are never set. The reply then holds only an empty products list.
				if(insuranceProductItemList.size() != 0){
					for(int i = 0; i<insuranceProductItemList.size(); i++){
						ProductItem productItem = new ProductItem();
						productItem.setRiskCode(insuranceProductItemList.get(i).getRiskCode());
						productItem.setRiskName(insuranceProductItemList.get(i).getRiskName());
						productItemList.add(productItem);
						// These three puts run on every pass with the same values, so three items
						// leave the map just as one item would.
						returnMap.put("successFlag", true);
						returnMap.put("errorCode", RESULT_SUCCESS);
						returnMap.put("message", "成功");
					}
				}
			} else{
				// This branch handles every type other than "1", null included, and it also copies
				// the product code and name.
				if(insuranceProductItemList.size() != 0){
					for(int i = 0; i<insuranceProductItemList.size(); i++){
						ProductItem productItem = new ProductItem();
						productItem.setRiskCode(insuranceProductItemList.get(i).getRiskCode());
						productItem.setRiskName(insuranceProductItemList.get(i).getRiskName());
						productItem.setProductCode(insuranceProductItemList.get(i).getProductCode());
						productItem.setProductName(insuranceProductItemList.get(i).getProductName());
						productItemList.add(productItem);
						returnMap.put("successFlag", true);
						returnMap.put("errorCode", RESULT_SUCCESS);
						returnMap.put("message", "成功");
					}
				}
			}
		} catch (Exception e) {
			log.error("请求/api/salesman失败", e);
			// Only errorCode is set here. successFlag and message stay absent unless a loop pass
			// had already put them.
			returnMap.put("errorCode", RESULT_FAIL);
		}
		// products is always added. After a failure partway through a loop, it holds the items
		// built before the exception.
		returnMap.put("products", productItemList);
		return returnMap;
	}

	/**
	 * 获取业务员接口
	 */
	@RequestMapping(value = "/salesman")
	public @ResponseBody
	Map<String, Object> findSalesman(HttpServletRequest request, String comcode) {
		Map<String, Object> returnMap = new HashMap<>();
		List<Attachedsalesman> attachedsalesmanList = null;
		try {
			// comcode is passed through as received, and it may be null when the request does not
			// supply it.
			attachedsalesmanList = attachedsalesmanService.getAllAttachedsalesman(comcode);
			returnMap.put("successFlag", true);
			returnMap.put("errorCode", RESULT_SUCCESS);
			returnMap.put("message", "成功");
		} catch (Exception e) {
			log.error("请求/api/salesman失败", e);
			returnMap.put("errorCode", RESULT_FAIL);
		}
		// If the service threw, this value is still null, so the reply carries salesmans as null
		// next to errorCode 0001.
		returnMap.put("salesmans", attachedsalesmanList);
		// The whole reply is printed to standard output on every call.
		System.out.println(JSON.toJSONString(returnMap));
		return returnMap;
	}

	/**
	 * 团险情况
	 */
	@RequestMapping(value = "/findPersonnel")
	public @ResponseBody
	Map<String, Object> findPersonnel(HttpServletRequest request, String recommendId) {
		Map<String, Object> returnMap = new HashMap<>();
		List<CusRecommendPersonnel> cusRecommendPersonnelList = null;
		// The empty object is only a placeholder. It is replaced by the lookup result whenever
		// recommendId is present.
		CusRecommend cusRecommend = new CusRecommend();
		try {
			// Both a null and an empty recommendId take the else branch without any lookup.
			if (!StringUtils.isEmpty(recommendId)) {
				cusRecommend = recommendService.findById(recommendId);
				// If findById returns null, this call throws a NullPointerException, and the catch
				// block then reports 0001.
				if (!StringUtils.isEmpty(cusRecommend.getProposalNo())) {
					// 已有投保单号时，获取人员明细
					cusRecommendPersonnelList = recommendPersonnelService.findPersonnel(recommendId);
					// When there is no proposal number yet, this key is left out of the reply
					// entirely rather than set to null.
					returnMap.put("cusRecommendPersonnelList", cusRecommendPersonnelList);
				}
				returnMap.put("cusRecommend", cusRecommend);
				returnMap.put("successFlag", true);
				returnMap.put("errorCode", RESULT_SUCCESS);
				returnMap.put("message", "成功");
			} else {
				// successFlag stays true in this branch, so the outcome has to be read from
				// errorCode, which is 0001.
				returnMap.put("successFlag", true);
				returnMap.put("errorCode", RESULT_FAIL);
				returnMap.put("message", "recommendId不能为空");
			}
		} catch (Exception e) {
			log.error("请求/api/salesman失败", e);
			returnMap.put("errorCode", RESULT_FAIL);
		}
		System.out.println(JSON.toJSONString(returnMap));
		return returnMap;
	}


}
