<#ftl output_format="HTML">
<#-- 投保信息确认与支付（baseInfo.do，客户从短信链接进入）：推荐单、人员、投保信息及支付地址的二维码 -->
<#include "/reinsurance/_lib.ftl">
<@page "投保信息确认">
<@recommendInfo/>
<@persons/>
<@docs/>
<@qr/>
</@page>
