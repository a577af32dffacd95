<#ftl output_format="HTML">
<#-- 投保录入页（productInfo.do）：各险种页面设本险种的投保信息字段 extra 后包含本页；
     提交 insurePayInfo.do（policyPay=1 出单），成功后进 insurance.do。字段名含"."的为嵌套对象，如 zciInfo.shipPort -->
<#include "_lib.ftl">
<#assign labels = {"isCarNo": "是否有车牌(1有/0无)", "licenseNo": "车牌号", "vinNo": "车架号", "engineNo": "发动机号", "vehicleSeat": "座位数",
    "isGps": "是否装GPS", "brandName": "品牌", "insureAreaCode": "投保地区", "oldPolicyNo": "原保单号"}>
<#assign a = applicantInfo!{}, i = insuredInfo!{}, b = beneficiary!{}>
<#macro field name label value=""><p>${label} <input name="${name}" value="${value}"></p></#macro>
<@page riskName + "投保信息">
<@recommendInfo/>
<@docs/>
<form id="entry">
    <input type="hidden" name="recommendId" value="${recommendId!}">
    <input type="hidden" name="policyPay" value="1">
    <@field "productItemCode", "产品代码", (recommend.productItemCode)!/>
    <@field "unit", "份数", (recommend.unit)!"1"/>
    <@field "amountSelect", "保额档次", ""/>
    <@field "insuranceStartDate", "起保日期(yyyy-MM-dd)", (recommend.insuranceStartDate?string("yyyy-MM-dd"))!/>
    <@field "insuranceEndDate", "终保日期(yyyy-MM-dd)", (recommend.insuranceEndDate?string("yyyy-MM-dd"))!/>
    <h3>投保人</h3>
    <@field "applicantName", "姓名", a.name!/>
    <@field "applicantIdType", "证件类型", a.idType!"01"/>
    <@field "applicantIdNumber", "证件号码", a.idNumber!/>
    <@field "applicantGender", "性别(1男/2女)", (a.gender?c)!/>
    <@field "applicantInfoBirthDay", "出生日期", (a.birthDay?string("yyyy-MM-dd"))!/>
    <@field "applicantMobile", "手机", a.mobile!/>
    <@field "applicantEmail", "邮箱", a.email!/>
    <@field "applicantIsSocialSe", "有无社保(1有/0无)", a.applicantIsSocialSe!/>
    <@field "insuredIdentity", "被保险人是投保人的(0本人)", i.insuredIdentity!"0"/>
    <h3>被保险人</h3>
    <@field "name", "姓名", i.name!/>
    <@field "idType", "证件类型", i.idType!"01"/>
    <@field "idNumber", "证件号码", i.idNumber!/>
    <@field "gender", "性别(1男/2女)", (i.gender?c)!/>
    <@field "birthDay", "出生日期", (i.birthDay?string("yyyy-MM-dd"))!/>
    <@field "mobile", "手机", i.mobile!/>
    <@field "email", "邮箱", i.email!/>
    <@field "address", "地址", i.address!/>
    <#if insuredPostCode??><p>被保险人邮编：${insuredPostCode}</p></#if>
    <h3>受益人</h3>
    <p>指定受益人 <input name="isBeneficiary" value="<#if b.name??>1<#else>0</#if>">（1是/0法定）</p>
    <@field "beneficiaryName", "姓名", b.name!/>
    <@field "beneficiaryIdNumber", "证件号码", b.idNumber!/>
    <@field "beneficiaryGender", "性别", (b.gender?c)!/>
    <@field "beneficiaryBirthDay", "出生日期", (b.birthDay?string("yyyy-MM-dd"))!/>
    <#if extra?has_content>
    <h3>投保信息</h3>
    <#list extra as n><#assign s = n?contains(".")?then(n?keep_after_last("."), n)><@field n, labels[s]!s, (requiredInfo[n])!(requiredInfo[s])!/></#list>
    </#if>
    <button>提交投保</button> <span id="msg"></span>
</form>
<script>
    document.getElementById('entry').onsubmit = function (e) {
        e.preventDefault();
        var body = {};
        new FormData(this).forEach(function (v, k) {
            var dot = k.indexOf('.');
            if (dot < 0) { body[k] = v; return; }
            var o = body[k.substring(0, dot)] = body[k.substring(0, dot)] || {};
            o[k.substring(dot + 1)] = v;
        });
        fetch('${base}insurePayInfo.do', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(body)})
            .then(function (r) { return r.json(); })
            .then(function (r) {
                if (r.respCode === '0000') { location.href = '${base}insurance.do?recommendId=' + encodeURIComponent(r.recommendId || '${recommendId!}'); }
                else { document.getElementById('msg').textContent = '提交失败：' + (r.respMsg || ''); }
            });
    };
</script>
</@page>
