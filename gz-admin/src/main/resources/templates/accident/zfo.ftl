<#assign extra = ["insureAreaCode"]>
<#include "/reinsurance/_entry.ftl">
