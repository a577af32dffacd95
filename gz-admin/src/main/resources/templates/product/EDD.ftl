<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "eddRequiredInfo", ["driverType", "drivingCarType"], eddRequiredInfo/>
</@insure>
