/*
 * Spring MVC controller for the pages and JSON endpoints that take a CusRecommend record, keyed by
 * recommendId, from product display through data entry, payment, identity check and customer
 * signature. Page handlers load the recommend, its personnel and extended attributes into the
 * Model, often record a new recommend status first, and choose a template from the risk code. JSON
 * handlers read the raw request body, filter or rewrite it, parse it with fastjson and reply with
 * respCode "0000" or "0001". Write handlers wrap their work in DuplicateRequestDefender using
 * getResult, then startProcessing, then finish, so a repeated identical body replays the stored
 * outcome. SMS text and links are built from configured hosts, optionally shortened, and sent
 * synchronously or on a small static pool.
 */
package com.dorlarex.gz.admin.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorlarex.gz.admin.constants.Constants;
import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.admin.dao.CusRecommendSalerMapper;
import com.dorlarex.gz.admin.factory.ShortenUrlSupplierFactory;
import com.dorlarex.gz.admin.filter.InjectionAttackWrapper;
import com.dorlarex.gz.admin.filter.InjectionAttackWrapperDataStr;
import com.dorlarex.gz.admin.service.AddressService;
import com.dorlarex.gz.admin.service.CusRecommendExtAttrService;
import com.dorlarex.gz.admin.service.CusRecommendPersonnelService;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.service.DuplicateRequestDefender;
import com.dorlarex.gz.admin.service.FeeRateService;
import com.dorlarex.gz.admin.service.InsuranceProductItemService;
import com.dorlarex.gz.admin.service.InsurePolicyService;
import com.dorlarex.gz.admin.service.RenewalService;
import com.dorlarex.gz.admin.service.SalerSelectorFactory;
import com.dorlarex.gz.admin.service.SalesmanService;
import com.dorlarex.gz.admin.service.SmsService;
import com.dorlarex.gz.admin.service.SmsTemplateService;
import com.dorlarex.gz.admin.service.ZXingService;
import com.dorlarex.gz.admin.vo.SmsVo;
import com.dorlarex.gz.admin.vo.insure.EauRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.JabRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.JebRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.LdoRequiredInfo;
import com.dorlarex.gz.admin.vo.insure.SignatureRequest;
import com.dorlarex.gz.model.model.Address;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.model.InsuranceProductItem;
import com.dorlarex.gz.model.model.InsureDO;
import com.dorlarex.gz.model.model.InsureRiskSalesRate;
import com.dorlarex.gz.model.model.Salesman;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;
import com.dorlarex.gz.utils.DateUtils;
import com.dorlarex.gz.utils.Lang;
import com.dorlarex.gz.utils.MD5Utils;
import com.dorlarex.gz.utils.data.Beans;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A singleton bean: handlers share only the injected services, the configuration values and the
 * static SMS pool, and keep all per-request data in locals or the Model.
 */
@Controller
@RequestMapping("reinsurance")
public class ReinsuranceController {

    private static final Logger log = LoggerFactory.getLogger(ReinsuranceController.class);

    /**
     * 返回码
     */
    private static final String RESP_CODE = "respCode";
    /**
     * 返回信息
     */
    private static final String RESP_MSG = "respMsg";
    /**
     * 成功状态码
     */
    private static final String RESULT_SUCCESS = "0000";
    /**
     * 失败状态码
     */
    private static final String RESULT_FAIL = "0001";

    /**
     * Sign-type codes for getInsureSuccessContent: SIGNANDPAY ("2") selects the health.do link,
     * and every other value, SIGNONLY ("1") included, selects signature.do.
     */
    public static final String CUSTOMER_SIGN_TYPE_SIGNONLY = "1",
            CUSTOMER_SIGN_TYPE_SIGNANDPAY = "2";

    /**
     * URIs appended after the servlet context path when building SMS links; the first two go to
     * customers through getInsureSuccessContent and reSignRemind, and the view URI goes to the
     * recommend's tsUserPhone after a signature is saved.
     */
    public static final String SIGN_REMIND_URL_CUSTOMER = "/reinsurance/signature.do",
            SIGN_REMIND_URL_CUSTOMER_HEALTH = "/reinsurance/health.do",
            SIGN_REMIND_URL_VIEW = "/reinsurance/signature/view.do";

    @Autowired private InsurePolicyService insurePolicyService;

    @Autowired private InsuranceProductItemService productItemService;

    @Autowired private CusRecommendPersonnelService recommendPersonnelService;

    @Autowired private CusRecommendService recommendService;

    @Autowired
    private CusRecommendExtAttrService extAttrService;

    /**
     * Each use calls get().shortenUrl(url), and every call site falls back to the full URL when
     * the result is empty or null.
     */
    @Autowired
    private ShortenUrlSupplierFactory shortenUrlSupplierFactory;

    @Autowired
    private ZXingService zXingService;

    @Autowired
    private SmsService smsService;

    @Autowired
    private SmsTemplateService smsTemplateService;

    /**
     * Used as getResult(key), then startProcessing(key), then finish(key, response); a non-null
     * getResult makes the handler answer from the stored BaseResponse instead of repeating its
     * writes.
     */
    @Autowired
    private DuplicateRequestDefender duplicateRequestDefender;

    @Autowired
    private AddressService addressService;

    @Autowired
    private SalesmanService salesmanService;

    @Autowired
    RenewalService renewalService;

    @Autowired
    public FeeRateService feeRateService;

    /**
     * Queried directly in getProductItemRate with a template object instead of through a service.
     */
    @Autowired
    private CusRecommendSalerMapper cusRecommendSalerMapper;

    /**
     * get() returns the selector that picks one CusRecommendSaler row for a premium.
     */
    @Autowired
    private SalerSelectorFactory salerSelectorFactory;

    /**
     * Host part of the baseInfo.do link sent by the non-signature branch of
     * getInsureSuccessContent, together with scheme.
     */
    @Value("${reinsurance.basicUrl}")
    private String basicUrl;

    @Value("${reinsurance.protocol}")
    private String scheme;

    /**
     * signBasicUrl and signProtocol build every signature-related SMS link: the customer sign and
     * health links and the signature view link.
     */
    @Value("${signature.basicUrl}")
    private String signBasicUrl;

    @Value("${signature.protocol}")
    private String signProtocol;

    /**
     * Consulted only by the signature POST task and reSignRemind; getInsureSuccessContent shortens
     * its links whatever this flag says.
     */
    @Value("${signature.shorten}")
    private Boolean signShorten;

    /**
     * Three fixed threads with an unbounded LinkedBlockingQueue, so submissions are queued and not
     * rejected while the pool runs; being static it is shared by every instance, and its tasks
     * finish after the HTTP response has been returned.
     */
    private static ExecutorService sendSmsExecutorService = new ThreadPoolExecutor(3, 3,
            0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());

    /**
     * Product information page: marks the recommend REQUESTED, puts the recommend, insured,
     * applicant, beneficiary and extended attributes into the Model, and picks a template by
     * riskCode.
     */
    @RequestMapping("/productInfo.do")
    public String productInfo(HttpServletRequest request, Model model, String recommendId) {
        // An empty id is passed on unprocessed; any non-empty id goes through getDataStr before it
        // is stored in the Model and used for lookups.
        if(!Lang.isEmpty(recommendId)){
            recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        }
        model.addAttribute("recommendId", recommendId);

        CusRecommend recommend = recommendService.findById(recommendId);
        // The status write runs on every visit and before any template is chosen, so even a
        // request that fails later in this method has already moved the record to REQUESTED.
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.REQUESTED);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        // The post code is derived from the insured record by the service and then run through
        // getDataStr before it reaches the page.
        String postCode = recommendPersonnelService.getPostCode(insuredInfo);
        postCode = InjectionAttackWrapperDataStr.getDataStr(postCode);

        model.addAttribute("insuredPostCode", postCode);

        model.addAttribute("insuredInfo", insuredInfo);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        CusRecommendPersonnel beneficiary = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        model.addAttribute("beneficiary", beneficiary);

        Map requiredInfo = extAttrService.findExtAttrInfo(recommendId);
        model.addAttribute("requiredInfo", requiredInfo);

        // The seat default keys off realRiskCode while the template choice below keys off
        // riskCode, so the two codes can lead to different outcomes for the same record; the
        // record must exist, since its getters are called unguarded.
        if ("EAU".equals(recommend.getRealRiskCode())) {
            String vehicleSeat = (String) requiredInfo.get("vehicleSeat");
            if (Lang.isEmpty(vehicleSeat)) {
                // requiredInfo is the same map object already put into the Model, so this default
                // of "5" is visible to the template even without the re-add below.
                requiredInfo.put("vehicleSeat", "5");
            }

            model.addAttribute("requiredInfo", requiredInfo);
        }

        // Known riskCodes map to fixed templates; "WBK" and "WBK_2" share reinsurance/productInfo,
        // and WCD and ECD use the reinsurance folder while the rest use accident.
        if ("EAU".equals(recommend.getRiskCode())) {
            return "accident/anyDriveInfo";
        } else if ("EDD".equals(recommend.getRiskCode())) {
            return "accident/relievedInfo";
        } else if ("YEL".equals(recommend.getRiskCode())) {
            return "accident/withCarInfo";
        }else if ("LDO".equals(recommend.getRiskCode())) {
            return "accident/fullHouse";
        }else if ("ZCI".equals(recommend.getRiskCode())) {
            return "accident/fittingInfo";
        }else if ("ZFO".equals(recommend.getRiskCode())) {
            return "accident/zfo";
        }else if ("JEB".equals(recommend.getRiskCode())) {
            return "accident/jeb";
        }else if ("WCD".equals(recommend.getRiskCode())) {
            return "reinsurance/wcd";
        }else if ("ECD".equals(recommend.getRiskCode())) {
            return "reinsurance/ecd";
        }else if ("WBK_2".equals(recommend.getRiskCode()) || "WBK".equals(recommend.getRiskCode())) {
            return "reinsurance/productInfo";
        }

        // Fallback template is the lower-cased riskCode under accident, so a code "ABC" renders
        // "accident/abc"; a null riskCode would throw here.
        return "accident/" + recommend.getRiskCode().toLowerCase();
    }


    /**
     * Submitted-information page: marks the recommend OPERATED, loads its product item and
     * parties, and adds a base64 QR image of the payment URL when one exists.
     */
    @RequestMapping("/baseInfo.do")
    public String baseInfo(HttpServletRequest request, Model model, String recommendId) {
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        model.addAttribute("recommendId", recommendId);

        CusRecommend recommend = recommendService.findById(recommendId);
        // findByProductCode runs with the stored productItemCode before the status write, so a
        // missing recommend fails before any status change.
        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);

        // Unlike productInfo, the status here is OPERATED and is written after the product item
        // lookup.
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.OPERATED);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        model.addAttribute("insuredInfo", insuredInfo);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        CusRecommendPersonnel beneficiary = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        model.addAttribute("beneficiary", beneficiary);

        Map requiredInfo = extAttrService.findExtAttrInfo(recommendId);
        model.addAttribute("requiredInfo", requiredInfo);

        try {
            // The QR image is generated only when yeePayUrl is set, so the template must cope with
            // payUrlBase64 being absent.
            if (!Lang.isEmpty(recommend.getYeePayUrl())) {
                // The QR content is the payment URL, with qrHash passed alongside it to the
                // generator.
                String payUrlBase64 = zXingService.generateZxingCodeBase64(recommend.getYeePayUrl(),
                        recommend.getQrHash());
                payUrlBase64 = InjectionAttackWrapperDataStr.getDataStr(payUrlBase64);
                model.addAttribute("payUrlBase64", payUrlBase64);
            }

            if ("EAU".equals(recommend.getRealRiskCode())) {
            } else if ("YEL".equals(recommend.getRealRiskCode())) {
            } else if ("EDD".equals(recommend.getRealRiskCode())) {
            } else if ("WBK".equals(recommend.getRiskCode())||"WBK_2".equals(recommend.getRiskCode())) {
            } else if ("LDO".equals(recommend.getRealRiskCode())) {
            } else if ("ZCI".equals(recommend.getRealRiskCode())) {
            } else {
            }

            // The same view is returned whether or not QR generation succeeds; a failure is logged
            // and only payUrlBase64 is missing from the Model.
            return "accident/sumbitInfo";
        }catch (Exception e){
            log.error("baseInfo.do生成二维码失败", e);
        }

        return "accident/sumbitInfo";
    }

    /**
     * Insurance entry page: marks the recommend INSURED, loads product item and parties, defaults
     * the EAU seat count, and renders a cusIdentity template chosen by riskCode.
     */
    @RequestMapping("/insurance.do")
    public String insurance(HttpServletRequest request, Model model, String recommendId) {
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        model.addAttribute("recommendId", recommendId);

        CusRecommend recommend = recommendService.findById(recommendId);
        model.addAttribute("recommend", recommend);

        // INSURED is written before the product item lookup, so the status changes even if the
        // page later fails to render.
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.INSURED);

        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);

        CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        model.addAttribute("insuredInfo", insuredInfo);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        CusRecommendPersonnel beneficiary = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        model.addAttribute("beneficiary", beneficiary);

        Map requiredInfo = extAttrService.findExtAttrInfo(recommendId);
        model.addAttribute("requiredInfo", requiredInfo);

        // As in productInfo, the seat default of "5" is written into the map already held by the
        // Model and is decided by realRiskCode, not riskCode.
        if ("EAU".equals(recommend.getRealRiskCode())) {
            String vehicleSeat = (String) requiredInfo.get("vehicleSeat");
            if (Lang.isEmpty(vehicleSeat)) {
                requiredInfo.put("vehicleSeat", "5");
            }
        }

        // Known riskCodes map to fixed cusIdentity templates, with "WBK" and "WBK_2" sharing
        // cusIdentity/productInfo.
        if ("EAU".equals(recommend.getRiskCode())) {
            return "cusIdentity/anyDriveInfo";
        } else if ("EDD".equals(recommend.getRiskCode())) {
            return "cusIdentity/relievedInfo";
        } else if ("WBK".equals(recommend.getRiskCode())||"WBK_2".equals(recommend.getRiskCode())) {
            return "cusIdentity/productInfo";
        } else if ("YEL".equals(recommend.getRiskCode())) {
            return "cusIdentity/withCarInfo";
        }else if ("LDO".equals(recommend.getRiskCode())) {
            return "cusIdentity/fullHouse";
        }else if ("ZCI".equals(recommend.getRiskCode())) {
            return "cusIdentity/fittingInfo";
        }else if ("WCD".equals(recommend.getRiskCode())) {
            return "cusIdentity/wcd";
        }else if ("ECD".equals(recommend.getRiskCode())) {
            return "cusIdentity/ecd";
        }

        // Fallback is cusIdentity plus the lower-cased riskCode, e.g. "XYZ" becomes
        // "cusIdentity/xyz".
        return "cusIdentity/" + recommend.getRiskCode().toLowerCase();

    }

    /**
     * Builds the SMS text for a recommend: sign-required products get a signature or health link
     * through template "needSignRemind", all others a baseInfo.do link through "insureSuccess";
     * returns an empty string when template rendering fails.
     */
    private String getInsureSuccessContent(HttpServletRequest request, String recommendId, String cusSignType) {
        CusRecommend recommend = recommendService.findById(recommendId);
        String smsContent = "";

        // The sign branch is taken when realRiskCode is "WBK" or riskCode is "WBK_2"; any other
        // combination falls through to the plain insure-success message.
        if ("WBK".equals(recommend.getRealRiskCode()) || "WBK_2".equals(recommend.getRiskCode())) {   //需要客户签名的险种
            String customerUri = "";

            // Sign type "2" links to health.do; "1", null or any other value links to
            // signature.do.
            if (CUSTOMER_SIGN_TYPE_SIGNANDPAY.equals(cusSignType)) {
                customerUri = SIGN_REMIND_URL_CUSTOMER_HEALTH;
            } else {
                customerUri = SIGN_REMIND_URL_CUSTOMER;
            }

            // The link is protocol, "://", sign host, context path, URI and "?recommendId=" plus
            // the id, e.g. a context "/gz" and id 42 end in
            // "/gz/reinsurance/signature.do?recommendId=42".
            String url = String.format("%s://%s%s%s?recommendId=%s", signProtocol, signBasicUrl,
                    request.getContextPath(), customerUri,
                    recommendId);

            // Shortening is always attempted here, independent of signShorten; an empty result
            // leaves the full URL in the SMS.
            String shortUrl = shortenUrlSupplierFactory.get().shortenUrl(url);

            SmsVo smsVo = new SmsVo();
            smsVo.setShortUrl(Lang.isEmpty(shortUrl) ? url : shortUrl);

            try {
                // Rendering errors are logged and swallowed, leaving smsContent as "" so callers
                // always receive a String.
                smsContent = smsService.getSmsByBusinessTypeTemplate("needSignRemind", recommendId,
                        smsVo);
            } catch (Exception e) {
                log.error("", e);
            }

            // Clears the stored signature on every call in this branch, after the text is built,
            // so insureSms, which can call this method twice, resets it twice.
            recommendService.resetSignUrl(recommendId);
        } else {
            // basePath ends with "/" so the relative path below joins without a double slash when
            // the context path is empty.
            String basePath = scheme + "://" + basicUrl + request.getContextPath() + "/";
            String redirectUrl = basePath + "reinsurance/baseInfo.do?recommendId=" + recommendId;
            String shortUrl = shortenUrlSupplierFactory.get().shortenUrl(redirectUrl);
            SmsVo smsVo = new SmsVo();
            smsVo.setShortUrl(Lang.isEmpty(shortUrl) ? redirectUrl : shortUrl);
            try {
                smsContent = smsService.getSmsByBusinessTypeTemplate("insureSuccess",
                        recommendId,
                        smsVo);
            } catch (Exception e) {
                log.error("", e);
            }

        }

        // Returned as is; callers decide whether to show or send it.
        return smsContent;
    }

    /**
     * Page that previews the insure SMS: builds the sign-only text, adds the sign-and-pay variant
     * for riskCodes starting with "W", marks the recommend OPERATED and adds the payment QR image
     * when available.
     */
    @RequestMapping("/insureSms.do")
    public String insureSms(HttpServletRequest request, Model model, String recommendId, Integer renewFlag) {
        // The SMS text is built from the id as received, before recommendId itself is run through
        // getDataStr on the next lines.
        String smsContent = getInsureSuccessContent(request, recommendId, CUSTOMER_SIGN_TYPE_SIGNONLY);
        smsContent = InjectionAttackWrapperDataStr.getDataStr(smsContent);
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        CusRecommend recommend = recommendService.findById(recommendId);

        // For riskCodes starting with "W" the page gets both variants, smsContentSignSelfhelp with
        // the health link and smsContentSignOnly with the signature link; building the second
        // variant resets the signature again.
        if (recommend.getRiskCode().startsWith("W")) {
            model.addAttribute("smsContentSignSelfhelp",
                    getInsureSuccessContent(request, recommendId, CUSTOMER_SIGN_TYPE_SIGNANDPAY));
            model.addAttribute("smsContentSignOnly", smsContent);
        }

        // OPERATED is written after the SMS text is built, so any signature reset above happens
        // first.
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.OPERATED);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);

        model.addAttribute("recommendId", recommendId);
        model.addAttribute("smsContent", smsContent);
        // The applicant record must exist, because its mobile is read without a null check.
        model.addAttribute("mobile", applicantInfo.getMobile());
        // renewFlag is passed to the view unchanged and may be null when the parameter is absent.
        model.addAttribute("renewFlag", renewFlag);

        try {
            // Same QR handling as baseInfo: only when a payment URL exists, and a generation
            // failure only drops payUrlBase64.
            if (!Lang.isEmpty(recommend.getYeePayUrl())) {
                String payUrlBase64 = zXingService.generateZxingCodeBase64(recommend.getYeePayUrl(),
                        recommend.getQrHash());
                payUrlBase64 = InjectionAttackWrapperDataStr.getDataStr(payUrlBase64);
                model.addAttribute("payUrlBase64", payUrlBase64);
            }
        }catch (Exception e){
            log.error("baseInfo.do生成二维码失败", e);
        }

        // Every branch renders cusIdentity/insureSms; only the EAU branch, chosen by realRiskCode,
        // adds the typed EauRequiredInfo as requiredInfo.
        if ("EAU".equals(recommend.getRealRiskCode())) {
            EauRequiredInfo eauRequiredInfo = extAttrService.findEauInfoByRecommendId(recommendId);
            model.addAttribute("requiredInfo", eauRequiredInfo);
            return "cusIdentity/insureSms";
        } else if ("EDD".equals(recommend.getRiskCode())) {
            return "cusIdentity/insureSms";
        } else if ("LDO".equals(recommend.getRiskCode())) {
            return "cusIdentity/insureSms";
        } else if ("ZCI".equals(recommend.getRiskCode())) {
            return "cusIdentity/insureSms";
        } else if ("WBK".equals(recommend.getRiskCode())||"WBK_2".equals(recommend.getRiskCode())) {
            return "cusIdentity/insureSms";
        }

        return "cusIdentity/insureSms";
    }

    /**
     * Payment QR page: loads recommend, applicant and product item and adds the QR image; unlike
     * the other pages it records no status change.
     */
    @RequestMapping("/payQrView.do")
    public String payQrView(HttpServletRequest request, Model model, String recommendId) {
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        CusRecommend recommend = recommendService.findById(recommendId);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);

        model.addAttribute("recommendId", recommendId);
        model.addAttribute("mobile", applicantInfo.getMobile());

        try {
            if (!Lang.isEmpty(recommend.getYeePayUrl())) {
                String payUrlBase64 = zXingService.generateZxingCodeBase64(recommend.getYeePayUrl(),
                        recommend.getQrHash());
                payUrlBase64 = InjectionAttackWrapperDataStr.getDataStr(payUrlBase64);
                model.addAttribute("payUrlBase64", payUrlBase64);
            }
        }catch (Exception e){
            log.error("payQrView.do生成二维码失败", e);
        }

        // Only EAU records, by realRiskCode, get their typed extra information in the Model.
        if ("EAU".equals(recommend.getRealRiskCode())) {
            EauRequiredInfo eauRequiredInfo = extAttrService.findEauInfoByRecommendId(recommendId);
            model.addAttribute("requiredInfo", eauRequiredInfo);
        }

        return "cusIdentity/payQrView";
    }

    /**
     * Reports whether a customer signature image is stored: respCode is always "0000", signFlag is
     * true when getSignImage returns a non-empty value, and signUrl is included only then.
     */
    @RequestMapping("/checkCusSign.do")
    @ResponseBody
    public Map<String, Object> checkCusSign(HttpServletRequest request, Model model, String recommendId) {
        Map<String, Object> returnMap = new HashMap();

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        String signUrl = recommendService.getSignImage(recommendId);
        returnMap.put(RESP_CODE, RESULT_SUCCESS);
        Boolean signFlag = !StringUtils.isEmpty(signUrl);
        if (signFlag) {
            returnMap.put("signUrl", signUrl);
        }

        returnMap.put("signFlag", signFlag);
        return returnMap;
    }

    /**
     * Sends the sign-only insure SMS to the mobile given in the request, not to a number stored on
     * the record, and answers with respCode as a JSON string.
     */
    @RequestMapping("/sendInsureSms.do")
    @ResponseBody
    public String sendInsureSms(HttpServletRequest request, String recommendId, String mobile) {
        Map<String, Object> returnMap = new HashMap();

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        String smsContent = getInsureSuccessContent(request, recommendId, CUSTOMER_SIGN_TYPE_SIGNONLY);
        try {
            int result = smsService.sendSms(mobile, smsContent);
            // A send result of 0 maps to "0000" and any other value to "0001"; an exception also
            // yields "0001".
            returnMap.put(RESP_CODE, result == 0 ? RESULT_SUCCESS : RESULT_FAIL);
        } catch (Exception e) {
            log.error("请求/query/sendInsureSms.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Quotes product items for a recommend from body fields; for WCD-style requests with a person
     * count "a", it merges the premiums of several people into the first result item.
     */
    @RequestMapping("/getProductItem.do")
    @ResponseBody
    public String getProductItem(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            // The whole body is read as UTF-8, passed through filtXss and then parsed, so the JSON
            // fields are taken from the filtered text.
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
            JSONObject dataObject = JSONObject.parseObject(safeDataStr);

            String applicantIsSocialSe = dataObject.getString("applicantIsSocialSe");
            String age = dataObject.getString("age");
            String amountSelect = dataObject.getString("amountSelect");
            String recommendId = dataObject.getString("recommendId");
            List<InsuranceProductItem> results = new ArrayList<InsuranceProductItem>();
            CusRecommend cusRecommend = recommendService.findById(recommendId);
            // "a" is a count of extra persons whose fields arrive as applicantIsSocialSe1..N and
            // age1..N; it stays null for plain quotes.
            String a = dataObject.getString("a");
            String mostPerson = null;
            // ECD ignores age, WCD adds a mostPerson bound, and every other realRiskCode uses the
            // plain social-insurance, age and amount lookup.
            if (cusRecommend.getRealRiskCode().equals("ECD")) {
                results = productItemService.findBySocialInsuranceAndAgeAndAmountSelectECD(applicantIsSocialSe,
                        amountSelect);
            } else if (cusRecommend.getRealRiskCode().equals("WCD")) {
                // With a = "2" mostPerson is "4", with a = "3" it is "7"; a missing "a" here
                // throws NumberFormatException, which the catch turns into "0001" with the
                // exception message.
                if (Integer.valueOf(a) <= 2) {
                    mostPerson = "4";
                } else {
                    mostPerson = "7";
                }
                results = productItemService.findBySocialInsuranceAndAgeAndAmountSelectWCD(applicantIsSocialSe, age,
                        amountSelect, mostPerson);
            } else {
                results = productItemService.findBySocialInsuranceAndAgeAndAmountSelect(applicantIsSocialSe, age,
                        amountSelect);
            }
            // The merge runs whenever "a" is present, whatever the risk code, so for non-WCD codes
            // mostPerson is still null when passed to the WCD lookup.
            if (a != null) {
                String applicantIsSocialSe6 = dataObject.getString("applicantIsSocialSe6");
                String age6 = dataObject.getString("age6");

                // Fields with suffix 6 describe one more person, always looked up with the WCD
                // query and added to the total below.
                List<InsuranceProductItem> productItem1 = productItemService
                        .findBySocialInsuranceAndAgeAndAmountSelectWCD(applicantIsSocialSe6, age6, amountSelect,
                                mostPerson);
                // results must be non-empty; an empty list throws, which ends in the failure
                // response with the exception message.
                InsuranceProductItem productItem = results.get(0);
                double price = 0;
                if (!a.equals("0")) {
                    int p = Integer.valueOf(a);
                    // Persons 1..a are priced one by one; a = "0" skips the loop and only the base
                    // and suffix-6 premiums are added.
                    for (int i = 1; i <= p; i++) {
                        String applicantlsSocialSe0 = dataObject.getString("applicantIsSocialSe" + i);
                        String age0 = dataObject.getString("age" + i);

                        // A person missing either the social-insurance flag or the age is skipped
                        // and adds nothing.
                        if (!StringUtils.isEmpty(applicantlsSocialSe0) && !StringUtils.isEmpty(age0)) {
                            List<InsuranceProductItem> items = productItemService
                                    .findBySocialInsuranceAndAgeAndAmountSelectWCD(applicantlsSocialSe0, age0,
                                            amountSelect, mostPerson);
                            // Only the first matching item's premium counts for each person, and a
                            // person with no match adds nothing.
                            if (items.size() > 0) {
                                Double price1 = Double.valueOf(items.get(0).getInsurancePremium());
                                price = price1 + price;
                            }
                        }
                    }
                }
                // Total = loop sum + first base item + first suffix-6 item; e.g. persons at 100
                // and 120, base 200 and suffix-6 150 give 570.0, and productItem1 must be
                // non-empty.
                price = price + Double.valueOf(productItem.getInsurancePremium()) + Double.valueOf(productItem1.get(0).getInsurancePremium());
                // The first result item's premium is replaced by the total as a plain double
                // string, such as "570.0", and results is narrowed to that single item.
                productItem.setInsurancePremium(String.valueOf(price));
                results = new ArrayList<InsuranceProductItem>();
                results.add(productItem);
            }
            returnMap.put("productItem", results);
            returnMap.put(RESP_CODE, RESULT_SUCCESS);
        } catch (Exception e) {
            log.error("请求/reinsurance/getProductItem.do失败", e);
            // The failure response carries the exception's localized message in respMsg alongside
            // "0001".
            returnMap.put(RESP_MSG, e.getLocalizedMessage());
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Returns the fee rate and the four-character company prefix for a recommend and chosen
     * product item, looking up a sales rate that depends on renewal and previous-claim status when
     * the selected saler has a positive sell fee rate.
     */
    @RequestMapping("/getProductItemRate.do")
    @ResponseBody
    public String getProductItemRate(HttpServletRequest request) throws IOException {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
            JSONObject dataObject = JSONObject.parseObject(safeDataStr);

            String recommendId = dataObject.getString("recommendId");
            String productItemCode = dataObject.getString("productItemCode");
            String idNumber = dataObject.getString("idNumber");
            List<InsuranceProductItem> results = new ArrayList<InsuranceProductItem>();
            CusRecommend cusRecommend = recommendService.findById(recommendId);
            // The salesman is found by the recommend's tsUserCode; its comcode drives every rate
            // lookup and the comCode reply field.
            Salesman salesman = salesmanService.findByUsercode(cusRecommend.getTsUserCode());

            //计算手续费
            CusRecommendSaler salerQueryTpl = new CusRecommendSaler();
            // The template filters on isDelete 0 and this recommendId, with version set to null
            // explicitly before the select.
            salerQueryTpl.setIsDelete(0);
            salerQueryTpl.setRecommendId(recommendId);
            salerQueryTpl.setVersion(null);
            List<CusRecommendSaler> salers = cusRecommendSalerMapper.select(salerQueryTpl);
            // Without a productItemCode this default object is used as the saler and no selection
            // is made.
            CusRecommendSaler saler = new CusRecommendSaler();
            if (!StringUtils.isEmpty(productItemCode)) {
                InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);

                // The selector chooses among the loaded saler rows using the item premium parsed
                // as a BigDecimal, so the premium string must be numeric.
                saler = salerSelectorFactory.get().select(salers, new BigDecimal(productItem.getInsurancePremium()));
            }

            // Only a positive sell fee rate, compared as an int, leads to a rate lookup; otherwise
            // feeRate is the number 0.
            if (saler.getSellfeerate().intValue() > 0) {
                //获取被保险人信息
                CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);

                boolean renewFlag = false;
                boolean claimFlag = false;
                String feeRate = null;
                // EAU is decided by riskCode here and looks up the rate by company, risk code and
                // product item, with no renewal or claim flags.
                if (cusRecommend.getRiskCode().equals("EAU")) {
                    String riskCode = cusRecommend.getRiskCode();
                    if (!String.valueOf(saler.getSellfeerate()).equals("0")) {
                        InsureRiskSalesRate insureRiskSalesRate = feeRateService.findByRiskCode(salesman.getComcode(), riskCode, productItemCode);
                        if (insureRiskSalesRate != null) {
                            feeRate = String.valueOf(insureRiskSalesRate.getSalesRate().intValue());
                        }
                    }
                } else {
                    // Without an idNumber the renewal history cannot be searched, so the rate is
                    // looked up as not renewed and not claimed.
                    if (!StringUtils.isEmpty(idNumber)) {
                        List<InsureDO> insureDOList = renewalService.getRenewal(idNumber, cusRecommend.getRealRiskCode());
                        if (insureDOList != null && insureDOList.size() > 0) {
                            // Sorting by end date in descending order puts the most recently
                            // ending policy at index 0.
                            insureDOList.sort((o1, o2) -> o2.getEnddate().compareTo(o1.getEnddate()));
                            InsureDO lastInsure = insureDOList.get(0);
                            InsuranceProductItem insuranceProductItem = productItemService.findByProductCode(productItemCode);
                            // Both dates are cut to midnight in the system time zone so the
                            // comparison below works in whole days.
                            LocalDateTime lastEndDate = LocalDateTime.ofInstant(lastInsure.getEnddate().toInstant(),
                                    ZoneId.systemDefault()).withHour(0).withMinute(0).withSecond(0).withNano(0);  //最新一条的保单到期日

                            LocalDateTime curStartDate = LocalDateTime
                                    .ofInstant(cusRecommend.getInsuranceStartDate().toInstant(), ZoneId.systemDefault())
                                    .withHour(0).withMinute(0).withSecond(0).withNano(0); //续保保单开始日
                            if (!StringUtils.isEmpty(insuranceProductItem)) {
                                // The renewal window is the last end date plus enddateLimits plus
                                // one day; with limits 30 and last end day D, a start on D+31
                                // counts as a renewal and a start on D+32 does not.
                                LocalDateTime limitedEndDate = lastEndDate
                                        .plusDays(insuranceProductItem.getEnddateLimits().intValue() + 1);
                                if (limitedEndDate.isBefore(curStartDate)) {
                                    renewFlag = false;
                                } else {
                                    renewFlag = true;
                                }
                            }

                            Integer lastClaimFlag = lastInsure.getFlagLp();
                            // A null claim flag counts as 0, and any positive value marks the last
                            // policy as claimed.
                            lastClaimFlag = lastClaimFlag == null ? 0 : lastClaimFlag.intValue();
                            if (lastClaimFlag.intValue() > 0) {
                                claimFlag = true;
                            }

                            // The rate lookup uses the computed renewal and claim flags; if the
                            // product item was not found, renewFlag stays false.
                            if (saler != null && !String.valueOf(saler.getSellfeerate()).equals("0")) {
                                InsureRiskSalesRate rate = feeRateService.findByProduct(salesman.getComcode(), cusRecommend.getRiskCode(),
                                        productItemCode, renewFlag, claimFlag);
                                if (rate != null) {
                                    feeRate = String.valueOf(rate.getSalesRate().intValue());
                                }
                            }
                        } else {
                            // An idNumber with no previous policies under this realRiskCode is
                            // priced as a new, unclaimed policy.
                            InsureRiskSalesRate rate = feeRateService.findByProduct(salesman.getComcode(), cusRecommend.getRiskCode(),
                                    productItemCode, false, false);
                            if (rate != null) {
                                feeRate = String.valueOf(rate.getSalesRate().intValue());
                            }
                        }
                    } else {
                        InsureRiskSalesRate rate = feeRateService.findByProduct(salesman.getComcode(), cusRecommend.getRiskCode(),
                                productItemCode, false, false);
                        if (rate != null) {
                            feeRate = String.valueOf(rate.getSalesRate().intValue());
                        }
                    }
                }

                // A rate found in the tables wins, as the integer part of salesRate in a String;
                // otherwise the saler's own sell fee rate is returned.
                if (feeRate != null) {
                    returnMap.put("feeRate", feeRate);
                } else {
                    returnMap.put("feeRate", saler.getSellfeerate());
                }
            } else {
                returnMap.put("feeRate", 0);
            }

            // Takes the first four characters of the salesman's comcode; a shorter comcode throws
            // and the request answers "0001".
            returnMap.put("comCode", salesman.getComcode().substring(0, 4));

            returnMap.put(RESP_CODE, RESULT_SUCCESS);
        } catch (Exception e) {
            log.error("请求/reinsurance/getProductItemRate.do失败", e);
            returnMap.put(RESP_MSG, e.getLocalizedMessage());
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Lists every product item for the recommend's riskCode together with the salesman's
     * four-character company prefix.
     */
    @RequestMapping("/getAccidentItems.do")
    @ResponseBody
    public String getAccidentItems(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
            JSONObject dataObject = JSONObject.parseObject(safeDataStr);

            String recommendId = dataObject.getString("recommendId");
            CusRecommend recommend = recommendService.findById(recommendId);
            List<InsuranceProductItem> productItems = productItemService.findByRiskCode(recommend.getRiskCode());
            returnMap.put("productItems", productItems);

            Salesman salesman = salesmanService.findByUsercode(recommend.getTsUserCode());
            returnMap.put("comCode", salesman.getComcode().substring(0, 4));

            returnMap.put(RESP_CODE, RESULT_SUCCESS);
        } catch (Exception e) {
            log.error("请求/reinsurance/getProductItem.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Returns one product item by productItemCode; a missing item is returned as null with
     * respCode "0000".
     */
    @RequestMapping("/selectAccidentItem.do")
    @ResponseBody
    public String selectAccidentItem(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
            JSONObject dataObject = JSONObject.parseObject(safeDataStr);

            String productItemCode = dataObject.getString("productItemCode");

            InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);
            returnMap.put("productItem", productItem);

            returnMap.put(RESP_CODE, RESULT_SUCCESS);
        } catch (Exception e) {
            log.error("请求/reinsurance/getProductItem.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Saves the insured's base information and the recommend's product and dates, copying the same
     * data to the applicant when the insured is the applicant; guarded so an identical repeat body
     * replays the first outcome.
     */
    @RequestMapping("/insureBaseInfo.do")
    @ResponseBody
    public String insureBaseInfo(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            String safeDataStr = InjectionAttackWrapper.filtXss(dataStr);
            JSONObject dataObject = JSONObject.parseObject(safeDataStr);

            String name = dataObject.getString("name");
            String idType = dataObject.getString("idType");
            String idNumber = dataObject.getString("idNumber");
            String mobile = dataObject.getString("mobile");
            String email = dataObject.getString("email");
            String gender = dataObject.getString("gender");
            String birthDay = dataObject.getString("birthDay");

            String inCityInfo = dataObject.getString("inCityInfo");
            String province = dataObject.getString("province");
            String city = dataObject.getString("city");
            String area = dataObject.getString("area");
            String address = dataObject.getString("address");

            String insuredIdentity = dataObject.getString("insuredIdentity");

            String applicantIsSocialSe = dataObject.getString("applicantIsSocialSe");

            String recommendId = dataObject.getString("recommendId");

            String insuranceStartDate = dataObject.getString("insuranceStartDate");
            String insuranceEndDate = dataObject.getString("insuranceEndDate");
            String productItemCode = dataObject.getString("productItemCode");

            log.info("insureBaseInfo.do 请求，requestId:{}，recommendId:{}", request.getRequestedSessionId(), recommendId);

            // The key joins "insureBaseInfo", the recommendId and the MD5 of the raw unfiltered
            // body, so any change in the body, even in whitespace, makes a new key.
            String processingKey = String.format("%s_%s_%s", "insureBaseInfo", recommendId, MD5Utils.encode(dataStr));

            // A stored result is replayed as "0000", or as "0001" with its message, and nothing is
            // written again.
            BaseResponse baseResponse = duplicateRequestDefender.getResult(processingKey);
            if (baseResponse != null) {
                if (baseResponse.getSuccessFlag()) {
                    returnMap.put(RESP_CODE, RESULT_SUCCESS);
                } else {
                    returnMap.put(RESP_CODE, RESULT_FAIL);
                    returnMap.put(RESP_MSG, baseResponse.getMessage());
                }
            } else {
                // The key is marked as in progress before any write so a concurrent identical
                // request can find it.
                duplicateRequestDefender.startProcessing(processingKey);

                CusRecommend cusRecommend = recommendService.findById(recommendId);
                cusRecommend.setProductItemCode(productItemCode);
                // Dates are parsed with DateUtils.strToDate, and each call replaces the stored
                // start and end dates.
                cusRecommend.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                cusRecommend.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));
                recommendService.saveCusRecommend(cusRecommend);

                CusRecommendPersonnel insuredInfo = recommendPersonnelService
                        .findInsuredInfoByRecommendId(recommendId);
                insuredInfo.setName(name);
                insuredInfo.setIdType(idType);
                insuredInfo.setIdNumber(idNumber);
                insuredInfo.setMobile(mobile);
                insuredInfo.setEmail(email);
                // Gender and birthday are set only when sent, so an empty value keeps the stored
                // one, while the other fields are overwritten even with null.
                if (!Lang.isEmpty(gender)) {
                    insuredInfo.setGender(Integer.valueOf(gender));
                }

                if (!Lang.isEmpty(birthDay)) {
                    insuredInfo.setBirthDay(DateUtils.strToDate(birthDay));
                }

                insuredInfo.setInCityInfo(inCityInfo);
                insuredInfo.setProvince(province);
                insuredInfo.setCity(city);
                insuredInfo.setArea(area);
                insuredInfo.setAddress(address);
                insuredInfo.setInsuredIdentity(insuredIdentity);

                insuredInfo.setApplicantIsSocialSe(applicantIsSocialSe);

                recommendPersonnelService.saveCusRecommendPersonnel(insuredInfo);

                // When insuredIdentity equals InsuredType.SELF, the applicant record receives the
                // same person and address fields.
                if (DaoConstants.InsuredType.SELF.equals(insuredIdentity)) {
                    CusRecommendPersonnel applicantInfo = recommendPersonnelService
                            .findApplicantInfoByRecommendId(recommendId);
                    applicantInfo.setName(name);
                    applicantInfo.setIdType(idType);
                    applicantInfo.setIdNumber(idNumber);
                    applicantInfo.setMobile(mobile);
                    applicantInfo.setEmail(email);
                    if (!Lang.isEmpty(gender)) {
                        applicantInfo.setGender(Integer.valueOf(gender));
                    }
                    if (!Lang.isEmpty(birthDay)) {
                        applicantInfo.setBirthDay(DateUtils.strToDate(birthDay));
                    }

                    applicantInfo.setInCityInfo(inCityInfo);
                    applicantInfo.setProvince(province);
                    applicantInfo.setCity(city);
                    applicantInfo.setArea(area);
                    applicantInfo.setAddress(address);

                    applicantInfo.setInsuredIdentity(insuredIdentity);
                    applicantInfo.setApplicantIsSocialSe(applicantIsSocialSe);

                    recommendPersonnelService.saveCusRecommendPersonnel(applicantInfo);
                }

                // Only the success path records a result, so the replay branch above answers
                // "0000" for it.
                BaseResponse<Boolean> response = new BaseResponse<>();
                response.setSuccessFlag(true);
                response.setData(true);
                duplicateRequestDefender.finish(processingKey, response);

                returnMap.put(RESP_CODE, RESULT_SUCCESS);
            }

        } catch (Exception e) {
            log.error("请求/reinsurance/insureBaseInfo.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Submits the recommend to InsurePolicyService and records the outcome on the recommend:
     * payment URL and proposal number on success, POLICY_SUCCESSED when a policy number comes
     * back, INSUR_FAILD otherwise; returns the response map for the caller.
     */
    public Map policyPay(String recommendId, int number, String amountSelect,
                         String oldPolicyNo, String feeRate) {
        Map<String, Object> returnMap = new HashMap();
        // This first load is the record saved on the failure path; the success path reloads after
        // the service call.
        CusRecommend cusRecommend = recommendService.findById(recommendId);
        com.dorlarex.gz.admin.vo.insure.ResponseBody responseBody = insurePolicyService.policyPay(recommendId, number,
                amountSelect, oldPolicyNo, feeRate);
        // resultFlag is a string read with Boolean.valueOf, so only "true" in any case counts as
        // success and null or other text counts as failure.
        if (Boolean.valueOf(responseBody.getResultFlag())) {
            // Reloaded after the service call so the saved record is the current one, with the
            // returned numbers and URL laid on top.
            cusRecommend = recommendService.findById(recommendId);
            cusRecommend.setPolicyNo(responseBody.getPolicyNo());
            cusRecommend.setProposalNo(responseBody.getProposalNo());
            cusRecommend.setYeePayUrl(responseBody.getYeepayurl());
            cusRecommend.setStatus(DaoConstants.RecommendStatus.INSURED);

            // A returned policy number upgrades the status and answers "0001" with a message
            // holding that number; e.g. policy "P1" gives status POLICY_SUCCESSED and respCode
            // "0001".
            if (!Lang.isEmpty(responseBody.getPolicyNo())) {
                cusRecommend.setStatus(DaoConstants.RecommendStatus.POLICY_SUCCESSED);
                returnMap.put(RESP_MSG, "已经转保成功，保单号为:" + responseBody.getPolicyNo());
                returnMap.put(RESP_CODE, RESULT_FAIL);
            }

            returnMap.put("payUrl", responseBody.getYeepayurl());
            // putIfAbsent keeps the "0001" set for an existing policy number, so only a success
            // with no policy number yields "0000".
            returnMap.putIfAbsent(RESP_CODE, RESULT_SUCCESS);
        } else {
            cusRecommend.setStatus(DaoConstants.RecommendStatus.INSUR_FAILD);
            returnMap.put(RESP_CODE, RESULT_FAIL);
            returnMap.put(RESP_MSG, responseBody.getResultMessage());
        }

        // Saved on both paths, so a failed submission still persists INSUR_FAILD.
        recommendService.saveCusRecommend(cusRecommend);
        return returnMap;
    }

    /**
     * Returns the stored payment URL for a recommend without calling the policy service; guarded
     * by DuplicateRequestDefender like the other write endpoints.
     */
    @RequestMapping("/insurePay.do")
    @ResponseBody
    public String insurePay(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            // Here the whole body goes through getDataStr, not filtXss, before parsing, and the
            // processed text is what the MD5 key is taken from.
            dataStr = InjectionAttackWrapperDataStr.getDataStr(dataStr);

            JSONObject dataObject = JSONObject.parseObject(dataStr);

            String recommendId = dataObject.getString("recommendId");

            log.info("insureBaseInfo.do 请求，requestId:{}，recommendId:{}", request.getRequestedSessionId(), recommendId);

            // The key is built from the same "insureBaseInfo" prefix, this recommendId and the MD5
            // of the processed body.
            String processingKey = String.format("%s_%s_%s", "insureBaseInfo", recommendId, MD5Utils.encode(dataStr));

            BaseResponse baseResponse = duplicateRequestDefender.getResult(processingKey);
            if (baseResponse != null) {
                if (baseResponse.getSuccessFlag()) {
                    returnMap.put(RESP_CODE, RESULT_SUCCESS);
                    // A replayed success re-reads the record so payUrl reflects its current
                    // yeePayUrl, not the stored response data.
                    CusRecommend cusRecommend = recommendService.findById(recommendId);
                    if(! Lang.isEmpty(cusRecommend.getYeePayUrl())) {
                        returnMap.put("payUrl", cusRecommend.getYeePayUrl());
                    }
                } else {
                    returnMap.put(RESP_CODE, RESULT_FAIL);
                    returnMap.put(RESP_MSG, baseResponse.getMessage());
                }
            } else {
                duplicateRequestDefender.startProcessing(processingKey);
                CusRecommend cusRecommend = recommendService.findById(recommendId);

                BaseResponse<String> response = new BaseResponse<String>();

                // An empty payment URL answers "0001" and stores a failure without a message, so a
                // replay also answers "0001" with a null respMsg.
                if(! Lang.isEmpty(cusRecommend.getYeePayUrl())) {
                    returnMap.put("payUrl", cusRecommend.getYeePayUrl());
                    returnMap.put(RESP_CODE, RESULT_SUCCESS);
                    response.setSuccessFlag(true);
                    response.setData(cusRecommend.getYeePayUrl());
                }else {
                    returnMap.put(RESP_CODE, RESULT_FAIL);
                    response.setSuccessFlag(false);
                }

                duplicateRequestDefender.finish(processingKey, response);
            }

        } catch (Exception e) {
            log.error("请求/reinsurance/insurePolicy.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }

        return JSON.toJSONString(returnMap);
    }

    /**
     * Saves the applicant, insured, beneficiary and product data for a recommend and, when
     * policyPay is "1", submits it for payment. A record without a proposal number is updated in
     * place; a record that has one is copied into a new recommend with new personnel rows, and the
     * id of whichever record was used is returned as recommendId.
     */
    @RequestMapping("/insurePayInfo.do")
    @ResponseBody
    public String insurePayInfo(HttpServletRequest request) {
        Map<String, Object> returnMap = new HashMap();
        String dataStr = "";
        // Stays null on replayed requests and when an exception occurs before a branch sets it, so
        // the response's recommendId can be null.
        String recommendIdNew = null;
        try {
            dataStr = IOUtils.toString(request.getInputStream(), "UTF-8");
            dataStr = InjectionAttackWrapperDataStr.getDataStr(dataStr);
            JSONObject dataObject = JSONObject.parseObject(dataStr);
            String policyPay = dataObject.getString("policyPay");
            String idNumber = dataObject.getString("idNumber");
            String email = dataObject.getString("email");//被保人邮箱
            CusRecommendPersonnel applicantInfo = null;

            String applicantName = dataObject.getString("applicantName");
            String applicantIdType = dataObject.getString("applicantIdType");
            String applicantIdNumber = dataObject.getString("applicantIdNumber");

            String applicantGender = dataObject.getString("applicantGender");
            String applicantInfoBirthDay = dataObject.getString("applicantInfoBirthDay");
            String applicantMobile = dataObject.getString("applicantMobile");
            String applicantEmail = dataObject.getString("applicantEmail");//投保人 邮箱

            String insuredIdentity = dataObject.getString("insuredIdentity");

            String applicantIsSocialSe = dataObject.getString("applicantIsSocialSe");

            String recommendId = dataObject.getString("recommendId");

            String insuranceStartDate = dataObject.getString("insuranceStartDate");
            String insuranceEndDate = dataObject.getString("insuranceEndDate");
            String productItemCode = dataObject.getString("productItemCode");

            String amountSelect = dataObject.getString("amountSelect");
            String feeRate = dataObject.getString("feeRate");
            String oldPolicyNo = dataObject.getString("oldPolicyNo");
            log.info("insureBaseInfo.do 请求，requestId:{}，recommendId:{}", request.getRequestedSessionId(), recommendId);
            // Same key scheme as insureBaseInfo, built from the processed body.
            String processingKey = String.format("%s_%s_%s", "insureBaseInfo", recommendId, MD5Utils.encode(dataStr));
            BaseResponse baseResponse = duplicateRequestDefender.getResult(processingKey);
            if (baseResponse != null) {
                // A replayed success returns the payUrl stored as the response data by the first
                // run.
                if (baseResponse.getSuccessFlag()) {
                    returnMap.put(RESP_CODE, RESULT_SUCCESS);
                    returnMap.put("payUrl", baseResponse.getData());
                } else {
                    returnMap.put(RESP_CODE, RESULT_FAIL);
                    returnMap.put(RESP_MSG, baseResponse.getMessage());
                }
            } else {
                duplicateRequestDefender.startProcessing(processingKey);
                // A fresh response is filled at the end from the returnMap this branch builds.
                baseResponse = new BaseResponse<Boolean>();
                CusRecommend cusRecommend = recommendService.findById(recommendId);

                // No proposal number means the record has not been submitted, so its rows are
                // updated in place and recommendIdNew is the incoming id.
                if (cusRecommend.getProposalNo() == null) {
                    recommendIdNew = recommendId;
                    // Updates or removes the beneficiary before the applicant and insured are
                    // written.
                    saveCusRecommend(recommendId, dataObject);

                    applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
                    applicantInfo.setName(applicantName);
                    applicantInfo.setIdType(applicantIdType);
                    applicantInfo.setIdNumber(applicantIdNumber);
                    if (!Lang.isEmpty(applicantGender)) {
                        applicantInfo.setGender(Integer.valueOf(applicantGender));
                    }
                    if (!Lang.isEmpty(applicantInfoBirthDay)) {
                        // The literal "-" clears the applicant's birthday; an empty value keeps
                        // the stored one.
                        if ("-".equals(applicantInfoBirthDay)) {
                            applicantInfo.setBirthDay(null);
                        } else {
                            applicantInfo.setBirthDay(DateUtils.strToDate(applicantInfoBirthDay));
                        }

                    }
                    applicantInfo.setInsuredIdentity(insuredIdentity);
                    applicantInfo.setApplicantIsSocialSe(applicantIsSocialSe);
                    applicantInfo.setMobile(applicantMobile);
                    // The applicant email falls back to the insured's email field when
                    // applicantEmail is empty.
                    applicantInfo.setEmail(Lang.isEmpty(applicantEmail) ? email : applicantEmail);

                    recommendPersonnelService.saveCusRecommendPersonnel(applicantInfo);

                    CusRecommendPersonnel insuredInfo = recommendPersonnelService
                            .findInsuredInfoByRecommendId(recommendId);
                    // The insured row is updated by the service directly from the request JSON.
                    recommendPersonnelService.saveRecommendPersonnel(insuredInfo, dataObject, recommendId);

                    String p = dataObject.getString("p");
                    if (p != null) {
                        // A present "p", even "0", saves the second-person data; only a non-zero
                        // "p" also saves the numbered extra persons below.
                        recommendPersonnelService.saveTwoCusRecommendPersonnel(dataObject,
                                insuredInfo.getRecommendId());
                    }

                    if (p != null && !p.equals("0")) {
                        int a = Integer.valueOf(p);
                        recommendPersonnelService.saverecommendPersonnel(dataObject, a, recommendId);
                    }
                    InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);
                    // setCusRecommend stores the extended attributes under recommendIdNew, which
                    // here equals recommendId, and sets the unit and premium.
                    cusRecommend = setCusRecommend(dataObject, cusRecommend, productItem,
                            recommendIdNew);
                    // Product code and dates are set after setCusRecommend, so they apply whatever
                    // that method did.
                    cusRecommend.setProductItemCode(productItemCode);
                    cusRecommend.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                    cusRecommend.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));

                    recommendService.saveCusRecommend(cusRecommend);

                    // Only policyPay equal to "1" submits for payment; any other value saves the
                    // data and answers "0000".
                    if (!Lang.isEmpty(policyPay) && "1".equals(policyPay)) {
                        if (p != null) {
                            // The count passed on is p + 2, e.g. p = "3" gives 5, while a request
                            // without "p" passes 1.
                            int number = (Integer.valueOf(p)) + 2;

                            returnMap = policyPay(recommendId, number, amountSelect,
                                    oldPolicyNo, feeRate);
                        } else {

                            returnMap = policyPay(recommendId, 1, amountSelect, oldPolicyNo,
                                    feeRate);
                        }

                    } else {
                        returnMap.put(RESP_CODE, RESULT_SUCCESS);
                    }
                } else {
                    // A submitted record gets the new dates first, so any copy made from it below
                    // carries them.
                    cusRecommend.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                    cusRecommend.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));
                    CusRecommendPersonnel applicantInfo1 = recommendPersonnelService
                            .findApplicantInfoByRecommendId(recommendId);
                    CusRecommendPersonnel insuredInfo1 = recommendPersonnelService
                            .findInsuredInfoByRecommendId(recommendId);

                    // For EAU the submitted record is never changed further; a new recommend is
                    // built from a copy.
                    if ("EAU".equals(cusRecommend.getRealRiskCode())) {

                        EauRequiredInfo eauRequiredInfoOld = extAttrService
                                .findEauInfoByRecommendId(recommendId);

                        String licenseNo = dataObject.getString("licenseNo");

                        // Without stored EAU information nothing is copied and the request answers
                        // "0001".
                        if (eauRequiredInfoOld != null) {
                            CusRecommend cusRecommendNew = new CusRecommend();
                            // The copy gets new created and updated times, zero commission,
                            // version 1 and a null id so saving stores a separate record.
                            cusRecommendNew = Beans.map(cusRecommend,
                                    CusRecommend.class);
                            cusRecommendNew.setDateCreated(new Date());
                            cusRecommendNew.setLastUpdated(new Date());
                            cusRecommendNew.setCommission(BigDecimal.valueOf(0.00));
                            cusRecommendNew.setVersion(1);
                            cusRecommendNew.setId(null);
                            recommendService.saveCusRecommend(cusRecommendNew);
                            // The new id is read back from the copy after saving and is used for
                            // every row written after this.
                            recommendIdNew = cusRecommendNew.getId();
                            // Beneficiary data from the request is saved for the new record, with
                            // the old recommend's id passed as the source.
                            recommendPersonnelService.saveCusRecommendBeneficiary(dataObject,
                                    cusRecommend.getId(), cusRecommendNew);

                            // The insured row for the new record is a copy of the old insured with
                            // its id cleared, or a new empty row, filled from the applicant*
                            // request fields.
                            CusRecommendPersonnel insuredInfo = new CusRecommendPersonnel();
                            if (insuredInfo1 == null) {
                                insuredInfo = new CusRecommendPersonnel();
                            } else {
                                insuredInfo = Beans.map(insuredInfo1,
                                        CusRecommendPersonnel.class);
                                insuredInfo.setId(null);
                            }
                            insuredInfo.setLastUpdated(new Date());
                            insuredInfo.setName(applicantName);
                            insuredInfo.setIdType(applicantIdType);
                            insuredInfo.setIdNumber(applicantIdNumber);
                            if (!Lang.isEmpty(applicantGender)) {
                                insuredInfo.setGender(Integer.valueOf(applicantGender));
                            }
                            if (!Lang.isEmpty(applicantInfoBirthDay)) {

                                if ("-".equals(applicantInfoBirthDay)) {
                                    insuredInfo.setBirthDay(null);
                                } else {
                                    insuredInfo.setBirthDay(DateUtils.strToDate(applicantInfoBirthDay));
                                }

                            }
                            insuredInfo.setInsuredIdentity(insuredIdentity);
                            insuredInfo.setApplicantIsSocialSe(applicantIsSocialSe);
                            insuredInfo.setMobile(applicantMobile);
                            insuredInfo.setEmail(Lang.isEmpty(applicantEmail) ? email : applicantEmail);
                            // Linking the row to the new recommend id keeps the old record's
                            // personnel unchanged.
                            insuredInfo.setRecommendId(cusRecommendNew.getId());

                            recommendPersonnelService.saveCusRecommendPersonnel(insuredInfo);

                            // The applicant row is copied the same way, with the id cleared so it
                            // is saved as a new row.
                            if (applicantInfo1 == null) {
                                applicantInfo = new CusRecommendPersonnel();
                            } else {
                                applicantInfo = Beans
                                        .map(applicantInfo1, CusRecommendPersonnel.class);
                                applicantInfo.setId(null);
                            }
                            applicantInfo.setLastUpdated(new Date());
                            applicantInfo.setName(applicantName);
                            applicantInfo.setIdType(applicantIdType);
                            applicantInfo.setIdNumber(applicantIdNumber);
                            if (!Lang.isEmpty(applicantGender)) {
                                applicantInfo.setGender(Integer.valueOf(applicantGender));
                            }
                            if (!Lang.isEmpty(applicantInfoBirthDay)) {
                                if ("-".equals(applicantInfoBirthDay)) {
                                    applicantInfo.setBirthDay(null);
                                } else {
                                    applicantInfo.setBirthDay(DateUtils.strToDate(applicantInfoBirthDay));
                                }

                            }

                            applicantInfo.setInsuredIdentity(insuredIdentity);
                            applicantInfo.setApplicantIsSocialSe(applicantIsSocialSe);
                            applicantInfo.setMobile(applicantMobile);
                            applicantInfo.setEmail(Lang.isEmpty(applicantEmail) ? email : applicantEmail);
                            applicantInfo.setRecommendId(cusRecommendNew.getId());

                            recommendPersonnelService.saveCusRecommendPersonnel(applicantInfo);

                            InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);

                            // EAU details for the new record come from top-level request fields,
                            // not from requiredInfo.
                            String isCarNo = dataObject.getString("isCarNo");
                            licenseNo = dataObject.getString("licenseNo");
                            String vinNo = dataObject.getString("vinNo");
                            String engineNo = dataObject.getString("engineNo");
                            String vehicleSeat = dataObject.getString("vehicleSeat");
                            String unit = dataObject.getString("unit");

                            EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
                            eauRequiredInfo.setIsCarNo(isCarNo);
                            eauRequiredInfo.setLicenseNo(licenseNo);
                            eauRequiredInfo.setVinNo(vinNo);
                            eauRequiredInfo.setEngineNo(engineNo);
                            eauRequiredInfo.setVehicleSeat(vehicleSeat);
                            eauRequiredInfo.setUnit(unit);

                            extAttrService.saveEauInfoByRecommendId(cusRecommendNew.getId(), eauRequiredInfo);
                            cusRecommendNew.setUnit(unit);
                            DecimalFormat df = new DecimalFormat("0.00");
                            // Premium = item premium × vehicleSeat × unit, formatted "0.00"; e.g.
                            // 30.5 × 5 × 2 gives "305.00", and a missing seat or unit throws.
                            Double sumPremium = Double.valueOf(productItem.getInsurancePremium())
                                    * Double.valueOf(vehicleSeat)
                                    * Double.valueOf(unit);

                            cusRecommendNew.setPremium(df.format(sumPremium));
                            cusRecommendNew.setProductItemCode(productItemCode);
                            cusRecommendNew.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                            cusRecommendNew.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));
                            recommendService.saveCusRecommend(cusRecommendNew);

                            if (!Lang.isEmpty(policyPay) && "1".equals(policyPay)) {

                                // The new record, not the original, is submitted, always with a
                                // count of 1.
                                returnMap = policyPay(cusRecommendNew.getId(), 1, amountSelect,
                                        oldPolicyNo, feeRate);

                            } else {
                                returnMap.put(RESP_CODE, RESULT_SUCCESS);
                            }
                        } else {
                            returnMap.put(RESP_CODE, RESULT_FAIL);
                        }
                    } else {
                        // The stored applicant and insured must exist, because their id numbers
                        // are compared; when both match the request and the proposal check passes,
                        // the record is updated in place, otherwise it is copied.
                        if (applicantInfo1.getIdNumber().equals(applicantIdNumber)
                                && insuredInfo1.getIdNumber().equals(idNumber)
                                && cusRecommend.getProposalNo() == null) {
                            // This path repeats the in-place update of the no-proposal branch on
                            // the existing record.
                            saveCusRecommend(recommendId, dataObject);

                            applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
                            applicantInfo.setName(applicantName);
                            applicantInfo.setIdType(applicantIdType);
                            applicantInfo.setIdNumber(applicantIdNumber);
                            if (!Lang.isEmpty(applicantGender)) {
                                applicantInfo.setGender(Integer.valueOf(applicantGender));
                            }
                            if (!Lang.isEmpty(applicantInfoBirthDay)) {
                                if ("-".equals(applicantInfoBirthDay)) {
                                    applicantInfo.setBirthDay(null);
                                } else {
                                    applicantInfo.setBirthDay(DateUtils.strToDate(applicantInfoBirthDay));
                                }

                            }
                            applicantInfo.setInsuredIdentity(insuredIdentity);
                            applicantInfo.setApplicantIsSocialSe(applicantIsSocialSe);
                            applicantInfo.setMobile(applicantMobile);
                            applicantInfo.setEmail(Lang.isEmpty(applicantEmail) ? email : applicantEmail);

                            recommendPersonnelService.saveCusRecommendPersonnel(applicantInfo);

                            CusRecommendPersonnel insuredInfo = recommendPersonnelService
                                    .findInsuredInfoByRecommendId(recommendId);
                            recommendPersonnelService.saveRecommendPersonnel(insuredInfo, dataObject, recommendId);
                            String p = dataObject.getString("p");
                            if (p != null) {
                                recommendPersonnelService.saveTwoCusRecommendPersonnel(dataObject,
                                        insuredInfo.getRecommendId());
                            }

                            if (p != null && !p.equals("0")) {
                                int a = Integer.valueOf(p);
                                recommendPersonnelService.saverecommendPersonnel(dataObject, a, recommendId);
                            }

                            InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);
                            cusRecommend = setCusRecommend(dataObject, cusRecommend, productItem,
                                    recommendIdNew);
                            cusRecommend.setProductItemCode(productItemCode);
                            cusRecommend.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                            cusRecommend.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));

                            recommendService.saveCusRecommend(cusRecommend);
                            // recommendIdNew becomes the existing id so the response names the
                            // record that was updated.
                            recommendIdNew = cusRecommend.getId();
                            if (!Lang.isEmpty(policyPay) && "1".equals(policyPay)) {
                                if (p != null) {
                                    int number = (Integer.valueOf(p)) + 2;
                                    returnMap = policyPay(recommendId, number, amountSelect,
                                            oldPolicyNo, feeRate);
                                } else {
                                    returnMap = policyPay(recommendId, 1, amountSelect, oldPolicyNo,
                                            feeRate);
                                }

                            } else {
                                returnMap.put(RESP_CODE, RESULT_SUCCESS);
                            }
                        } else {
                            // The non-EAU copy gets zero commission, new timestamps, version 1 and
                            // a null id before it is saved.
                            CusRecommend cusRecommend1 = Beans.map(cusRecommend,
                                    CusRecommend.class);
                            cusRecommend1.setCommission(BigDecimal.valueOf(0.00));
                            cusRecommend1.setLastUpdated(new Date());
                            cusRecommend1.setDateCreated(new Date());
                            cusRecommend1.setVersion(1);

                            cusRecommend1.setId(null);

                            recommendService.saveCusRecommend(cusRecommend1);

                            recommendPersonnelService.saveCusRecommendBeneficiary(dataObject,
                                    cusRecommend.getId(), cusRecommend1);
                            // The copy's id is read back after saving and is the target for
                            // personnel, attributes and payment.
                            recommendIdNew = cusRecommend1.getId();
                            CusRecommendPersonnel insuredInfo = new CusRecommendPersonnel();
                            if (insuredInfo1 == null) {
                                insuredInfo = new CusRecommendPersonnel();
                            } else {
                                insuredInfo = Beans.map(insuredInfo1,
                                        CusRecommendPersonnel.class);
                                insuredInfo.setId(null);
                            }

                            // The insured row for the copy is written by the service from the
                            // request JSON with the copy's id.
                            recommendPersonnelService.saveRecommendPersonnel(insuredInfo, dataObject,
                                    cusRecommend1.getId());

                            if (applicantInfo1 == null) {
                                applicantInfo = new CusRecommendPersonnel();
                            } else {
                                applicantInfo = Beans
                                        .map(applicantInfo1, CusRecommendPersonnel.class);
                                applicantInfo.setId(null);

                            }
                            applicantInfo.setName(applicantName);
                            applicantInfo.setIdType(applicantIdType);
                            applicantInfo.setIdNumber(applicantIdNumber);
                            if (!Lang.isEmpty(applicantGender)) {
                                applicantInfo.setGender(Integer.valueOf(applicantGender));
                            }
                            if (!Lang.isEmpty(applicantInfoBirthDay)) {
                                if ("-".equals(applicantInfoBirthDay)) {
                                    applicantInfo.setBirthDay(null);
                                } else {
                                    applicantInfo.setBirthDay(DateUtils.strToDate(applicantInfoBirthDay));
                                }

                            }
                            applicantInfo.setInsuredIdentity(insuredIdentity);
                            applicantInfo.setApplicantIsSocialSe(applicantIsSocialSe);
                            applicantInfo.setMobile(applicantMobile);
                            applicantInfo.setEmail(Lang.isEmpty(applicantEmail) ? email : applicantEmail);
                            applicantInfo.setLastUpdated(new Date());
                            applicantInfo.setRecommendId(cusRecommend1.getId());
                            recommendPersonnelService.saveCusRecommendPersonnel(applicantInfo);

                            // Second and numbered extra persons are saved under the copy's id with
                            // the same p rules as above.
                            String p = dataObject.getString("p");
                            if (p != null) {
                                recommendPersonnelService.saveTwoCusRecommendPersonnel(dataObject,
                                        cusRecommend1.getId());
                            }

                            if (p != null && !p.equals("0")) {
                                int a = Integer.valueOf(p);
                                recommendPersonnelService.saverecommendPersonnel(dataObject, a,
                                        cusRecommend1.getId());
                            }
                            InsuranceProductItem productItem = productItemService.findByProductCode(productItemCode);

                            // recommendIdNew here is the copy's id, so extended attributes are
                            // stored for the copy.
                            cusRecommend1 = setCusRecommend(dataObject, cusRecommend1, productItem,
                                    recommendIdNew);

                            cusRecommend1.setProductItemCode(productItemCode);
                            cusRecommend1.setInsuranceStartDate(DateUtils.strToDate(insuranceStartDate));
                            cusRecommend1.setInsuranceEndDate(DateUtils.strToDate(insuranceEndDate));
                            DecimalFormat df = new DecimalFormat("0.00");
                            // The premium set by setCusRecommend is replaced by the plain item
                            // premium; e.g. item 50 with unit 2 is first stored as "100.00" and
                            // then overwritten with "50.00".
                            Double sumPremium = Double.valueOf(productItem.getInsurancePremium());

                            cusRecommend1.setPremium(df.format(sumPremium));

                            recommendService.saveCusRecommend(cusRecommend1);

                            if (!Lang.isEmpty(policyPay) && "1".equals(policyPay)) {
                                if (p != null) {
                                    int number = (Integer.valueOf(p)) + 2;
                                    // Payment is submitted for the copy, with the count rule p + 2
                                    // or 1.
                                    returnMap = policyPay(recommendIdNew, number, amountSelect,
                                            oldPolicyNo, feeRate);
                                } else {
                                    returnMap = policyPay(recommendIdNew, 1, amountSelect,
                                            oldPolicyNo, feeRate);
                                }

                            } else {
                                returnMap.put(RESP_CODE, RESULT_SUCCESS);
                            }
                        }
                    }

                }

                // The outcome is stored for replay: success only when respCode is "0000", with
                // respMsg and payUrl as message and data.
                baseResponse.setSuccessFlag(RESULT_SUCCESS.equals(returnMap.get(RESP_CODE)));
                baseResponse.setMessage((String) returnMap.get(RESP_MSG));
                baseResponse.setData(returnMap.get("payUrl"));
                duplicateRequestDefender.finish(processingKey, baseResponse);
            }

        } catch (Exception e) {
            log.error("请求/reinsurance/insurePolicy.do失败", e);
            returnMap.put(RESP_CODE, RESULT_FAIL);
        }
        // Added after every path, including failures, so callers always see which recommend was
        // used, or null.
        returnMap.put("recommendId", recommendIdNew);
        return JSON.toJSONString(returnMap);
    }

    /**
     * Agreement page: puts the processed id, source, both risk codes and the product item code
     * into the Model.
     */
    @RequestMapping("/agreement.do")
    public String agreement(HttpServletRequest request, Model model, String recommendId, String source,
            String productItemCode) {

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        source = InjectionAttackWrapperDataStr.getDataStr(source);
        model.addAttribute("recommendId", recommendId);
        // An empty or null source becomes "" so the template always receives a string.
        source = Lang.isEmpty(source) ? "" : source;
        model.addAttribute("source", source);

        CusRecommend cusRecommend = recommendService.findById(recommendId);
        model.addAttribute("riskCode", cusRecommend.getRiskCode());
        model.addAttribute("realRiskCode", cusRecommend.getRealRiskCode());

        // A productItemCode in the request overrides the one stored on the recommend, and the
        // stored one is used when none is given.
        model.addAttribute("productItemCode",
                StringUtils.isEmpty(productItemCode) ? cusRecommend.getProductItemCode() : productItemCode);

        return "reinsurance/agreement";
    }

    /**
     * Claim page, built exactly like agreement with a different template.
     */
    @RequestMapping("/claim.do")
    public String claim(HttpServletRequest request, Model model, String recommendId, String source,
            String productItemCode) {

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        source = InjectionAttackWrapperDataStr.getDataStr(source);
        model.addAttribute("recommendId", recommendId);
        source = Lang.isEmpty(source) ? "" : source;
        model.addAttribute("source", source);

        CusRecommend cusRecommend = recommendService.findById(recommendId);
        model.addAttribute("riskCode", cusRecommend.getRiskCode());
        model.addAttribute("realRiskCode", cusRecommend.getRealRiskCode());

        model.addAttribute("productItemCode",
                StringUtils.isEmpty(productItemCode) ? cusRecommend.getProductItemCode() : productItemCode);

        return "reinsurance/claim";
    }

    /**
     * Clause page, built exactly like agreement with a different template.
     */
    @RequestMapping("/clause.do")
    public String clause(HttpServletRequest request, Model model, String recommendId, String source,
            String productItemCode) {

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        source = InjectionAttackWrapperDataStr.getDataStr(source);
        model.addAttribute("recommendId", recommendId);
        source = Lang.isEmpty(source) ? "" : source;
        model.addAttribute("source", source);

        CusRecommend cusRecommend = recommendService.findById(recommendId);
        model.addAttribute("riskCode", cusRecommend.getRiskCode());
        model.addAttribute("realRiskCode", cusRecommend.getRealRiskCode());

        model.addAttribute("productItemCode",
                StringUtils.isEmpty(productItemCode) ? cusRecommend.getProductItemCode() : productItemCode);

        return "reinsurance/clause";
    }

    /**
     * Health page: puts only the id and both risk codes into the Model.
     */
    @RequestMapping("/health.do")
    public String health(HttpServletRequest request, Model model, String recommendId) {

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        model.addAttribute("recommendId", recommendId);

        CusRecommend cusRecommend = recommendService.findById(recommendId);

        model.addAttribute("riskCode", cusRecommend.getRiskCode());
        model.addAttribute("realRiskCode", cusRecommend.getRealRiskCode());

        return "reinsurance/health";
    }

    /**
     * Insured page, like agreement except that source is not defaulted to "" and may reach the
     * view as null.
     */
    @RequestMapping("/insured.do")
    public String insured(HttpServletRequest request, Model model, String source, String recommendId,
            String productItemCode) {

        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        source = InjectionAttackWrapperDataStr.getDataStr(source);

        model.addAttribute("recommendId", recommendId);
        model.addAttribute("source", source);

        CusRecommend cusRecommend = recommendService.findById(recommendId);

        model.addAttribute("riskCode", cusRecommend.getRiskCode());
        model.addAttribute("realRiskCode", cusRecommend.getRealRiskCode());

        model.addAttribute("productItemCode",
                StringUtils.isEmpty(productItemCode) ? cusRecommend.getProductItemCode() : productItemCode);

        return "reinsurance/insured";
    }

    /**
     * 跳转到证件号码验证页面
     */
    @RequestMapping(value = "/idverify.do", method = RequestMethod.GET)
    public String idverify(HttpServletRequest request,
            HttpServletResponse response, Model model, String recommendId)
            throws IOException {
        // The id is processed and the recommend marked REQUESTED before deciding whether
        // verification is needed.
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.REQUESTED);
        // When the service reports an empty id for this recommend, the session flag is set and the
        // browser goes straight to the stored callback.
        if (recommendService.isIdEmpty(recommendId)) {
            request.getSession()
                    .setAttribute(String.format("%s%s", Constants.SESSION_KEY_IDNUM_VALIDFLAG_PREFIX, recommendId), true);
            // The redirect target comes from the session, and returning null tells Spring the
            // response is already handled and no view is rendered.
            response.sendRedirect((String) request.getSession().getAttribute(Constants.SESSION_KEY_VALIDSUC_CALLBACK));
            return null;
        }
        model.addAttribute("recommendId", recommendId);

        return "reinsurance/idverify";
    }

    @RequestMapping(value = "/idverify.do", method = RequestMethod.POST)
    @ResponseBody
    public String idverify(HttpServletRequest request,
            Model model,
            @RequestBody Map<String, String> reqMap) {
        // Both values come from the JSON body and are run through getDataStr before verification.
        String idNum = reqMap.get("idNum");
        String recommendId = reqMap.get("recommendId");
        idNum = InjectionAttackWrapperDataStr.getDataStr(idNum);
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        Boolean verifyFlag = recommendService.idverify(recommendId, idNum);
        Map<String, Object> returnMap = new HashMap(2);
        // A pass sets the per-recommend session flag and status VALIDED; a failure sets REQUESTED
        // again.
        if (verifyFlag) {
            request.getSession()
                    .setAttribute(String.format("%s%s", Constants.SESSION_KEY_IDNUM_VALIDFLAG_PREFIX, recommendId), true);
            recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.VALIDED);
        } else {
            recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.REQUESTED);
        }
        // respCode is always "0000"; the verification result is in "passed", with the session
        // callback URL for the client to follow.
        returnMap.put(RESP_CODE, RESULT_SUCCESS);
        returnMap.put("passed", verifyFlag);
        returnMap.put("callBack", request.getSession().getAttribute(Constants.SESSION_KEY_VALIDSUC_CALLBACK));
        return JSON.toJSONString(returnMap);
    }

    /**
     * 保存客户签名，并异步发送签名完成提醒短信
     */
    @RequestMapping(value = "/signature.do", method = RequestMethod.POST)
    @ResponseBody
    public Map<String, Object> signature(@RequestBody SignatureRequest signReq, HttpServletRequest request,
            HttpServletResponse response) {
        // Validates the request, stores the signature through the service and, if that works,
        // queues an SMS to the recommend's tsUserPhone with the signature view link.
        Map<String, Object> returnMap = new HashMap(2);

        String recommendId = signReq.getRecommendId();
        final String contextPath = request.getContextPath();
        // The processed id is used by the SMS task, while the checks below read the raw fields
        // from the request object.
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);

        boolean successFlag = true;
        String message = "SUCCESS";
        // Either a recommendId or a proposalNo is enough; both empty fail.
        if (Lang.isEmpty(signReq.getRecommendId()) && Lang.isEmpty(signReq.getProposalNo())) {
            message = "请求参数【RecommendId】和【ProposalNo】不能同时为空！";
            successFlag = false;
        }

        // When both checks fail, this later message replaces the earlier one.
        if (Lang.isEmpty(signReq.getSignatureUrl())) {
            message = "请求参数【SignatureUrl】不能为空！";
            successFlag = false;
        }

        if (successFlag) {
            try {
                // The whole request object is passed, so the service receives the proposal number
                // and signature URL as sent; a failure is reported with its message.
                recommendService.updateSignUrl(signReq);
            } catch (Exception ex) {
                ex.printStackTrace();
                successFlag = false;
                message = String.format("服务器处理出错：%s", ex.getLocalizedMessage());
            }

            // A final copy is needed because the anonymous Runnable can only capture effectively
            // final locals.
            final String finalRecommendId = recommendId;
            // The SMS is queued only after a successful save; the response does not wait for it.
            if (successFlag) sendSmsExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    CusRecommend recommend = recommendService.findById(finalRecommendId);
                    SmsVo smsVo = new SmsVo();

                    try {
                        // The view link is sign protocol, host, the captured context path, the
                        // view URI and the recommendId.
                        String url = String.format("%s://%s%s%s?recommendId=%s", signProtocol, signBasicUrl,
                                contextPath,
                                SIGN_REMIND_URL_VIEW, finalRecommendId);
                        String shortUrl = null;
                        // Shortening happens only when signShorten is true; otherwise, or on an
                        // empty result, the full URL is sent.
                        if (signShorten) {
                            shortUrl = shortenUrlSupplierFactory.get().shortenUrl(url);
                        }
                        smsVo.setShortUrl(StringUtils.isEmpty(shortUrl) ? url : shortUrl);
                        smsService.sendSmsByBusinessTypeTemplate("cusSignRemind", recommend.getTsUserPhone(),
                                recommend.getId(), smsVo);
                    } catch (Exception e) {
                        // Errors in the background task are only printed, because the response has
                        // already been sent.
                        e.printStackTrace();
                    }
                }
            });
        }

        // The response reports only validation and save results, never the outcome of the queued
        // SMS.
        returnMap.put(RESP_CODE, successFlag ? RESULT_SUCCESS : RESULT_FAIL);
        returnMap.put(RESP_MSG, message);
        return returnMap;
    }

    /**
     * 重置签名并重新发送签名提醒短信
     */
    @RequestMapping(value = "/resignremind.do", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> reSignRemind(String recommendId, HttpServletRequest request, HttpServletResponse response) {
        // Clears the stored signature and sends the needSignRemind SMS with the customer signature
        // link to the recommend's tsUserPhone, reporting send failures in respMsg.
        Map<String, Object> returnMap = new HashMap(2);

        boolean successFlag = true;
        String message = "SUCCESS";

        // An empty recommendId fails at once; a non-empty one is used as received, without
        // getDataStr.
        if (Lang.isEmpty(recommendId)) {
            message = "请求参数【RecommendId】不能为空！";
            successFlag = false;
        }

        if (successFlag) {
            CusRecommend recommend = recommendService.findById(recommendId);
            // The signature is reset before the SMS is attempted, so it stays cleared even if
            // sending fails.
            recommendService.resetSignUrl(recommendId);

            SmsVo smsVo = new SmsVo();
            try {
                String contextPath = request.getContextPath();
                // Only the context path goes through getDataStr before being placed in the link.
                contextPath = InjectionAttackWrapperDataStr.getDataStr(contextPath);

                String url = String.format("%s://%s%s%s?recommendId=%s", signProtocol, signBasicUrl, contextPath,
                        SIGN_REMIND_URL_CUSTOMER,
                        recommendId);

                String shortUrl = null;
                // Shortening follows signShorten, with the full URL used when it is off or the
                // result is empty.
                if (signShorten) {
                    shortUrl = shortenUrlSupplierFactory.get().shortenUrl(url);
                }
                smsVo.setShortUrl(StringUtils.isEmpty(shortUrl) ? url : shortUrl);
                smsService.sendSmsByBusinessTypeTemplate("needSignRemind", recommend.getTsUserPhone(),
                        recommend.getId(), smsVo);
            } catch (Exception e) {
                // A failure here turns the response into "0001" with the error text.
                e.printStackTrace();
                successFlag = false;
                message = String.format("发送提醒短信出错：%s", e.getLocalizedMessage());
            }
        }

        returnMap.put(RESP_CODE, successFlag ? RESULT_SUCCESS : RESULT_FAIL);
        returnMap.put(RESP_MSG, message);
        return returnMap;
    }

    /**
     * 跳转到签名页面
     */
    @RequestMapping(value = "/signature.do", method = RequestMethod.GET)
    public String signature(String recommendId, Model model) {
        // Signature entry page: marks the recommend REQUESTED, loads parties, attributes and
        // product item, sets viewSign false and renders a template named from realRiskCode.
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        model.addAttribute("recommendId", recommendId);

        CusRecommend recommend = recommendService.findById(recommendId);
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.REQUESTED);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        model.addAttribute("insuredInfo", insuredInfo);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        CusRecommendPersonnel beneficiary = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        model.addAttribute("beneficiary", beneficiary);

        Map requiredInfo = extAttrService.findExtAttrInfo(recommendId);
        model.addAttribute("requiredInfo", requiredInfo);

        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);
        model.addAttribute("viewSign", false);

        // The template is "signature/" plus the lower-cased realRiskCode, with "WBK_2" folded into
        // "WBK"; e.g. "WBK_2" gives "signature/wbk" and "EAU" gives "signature/eau".
        String riskCode = recommend.getRealRiskCode();
        if ("EAU".equals(riskCode)) {
            String vehicleSeat = (String) requiredInfo.get("vehicleSeat");
            // EAU records without a seat count show "5", written into the map the Model already
            // holds.
            if (Lang.isEmpty(vehicleSeat)) {
                requiredInfo.put("vehicleSeat", "5");
            }
        } else if ("WBK".equals(riskCode)||"WBK_2".equals(riskCode)) {
            riskCode = "WBK";
        }

        return String.format("signature/%s", riskCode.toLowerCase());
    }

    /**
     * 跳转到签名预览页面
     */
    @RequestMapping(value = "/signature/view.do", method = RequestMethod.GET)
    public String signatureView(String recommendId, HttpServletRequest request,
            HttpServletResponse response, Model model) {
        // Signature preview page: same data as the entry page, plus viewSign true and the stored
        // signature URL as signImage.
        recommendId = InjectionAttackWrapperDataStr.getDataStr(recommendId);
        model.addAttribute("recommendId", recommendId);

        CusRecommend recommend = recommendService.findById(recommendId);
        recommendService.updateStatus(recommendId, DaoConstants.RecommendStatus.REQUESTED);
        model.addAttribute("recommend", recommend);

        CusRecommendPersonnel insuredInfo = recommendPersonnelService.findInsuredInfoByRecommendId(recommendId);
        model.addAttribute("insuredInfo", insuredInfo);

        CusRecommendPersonnel applicantInfo = recommendPersonnelService.findApplicantInfoByRecommendId(recommendId);
        model.addAttribute("applicantInfo", applicantInfo);

        CusRecommendPersonnel beneficiary = recommendPersonnelService.findBeneficiaryByRecommendId(recommendId);
        model.addAttribute("beneficiary", beneficiary);

        Map requiredInfo = extAttrService.findExtAttrInfo(recommendId);
        model.addAttribute("requiredInfo", requiredInfo);

        InsuranceProductItem productItem = productItemService.findByProductCode(recommend.getProductItemCode());
        model.addAttribute("productItem", productItem);

        // viewSign lets the shared signature template tell preview from entry.
        model.addAttribute("viewSign", true);
        model.addAttribute("signImage", recommend.getSignUrl());

        // Template naming matches the entry page, so each realRiskCode uses one template for both
        // modes.
        String riskCode = recommend.getRealRiskCode();
        if ("EAU".equals(riskCode)) {
            String vehicleSeat = (String) requiredInfo.get("vehicleSeat");
            if (Lang.isEmpty(vehicleSeat)) {
                requiredInfo.put("vehicleSeat", "5");
            }
        } else if ("WBK".equals(riskCode) || "WBK_2".equals(riskCode)) {
            riskCode = "WBK";
        }

        return String.format("signature/%s", riskCode.toLowerCase());
    }

    /**
     * Saves the risk-specific extended attributes from the request JSON under the chosen recommend
     * id and sets unit and premium on the given recommend, which it returns without saving.
     */
    public CusRecommend setCusRecommend(JSONObject dataObject, CusRecommend cusRecommend,
            InsuranceProductItem productItem, String recommendIdNew) {
        String recommendId = null;
        // A non-empty recommendIdNew wins over the body's recommendId, letting callers attach
        // attributes to a copied record.
        if (!StringUtils.isEmpty(recommendIdNew)) {
            recommendId = recommendIdNew;
        } else {
            recommendId = dataObject.getString("recommendId");
        }
        String unit = dataObject.getString("unit");
        // A missing unit becomes "1" and is stored on the recommend before any branch uses it.
        unit = Lang.isEmpty(unit) ? "1" : unit;
        cusRecommend.setUnit(unit);

        // Branches are chosen by realRiskCode; codes not listed below fall to the generic map at
        // the end.
        if ("EAU".equals(cusRecommend.getRealRiskCode())) {
            String isCarNo = dataObject.getString("isCarNo");
            String licenseNo = dataObject.getString("licenseNo");
            String vinNo = dataObject.getString("vinNo");
            String engineNo = dataObject.getString("engineNo");
            String vehicleSeat = dataObject.getString("vehicleSeat");

            EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
            eauRequiredInfo.setIsCarNo(isCarNo);
            eauRequiredInfo.setLicenseNo(licenseNo);
            eauRequiredInfo.setVinNo(vinNo);
            eauRequiredInfo.setEngineNo(engineNo);
            eauRequiredInfo.setVehicleSeat(vehicleSeat);
            eauRequiredInfo.setUnit(unit);

            extAttrService.saveEauInfoByRecommendId(recommendId, eauRequiredInfo);
            DecimalFormat df = new DecimalFormat("0.00");
            // Premium = item premium × vehicleSeat × unit, e.g. 30.5 × 5 × 2 = "305.00"; a missing
            // vehicleSeat throws.
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium()) * Double.valueOf(vehicleSeat)
                    * Double.valueOf(unit);

            cusRecommend.setPremium(df.format(sumPremium));
        } else if ("YEJ".equals(cusRecommend.getRealRiskCode())) {
            // YEJ reads its fields from a nested JSON string in requiredInfo and sets no premium,
            // so the recommend keeps its current premium.
            String requiredInfo = dataObject.getString("requiredInfo");
            JSONObject dataObjectRequiredInfo = JSONObject.parseObject(requiredInfo);
            String licenseNo = dataObjectRequiredInfo.getString("licenseNo");
            String isCarNo = dataObjectRequiredInfo.getString("isCarNo");
            String vinNo = dataObjectRequiredInfo.getString("vinNo");
            String engineNo = dataObjectRequiredInfo.getString("engineNo");
            String vehicleSeat = dataObjectRequiredInfo.getString("vehicleSeat");
            String useNatureCode = dataObjectRequiredInfo.getString("useNatureCode");

            EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
            eauRequiredInfo.setIsCarNo(isCarNo);
            eauRequiredInfo.setLicenseNo(licenseNo);
            eauRequiredInfo.setVinNo(vinNo);
            eauRequiredInfo.setEngineNo(engineNo);
            eauRequiredInfo.setVehicleSeat(vehicleSeat);
            eauRequiredInfo.setUnit(unit);
            eauRequiredInfo.setUseNatureCode(useNatureCode);

            extAttrService.saveYejInfoByRecommendId(recommendId, eauRequiredInfo);
        } else if ("YEL".equals(cusRecommend.getRealRiskCode())) {
            String isGps = dataObject.getString("isGps");
            String licenseNo = dataObject.getString("licenseNo");
            String vinNo = dataObject.getString("vinNo");
            String brandName = dataObject.getString("brandName");

            EauRequiredInfo eauRequiredInfo = new EauRequiredInfo();
            eauRequiredInfo.setIsGps(isGps);
            eauRequiredInfo.setLicenseNo(licenseNo);
            eauRequiredInfo.setVinNo(vinNo);
            eauRequiredInfo.setBrandName(brandName);

            extAttrService.saveEauInfoByRecommendId(recommendId, eauRequiredInfo);
            cusRecommend.setPremium(productItem.getInsurancePremium());
        } else if ("LDO".equals(cusRecommend.getRealRiskCode())) {
            String insureAreaCode = dataObject.getString("insureAreaCode");
            String mortgageNo = dataObject.getString("mortgageNo");
            String loanBankCode = dataObject.getString("loanBankCode");
            String loanUsage = dataObject.getString("loanUsage");
            String preChar1 = dataObject.getString("preChar1");
            String claimBase = dataObject.getString("claimBase");
            String saleArea = dataObject.getString("saleArea");
            String officeType = dataObject.getString("officeType");
            String guaranteeName = dataObject.getString("guaranteeName");

            LdoRequiredInfo ldoRequiredInfo = new LdoRequiredInfo();
            String licenseNo = dataObject.getString("licenseNo");
            String vehicleSeat = dataObject.getString("vehicleSeat");
            ldoRequiredInfo.setLicenseNo(licenseNo);
            ldoRequiredInfo.setVehicleSeat(vehicleSeat);
            ldoRequiredInfo.setInsureAreaCode(insureAreaCode);
            ldoRequiredInfo.setMortgageNo(mortgageNo);
            ldoRequiredInfo.setLoanBankCode(loanBankCode);
            ldoRequiredInfo.setLoanUsage(loanUsage);
            ldoRequiredInfo.setPreChar1(preChar1);
            ldoRequiredInfo.setClaimBase(claimBase);
            ldoRequiredInfo.setSaleArea(saleArea);
            ldoRequiredInfo.setOfficeType(officeType);
            ldoRequiredInfo.setGuaranteeName(guaranteeName);

            extAttrService.saveLdoInfoByRecommendId(recommendId, ldoRequiredInfo);

            DecimalFormat df = new DecimalFormat("0.00");
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium()) * Double.valueOf(unit);
            cusRecommend.setPremium(df.format(sumPremium));
        } else if ("ZCI".equals(cusRecommend.getRealRiskCode())) {
            // ZCI saves the zciInfo JSON object as is, with premium = item premium × unit.
            JSONObject zciInfoObject = dataObject.getJSONObject("zciInfo");
            extAttrService.saveExtAttrInfo(recommendId, zciInfoObject);

            DecimalFormat df = new DecimalFormat("0.00");
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium()) * Double.valueOf(unit);
            cusRecommend.setPremium(df.format(sumPremium));
        } else if ("ZFO".equals(cusRecommend.getRealRiskCode())) {
            String insureAreaCode = dataObject.getString("insureAreaCode");
            LdoRequiredInfo ldoRequiredInfo = new LdoRequiredInfo();
            ldoRequiredInfo.setInsureAreaCode(insureAreaCode);

            extAttrService.saveLdoInfoByRecommendId(recommendId, ldoRequiredInfo);

            DecimalFormat df = new DecimalFormat("0.00");
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium()) * Double.valueOf(unit);
            cusRecommend.setPremium(df.format(sumPremium));
        } else {
            // Any of the three nested objects may be absent, and only those present add keys.
            JabRequiredInfo jabRequiredInfo = dataObject.getObject("jabRequiredInfo",
                    JabRequiredInfo.class);
            JebRequiredInfo jebRequiredInfo = dataObject.getObject("jebRequiredInfo",
                    JebRequiredInfo.class);
            LdoRequiredInfo ldoRequiredInfo = dataObject.getObject("ldoRequiredInfo",
                    LdoRequiredInfo.class);
            // Keys are flattened as "<object>.<field>", such as "jebRequiredInfo.sumQuantity", so
            // one map holds all three objects.
            Map<String, Object> extattrMap = new HashMap<String, Object>(10);

            if (jabRequiredInfo != null) {
                extattrMap.put("jabRequiredInfo.address", jabRequiredInfo.getAddress());
                extattrMap.put("jabRequiredInfo.province", jabRequiredInfo.getProvince());
                extattrMap.put("jabRequiredInfo.city", jabRequiredInfo.getCity());
                extattrMap.put("jabRequiredInfo.area", jabRequiredInfo.getArea());
                String postCode = jabRequiredInfo.getPostCode();

                // A missing post code is looked up as the zip of the area, then the city, then the
                // province, each only while it is still empty; e.g. an area without a zip but a
                // city with one uses the city's.
                if (org.apache.commons.lang3.StringUtils.isEmpty(postCode)
                        && !org.apache.commons.lang3.StringUtils.isEmpty(jabRequiredInfo.getArea())) {
                    Address a = addressService.findById(jabRequiredInfo.getArea());
                    postCode = a == null ? null : a.getZipCode();
                }

                if (org.apache.commons.lang3.StringUtils.isEmpty(postCode)
                        && !org.apache.commons.lang3.StringUtils.isEmpty(jabRequiredInfo.getCity())) {
                    Address a = addressService.findById(jabRequiredInfo.getCity());
                    postCode = a == null ? null : a.getZipCode();
                }

                if (org.apache.commons.lang3.StringUtils.isEmpty(postCode)
                        && !org.apache.commons.lang3.StringUtils.isEmpty(jabRequiredInfo.getProvince())) {
                    Address a = addressService.findById(jabRequiredInfo.getProvince());
                    postCode = a == null ? null : a.getZipCode();
                }
                // The post code is stored even when every lookup fails, in which case it is null.
                extattrMap.put("jabRequiredInfo.postCode", postCode);
            }

            if (jebRequiredInfo != null) {
                extattrMap.put("jebRequiredInfo.sumQuantity", jebRequiredInfo.getSumQuantity());
            }

            if (ldoRequiredInfo != null) {
                extattrMap.put("ldoRequiredInfo.insureAreaCode", ldoRequiredInfo.getInsureAreaCode());
                extattrMap.put("ldoRequiredInfo.mortgageNo", ldoRequiredInfo.getMortgageNo());
                extattrMap.put("ldoRequiredInfo.loanBankCode", ldoRequiredInfo.getLoanBankCode());
                extattrMap.put("ldoRequiredInfo.loanUsage", ldoRequiredInfo.getLoanUsage());
                extattrMap.put("ldoRequiredInfo.preChar1", ldoRequiredInfo.getPreChar1());
                extattrMap.put("ldoRequiredInfo.claimBase", ldoRequiredInfo.getClaimBase());
                extattrMap.put("ldoRequiredInfo.saleArea", ldoRequiredInfo.getSaleArea());
                extattrMap.put("ldoRequiredInfo.officeType", ldoRequiredInfo.getOfficeType());
                extattrMap.put("ldoRequiredInfo.guaranteeName", ldoRequiredInfo.getGuaranteeName());
                extattrMap.put("ldoRequiredInfo.licenseNo", ldoRequiredInfo.getLicenseNo());
                extattrMap.put("ldoRequiredInfo.vehicleSeat", ldoRequiredInfo.getVehicleSeat());
            }

            // The map is saved even when empty, which happens when none of the nested objects were
            // sent.
            extAttrService.saveExtAttrInfo(recommendId, extattrMap);
            DecimalFormat df = new DecimalFormat("0.00");
            // cusRecommend's unit was set above from the request or defaulted to "1", so premium =
            // item premium × that unit.
            Double sumPremium = Double.valueOf(productItem.getInsurancePremium())
                    * Double.valueOf(cusRecommend.getUnit());
            cusRecommend.setPremium(df.format(sumPremium));
        }

        return cusRecommend;
    }

    /**
     * Writes or removes the recommend's beneficiary from the request: isBeneficiary "1" updates
     * the existing beneficiary row and any other value, null included, removes it.
     */
    private void saveCusRecommend(String recommendId, JSONObject dataObject) {
        String isBeneficiary = dataObject.getString("isBeneficiary");
        String beneficiaryName = dataObject.getString("beneficiaryName");
        String beneficiaryIdNumber = dataObject.getString("beneficiaryIdNumber");
        String beneficiaryGender = dataObject.getString("beneficiaryGender");
        String beneficiaryBirthDay = dataObject.getString("beneficiaryBirthDay");
        if ("1".equals(isBeneficiary)) {
            // The beneficiary row must already exist, because it is updated without a null check.
            CusRecommendPersonnel beneficiary = recommendPersonnelService
                    .findBeneficiaryByRecommendId(recommendId);
            beneficiary.setName(beneficiaryName);
            // The id type is always set to IdType.IDCARD whatever the request sends.
            beneficiary.setIdType(DaoConstants.IdType.IDCARD);
            beneficiary.setIdNumber(beneficiaryIdNumber);
            // Gender and birthday change only when sent; name and id number are overwritten even
            // with null.
            if (!Lang.isEmpty(beneficiaryGender)) {
                beneficiary.setGender(Integer.valueOf(beneficiaryGender));
            }
            if (!Lang.isEmpty(beneficiaryBirthDay)) {
                beneficiary.setBirthDay(DateUtils.strToDate(beneficiaryBirthDay));
            }
            recommendPersonnelService.saveCusRecommendPersonnel(beneficiary);
        } else {
            recommendPersonnelService.removeBeneficiaryByRecommendId(recommendId);
        }

    }

}
