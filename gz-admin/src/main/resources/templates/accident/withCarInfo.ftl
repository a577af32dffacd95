<#assign extra = ["isGps", "licenseNo", "vinNo", "brandName"]>
<#include "/reinsurance/_entry.ftl">
