<#ftl output_format="HTML">
<#-- 投保确认页（insurance.do）：提交出单后的推荐单、人员与投保信息，进入发送短信或支付二维码页 -->
<#include "/reinsurance/_lib.ftl">
<@page riskName + "投保确认">
<@recommendInfo/>
<@persons/>
<@docs/>
<p><a href="${base}insureSms.do?recommendId=${rid}">发送投保短信</a> | <a href="${base}payQrView.do?recommendId=${rid}">支付二维码</a>
<#if ((recommend.riskCode)!"")?starts_with("WBK")> | <a href="${base}signature.do?recommendId=${rid}">客户签名</a></#if></p>
</@page>
