<!DOCTYPE html>
<#escape x as x?html>
<html>
<head><meta charset="UTF-8"><title>发送投保短信</title></head>
<body>
<p>${(productItem.productName)!} 投保人：${(applicantInfo.name)!}</p>
<#if requiredInfo??><p>车牌号：${requiredInfo.licenseNo!} 车架号：${requiredInfo.vinNo!}</p></#if>
<#if payUrlBase64??><p>支付二维码<br><img src="data:image/png;base64,${payUrlBase64}"></p></#if>
<#if smsContentSignOnly??>
<form method="post" action="../sms/sendInsureSms.do">
    <input type="hidden" name="recommendId" value="${recommendId}">
    <p><label><input type="radio" name="cusSignType" value="1" checked> 仅需签字：${smsContentSignOnly}</label></p>
    <p><label><input type="radio" name="cusSignType" value="2"> 健康告知并签字：${smsContentSignSelfhelp}</label></p>
    手机号 <input name="mobile" value="${mobile!}"> <button>发送短信</button>
</form>
<#else>
<form method="post" action="sendInsureSms.do">
    <input type="hidden" name="recommendId" value="${recommendId}">
    <p>${smsContent}</p>
    手机号 <input name="mobile" value="${mobile!}"> <button>发送短信</button>
</form>
</#if>
</body>
</html>
</#escape>
