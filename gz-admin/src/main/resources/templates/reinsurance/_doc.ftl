<#ftl output_format="HTML">
<#-- 投保文件页（agreement.do、claim.do、clause.do、insured.do）：各页设 title 和正文 text 后包含本页 -->
<#include "_lib.ftl">
<@page title>
<p>险种：${riskCode!}（${realRiskCode!}） 产品：${productItemCode!}</p>
<#list text as t><p>${t}</p></#list>
<@docs/>
<p><a href="${base}productInfo.do?recommendId=${rid}">去投保</a></p>
</@page>
