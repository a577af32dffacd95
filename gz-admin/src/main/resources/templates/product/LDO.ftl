<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure>
<@node "ldoRequiredInfo", ["insureAreaCode", "mortgageNo", "loanBankCode", "loanUsage", "preChar1", "claimBase", "saleArea", "officeType", "guaranteeName", "licenseNo", "vehicleSeat"], ldoRequiredInfo/>
</@insure>
