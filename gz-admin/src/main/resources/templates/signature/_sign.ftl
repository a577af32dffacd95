<#ftl output_format="HTML">
<#-- 客户签名页（signature.do，viewSign=false）与签名查看页（signature/view.do，viewSign=true），各险种共用；各险种页面包含本页 -->
<#include "/reinsurance/_lib.ftl">
<@page riskName + "投保确认签名">
<@recommendInfo/>
<@persons/>
<@docs/>
<h3>投保人签名</h3>
<#if viewSign!false>
    <#if signImage?has_content><p><img id="sign" alt="签名" src="${signImage}" style="border:1px solid #999"></p><#else><p>客户尚未签名</p></#if>
    <p><button id="resign">重新签名提醒</button> <span id="msg"></span></p>
<script>
    document.getElementById('resign').onclick = function () {
        fetch('${base}resignremind.do?recommendId=${rid}').then(function (r) { return r.json(); })
            .then(function (r) { document.getElementById('msg').textContent = r.respCode === '0000' ? '已清除签名并发送签名提醒' : r.respMsg; });
    };
</script>
<#else>
    <p>本人已阅读并确认以上投保信息，请在下框内签名：</p>
    <canvas id="pad" width="400" height="160" style="border:1px solid #999;touch-action:none"></canvas>
    <p><button id="clear">重写</button> <button id="submit">提交签名</button> <span id="msg"></span></p>
    <div id="done" style="display:none"><p>签名已提交：<br><img id="signed" alt="签名"></p>
        <p><a href="${base}baseInfo.do?recommendId=${rid}">确认投保信息并支付</a></p></div>
<script>
    var pad = document.getElementById('pad'), ctx = pad.getContext('2d'), drawing = false, drawn = false, msg = document.getElementById('msg');
    ctx.lineWidth = 3; ctx.lineCap = 'round';
    pad.onpointerdown = function (e) { drawing = drawn = true; ctx.beginPath(); ctx.moveTo(e.offsetX, e.offsetY); };
    pad.onpointermove = function (e) { if (drawing) { ctx.lineTo(e.offsetX, e.offsetY); ctx.stroke(); } };
    pad.onpointerup = pad.onpointerleave = function () { drawing = false; };
    document.getElementById('clear').onclick = function () { ctx.clearRect(0, 0, pad.width, pad.height); drawn = false; };
    document.getElementById('submit').onclick = function () {
        if (!drawn) { msg.textContent = '请先签名'; return; }
        fetch('${base}signature.do', {method: 'POST', headers: {'Content-Type': 'application/json'},
            body: JSON.stringify({recommendId: '${recommendId!}', signatureUrl: pad.toDataURL('image/png')})})
            .then(function (r) { return r.json(); })
            .then(function (r) {
                if (r.respCode !== '0000') { msg.textContent = r.respMsg; return; }
                return fetch('${base}checkCusSign.do?recommendId=${rid}').then(function (r) { return r.json(); }).then(function (c) {
                    if (c.signFlag) { document.getElementById('signed').src = c.signUrl; document.getElementById('done').style.display = ''; msg.textContent = ''; }
                });
            });
    };
</script>
</#if>
</@page>
