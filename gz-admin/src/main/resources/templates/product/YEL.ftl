<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "yelRequiredInfo", ["fuelName", "model", "deviceNo", "makeFactory", "ladingNo", "invoiceNo"], yelRequiredInfo/>
</@insure>
