<#ftl output_format="HTML">
<#-- 健康告知（health.do）：无告知事项时进入签名页 -->
<#include "_lib.ftl">
<@page "健康告知">
<p>险种：${riskCode!}（${realRiskCode!}）</p>
<ol>
    <li>被保险人目前是否患有或曾经患有恶性肿瘤、心脑血管疾病、肝肾疾病等严重疾病？</li>
    <li>被保险人过去两年内是否住院治疗或被建议住院治疗？</li>
    <li>被保险人目前是否正在服药或接受治疗？</li>
</ol>
<p><a href="${base}signature.do?recommendId=${rid}">以上情况均无，去签名</a></p>
<p>如有以上情况，请联系业务员。</p>
</@page>
