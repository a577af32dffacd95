<#assign action = "addRate.do">
<#include "editRate.ftl">
