<#assign extra = ["isCarNo", "licenseNo", "vinNo", "engineNo", "vehicleSeat"]>
<#include "/reinsurance/_entry.ftl">
