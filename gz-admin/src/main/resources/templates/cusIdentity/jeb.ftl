<#include "/cusIdentity/_insurance.ftl">
