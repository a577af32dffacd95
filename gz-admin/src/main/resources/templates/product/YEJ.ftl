<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "eauRequiredInfo", ["isCarNo", "licenseNo", "engineNo", "vinNo", "useNatureCode", "vehicleSeat", "unit", "isGps", "brandName"], eauRequiredInfo/>
</@insure>
