<#assign extra = ["jebRequiredInfo.sumQuantity"]>
<#include "/reinsurance/_entry.ftl">
