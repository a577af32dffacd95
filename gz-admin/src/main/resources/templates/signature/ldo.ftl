<#include "_sign.ftl">
