/*
 * Receives a pushed notice that pairs a proposal number with an issued policy number, and records
 * it against the matching recommendation. The raw body is read, passed through
 * InjectionAttackWrapper.filtXss and parsed as JSON. Both numbers must be present. The proposal
 * number is then used to find a RecommendRequest, and that request's recommendId is used to load
 * the CusRecommend. A recommendation already marked POLICY_SUCCESSED with a policy number is
 * refused; otherwise updatePolicy stores both numbers. Every outcome is returned as a JSON string
 * holding respCode (0000 or 0001) and respMsg.
 */
package com.dorlarex.gz.admin.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.admin.filter.InjectionAttackWrapper;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.RecommendRequestService;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.RecommendRequest;
import com.dorlarex.gz.utils.Lang;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("policy")
public class PolicyController {

  private static final Logger log = LoggerFactory.getLogger(PolicyController.class);

  private static final String RESP_CODE = "respCode";

  private static final String RESP_MSG = "respMsg";

  private static final String RESULT_SUCCESS = "0000";

  private static final String RESULT_FAIL = "0001";
  @Autowired
  private CusRecommendService recommendService;

  @Autowired
  private RecommendRequestService recommendRequestService;

  @RequestMapping("/pushPolicyNo.do")
  @ResponseBody
  public String pushPolicyNo(HttpServletRequest request) {
    Map<String, Object> returnMap = new HashMap<>();
    String dataStr = "";
    try {
      // The whole body is read as one UTF-8 string, so the request stream is consumed here.
      dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
      // Parsing uses the filtered text, so policyNo and proposalNo are whatever remains after
      // filtXss, not the raw body.
      String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
      JSONObject dataObject = JSONObject.parseObject(safeDataStr);
      String policyNo = dataObject.getString("policyNo");
      String proposalNo = dataObject.getString("proposalNo");
      log.info(String.format("下单易后台推送：proposalNo:%s, policyNo:%s", proposalNo, policyNo));
      //未通过验证
      if (Lang.isEmpty(policyNo) || Lang.isEmpty(proposalNo)) {
        returnMap.put(RESP_MSG, "请求的数据错误，请检查后重新请求");
        returnMap.put(RESP_CODE, RESULT_FAIL);
      } else {
        RecommendRequest recommendRequest = recommendRequestService.findByProposalNo(proposalNo);
        // An unknown proposal number is refused, and no CusRecommend is loaded.
        if (Lang.isEmpty(recommendRequest)) {
          returnMap.put(RESP_MSG, "查询无此投保单，请检查后重新请求");
          returnMap.put(RESP_CODE, RESULT_FAIL);
        } else {
          CusRecommend recommend = recommendService.findById(recommendRequest.getRecommendId());
          // A repeat is refused only when both conditions hold. A recommendation with status
          // POLICY_SUCCESSED but an empty policyNo still goes on to the update below.
          if (DaoConstants.RecommendStatus.POLICY_SUCCESSED.equals(recommend.getStatus()) && !Lang.isEmpty(recommend.getPolicyNo())) {
            returnMap.put(RESP_MSG, "保单号:" + recommend.getPolicyNo() + "已经转保成功，请勿重复提交请求");
            returnMap.put(RESP_CODE, RESULT_FAIL);
          } else {
            // The update is keyed by the recommendId found through the proposal number, and it
            // stores the newly pushed policyNo and proposalNo.
            recommendService.updatePolicy(recommendRequest.getRecommendId(), policyNo, proposalNo);
            returnMap.put(RESP_MSG, "请求成功");
            returnMap.put(RESP_CODE, RESULT_SUCCESS);
          }
        }
      }
    } catch (Exception e) {
      log.error("请求/policy/pushPolicyNo.do失败", e);
      returnMap.put(RESP_MSG, "请求的数据错误，请检查后重新请求");
      returnMap.put(RESP_CODE, RESULT_FAIL);
    }
    // The map is serialized by hand, so the method returns a plain String body rather than a map
    // for Spring to convert.
    return JSON.toJSONString(returnMap);
  }
}
