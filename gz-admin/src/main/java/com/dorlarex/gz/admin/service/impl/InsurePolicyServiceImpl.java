/*
 * Builds a policy request for one customer recommendation record, renders it to XML with a .ftl
 * template named after the record's real risk code, posts it to a remote policy endpoint and
 * converts the XML reply into a ResponseBody. policyPay first checks whether a policy already
 * exists, either from a stored policy number or by asking the remote side about the last logged
 * request through queryLastPolicyPay. Only then does it assemble a signed head and a body whose
 * sections come from the private set* builders. The builders read the recommendation, its
 * personnel and its extension attributes through the injected services and share the same loaded
 * CusRecommend instance. setInternalInfo writes the chosen seller codes and fee rate back onto
 * that instance and saves it before later builders read them. Each request and reply is stored by
 * recommendation id, which queryPolicyPay later uses to look up the result.
 */
package com.dorlarex.gz.admin.service.impl;

import com.jallanor.mybatis.autodate.util.StringUtil;
import com.jallanor.mybatis.autodate.util.TemplateUtils;
import com.dorlarex.gz.admin.dao.CusRecommendPersonnelMapper;
import com.dorlarex.gz.admin.dao.CusRecommendSalerMapper;
import com.dorlarex.gz.admin.service.AddressService;
import com.dorlarex.gz.admin.service.BusinessUnitService;
import com.dorlarex.gz.admin.service.CusRecommendExtAttrService;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.DzfpRequiredService;
import com.dorlarex.gz.admin.service.FeeRateService;
import com.dorlarex.gz.admin.service.HttpClientService;
import com.dorlarex.gz.admin.service.InsuranceProductItemService;
import com.dorlarex.gz.admin.service.InsurePolicyService;
import com.dorlarex.gz.admin.service.RecommendRequestService;
import com.dorlarex.gz.admin.service.RenewalService;
import com.dorlarex.gz.admin.service.SalerSelectorFactory;
import com.dorlarex.gz.admin.service.SalesmanService;
import com.dorlarex.gz.admin.vo.insure.ApplicantInfo;
import com.dorlarex.gz.admin.vo.insure.BusinessUnitInfo;
import com.dorlarex.gz.admin.vo.insure.DzfpRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.EauRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.EddRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.ExtraRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.InsureRequest;
import com.dorlarex.gz.admin.vo.insure.InsureResponse;
import com.dorlarex.gz.admin.vo.insure.InsuredInfo;
import com.dorlarex.gz.admin.vo.insure.InternalInfo;
import com.dorlarex.gz.admin.vo.insure.JabRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.LdoRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.PlanInfo;
import com.dorlarex.gz.admin.vo.insure.PolicyInfo;
import com.dorlarex.gz.admin.vo.insure.ProductInfo;
import com.dorlarex.gz.admin.vo.insure.QueryPolicyRequest;
import com.dorlarex.gz.admin.vo.insure.QueryPolicyResponse;
import com.dorlarex.gz.admin.vo.insure.QueryRequestBody;
import com.dorlarex.gz.admin.vo.insure.ReqSellerInfo;
import com.dorlarex.gz.admin.vo.insure.RequestBody;
import com.dorlarex.gz.admin.vo.insure.RequestHead;
import com.dorlarex.gz.admin.vo.insure.ResponseBody;
import com.dorlarex.gz.admin.vo.insure.ResponseHead;
import com.dorlarex.gz.admin.vo.insure.StakeHolderInfo;
import com.dorlarex.gz.admin.vo.insure.YelRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.ZciRequiredInfo;
import com.dorlarex.gz.model.model.Address;
import com.dorlarex.gz.model.model.BusinessUnit;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendExtAttr;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.model.DzfpRequired;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.InsureDO;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;
import com.dorlarex.gz.model.model.RecommendRequest;
import com.dorlarex.gz.model.model.Salesman;
import com.dorlarex.gz.utils.DateUtils;
import com.dorlarex.gz.utils.Lang;
import com.dorlarex.gz.utils.MD5Utils;
import com.dorlarex.gz.utils.XmlUtil;
import com.thoughtworks.xstream.io.StreamException;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

import tk.mybatis.mapper.entity.Example;

/**
 * 易支付-保单推送实现
 *
 */
@Service
public class InsurePolicyServiceImpl implements InsurePolicyService {

    /**
     * Logger used by policyPay to record the exception when building, sending or parsing a request
     * fails.
     */
    private static final Logger log = LoggerFactory.getLogger(InsurePolicyServiceImpl.class);
    Logger logger = LoggerFactory.getLogger(InsurePolicyServiceImpl.class);

    /**
     * Templates are resolved as this folder plus the risk code plus ".ftl", so risk code WCD
     * renders "/templates/product/WCD.ftl".
     */
    private static final String TEMPLATE_PATH = "/templates/product";
    /**
     * Year-month-day pattern used only when writing the lapsed-customer remark in setInternalInfo.
     */
    private static final DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    @Autowired
    public InsuranceProductItemService productItemService;

    @Autowired
    public CusRecommendPersonnelService recommendPersonnelService;

    @Autowired
    public CusRecommendService recommendService;

    @Autowired
    public HttpClientService httpClientService;

    @Autowired
    public RecommendRequestService recommendRequestService;

    @Autowired
    public CusRecommendPersonnelService cusRecommendPersonnelService;

    @Autowired
    public FeeRateService feeRateService;

    @Autowired
    public BusinessUnitService businessUnitService;

    @Autowired
    private CusRecommendSalerMapper cusRecommendSalerMapper;

    @Autowired
    private CusRecommendPersonnelMapper recommendPersonnelMapper;

    @Autowired
    private CusRecommendExtAttrService extAttrService;

    @Autowired
    private SalerSelectorFactory salerSelectorFactory;

    @Autowired
    private AddressService addressService;

    @Autowired
    private DzfpRequiredService dzfpRequiredService;

    @Autowired
    private SalesmanService salesmanService;

    @Value("${yeePay.debug}")
    private Boolean yeePayDebug;
    /**
     * Pipe code put in the request head for every recommendation whose risk code is not WCD.
     */
    @Value("${yeePay.pipeCode}")
    private String pipeCode;
    @Value("${yeePay.businessUnitCode}")
    private String businessUnitCode;
    /**
     * Shared key that MD5Utils.encode combines with each request UUID to produce the head's
     * signature value.
     */
    @Value("${yeePay.md5key}")
    private String md5key;
    /**
     * Default push endpoint, used unless the real risk code appears in mutiplanRiskCodes.
     */
    @Value("${yeePay.policyUrl}")
    private String policyUrl;
    /**
     * Query endpoint used by queryPolicyPay for every recommendation whose risk code is not WCD.
     */
    @Value("${yeePay.queryUrl}")
    private String queryUrl;
    /**
     * Endpoint used both for pushing risk codes listed in mutiplanRiskCodes and for querying WCD
     * recommendations.
     */
    @Value("${yeePay.insure.mutiPlan.policyUrl}")
    private String policyUrls;
    /**
     * Comma-separated risk codes; only the whole string is trimmed before splitting, so each entry
     * is matched exactly as written between the commas.
     */
    @Value("${yeePay.insure.mutiPlan.riskCodes}")
    private String mutiplanRiskCodes;
    /**
     * Pipe code put in the request head when the recommendation's risk code is WCD.
     */
    @Value("${yeePay.pipeCodeWCD}")
    private String pipeCodeWCD;
    @Autowired
    RenewalService renewalService;

    /**
     * number is the count of insured persons used by the WCD paths, amountSelect the chosen
     * coverage used to look up per-person product items, oldPolicyNo is passed on for WBK, and a
     * non-empty feeRate overrides the computed seller rate.
     */
    @Override
    public ResponseBody policyPay(String recommendId, int number, String amountSelect, String oldPolicyNo, String feeRate) {
        // This body is what the caller receives if any step in the try block throws before a reply
        // is parsed, so in that case it carries no result flag.
        ResponseBody responseBody = new ResponseBody();
        CusRecommend cusRecommend = recommendService.findById(recommendId);

        // A stored policy number means the policy was already issued, so the method answers with
        // that number and sends nothing.
        if(!Lang.isEmpty(cusRecommend.getPolicyNo())){
            responseBody.setResultMessage(String.format("已经转保成功，保单号为:%s，电子保单已发送您的邮箱，请注意查收！欢迎您登陆我公司官网www.insurer.example查询电子保单信息和保险条款。更多详情，请拨打服务专线95000",
                    cusRecommend.getPolicyNo()));
            return responseBody;
        }

        // If an earlier request was logged, the remote side is asked about it; a reply with
        // resultFlag "true" and a policy number is reported instead of sending a second request.
        RecommendRequest histroyRequest = recommendRequestService.findByRecommendId(recommendId);
        if(!Lang.isEmpty(histroyRequest)) {
            QueryPolicyResponse queryPolicyResponse = queryLastPolicyPay(recommendId);
            if(queryPolicyResponse.getResponseBody() != null
                    && "true".equals(queryPolicyResponse.getResponseBody().getResultFlag())
                    && !Lang.isEmpty(queryPolicyResponse.getResponseBody().getPolicyNo())
            ) {
                responseBody.setResultMessage(String.format("已经转保成功，保单号为:%s，电子保单已发送您的邮箱，请注意查收！欢迎您登陆我公司官网www.insurer.example查询电子保单信息和保险条款。更多详情，请拨打服务专线95000",
                        queryPolicyResponse.getResponseBody().getPolicyNo()));
                return responseBody;
            }
        }

        try {
            String xml = "";
            String riskCode = "";
            /*设置报文头*/
            InsureRequest insureRequest = new InsureRequest();
            // A fresh UUID identifies this push; it goes into the head, the signature and the log
            // row, and queryPolicyPay later sends it to look up the outcome.
            UUID uuid = UUID.randomUUID();
            String requestId = uuid.toString();
            insureRequest.setRequestHead(setRequestHead(requestId, recommendId));
            /*设置报文体*/
            insureRequest.setRequestBody(setRequestBody(recommendId, number, amountSelect, oldPolicyNo, feeRate));

            // The log row is saved only after the remote call returns, so a post that throws
            // leaves no row for this attempt.
            RecommendRequest reqLog = new RecommendRequest();
            reqLog.setRecommendId(recommendId);
            reqLog.setRequestId(requestId);
            /*解析模板文件*/
            Map<String, Object> templateData = new HashMap<>();
            // Every body section is placed in the map whatever the risk code; sections irrelevant
            // to a risk code still hold whatever their builders produced.
            templateData.put("requestHead", insureRequest.getRequestHead());
            templateData.put("businessUnitInfo", insureRequest.getRequestBody().getBusinessUnitInfo());
            templateData.put("productInfo", insureRequest.getRequestBody().getProductInfo());
            templateData.put("policyInfo", insureRequest.getRequestBody().getPolicyInfo());
            templateData.put("applicantInfo", insureRequest.getRequestBody().getApplicantInfo());
            templateData.put("insuredInfo", insureRequest.getRequestBody().getInsuredInfo());
            templateData.put("planInfo", insureRequest.getRequestBody().getPlanInfo());
            templateData.put("internalInfo", insureRequest.getRequestBody().getInternalInfo());
            templateData.put("stakeHolderInfo", insureRequest.getRequestBody().getStakeHolderInfo());
            // Only the first seller entry is exposed to the template; setInternalInfo builds a
            // list holding exactly one entry.
            templateData.put("reqSellerInfo", insureRequest.getRequestBody().getInternalInfo().getReqSellerInfos().get(0));
            templateData.put("jabRequiredInfo", insureRequest.getRequestBody().getJabRequiredInfo());
            templateData.put("extraRequiredInfo", insureRequest.getRequestBody().getExtraRequiredInfo());
            templateData.put("eddRequiredInfo", insureRequest.getRequestBody().getEddRequiredInfo());
            templateData.put("eauRequiredInfo", insureRequest.getRequestBody().getEauRequiredInfo());
            templateData.put("yelRequiredInfo", insureRequest.getRequestBody().getYelRequiredInfo());
            templateData.put("dzfpRequiredInfo", insureRequest.getRequestBody().getDzfpRequiredInfo());
            templateData.put("ldoRequiredInfo", insureRequest.getRequestBody().getLdoRequiredInfo());
            templateData.put("requiredInfo", insureRequest.getRequestBody().getRequiredInfo());

            // The real risk code, not getRiskCode, selects both the template file and the push
            // endpoint below.
            riskCode = cusRecommend.getRealRiskCode();
            productItemService.findByProductCode(cusRecommend.getProductItemCode());

            // These lists are filled only for WCD; for any other risk code the template receives
            // two empty lists.
            List<InsuredInfo> insuredInfoList = new ArrayList<>();
            List<PlanInfo> planInfoList = new ArrayList<>();
            //如果是WCD多险种产品
            if("WCD".equals(cusRecommend.getRealRiskCode())) {
                // WCD carries several insured persons, each with its own plan; the loop reads the
                // first number rows, so number must not exceed the rows found or get(i) throws and
                // the catch returns the empty body.
                List<CusRecommendPersonnel> cusRecommendPersonnelList = new ArrayList<>();
                // Same criteria as setPolicyInfo uses, so the per-person plans here and the summed
                // totals there are drawn from the same personnel rows.
                Example selectExamp = new Example(CusRecommendPersonnel.class);
                selectExamp.createCriteria()
                        .andEqualTo("isDelete",0)
                        .andEqualTo("type",2)
                        .andEqualTo("recommendId",recommendId);
                cusRecommendPersonnelList = recommendPersonnelMapper.selectByExample(selectExamp);
                if(cusRecommendPersonnelList != null){
                    for (int i = 0; i < number; i++) {
                        CusRecommendPersonnel personnel = cusRecommendPersonnelList.get(i);
                        InsuredInfo insuredInfo = new InsuredInfo();
                        insuredInfo.setName(personnel.getName());
                        insuredInfo.setIdType(personnel.getIdType());
                        insuredInfo.setIdNumber(personnel.getIdNumber());
                        insuredInfo.setGender(String.valueOf(personnel.getGender()));
                        insuredInfo.setBirthDay(DateUtils.dateToStr(personnel.getBirthDay()));
                        insuredInfo.setMobile(personnel.getMobile());
                        insuredInfo.setEmail(personnel.getEmail());
                        if(personnel.getAddress() != null){
                            insuredInfo.setAddress(personnel.getAddress());
                        }else {
                            // A placeholder is sent when the person has no address.
                            insuredInfo.setAddress("----");
                        }
                        insuredInfo.setInsuredIdentity(personnel.getInsuredIdentity());
                        // The insured's social-security flag is taken from the personnel row's
                        // applicant field, the same mapping setInsuredInfo uses.
                        insuredInfo.setInsuredIsSocialSe(personnel.getApplicantIsSocialSe());
                        insuredInfoList.add(insuredInfo);
                        //按社保情况、年龄和保额查找对应产品
                        String applicantIsSocialSe = personnel.getApplicantIsSocialSe();
                        // The age is passed as text; for example a person aged 35 with a given
                        // social-security flag and amountSelect gets the first product item
                        // matching those three values.
                        int age = StringUtil.getAgeByBirth(personnel.getBirthDay());
                        String ages = String.valueOf(age);
                        List<InsuranceProductItem> insuranceProductItemList = productItemService.findBySocialInsuranceAndAgeAndAmountSelect(applicantIsSocialSe, ages, amountSelect);
                        // Only the first matching item is used; an empty result makes get(0) throw
                        // and ends the whole request through the catch.
                        InsuranceProductItem insuranceProductItem = insuranceProductItemList.get(0);
                        /*设置险种信息*/
                        PlanInfo planInfo = new PlanInfo();
                        // The plan's ration type is the matched item's product code, so persons of
                        // different ages can carry different plans.
                        planInfo.setRiskCode(insuranceProductItem.getRiskCode());
                        planInfo.setRationType(insuranceProductItem.getProductCode());
                        planInfo.setPremium(insuranceProductItem.getInsurancePremium());
                        planInfo.setAmount(insuranceProductItem.getInsuranceAmount());
                        planInfoList.add(planInfo);
                    }
                }
            }

            templateData.put("insuredInfoList", insuredInfoList);
            // The map is then rendered with the template for the real risk code, producing the
            // request XML stored below.
            templateData.put("planInfoList", planInfoList);

            /*调用模板文件生成报文*/
            xml = TemplateUtils.parseText(String.format("%s/%s.ftl", TEMPLATE_PATH, riskCode),templateData);

            reqLog.setReqPacket(xml);
            /*请求保单推送接口*/
            String respStrXml = null;
            // Starts at the default endpoint and switches to the multi-plan endpoint when the real
            // risk code is listed; for "WCD,ABC" and real risk code ABC the loop matches the
            // second entry.
            String targetUrl = policyUrl;
            // split always returns an array, and an empty setting yields one empty entry, which no
            // non-empty risk code matches.
            String[] codes = this.mutiplanRiskCodes.trim().split(",");
            if(codes != null && codes.length != 0) {
                for (int i = 0; i < codes.length; i++) {
                    if(codes[i].equals(cusRecommend.getRealRiskCode())) {
                        targetUrl = policyUrls;
                        break;
                    }
                }
            }
            // A failing post throws into the catch below, so nothing is logged for this attempt.
            respStrXml = httpClientService.postXmlRequest(targetUrl,xml);
            reqLog.setRespPacket(respStrXml);
            // The reply is stored before parsing, so even an unparsable reply remains in the log.
            recommendRequestService.saveRecommendRequest(reqLog);

            InsureResponse insureResponse;
            insureResponse = XmlUtil.toBean(respStrXml, InsureResponse.class);
            // From here on the method returns the remote body, including its result message on
            // refusal.
            responseBody = insureResponse.getResponseBody();
            // Only a successful reply records the proposal number, and it uses the log row's id,
            // so saveRecommendRequest must run first.
            if("true".equals(responseBody.getResultFlag())) {
                if(!Lang.isEmpty(responseBody.getPayUrl())) {
                    // The reply keeps XML-escaped ampersands in the pay link; unescaping turns
                    // "a=1&amp;b=2" into "a=1&b=2" so the link's query string works.
                    String payUrl = responseBody.getPayUrl().replaceAll("&amp;","&");
                    responseBody.setPayUrl(payUrl);
                }
                //如果转保成功，获取回执中的proposalNo更新到request表中，用于后续查询保单使用
                recommendRequestService.updateProposalNo(reqLog.getId(), responseBody.getProposalNo());
            }
        } catch (Exception e) {
            // Any failure is logged and the body as it stood at that moment is returned, either
            // the empty initial one or the parsed reply body.
            log.error("请求下单易支付接口失败",e);
            e.printStackTrace();
            return responseBody;
        }

        // One exact remote message is replaced by a clearer one for the user; any other wording
        // passes through unchanged.
        if("关系人姓名填写有误，请确认！".equals(responseBody.getResultMessage())) {
            responseBody.setResultMessage("关系人信息验证失败：身份证号与姓名不匹配，请核对后重新填写！");
        }

        return responseBody;
    }

    /**
     * Looks up the logged push for the recommendation and queries its outcome; without a log row
     * or request id it returns a response whose head and body are null, which policyPay checks
     * before reading the body.
     */
    @Override
    public QueryPolicyResponse queryLastPolicyPay(String recommendId) {
        QueryPolicyResponse queryPolicyResponse = new QueryPolicyResponse();
        RecommendRequest histroyRequest = recommendRequestService.findByRecommendId(recommendId);
        if(!Lang.isEmpty(histroyRequest) && !Lang.isEmpty(histroyRequest.getRequestId())) {
            return queryPolicyPay(histroyRequest.getRequestId(), recommendId);
        }
        return queryPolicyResponse;
    }

    @Override
    public QueryPolicyResponse queryPolicyPay(String requestId, String recommendId) {
        // Returned unchanged when requestId is empty, so callers must handle a null body.
        QueryPolicyResponse queryPolicyResponse = new QueryPolicyResponse();
        if(!Lang.isEmpty(requestId)) {
            // The query gets its own UUID for its head and signature, while the body below carries
            // the UUID of the original push.
            UUID uuid = UUID.randomUUID();
            QueryPolicyRequest queryPolicyRequest = new QueryPolicyRequest();
            queryPolicyRequest.setRequestHead(setRequestHead(uuid.toString(),recommendId));
            // The original push UUID is what identifies the policy request on the remote side.
            queryPolicyRequest.setRequestBody(new QueryRequestBody(requestId));
            /*请求保单推送接口*/
            String xml = XmlUtil.toXml(queryPolicyRequest);

            //使用新地址
            CusRecommend cusRecommend = recommendService.findById(recommendId);
            String respStrXml = null;
            // The endpoint is chosen by getRiskCode here, whereas policyPay chooses its push
            // endpoint by getRealRiskCode and the multi-plan list.
            if(cusRecommend.getRiskCode().equals("WCD")){
                respStrXml = httpClientService.postXmlRequest(policyUrls,xml);
            }else {
                respStrXml = httpClientService.postXmlRequest(queryUrl,xml);
            }
            try{
                // Only a malformed reply is caught below; failures of the post itself propagate to
                // the caller.
                queryPolicyResponse = XmlUtil.toBean(respStrXml, QueryPolicyResponse.class);

                // The reply head is compared with the request head on UUID, pipe code and
                // signature.
                ResponseHead responseHead = queryPolicyResponse.getResponseHead();
                if(queryPolicyRequest.getRequestHead().getRequestUUID().equals(responseHead.getRequestUUID())
                        && queryPolicyRequest.getRequestHead().getPipeCode().equals(responseHead.getPipeCode())
                        && queryPolicyRequest.getRequestHead().getMd5EncryptedValue().equals(responseHead.getMd5EncryptedValue())) {
                    //验证成功暂时不做操作
                }
            }catch (StreamException e){
                e.printStackTrace();
                // A malformed reply becomes a response flagged "false" carrying the parser
                // message, so callers can treat it like a refused query.
                queryPolicyResponse = new QueryPolicyResponse();
                queryPolicyResponse.setResponseBody(new ResponseBody());
                queryPolicyResponse.getResponseBody().setResultFlag("false");
                queryPolicyResponse.getResponseBody().setResultMessage(e.getMessage());
            }
        }
        return queryPolicyResponse;
    }

    /**
     * 设置报文头信息
     * @return
     */
    private RequestHead setRequestHead(String requestId, String recommendId) {
        // Builds the head shared by push and query requests; it loads the recommendation again to
        // decide the pipe code.
        RequestHead requestHead = new RequestHead();
        requestHead.setRequestUUID(requestId);
        //根据riskCode 修改管道param
        CusRecommend cusRecommend = recommendService.findById(recommendId);
        // WCD recommendations use their own pipe code; all others use the default one.
        if(cusRecommend.getRiskCode().equals("WCD")){
            requestHead.setPipeCode(pipeCodeWCD);
        }else {
            requestHead.setPipeCode(pipeCode);
        }
        // The signature depends only on the UUID and the shared key, so each request carries a
        // different value.
        requestHead.setMd5EncryptedValue(MD5Utils.encode(requestId, md5key));
        return requestHead;
    }

    /**
     * 设置报文体数据
     * @param recommendId       客户推荐的记录ID
     * @return
     */
    private RequestBody setRequestBody(String recommendId, int number, String amountSelect, String oldPolicyNo, String feeRate) throws ParseException {
        RequestBody requestBody = new RequestBody();
        // This one CusRecommend instance is passed to several builders; setInternalInfo changes
        // its comCode and seller fields and saves it before setDzfpRequiredInfo reads comCode, so
        // that order matters.
        CusRecommend cusRecommend = recommendService.findById(recommendId);

        /*设置保险产品产品归属部门信息*/
        requestBody.setBusinessUnitInfo(setBusinessUnitInfo(cusRecommend));
        /*设置保险产品基本信息*/
        requestBody.setProductInfo(setProductInfo(cusRecommend, number));
        /*设置保单信息*/
        requestBody.setPolicyInfo(setPolicyInfo(cusRecommend, recommendId, number, amountSelect));
        /*设置投保人信息*/
        requestBody.setApplicantInfo(setApplicantInfo(recommendId));
        /*设置被保人信息*/
        requestBody.setInsuredInfo(setInsuredInfo(cusRecommend, recommendId));
        /*设置业务员信息*/
        requestBody.setInternalInfo(setInternalInfo(cusRecommend, recommendId, feeRate));
        /*受益人/利益相关人的信息*/
        requestBody.setStakeHolderInfo(setStakeHolderInfo(recommendId));
        /*伯康组合短期意外*/
        requestBody.setJabRequiredInfo(setJabRequiredInfo(recommendId));
        /*扩展属性信息*/
        requestBody.setRequiredInfo(setRequiredInfo(recommendId));
        /*济安保*/
        requestBody.setEddRequiredInfo(setEddRequiredInfo(recommendId));
        /*租车*/
        requestBody.setEauRequiredInfo(setEauRequiredInfo(cusRecommend, recommendId));
        /*水险*/
        requestBody.setYelRequiredInfo(setYelRequiredInfo(recommendId));
        /*电子发票*/
        requestBody.setDzfpRequiredInfo(setDzfpRequiredInfo(cusRecommend));
        /*旅游意外*/
        requestBody.setLdoRequiredInfo(setLdoRequiredInfo(recommendId));
        // Extension data for this risk type comes straight from the extension attribute service.
        requestBody.setZciRequiredInfo(setZciRequiredInfo(recommendId));
        /*设置险种信息*/
        requestBody.setPlanInfo(setPlanInfo(cusRecommend, number));
        /*受益人信息*/
        StakeHolderInfo stakeHolderInfo = setStakeHolderInfo(recommendId);
        // setStakeHolderInfo returns null when the beneficiary has no id number; when one exists,
        // the ration type gets an "a" suffix, turning "ABC001" into "ABC001a".
        if(!Lang.isEmpty(stakeHolderInfo)) {
            //存在受益人时设置受益人，并且产品类型加后缀a
            requestBody.setStakeHolderInfo(stakeHolderInfo);
            requestBody.getProductInfo().setRationType(String.format("%sa", requestBody.getProductInfo().getRationType()));
        }

        /*设置附加信息*/
        requestBody.setExtraRequiredInfo(createExtraRequiredInfo(cusRecommend, oldPolicyNo));

        // The finished body is used by policyPay to fill the template map.
        return requestBody;
    }

    /**
     * 设置险种信息
     * @return
     */
    private PlanInfo setPlanInfo(CusRecommend cusRecommend, int number) {
        // Builds the single-plan section from the recommendation's product item; the WCD
        // per-person plans are built separately in policyPay.
        PlanInfo planInfo = new PlanInfo();
        InsuranceProductItem productItem =  productItemService.findByProductCode(cusRecommend.getProductItemCode());
        planInfo.setRiskCode(cusRecommend.getRealRiskCode());
        // Premium and amount pass through Double, so "100" is sent as "100.0" and a non-numeric
        // value throws NumberFormatException.
        Double premium = Double.valueOf(productItem.getInsurancePremium()) ;
        Double amount = Double.valueOf(productItem.getInsuranceAmount());
        planInfo.setRationType(productItem.getProductCode());
        planInfo.setPremium(String.valueOf(premium));
        planInfo.setAmount(String.valueOf(amount));
        return planInfo;
    }

    /**
     * 设置保险产品产品归属部门信息
     * @return
     */
    private BusinessUnitInfo setBusinessUnitInfo(CusRecommend cusRecommend) {
        BusinessUnitInfo businessUnitInfo = new BusinessUnitInfo();
        // The business unit is looked up by the real risk code, and only its code is sent.
        BusinessUnit businessUnit = businessUnitService.findByRiskCode(cusRecommend.getRealRiskCode());
        businessUnitInfo.setBusinessUnitCode(businessUnit.getBusinessUnitCode());
        return businessUnitInfo;
    }

    /**
     * 设置保险产品基本信息
     * @param cusRecommend
     * @return
     */
    private ProductInfo setProductInfo(CusRecommend cusRecommend, int number) {
        // For WCD the ration type encodes the number of insured persons and totals scale with it;
        // every other risk code copies the product item unchanged.
        ProductInfo productInfo = new ProductInfo();
        InsuranceProductItem productItem =  productItemService.findByProductCode(cusRecommend.getProductItemCode());
        productInfo.setRiskCode(cusRecommend.getRealRiskCode());
        // For WCD with premium "200" and number 3, the ration type is "WCD00three" and the premium
        // "600.0"; only counts 2 to 7 are mapped, and any other count leaves these three fields
        // unset.
        if("WCD".equals(cusRecommend.getRealRiskCode())) {
            //多被保人险种按人数设置productCode
            Double premium = Double.valueOf(productItem.getInsurancePremium());
            Double amount = Double.valueOf(productItem.getInsuranceAmount());
            if (number == 2) {
                productInfo.setRationType("WCD0000two");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            } else if (number == 3) {
                productInfo.setRationType("WCD00three");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            }else if (number == 4) {
                productInfo.setRationType("WCD000four");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            }else if (number == 5) {
                productInfo.setRationType("WCD000five");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            }else if (number == 6) {
                productInfo.setRationType("WCD000six");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            }else if (number == 7) {
                productInfo.setRationType("WCD00seven");
                productInfo.setPremium(String.valueOf(premium * number));
                productInfo.setAmount(String.valueOf(amount * number));
            }

        }else {
            // Non-WCD values are copied as stored strings, with no Double conversion.
            productInfo.setRationType(productItem.getProductCode());
            productInfo.setPremium(productItem.getInsurancePremium());
            productInfo.setAmount(productItem.getInsuranceAmount());
        }

        return productInfo;
    }

    /**
     * 设置保单信息
     * @return
     */
    private PolicyInfo setPolicyInfo(CusRecommend cusRecommend, String recommendId, int number, String amountSelect) throws ParseException {
        // Totals depend on the real risk code: EAU scales by seats and units, WCD sums per-person
        // items, and all others scale by units.
        PolicyInfo policyInfo = new PolicyInfo();
        InsuranceProductItem productItem =  productItemService.findByProductCode(cusRecommend.getProductItemCode());
        // Operate time is the current time, while start and end dates come from the
        // recommendation.
        policyInfo.setOperateTime(DateUtils.getFullNowTime());
        policyInfo.setStartDate(DateUtils.dateToStr(cusRecommend.getInsuranceStartDate()));
        policyInfo.setEndDate(DateUtils.dateToStr(cusRecommend.getInsuranceEndDate()));
        // Hours 0 and 24 make the cover run from the start of the start date to the end of the end
        // date.
        policyInfo.setStartHour("0");
        policyInfo.setEndHour("24");
        // EAU totals are amount times vehicle seats times units; amount "10000", 5 seats and 2
        // units give "100000.00".
        if("EAU".equals(cusRecommend.getRealRiskCode())) {
            EauRequiredInfo eauRequiredInfo = extAttrService.findEauInfoByRecommendId(recommendId);
            policyInfo.setInsureCount(eauRequiredInfo.getVehicleSeat());
            policyInfo.setUnit(cusRecommend.getUnit());
            DecimalFormat df = new DecimalFormat("0.00");
            Double sumAmount = Double.valueOf(productItem.getInsuranceAmount())*Double.valueOf(eauRequiredInfo.getVehicleSeat())*Double.valueOf(cusRecommend.getUnit());
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium())*Double.valueOf(eauRequiredInfo.getVehicleSeat())*Double.valueOf(cusRecommend.getUnit());
            policyInfo.setSumAmount((df.format(sumAmount)));
            policyInfo.setSumPremium(df.format(sumPremium));
        }else if("WCD".equals(cusRecommend.getRealRiskCode())) {
            //WCD险种按每位被保人累计保额和保费，投保数量设置为1
            double sumAmount = 0.00;
            // WCD totals add up each insured person's own matched product item, and insure count
            // stays "1" whatever the number of persons.
            double sumPremium = 0.00;
            policyInfo.setUnit(cusRecommend.getUnit());
            policyInfo.setInsureCount("1");
            DecimalFormat df = new DecimalFormat("0.00");
            List<CusRecommendPersonnel> cusRecommendPersonnelList = new ArrayList<>();
            // Same personnel criteria as the WCD branch of policyPay; number must not exceed the
            // rows returned.
            Example selectExamp = new Example(CusRecommendPersonnel.class);
            selectExamp.createCriteria()
                    .andEqualTo("isDelete",0)
                    .andEqualTo("type",2)
                    .andEqualTo("recommendId",recommendId);
            cusRecommendPersonnelList = recommendPersonnelMapper.selectByExample(selectExamp);
            // This placeholder is overwritten on every loop pass and is not otherwise read.
            InsuranceProductItem insuranceProductItem = new InsuranceProductItem();
            if(cusRecommendPersonnelList != null){
                for(int i=0;i<number;i++){
                    //按社保情况、年龄和保额查找对应产品
                    CusRecommendPersonnel personnel = cusRecommendPersonnelList.get(i);
                    String applicantIsSocialSe = personnel.getApplicantIsSocialSe();
                    int age = StringUtil.getAgeByBirth(personnel.getBirthDay());
                    String ages = String.valueOf(age);
                    List<InsuranceProductItem> insuranceProductItemList = productItemService.findBySocialInsuranceAndAgeAndAmountSelect(applicantIsSocialSe, ages, amountSelect);
                    // The first item matching social-security flag, age and amountSelect is used;
                    // an empty match throws.
                    insuranceProductItem = insuranceProductItemList.get(0);

                    // For two persons with premiums "150" and "200" the sum becomes "350.00" after
                    // formatting.
                    Double sumAmountNew = Double.valueOf(insuranceProductItem.getInsuranceAmount());
                    sumAmount += sumAmountNew;
                    Double sumPremiumNew = Double.valueOf(insuranceProductItem.getInsurancePremium());
                    sumPremium += sumPremiumNew;
                }
            }

            policyInfo.setSumAmount(df.format(sumAmount));
            policyInfo.setSumPremium(df.format(sumPremium));
        }else{
            // Other risk codes scale by units only; premium "99.5" with unit "3" gives "298.50".
            policyInfo.setUnit(cusRecommend.getUnit());
            policyInfo.setInsureCount("1");
            DecimalFormat df = new DecimalFormat("0.00");
            Double sumAmount = Double.valueOf(productItem.getInsuranceAmount())*Double.valueOf(cusRecommend.getUnit());
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium())*Double.valueOf(cusRecommend.getUnit());
            policyInfo.setSumAmount(df.format(sumAmount));
            policyInfo.setSumPremium(df.format(sumPremium));
        }

        return policyInfo;
    }

    /**
     * 设置投保人信息
     * @param recommendId
     * @return
     */
    private ApplicantInfo setApplicantInfo(String recommendId) {
        ApplicantInfo applicantInfo = new ApplicantInfo();
        // Copies the applicant's personnel row field by field into the applicant section.
        CusRecommendPersonnel personnel = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);

        applicantInfo.setName(personnel.getName());
        applicantInfo.setIdType(personnel.getIdType());
        applicantInfo.setIdNumber(personnel.getIdNumber());
        applicantInfo.setGender(String.valueOf(personnel.getGender()));
        applicantInfo.setBirthDay(DateUtils.dateToStr(personnel.getBirthDay()));
        applicantInfo.setMobile(personnel.getMobile());
        applicantInfo.setEmail(personnel.getEmail());
        applicantInfo.setAddress(personnel.getAddress());
        applicantInfo.setInsuredIdentity(personnel.getInsuredIdentity());
        applicantInfo.setApplicantIsSocialSe(personnel.getApplicantIsSocialSe());
        return applicantInfo;
    }

    /**
     * 设置被保人信息
     * @param recommendId
     * @return
     */
    private InsuredInfo setInsuredInfo(CusRecommend cusRecommend, String recommendId) {
        InsuredInfo insuredInfo = new InsuredInfo();
        // The insured person is loaded again here; setInternalInfo and setJabRequiredInfo each
        // load the same row separately.
        CusRecommendPersonnel personnel = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        insuredInfo.setName(personnel.getName());
        insuredInfo.setIdType(personnel.getIdType());
        insuredInfo.setIdNumber(personnel.getIdNumber());
        insuredInfo.setGender(String.valueOf(personnel.getGender()));
        insuredInfo.setBirthDay(DateUtils.dateToStr(personnel.getBirthDay()));
        insuredInfo.setMobile(personnel.getMobile());
        insuredInfo.setEmail(personnel.getEmail());
        insuredInfo.setAddress(personnel.getAddress());
        insuredInfo.setInsuredIdentity(personnel.getInsuredIdentity());
        insuredInfo.setInsuredIsSocialSe(personnel.getApplicantIsSocialSe());
        // Only ECD adds occupation details, read from the recommendation's extension attributes by
        // name.
        if(cusRecommend.getRealRiskCode().equals("ECD")){
            List<CusRecommendExtAttr> cusRecommendExtAttrList = extAttrService.findByRecommendTwo(recommendId);
            // Unknown attribute names are ignored, and if a name repeats, the later value wins.
            for(int i = 0;i < cusRecommendExtAttrList.size();i++){
                if(cusRecommendExtAttrList.get(i).getAttrName().equals("occupationCode")){
                    insuredInfo.setOccupationCode(cusRecommendExtAttrList.get(i).getAttrValue());
                }else if(cusRecommendExtAttrList.get(i).getAttrName().equals("businessDetail")){
                    insuredInfo.setBusinessDetail(cusRecommendExtAttrList.get(i).getAttrValue());
                }else if(cusRecommendExtAttrList.get(i).getAttrName().equals("houseProperty")){
                    insuredInfo.setHouseProperty(cusRecommendExtAttrList.get(i).getAttrValue());
                }else if(cusRecommendExtAttrList.get(i).getAttrName().equals("incomeSource")){
                    insuredInfo.setIncomeSource(cusRecommendExtAttrList.get(i).getAttrValue());
                }
            }
        }
        return insuredInfo;
    }

    /**
     * 设置受益人/利益相关人的信息
     * @param recommendId
     * @return
     */
    private StakeHolderInfo setStakeHolderInfo(String recommendId) {
        // Returns null rather than an empty object when the beneficiary has no id number;
        // setRequestBody relies on that null to skip the ration-type suffix.
        StakeHolderInfo stakeHolderInfo = new StakeHolderInfo();
        CusRecommendPersonnel personnel = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        if(Lang.isEmpty(personnel.getIdNumber())){
            return null;
        }
        stakeHolderInfo.setName(personnel.getName());
        // Type, id type and address are fixed values; only name, id number, gender and birth date
        // come from the stored beneficiary.
        stakeHolderInfo.setType("1");
        stakeHolderInfo.setIdentifytype("01");
        stakeHolderInfo.setIdentifynumber(personnel.getIdNumber());
        stakeHolderInfo.setGender(String.valueOf(personnel.getGender()));
        stakeHolderInfo.setBirth(DateUtils.dateToStr(personnel.getBirthDay()));
        stakeHolderInfo.setAddress("-");
        return stakeHolderInfo;
    }


    /**
     * 设置业务员信息
     * @param cusRecommend
     * @return
     */
    private InternalInfo setInternalInfo(CusRecommend cusRecommend, String recommendId, String feeRate) {

        // Picks a seller, works out the seller fee rate from renewal history, saves both onto the
        // recommendation, then builds the internal section from the saved values.
        InternalInfo internalInfo = new InternalInfo();

        // 查询推荐者信息
        Salesman salesman = salesmanService.findByUsercode(cusRecommend.getTsUserCode());

        // 查询保险公司填写的业务员隐藏信息
        CusRecommendSaler salerQueryTpl = new CusRecommendSaler();
        // Query template matching non-deleted seller rows of this recommendation.
        salerQueryTpl.setIsDelete(0);
        salerQueryTpl.setRecommendId(recommendId);
        // The mapper's select matches on non-null properties, so clearing version keeps it out of
        // the criteria.
        salerQueryTpl.setVersion(null);
        // The selector picks one of these rows using the product premium and may return null, in
        // which case the recommendation keeps its existing codes.
        List<CusRecommendSaler> salers = cusRecommendSalerMapper.select(salerQueryTpl);

        // 查询保险产品信息
        InsuranceProductItem productItem = productItemService.findByProductCode(cusRecommend.getProductItemCode());

        // 根据隐藏的业务员信息和算法选择业务员
        CusRecommendSaler saler = salerSelectorFactory
                .get()
                .select(salers, new BigDecimal(productItem.getInsurancePremium()));

        // 隐藏录入信息更新至业务表
        if(saler != null) {
            // The chosen seller's codes overwrite the recommendation's stored codes, so the
            // internal section below reflects the selection.
            cusRecommend.setComCode(saler.getComCode());
            cusRecommend.setMakeCode(saler.getMakeCode());
            cusRecommend.setHandlerCode(saler.getHandlerCode());
            cusRecommend.setHandler1Code(saler.getHandler1Code());
            cusRecommend.setOperatorCode(saler.getOperatorCode());
            cusRecommend.setSellerno(saler.getSellerno());
            cusRecommend.setSellername(saler.getSellername());
            cusRecommend.setAgentcode(saler.getAgentcode());
            cusRecommend.setSellfeerate(saler.getSellfeerate());
        }

        // 查询被保人信息
        CusRecommendPersonnel insurer = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);

        // 查询续保扣率信息
        boolean renewFlag = false;
        // renewFlag marks a timely renewal, claimFlag a claim on the last policy; both feed the
        // renewal rate lookup.
        boolean claimFlag = false;
        boolean outRenewFlag = false;
        InsureRiskSalesRate insureRiskSalesRate = null;

        // A seller rate whose integer part is zero forces rate 0 and skips every lookup; a rate of
        // 0.5 truncates to 0 and counts as zero.
        if(saler != null && saler.getSellfeerate().intValue() == 0) {
            cusRecommend.setSellfeerate(BigDecimal.ZERO);
        } else {
            // EAU uses a rate looked up by company, risk and plan, with no renewal history
            // involved.
            if(cusRecommend.getRiskCode().equals("EAU")) {

                // 租车险种按险种和方案查询费率
                String planCode = cusRecommend.getProductItemCode();
                String riskCode = cusRecommend.getRiskCode();
                // Runs when no seller was chosen or the seller's rate is not zero.
                if(saler == null || !String.valueOf(saler.getSellfeerate()).equals("0")) {
                    insureRiskSalesRate = feeRateService.findByRiskCode(salesman.getComcode(), riskCode, planCode);
                }

            } else {
                // 获取上年出单信息
                List<InsureDO> insureDOList = renewalService.getRenewal(insurer.getIdNumber(), cusRecommend.getRealRiskCode());

                // Renewal history is looked up by the insured's id number and real risk code; no
                // history leads to the new-business rate.
                if(insureDOList != null && insureDOList.size() > 0) {
                    // 按结束时间倒序，取最近一次出单
                    insureDOList.sort((o1, o2) -> o2.getEnddate().compareTo(o1.getEnddate()));
                    // After sorting by end date descending, the first entry is the most recent
                    // policy.
                    InsureDO lastInsure = insureDOList.get(0);

                    // 获取原单ProductItem
                    InsuranceProductItem insuranceProductItem = productItemService.findByProductCode(cusRecommend.getProductItemCode());

                    // 计算是否超过容错天数，以原终保日期当天+容错天数时间来算
                    LocalDateTime lastEndDate = LocalDateTime.ofInstant(lastInsure.getEnddate().toInstant(),
                            ZoneId.systemDefault()).withHour(0).withMinute(0).withSecond(0).withNano(0);
                    // Both dates are cut to midnight in the system zone, so only whole days are
                    // compared.
                    LocalDateTime curStartDate = LocalDateTime.ofInstant(cusRecommend.getInsuranceStartDate().toInstant(),
                            ZoneId.systemDefault()).withHour(0).withMinute(0).withSecond(0).withNano(0);
                    // The grace limit is the day after the old end date plus the allowed days;
                    // with the old end on day 0 and 30 allowed days, a start on day 31 is a
                    // renewal and a start on day 32 is lapsed.
                    LocalDateTime limitedEndDate = lastEndDate.plusDays(insuranceProductItem.getEnddateLimits() + 1);

                    // 如果超出容错天数 则为脱保客户
                    if(limitedEndDate.isBefore(curStartDate)) {
                        // A lapsed customer is priced as not renewing and the remark records both
                        // dates and the allowed days.
                        outRenewFlag = true;
                        // The remark is appended after a semicolon, so earlier remark text is
                        // kept.
                        cusRecommend.setRemark(String.format("%s;该客户为脱保客户（上年终保日期：%s, 本单起保日期：%s, 宽泛天数：%d）", cusRecommend.getRemark(), lastEndDate.format(dateFormatter), curStartDate.format(dateFormatter), insuranceProductItem.getEnddateLimits()));
                        renewFlag = false;
                    } else {
                        // A start on or before the grace limit counts as a renewal.
                        renewFlag = true;
                    }

                    // 计算是否有出险
                    Integer lastClaimFlag = lastInsure.getFlagLp();
                    // A missing claim count is treated as zero, and any positive count marks the
                    // customer as having claimed.
                    lastClaimFlag = lastClaimFlag == null ? 0 : lastClaimFlag;
                    // Any claim count above zero sets claimFlag.
                    if(lastClaimFlag > 0) {
                        claimFlag = true;
                    }
                    // This renewal remark is appended whether or not the customer lapsed, so a
                    // lapsed customer carries both remarks.
                    cusRecommend.setRemark(String.format("%s;该客户为续保客户（上年理赔数量%s）", cusRecommend.getRemark(), lastClaimFlag));

                    // With history, the rate is looked up only when a seller was chosen; otherwise
                    // no rate is found here and the stored rate stays.
                    if(saler != null && !String.valueOf(saler.getSellfeerate()).equals("0")) {
                        insureRiskSalesRate = feeRateService.findByProduct(salesman.getComcode(), cusRecommend.getRiskCode(), cusRecommend.getProductItemCode(), renewFlag, claimFlag);
                    }

                } else {
                    // 无上年保单返回新保费点
                    insureRiskSalesRate = feeRateService.findByProduct(salesman.getComcode(), cusRecommend.getRiskCode(), cusRecommend.getProductItemCode(), false, false);
                }

            }
        }

        // A found rate replaces the stored one after truncation to its integer part, so 12.8
        // becomes 12.
        if(insureRiskSalesRate != null) {
            // The truncated rate is what gets saved on the recommendation.
            cusRecommend.setSellfeerate(BigDecimal.valueOf(insureRiskSalesRate.getSalesRate().intValue()));
        }

        // 更新费率
        recommendService.saveCusRecommend(cusRecommend);

        // From here on values come from the saved recommendation, so they reflect the chosen
        // seller when one exists.
        internalInfo.setAgencyCode(cusRecommend.getAgentcode());
        // Business nature is the fifth character of the agent code, so "ABCD7xyz" gives "7"; the
        // agent code must have at least five characters.
        internalInfo.setBusinessnature(cusRecommend.getAgentcode().substring(4,5));
        internalInfo.setComCode(cusRecommend.getComCode());
        internalInfo.setMakeCode(cusRecommend.getMakeCode());
        internalInfo.setHandlerCode(cusRecommend.getHandlerCode());
        internalInfo.setHandler1Code(cusRecommend.getHandler1Code());
        internalInfo.setOperatorCode(cusRecommend.getOperatorCode());

        // A single seller entry is sent, with serial number "1" and main flag "1".
        ReqSellerInfo reqSellerInfo = new ReqSellerInfo();
        reqSellerInfo.setSerialno("1");
        reqSellerInfo.setSellerno(cusRecommend.getSellerno());
        reqSellerInfo.setSellername(cusRecommend.getSellername());
        reqSellerInfo.setAgentcode(cusRecommend.getAgentcode());

        // The saved rate is sent as text, so a null rate becomes the text "null" unless feeRate
        // overrides it.
        BigDecimal selfFeeRate = cusRecommend.getSellfeerate();
        reqSellerInfo.setSellfeerate(String.valueOf(selfFeeRate));

        // A caller-supplied rate wins over the computed one but is only sent, since the
        // recommendation was already saved above.
        if(!StringUtils.isEmpty(feeRate)) {
            // 传入费率时优先使用传入的费率
            reqSellerInfo.setSellfeerate(feeRate);
        }

        // The template reads only the first entry of this list.
        reqSellerInfo.setMainflag("1");
        List<ReqSellerInfo> reqSellerInfos = new ArrayList<>();
        reqSellerInfos.add(reqSellerInfo);
        internalInfo.setReqSellerInfos(reqSellerInfos);

        return internalInfo;
    }

    /**
     * 设置附加信息，WBK险种时增加原保单号
     * @param cusRecommend
     * @return
     */
    private ExtraRequiredInfo createExtraRequiredInfo(CusRecommend cusRecommend, String oldPolicyNo) {

        // The remark carries the recommender's user code, or eight zeros when it is empty.
        ExtraRequiredInfo extraRequiredInfo = new ExtraRequiredInfo();
        extraRequiredInfo.setRemark(StringUtils.isEmpty(cusRecommend.getTsUserCode()) ? "00000000" : cusRecommend.getTsUserCode());

        // WBK险种使用原保单号
        if(cusRecommend.getRiskCode().equals("WBK") && !StringUtils.isEmpty(oldPolicyNo)) {
            // Only WBK, selected by getRiskCode, carries the old policy number, and only when one
            // was supplied.
            extraRequiredInfo.setOldPolicyNo(oldPolicyNo);
        }

        return extraRequiredInfo;
    }

    /**
     * 伯康组合短期意外
     * @param recommendId
     * @return
     */
    private JabRequiredInfo setJabRequiredInfo(String recommendId) {
        JabRequiredInfo jabRequiredInfo = new JabRequiredInfo();
        // Address and post code come from the insured person's row.
        CusRecommendPersonnel personnel = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        jabRequiredInfo.setAddress(personnel.getAddress());

        // A zip code from the area record is preferred, then the raw area code; only an empty area
        // falls back to the fixed code.
        if(!Lang.isEmpty(personnel.getArea())) {
            Address address = addressService.findById(personnel.getArea());
            //没有zipCode时使用地区编码
            if(!Lang.isEmpty(address) && !Lang.isEmpty(address.getZipCode())) {
                jabRequiredInfo.setPostCode(address.getZipCode());
            } else {
                jabRequiredInfo.setPostCode(personnel.getArea());
            }
        } else {
            // Fixed post code used when the insured has no area.
            jabRequiredInfo.setPostCode("100000");
        }

        return jabRequiredInfo;
    }

    /**
     * 济安保
     * @param recommendId
     * @return
     */
    private EddRequiredInfo setEddRequiredInfo(String recommendId) {
        // Fixed driver values are sent for every recommendation, with no per-record data.
        EddRequiredInfo eddRequiredInfo = new EddRequiredInfo();
        eddRequiredInfo.setDriverType("089");
        eddRequiredInfo.setDrivingCarType("C1");
        return eddRequiredInfo;
    }

    /**
     * 租车
     * @param cusRecommend
     * @param recommendId
     * @return
     */
    private EauRequiredInfo setEauRequiredInfo(CusRecommend cusRecommend, String recommendId) {
        // The object created here is replaced by the one the extension service returns.
        EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
        InsuranceProductItem productItem =  productItemService.findByProductCode(cusRecommend.getProductItemCode());
        eauRequiredInfo = extAttrService.findEauInfoByRecommendId(recommendId);
        // The vehicle use code comes from the product item's extension field, not from the
        // customer's input.
        eauRequiredInfo.setUseNatureCode(productItem.getExtArrt());

        // Flag "0" fills the licence number with a dash and "1" fills engine and VIN with dashes;
        // any other value leaves all three as loaded.
        if("0".equals(eauRequiredInfo.getIsCarNo())) {
            eauRequiredInfo.setLicenseNo("-");
        } else if("1".equals(eauRequiredInfo.getIsCarNo())) {
            eauRequiredInfo.setEngineNo("-");
            eauRequiredInfo.setVinNo("-");
        }

        return eauRequiredInfo;
    }

    /**
     * 水险
     * @param recommendId
     * @return
     */
    private YelRequiredInfo setYelRequiredInfo(String recommendId) {
        // Reuses the EAU extension attributes and maps them onto different fields.
        YelRequiredInfo yelRequiredInfo = new YelRequiredInfo();
        EauRequiredInfo eauRequiredInfo = extAttrService.findEauInfoByRecommendId(recommendId);

        // The VIN field is sent as fuel name, the licence number as device number, and the brand
        // name as maker.
        yelRequiredInfo.setFuelName(eauRequiredInfo.getVinNo());
        yelRequiredInfo.setModel("2"); //竖机
        yelRequiredInfo.setDeviceNo(eauRequiredInfo.getLicenseNo());
        yelRequiredInfo.setMakeFactory(eauRequiredInfo.getBrandName());
        // Lading and invoice numbers are fixed at "1".
        yelRequiredInfo.setLadingNo("1");
        yelRequiredInfo.setInvoiceNo("1");

        return yelRequiredInfo;
    }


    /**
     * 电子发票
     * @param cusRecommend
     * @return
     */
    private DzfpRequiredInfo setDzfpRequiredInfo(CusRecommend cusRecommend) {
        // Invoice settings are keyed by the first four characters of the comCode that
        // setInternalInfo already set; with no comCode or no match the section stays empty.
        DzfpRequiredInfo dzfpRequiredInfo = new DzfpRequiredInfo();

        if(!Lang.isEmpty(cusRecommend.getComCode())) {
            // A comCode of "12345678" looks up "1234"; comCode must have at least four characters.
            String comCode = cusRecommend.getComCode().substring(0, 4);

            DzfpRequired dzfpRequired = dzfpRequiredService.getByComCode(comCode);
            // Only a found row fills the invoice fields; otherwise they stay unset.
            if(!Lang.isEmpty(dzfpRequired)) {
                dzfpRequiredInfo.setComCode(dzfpRequired.getComCode());
                dzfpRequiredInfo.setTitletype(dzfpRequired.getTitleType());
                dzfpRequiredInfo.setFhname(dzfpRequired.getFhName());
                dzfpRequiredInfo.setKpcode(dzfpRequired.getKpCode());
            }
        }

        return dzfpRequiredInfo;
    }

    /**
     * Returned as the extension service builds it, with no defaults added.
     */
    private LdoRequiredInfo setLdoRequiredInfo(String recommendId) {
        return extAttrService.findLdoInfoByRecommendId(recommendId);
    }

    /**
     * Returned as the extension service builds it; it is set on the body but not placed in the
     * template map.
     */
    private ZciRequiredInfo setZciRequiredInfo(String recommendId) {
        return extAttrService.findZciInfoByRecommendId(recommendId);
    }

    /**
     * Untyped attribute map exposed to templates as requiredInfo.
     */
    private Map setRequiredInfo(String recommendId) {
        return extAttrService.findExtAttrInfo(recommendId);
    }
}
