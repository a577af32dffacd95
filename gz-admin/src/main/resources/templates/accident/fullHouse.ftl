<#assign extra = ["insureAreaCode", "mortgageNo", "loanBankCode", "loanUsage", "preChar1", "claimBase", "saleArea", "officeType", "guaranteeName", "licenseNo", "vehicleSeat"]>
<#include "/reinsurance/_entry.ftl">
