<#ftl output_format="XML">
<#-- 出单请求报文 insureRequest 的公共部分（元素名同 vo/insure 各类）；各险种模板调用 <@insure>，其内容为本险种特有的信息 -->
<#macro node name fields obj=""><#if obj?has_content><${name}><#list fields as f><#if obj[f]??><${f}>${obj[f]}</${f}></#if></#list><#nested></${name}></#if></#macro>
<#macro insure insureds=[insuredInfo] plans=[planInfo] insuredFields=[]>
<?xml version="1.0" encoding="UTF-8"?>
<insureRequest>
<@node "requestHead", ["requestUUID", "pipeCode", "md5EncryptedValue"], requestHead/>
<requestBody>
<@node "businessUnitInfo", ["businessUnitCode"], businessUnitInfo/>
<@node "productInfo", ["riskCode", "rationType", "premium", "amount"], productInfo/>
<@node "policyInfo", ["operateTime", "startDate", "endDate", "startHour", "endHour", "unit", "insureCount", "sumPremium", "sumAmount"], policyInfo/>
<@node "applicantInfo", ["name", "idType", "idNumber", "gender", "birthDay", "mobile", "email", "address", "insuredIdentity", "applicantIsSocialSe"], applicantInfo/>
<#list insureds as i>
<@node "insuredInfo", ["name", "idType", "idNumber", "gender", "birthDay", "mobile", "email", "address", "insuredIdentity", "insuredIsSocialSe"] + insuredFields, i/>
</#list>
<@node "internalInfo", ["agencyCode", "businessnature", "comCode", "makeCode", "handlerCode", "handler1Code", "operatorCode"], internalInfo><reqSellerInfos><@node "reqSellerInfo", ["serialno", "sellerno", "sellername", "agentcode", "sellfeerate", "mainflag"], reqSellerInfo/></reqSellerInfos></@node>
<@node "stakeHolderInfo", ["type", "name", "identifytype", "identifynumber", "gender", "birth", "address"], stakeHolderInfo/>
<@node "extraRequiredInfo", ["remark", "oldPolicyNo"], extraRequiredInfo/>
<@node "dzfpRequiredInfo", ["comCode", "titletype", "fhname", "kpcode"], dzfpRequiredInfo/>
<#list plans as p>
<@node "planInfo", ["riskCode", "rationType", "premium", "amount"], p/>
</#list>
<#nested>
</requestBody>
</insureRequest>
</#macro>
