<#ftl output_format="HTML">
<#-- 客户投保页面（/reinsurance/*）共用的宏：推荐单、人员、扩展信息；base 为 /reinsurance/ 的绝对路径 -->
<#assign base = springMacroRequestContext.contextPath + "/reinsurance/">
<#assign rid = (recommendId!"")?url("UTF-8")>
<#assign riskNames = {"EAU": "家用汽车损失险-互联网", "EDD": "住宅综合保险", "YEL": "太享宝典个人终身寿险", "YEJ": "尊享人生重大疾病保险",
    "LDO": "住宅财产损失保险", "ZCI": "责任综合保险", "ZFO": "老人尊享中风保险", "JEB": "精英保典个人重大疾病保险", "JAH": "精英一生定期寿险",
    "WCD": "微型家庭安顺综合保险", "ECD": "e宅管家家庭综合保险", "WBK": "标准老客户终身寿险"}>
<#assign riskName = riskNames[(recommend.realRiskCode)!realRiskCode!""]!"">
<#macro page title>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><meta name="viewport" content="width=device-width"><title>${title}</title></head>
<body>
<h2>${title}</h2>
<#nested>
</body>
</html>
</#macro>
<#macro recommendInfo>
<table border="1" cellpadding="4">
    <tr><th>推荐单号</th><td>${recommendId!}</td><th>险种</th><td>${(recommend.riskCode)!}</td></tr>
    <tr><th>产品</th><td>${(productItem.productName)!} ${(recommend.productItemCode)!}</td><th>保额</th><td>${(productItem.insuranceAmount)!}</td></tr>
    <tr><th>保费</th><td>${(recommend.premium)!(productItem.insurancePremium)!}</td><th>份数</th><td>${(recommend.unit)!}</td></tr>
    <tr><th>保险期间</th><td colspan="3">${(recommend.insuranceStartDate?string("yyyy-MM-dd"))!} 至 ${(recommend.insuranceEndDate?string("yyyy-MM-dd"))!}</td></tr>
    <tr><th>投保单号</th><td>${(recommend.proposalNo)!}</td><th>保单号</th><td>${(recommend.policyNo)!}</td></tr>
    <tr><th>业务员</th><td>${(recommend.tsUserName)!}</td><th>业务员电话</th><td>${(recommend.tsUserPhone)!}</td></tr>
</table>
</#macro>
<#macro person title p>
<#if p?? && p.name??>
<h3>${title}</h3>
<p>姓名：${p.name!} 证件类型：${p.idType!} 证件号码：${p.idNumber!} 性别：${(p.gender?c)!}
出生日期：${(p.birthDay?string("yyyy-MM-dd"))!} 手机：${p.mobile!} 邮箱：${p.email!} 地址：${p.address!}</p>
</#if>
</#macro>
<#macro persons>
<@person "投保人", applicantInfo!/>
<@person "被保险人", insuredInfo!/>
<@person "受益人", beneficiary!/>
<#if insuredPostCode??><p>被保险人邮编：${insuredPostCode}</p></#if>
<#if requiredInfo?? && requiredInfo?is_hash_ex && requiredInfo?has_content>
<h3>投保信息</h3>
<p><#list requiredInfo as k, v>${k}：${v!} </#list></p>
</#if>
</#macro>
<#macro docs>
<p><a href="${base}agreement.do?recommendId=${rid}">投保声明</a> | <a href="${base}clause.do?recommendId=${rid}">保险条款</a>
| <a href="${base}claim.do?recommendId=${rid}">理赔须知</a> | <a href="${base}insured.do?recommendId=${rid}">投保须知</a></p>
</#macro>
<#macro qr>
<#if payUrlBase64??>
<p>请扫码支付<br><img id="payQr" alt="支付二维码" src="data:image/png;base64,${payUrlBase64}"></p>
<p><a href="${(recommend.yeePayUrl)!}">去支付</a></p>
<#else>
<p>暂无支付链接</p>
</#if>
</#macro>
