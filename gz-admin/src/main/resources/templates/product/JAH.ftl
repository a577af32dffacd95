<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "jabRequiredInfo", ["address", "postCode"], jabRequiredInfo/>
</@insure>
