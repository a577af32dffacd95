<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "zciRequiredInfo", ["trySailPeriod", "trySailArea", "shipManagerAddress", "shipPort"], requiredInfo/>
</@insure>
