<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<jabRequiredInfo><sumQuantity>${requiredInfo["jebRequiredInfo.sumQuantity"]!}</sumQuantity></jabRequiredInfo>
</@insure>
