/*
 * Serves two signed API operations. newRecommend takes a recommendation request and hashes it with
 * sign and timestamp removed. If a batch with that hash already holds recommendations, those are
 * returned; otherwise it stores a new batch with one recommendation per usable risk, plus
 * customer, applicant, insured, saler and extra-attribute rows. Either way it builds a mobile link
 * and a PC link for each recommendation. queryPolicy passes the filters and paging to
 * CusRecommendService and maps the page into the response, adding a download link to each policy.
 */
package com.dorlarex.gz.admin.service.intf;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageInfo;
import com.dorlarex.gz.admin.aspect.annocation.ApiService;
import com.dorlarex.gz.admin.config.ReinsuranceProperties;
import com.dorlarex.gz.admin.config.ShortenUrlProperties;
import com.dorlarex.gz.admin.constants.DaoConstants;
import com.dorlarex.gz.admin.dao.CusRecommendBatchMapper;
import com.dorlarex.gz.admin.dao.CusRecommendCustomerMapper;
import com.dorlarex.gz.admin.dao.CusRecommendExtAttrMapper;
import com.dorlarex.gz.admin.dao.CusRecommendMapper;
import com.dorlarex.gz.admin.dao.CusRecommendPersonnelMapper;
import com.dorlarex.gz.admin.dao.CusRecommendSalerMapper;
import com.dorlarex.gz.admin.factory.ShortenUrlSupplierFactory;
import com.dorlarex.gz.admin.service.CusRecommendService;
import com.dorlarex.gz.admin.vo.policy.PolicyQuery;
import com.dorlarex.gz.model.model.CusRecommend;
import com.dorlarex.gz.model.model.CusRecommendBatch;
import com.dorlarex.gz.model.model.CusRecommendCustomer;
import com.dorlarex.gz.model.model.CusRecommendExtAttr;
import com.dorlarex.gz.model.model.CusRecommendPersonnel;
import com.dorlarex.gz.model.model.CusRecommendPolicy;
import com.dorlarex.gz.model.model.CusRecommendSaler;
import com.dorlarex.gz.model.util.PageRequest;
import com.dorlarex.gz.model.util.Sort;
import com.dorlarex.gz.sfzn.api.ApiConstants;
import com.dorlarex.gz.sfzn.api.security.SignUtil;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseRequest;
import com.dorlarex.gz.sfzn.api.vo.basic.BaseResponse;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyQueryRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyQueryResp;
import com.dorlarex.gz.sfzn.api.vo.recommend.PolicyVo;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendExtAttr;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendRequest;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendResp;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendRiskInfo;
import com.dorlarex.gz.sfzn.api.vo.recommend.RecommendUrl;
import com.dorlarex.gz.sfzn.api.vo.recommend.SalerInfo;
import com.dorlarex.gz.utils.Lang;
import com.dorlarex.gz.utils.data.Beans;

import java.beans.IntrospectionException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

import tk.mybatis.mapper.entity.Example;

@Component
public class RecommendInterfaceService {

    private static final Logger log = LoggerFactory.getLogger(RecommendInterfaceService.class);

    /**
     * Supplies the scheme, hosts, paths and parameter name for the recommendation links, and the
     * flag that turns on shortening.
     */
    @Autowired
    ReinsuranceProperties reinsuranceProperties;

    /**
     * Base address that queryPolicy puts in front of each policy download link.
     */
    @Value("${yeePay.outerDownloadUrl}")
    private String downloadUrl;

    @Autowired
    ShortenUrlProperties shortenUrlProperties;

    @Autowired
    CusRecommendMapper cusRecommendMapper;

    @Autowired
    CusRecommendBatchMapper cusRecommendBatchMapper;

    @Autowired
    CusRecommendPersonnelMapper cusRecommendPersonnelMapper;

    @Autowired
    CusRecommendCustomerMapper cusRecommendCustomerMapper;


    @Autowired
    ShortenUrlSupplierFactory shortenUrlSupplierFactory;

    @Autowired
    CusRecommendSalerMapper cusRecommendSalerMapper;

    @Autowired
    CusRecommendExtAttrMapper  cusRecommendExtAttrMapper;

    @Autowired
    CusRecommendService cusRecommendService;

    @Transactional(rollbackFor = Exception.class)
    @ApiService
    public BaseResponse<RecommendResp> newRecommend(BaseRequest<RecommendRequest> request) {
        // Sign and timestamp differ on every send of the same payload, so they are cleared before
        // hashing so that a repeat request maps to the same batch. The request is changed in
        // place, so the packet stored later also lacks them.
        request.getHeader().setSign(null);
        request.getHeader().setTimeStamp(null);
        String packetHash = null;
        try {
            // If hashing throws, the error is only printed and packetHash stays null for the
            // lookup below.
            packetHash = SignUtil.encodeSHA1(SignUtil.getParamStr(request));
        } catch (IntrospectionException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        Example batchExample = new Example(CusRecommendBatch.class);
            batchExample.createCriteria().andEqualTo("packetHash",packetHash).andEqualTo("isDelete",0);
            int count = cusRecommendBatchMapper.selectCountByExample(batchExample);
        List<CusRecommend> cusRecommendList = null;
        String batchId = null;
        // When several batches share the hash, only the first one returned is reused.
        if(count>0 ){
            List<CusRecommendBatch> batches = cusRecommendBatchMapper.selectByExample(batchExample);
            cusRecommendList = cusRecommendMapper.findByBatchId(  batches.get(0).getId());
            log.info("packetHash:{}，已存在，使用历史数据...",packetHash);
            batchId = batches.get(0).getId();
        }

        // Also taken when a matching batch exists but has no recommendations, which inserts a
        // second batch with the same hash.
        if(cusRecommendList==null || cusRecommendList.size()  <=0 ) {
            log.info("packetHash:{}，不存在，使用新数据...",packetHash);
            cusRecommendList = new ArrayList<>();
            RecommendRequest recommendRequest = request.getBody();
            if(recommendRequest==null){
                // Returned before any row is written.
                return BaseResponse.createError(ApiConstants.BASE_RESPONSE_ERRORCODE_EMPTYBODY,"业务数据不能为空");
            }

            CusRecommendBatch batch  =new CusRecommendBatch();
            batch.setPacketHash(packetHash);
            batch.setPacket(JSON.toJSONString(request ));
            cusRecommendBatchMapper.insertSelective(batch);

            Example customerQueryExample = new Example(CusRecommendCustomer.class);
            // An ID number, when present, is the only match key; otherwise the customer must match
            // on both mobile and name.
            if( StringUtils.isEmpty(recommendRequest.getIdNumber())){
                customerQueryExample.createCriteria().andEqualTo("isDelete",0)
                        .andEqualTo("mobile",recommendRequest.getMobile())
                        .andEqualTo("name",recommendRequest.getCustomerName());
            }else{
                customerQueryExample.createCriteria().andEqualTo("isDelete", 0)
                        .andEqualTo("idNumber", recommendRequest.getIdNumber());
            }
            CusRecommendCustomer customer = null;
            List<CusRecommendCustomer>  customers = cusRecommendCustomerMapper.selectByExample(customerQueryExample);
            if(customers!=null && customers.size()>0){
                customer = customers.get(0);
            }


            // Read after the batch insert; the response reports this id as the batch id.
            batchId = batch.getId();

            for (RecommendRiskInfo risk: recommendRequest.getRiskInfo()){
                // Null risks, risks with an empty code and risks with no salers produce no
                // recommendation and no link.
                if(risk==null || Lang.isEmpty(risk.getRiskCode()) ||
                        risk.getSalerInfos()==null || risk.getSalerInfos().size()<1) continue;

                CusRecommend cusRecommend = Beans.map(recommendRequest,CusRecommend.class);
                cusRecommend.setRiskCode(risk.getRiskCode());
                cusRecommend.setPlanCode(risk.getPlanCode());
                cusRecommend.setBatchId(batch.getId());
                cusRecommend.setDateCreated(new Date());
                // The customer is inserted for the first usable risk only. Later risks in the same
                // request reach the update branch and write the same values again.
                if(customer==null){
                    customer = Beans.map(recommendRequest ,CusRecommendCustomer.class);
                    customer.setName(recommendRequest.getCustomerName());
                    cusRecommendCustomerMapper.insertSelective(customer);
                }else{//update
                    customer.setMobile(recommendRequest.getMobile());
                    customer.setAddress(recommendRequest.getAddress());
                    customer.setBirthDay(recommendRequest.getBirthDay());
                    customer.setEmail(recommendRequest.getEmail());
                    customer.setGender(recommendRequest.getGender());
                    customer.setName(recommendRequest.getCustomerName());
                    cusRecommendCustomerMapper.updateByPrimaryKeySelective(customer);
                }
                // Cover starts at midnight of the next day, for example a call at 15:30 on the
                // 10th gives 00:00:00 on the 11th. Milliseconds are not reset and keep the current
                // value.
                Calendar insuranceStartDate = Calendar.getInstance();
                insuranceStartDate.add(Calendar.DAY_OF_MONTH,1);//次日起保
                insuranceStartDate.set(Calendar.HOUR_OF_DAY, 0);
                insuranceStartDate.set(Calendar.MINUTE, 0);
                insuranceStartDate.set(Calendar.SECOND, 0);

                cusRecommend.setInsuranceStartDate(insuranceStartDate.getTime());
                cusRecommend.setCusCustomerId(customer.getId());
                cusRecommend.setStatus(DaoConstants.RecommendStatus.INIT);
                cusRecommend.setCommission(BigDecimal.ZERO);

                cusRecommendMapper.insertSelective(cusRecommend);

                // Applicant and insured are both copied from the same request fields, so they are
                // two rows describing the same person.
                CusRecommendPersonnel applicat = Beans.map(recommendRequest ,CusRecommendPersonnel.class);
                applicat.setType(DaoConstants.PersonnelType.APPLICANTINFO);
                applicat.setRecommendId(cusRecommend.getId());
                applicat.setName(recommendRequest.getCustomerName());
                cusRecommendPersonnelMapper.insertSelective(applicat);
                CusRecommendPersonnel insured = Beans.map(recommendRequest,CusRecommendPersonnel.class);
                insured.setType(DaoConstants.PersonnelType.INSUREDINFO);
                insured.setRecommendId(cusRecommend.getId());
                insured.setName(recommendRequest.getCustomerName());
                cusRecommendPersonnelMapper.insertSelective(insured);

                for (SalerInfo saler: risk.getSalerInfos()){
                    CusRecommendSaler cusRecommendSaler = Beans.map(saler,CusRecommendSaler.class);
                    cusRecommendSaler.setRecommendId(cusRecommend.getId());
                    cusRecommendSalerMapper.insertSelective(cusRecommendSaler);
                }
                // The body's extra attributes are not tied to a risk, so each one is stored again
                // for every recommendation in the request.
                if(request.getBody().getExtAttrs()!=null){
                    for (RecommendExtAttr extAttr:request.getBody().getExtAttrs() ){
                        CusRecommendExtAttr cusRecommendExtAttr = new CusRecommendExtAttr();
                        cusRecommendExtAttr.setAttrName(extAttr.getName());
                        cusRecommendExtAttr.setAttrValue(extAttr.getValue());
                        cusRecommendExtAttr.setArrtType("1");
                        cusRecommendExtAttr.setRecommendId(cusRecommend.getId());
                        cusRecommendExtAttrMapper.insertSelective(cusRecommendExtAttr);
                    }
                }
                cusRecommendList.add(cusRecommend);

            }
        }

        RecommendResp recommendResp = new RecommendResp();
        List<RecommendUrl> urls = new ArrayList<>();
        // Placeholder list; it is replaced by urls further down.
        recommendResp.setRecommendUrls(new ArrayList<>());
        for (CusRecommend cr : cusRecommendList){
            RecommendUrl recommendUrl = new RecommendUrl();
            String longUrl = String.format("%s://%s%s?%s=%s",
                    reinsuranceProperties.getProtocol(),reinsuranceProperties.getBasicUrl(),
                    reinsuranceProperties.getUrl(),reinsuranceProperties.getParamName(),cr.getId()
            );
            if( reinsuranceProperties.getShorten()){
                String shortUrl = shortenUrlSupplierFactory.get().shortenUrl(longUrl );
                log.info("shorten enabled shortUrl: {}",shortUrl);
                // Falls back to the long link when the shortener returns null or an empty string.
                recommendUrl.setUrl(StringUtils.isEmpty(shortUrl) ? longUrl : shortUrl);
            }else {
                log.info("shorten disabled longUrl: {}",longUrl);
                recommendUrl.setUrl(longUrl);
            }
            // Strips the scheme from whichever link was chosen, short or long.
            if(shortenUrlProperties.getRemoveProtocol()){
                recommendUrl.setUrl(recommendUrl.getUrl().replace("http://","").replace("https://",""));
            }
            // The PC link uses its own host and path and is never shortened or stripped.
            String pclongUrl = String.format("%s://%s%s?%s=%s",
                    reinsuranceProperties.getProtocol(), reinsuranceProperties.getPcUrlHost(),
                    reinsuranceProperties.getPcUri(),reinsuranceProperties.getParamName(),cr.getId()
            );
            recommendUrl.setPcUrl(pclongUrl);
            recommendUrl.setRecommendId(cr.getId());
            recommendUrl.setRiskCode(cr.getRiskCode());
            urls.add(recommendUrl);
        }
        recommendResp.setBatchId(batchId);
        recommendResp.setRecommendUrls(urls);

        return BaseResponse.createSuc(recommendResp);
    }

    @Transactional(rollbackFor = Exception.class)
    @ApiService
    public BaseResponse<PolicyQueryResp> queryPolicy(BaseRequest<PolicyQueryRequest> request) {
        // Only ID number and the policy time range are copied as filters.
        PolicyQuery policyQuery = new PolicyQuery();
        policyQuery.setIdNumber(request.getBody().getIdNum());
        policyQuery.setPolicyTimeEnd(request.getBody().getPolicyTimeEnd());
        policyQuery.setPolicyTimeStart(request.getBody().getPolicyTimeStart());
        // Sort from the request is copied into a Sort before it is wrapped with page and size.
        PageRequest pageRequest = new PageRequest(request.getBody().getPage(),request.getBody().getSize(), Beans.map( request.getBody().getSort(), Sort.class));
        PageInfo<CusRecommendPolicy> queryRs  = cusRecommendService.queryPolicy(policyQuery,pageRequest );
        List<CusRecommendPolicy> dataList = queryRs.getList();
        // The list is removed so that the bean copy takes only the paging fields; the records are
        // then mapped on their own into PolicyVo.
        queryRs.setList(null);
        PolicyQueryResp resp  = Beans.map(queryRs, PolicyQueryResp.class);
        resp.setList(Beans.mapList(dataList, CusRecommendPolicy.class, PolicyVo.class));
        // Download link pattern: for example base "D", request id "r1" and policy "p1" give
        // "D?requestUUID=r1&policyNo=p1". The values are inserted without URL encoding.
        resp.getList().forEach(it -> it.setDownloadUrl(String.format("%s?requestUUID=%s&policyNo=%s", downloadUrl, it.getRequestId(), it.getPolicyNo())));
        return BaseResponse.createSuc(resp);
    }


}
