<#ftl output_format="XML">
<#include "insureRequest.ftl">
<@insure insuredFields=["occupationCode", "businessDetail", "houseProperty", "incomeSource"]/>
