<#assign extra = ["requiredInfo.isCarNo", "requiredInfo.licenseNo", "requiredInfo.vinNo", "requiredInfo.engineNo", "requiredInfo.vehicleSeat", "requiredInfo.useNatureCode"]>
<#include "/reinsurance/_entry.ftl">
