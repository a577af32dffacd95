<#include "/reinsurance/_entry.ftl">
