<#assign extra = ["zciInfo.trySailPeriod", "zciInfo.trySailArea", "zciInfo.shipManagerAddress", "zciInfo.shipPort"]>
<#include "/reinsurance/_entry.ftl">
