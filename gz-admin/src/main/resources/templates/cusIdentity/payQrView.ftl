<#ftl output_format="HTML">
<#-- 支付二维码页（payQrView.do） -->
<#include "/reinsurance/_lib.ftl">
<@page "支付二维码">
<@recommendInfo/>
<@person "投保人", applicantInfo!/>
<p>手机：${mobile!}</p>
<#if requiredInfo??><p>车牌号：${requiredInfo.licenseNo!} 车架号：${requiredInfo.vinNo!} 发动机号：${requiredInfo.engineNo!} 座位数：${requiredInfo.vehicleSeat!}</p></#if>
<@qr/>
</@page>
