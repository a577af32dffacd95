<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "ldoRequiredInfo", ["insureAreaCode"], ldoRequiredInfo/>
</@insure>
