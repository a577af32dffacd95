<#assign extra = ["oldPolicyNo"]>
<#include "/reinsurance/_entry.ftl">
