/*
 * Serves JSON endpoints that decide whether a policy can be renewed, checked by the insurer's ID
 * number and the recommendation's real risk code. The renewal and isrenew endpoints both fetch
 * past policies through RenewalService.getRenewal and judge only the first record returned. A
 * policy counts as renewable while its end date plus the risk code's maximum gap in days is still
 * later than now. renewal then builds an InsureVo through insureDOToVo and adds the previous
 * insured and applicant, each reduced by lastInsuredInfoToVo; findCode looks up an organization
 * code by applicant ID number.
 */
package com.dorlarex.gz.admin.web;

import com.alibaba.fastjson.JSON;
import com.dorlarex.gz.admin.filter.InjectionAttackWrapperDataStr;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.HisRationAmountService;
import com.dorlarex.gz.admin.service.InsuranceProductItemService;
import com.dorlarex.gz.admin.service.RenewalService;
import com.dorlarex.gz.admin.vo.InsureVo;
import com.dorlarex.gz.admin.vo.LastInsuredInfoVo;
import com.dorlarex.gz.admin.vo.insure.LastInsuredInfo;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.CusRecommendPersonnelDo;
import com.dorlarex.gz.model.model.HisRationAmount;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.InsureDO;
import com.dorlarex.gz.utils.Lang;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("renewal")
public class RenewalController {
    private static final Logger log = LoggerFactory.getLogger(RenewalController.class);
    /**
     * Keys and code values of the map that renewal serializes to JSON.
     */
    private static final String RESP_CODE = "respCode";
    private static final String RESP_MSG = "respMsg";
    private static final String RESULT_SUCCESS = "0000";
    private static final String RESULT_FAIL = "0001";

    @Autowired
    private CusRecommendService cusRecommendService;
    @Autowired
    private CusRecommendPersonnelService recommendPersonnelService;
    @Autowired
    private RenewalService renewalService;
    @Autowired
    private InsuranceProductItemService productItemService;
    @Autowired
    private HisRationAmountService hisRationAmountService;

    /**
     * 续保查询
     */
    @RequestMapping("/renewal.do")
    @ResponseBody
    public String renewal(HttpServletRequest request, String recommendId, String idnum) throws ParseException {
        idnum = InjectionAttackWrapperDataStr.getDataStr(idnum);
        InsureVo insureVo = new InsureVo();
        Map<String,  Object> returnMap = new HashMap<>();
        // The map always starts with the success code, so a request with an empty recommendId, or
        // one where the ID number, risk code or maximum gap is empty, returns only this key.
        returnMap.put(RESP_CODE, RESULT_SUCCESS);
        if (!StringUtils.isEmpty(recommendId)) {
            //获取相应身份证号
            CusRecommend recommend =cusRecommendService.findById(recommendId);
            // A non-empty idnum parameter takes priority; otherwise the insurer ID number stored
            // for the recommendation is used.
            String idNumber = org.apache.commons.lang3.StringUtils.isEmpty(idnum)?cusRecommendService.getInsurerIdNumber(recommendId):idnum;
            String riskCode = recommend.getRealRiskCode();
            Integer maxEndDay = cusRecommendService.getMaxEndDay(riskCode);
            if (!Lang.isEmpty(idNumber) && !Lang.isEmpty(riskCode) && !Lang.isEmpty(maxEndDay)) {
                List<InsureDO> insureDOList = new ArrayList<>();
                insureDOList = renewalService.getRenewal(idNumber, riskCode);

                if (insureDOList.size() != 0) {
                    //判断最大间隔天数
                    Date date = insureDOList.get(0).getEnddate();
                    Date now = new Date();
                    //判断续保规则
                    String plancode = insureDOList.get(0).getPlancode();
                    // 查询保险项目代码表
                    InsuranceProductItem productItem=productItemService.findByProductCode(plancode);
                    String insuranceAmount = null;
                    if(productItem!=null){
                        insuranceAmount = productItem.getInsuranceAmount();
                        // When the recommendation's risk code is WBK_2 and the amount text is
                        // exactly 2000000.00, the allowed gap is cut to one day.
                        if (recommend.getRiskCode().equals("WBK_2")
                                && insuranceAmount.equals("2000000.00"))
                          {
                              maxEndDay=1;
                          }
                    }else {
                        HisRationAmount hisRationAmount=hisRationAmountService.findByProductCode(plancode);
                        if(hisRationAmount!=null){
                            insuranceAmount = hisRationAmount.getAmount();
                            if (recommend.getRiskCode().equals("WBK_2")
                                    && insuranceAmount.equals("2000000.00"))
                            {
                                maxEndDay=1;
                            }
                        }
                    }
                    //按毫秒比较：上次止期加最大间隔天数晚于当前时间则可续保
                    if(date.getTime()+maxEndDay*24L*3600*1000>now.getTime()){
                        insureVo=insureDOToVo(insureDOList.get(0));
                        String proposalno = insureVo.getLastProposalNo();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        // Calendar.add rolls over months and years, so a previous end on the last
                        // day of a month gives the first day of the next month as endDate,
                        // formatted as yyyy-MM-dd.
                        Calendar c = Calendar.getInstance();
                        c.setTime(insureVo.getLastEndDate());
                        c.add(Calendar.DATE, 1);
                        Date tomorrow = c.getTime();
                        String dt = simpleDateFormat.format(tomorrow);
                        insureVo.setEndDate(dt);
                        LastInsuredInfoVo lastInsuredInfoVo = new LastInsuredInfoVo();
                        LastInsuredInfoVo lastApplicantInfoVo  = new LastInsuredInfoVo();
                        // The previous insured person and the applicant are both looked up by the
                        // previous proposal number, and each is reduced to ID number, address and
                        // name.
                        LastInsuredInfo lastInsuredInfo = renewalService.findXuBaoCusRecommendPersonnel(proposalno);
                        lastInsuredInfoVo = lastInsuredInfoToVo(lastInsuredInfo);
                        returnMap.put("lastInsuredInfoVo",lastInsuredInfoVo);
                        LastInsuredInfo lastApplicantInfo = renewalService.findXuBaoApplicantInfo(proposalno);
                        lastApplicantInfoVo = lastInsuredInfoToVo(lastApplicantInfo);
                        returnMap.put("lastApplicantInfoVo",lastApplicantInfoVo);
                        returnMap.put("insureVo", insureVo);
                    }else{
                        // insureVo is returned with renewal false and no previous-policy fields
                        // when the gap has passed or no past policy exists.
                        insureVo.setRenewal(false);
                        returnMap.put("insureVo", insureVo);
                    }
                }else {
                    insureVo.setRenewal(false);
                    returnMap.put("insureVo", insureVo);
                }
            }
        }
        return JSON.toJSONString(returnMap);
    }

    /**
     * 将查询到的续保信息封装到vo里
     */
    public InsureVo insureDOToVo(InsureDO insureDO) {
        InsureVo insureVo = new InsureVo();
        insureVo.setRenewal(true);
        insureVo.setLastPolicyNo(insureDO.getPolicyno());
        insureVo.setLastEndDate(insureDO.getEnddate());
        insureVo.setLastStartDate(insureDO.getStartdate());
        insureVo.setLastProposalNo(insureDO.getProposalno());
        insureVo.setLastClaimCount(insureDO.getFlagLp().toString());
        return insureVo;
    }
    /**
     * Copies only ID number, address and name; any other fields of LastInsuredInfo are left out of
     * the response.
     */
    public LastInsuredInfoVo lastInsuredInfoToVo(LastInsuredInfo lastInsuredInfo){
        LastInsuredInfoVo lastInsuredInfoVo = new LastInsuredInfoVo();
        lastInsuredInfoVo.setIdentifynumber(lastInsuredInfo.getIdentifynumber());
        lastInsuredInfoVo.setInsuredaddress(lastInsuredInfo.getInsuredaddress());
        lastInsuredInfoVo.setInsuredname(lastInsuredInfo.getInsuredname());
        return lastInsuredInfoVo;
    }

    /**
     * 查机构代码
     */
    @RequestMapping("/findCode.do")
    @ResponseBody
    public String findCode(HttpServletRequest request, String applicantIdNumber) throws ParseException {
        applicantIdNumber = InjectionAttackWrapperDataStr.getDataStr(applicantIdNumber);
        String organizationCode = renewalService.findCode(applicantIdNumber);
        // The result passes through getDataStr as well, and is then serialized on its own, so the
        // response body is a JSON string value rather than an object.
        organizationCode= InjectionAttackWrapperDataStr.getDataStr(organizationCode);
        return JSON.toJSONString(organizationCode);
    }

    /**
     * 查询是否可续保，返回被保人姓名及续保状态
     */
    @RequestMapping("/isrenew.do")
    @ResponseBody
    public String isrenew(HttpServletRequest request, String recommendId) throws ParseException {
        InsureVo insureVo = new InsureVo();
        Map<String,  Object> returnMap = new HashMap<>();
        List<CusRecommendPersonnel> cusRecommendPersonnelList = recommendPersonnelService.findPersonneByRecommendId(recommendId);
        //定义修改后的变量Do即集合，在里面加两个字段，姓名和续保状态
        List<CusRecommendPersonnelDo> cusRecommendPersonnelDoList= new ArrayList<>();
        CusRecommend cusRecommend= cusRecommendService.findById(recommendId);
        String riskCode=cusRecommend.getRealRiskCode();
        Integer maxEndDay = cusRecommendService.getMaxEndDay(riskCode);
        // A person whose ID number is empty gets no entry at all, and when no person qualifies the
        // list key is never put, so the response is an empty JSON object.
        for (int i=0;i<cusRecommendPersonnelList.size();i++){
            //获取每个人的身份证号
            String idNumber=cusRecommendPersonnelList.get(i).getIdNumber();
            if (!Lang.isEmpty(idNumber) && !Lang.isEmpty(riskCode) && !Lang.isEmpty(maxEndDay)) {
                List<InsureDO> insureDOList = new ArrayList<>();
                CusRecommendPersonnelDo cusRecommendPersonnelDo=new CusRecommendPersonnelDo();
                insureDOList = renewalService.getRenewal(idNumber, riskCode);
                if(insureDOList.size()!=0){
                    //判断最大间隔天数
                    Date date = insureDOList.get(0).getEnddate();
                    Date now = new Date();
                    // Both times are truncated to whole days since the epoch (86,400,000 ms per
                    // day) before comparing, so this check is coarser than renewal's millisecond
                    // check. For example, an end day number of 100 with maxEndDay 30 is renewable
                    // only while today's day number is below 130.
                    if((date.getTime()/(1000*3600*24)+maxEndDay)>(now.getTime()/(1000*3600*24))){
                        //满足条件将姓名和续保状态放进集合里面
                        cusRecommendPersonnelDo.setName(cusRecommendPersonnelList.get(i).getName());
                        cusRecommendPersonnelDo.setRenewal(true);
                        cusRecommendPersonnelDoList.add(cusRecommendPersonnelDo);
                        // The same list object is put under the same key on each pass, so the map
                        // always holds the list as it stands after the last person.
                        returnMap.put("cusRecommendPersonnelDoList",cusRecommendPersonnelDoList);
                    }else{
                        cusRecommendPersonnelDo.setName(cusRecommendPersonnelList.get(i).getName());
                        cusRecommendPersonnelDo.setRenewal(false);
                        cusRecommendPersonnelDoList.add(cusRecommendPersonnelDo);
                        returnMap.put("cusRecommendPersonnelDoList",cusRecommendPersonnelDoList);
                    }
                }else{
                    cusRecommendPersonnelDo.setName(cusRecommendPersonnelList.get(i).getName());
                    cusRecommendPersonnelDo.setRenewal(false);
                    cusRecommendPersonnelDoList.add(cusRecommendPersonnelDo);
                    returnMap.put("cusRecommendPersonnelDoList",cusRecommendPersonnelDoList);
                }
            }
        }
        return JSON.toJSONString(returnMap);
    }
}
