<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure/>
