<#ftl output_format="HTML">
<#-- 证件号码验证（idverify.do）：通过后回到原页面（callBack） -->
<#include "_lib.ftl">
<@page "身份验证">
<form id="verify">
    <p>请输入投保人证件号码（或后6位）</p>
    <input name="idNum" autocomplete="off"> <button>验证</button> <span id="msg"></span>
</form>
<script>
    document.getElementById('verify').onsubmit = function (e) {
        e.preventDefault();
        var body = {recommendId: '${recommendId!}', idNum: this.idNum.value};
        fetch('${base}idverify.do', {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify(body)})
            .then(function (r) { return r.json(); })
            .then(function (r) {
                if (r.passed) { location.href = r.callBack || '${base}productInfo.do?recommendId=${rid}'; }
                else { document.getElementById('msg').textContent = '证件号码不正确'; }
            });
    };
</script>
</@page>
