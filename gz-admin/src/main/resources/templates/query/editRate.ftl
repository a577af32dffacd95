<#-- 新增页面（addRate.ftl）也用这张表单：action 为 addRate.do，insureRiskSalesRate 为空 -->
<#assign action = action!"editRate.do">
<#assign r = insureRiskSalesRate!{}>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title><#if r.id??>编辑<#else>新增</#if>销售渠道费率</title></head>
<body>
<form id="rate">
    <#if r.id??><input type="hidden" name="id" value="${r.id?html}"></#if>
    <p>险种代码 <input name="riskCode" value="${(r.riskCode!)?html}"></p>
    <p>机构代码 <input name="companyCode" value="${(r.companyCode!)?html}"></p>
    <p>系数 <input name="salesRate" value="${(r.salesRate?c)!}"></p>
    <p>是否续保 <input name="renewFlag" value="${(r.renewFlag?c)!}"> （1 是 / 0 否）</p>
    <p>是否出过险 <input name="claimFlag" value="${(r.claimFlag?c)!}"> （1 是 / 0 否）</p>
    <p>生效时间 <input type="date" name="effectiveTime" value="${(r.effectiveTime?string('yyyy-MM-dd'))!}"></p>
    <p>失效时间 <input type="date" name="invalidTime" value="${(r.invalidTime?string('yyyy-MM-dd'))!}"></p>
    <p>长期有效 <input name="longTimeFlag" value="${(r.longTimeFlag?c)!}"> （1 是 / 0 否）</p>
    <button>保存</button> <a href="queryRate.do">返回列表</a> <span id="msg"></span>
</form>
<script>
    document.getElementById('rate').onsubmit = function (e) {
        e.preventDefault();
        var body = {};
        new FormData(this).forEach(function (v, k) { if (v !== '') body[k] = v; });
        fetch('${action}', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(body)})
            .then(function (r) { return r.json(); })
            .then(function (r) { document.getElementById('msg').textContent = r.msg; });
    };
</script>
</body>
</html>
