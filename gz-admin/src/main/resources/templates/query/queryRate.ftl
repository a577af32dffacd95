<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>销售渠道费率</title></head>
<body>
<p>${insuranceStartDate}</p>
<form id="search">
    险种代码 <input name="s_type"> 机构代码 <input name="s_key">
    <button>查询</button> <a href="add">新增</a>
</form>
<table border="1">
    <thead><tr><th>险种代码</th><th>机构代码</th><th>系数</th><th>是否续保</th><th>是否出过险</th><th>生效时间</th><th>失效时间</th><th>长期有效</th><th></th></tr></thead>
    <tbody id="rows"></tbody>
</table>
<p><button id="prev">上一页</button> 第 <span id="page"></span> 页，共 <span id="count"></span> 条 <button id="next">下一页</button> <span id="msg"></span></p>
<script>
    var page = 1, limit = 10, count = 0;
    var cols = ['riskCode', 'companyCode', 'salesRate', 'renewFlag', 'claimFlag', 'effectiveTime', 'invalidTime', 'longTimeFlag'];
    function day(v) {
        var d = new Date(v);
        return d.getFullYear() + '-' + ('0' + (d.getMonth() + 1)).slice(-2) + '-' + ('0' + d.getDate()).slice(-2);
    }
    function load() {
        var q = new URLSearchParams(new FormData(document.getElementById('search')));
        q.set('page', page);
        q.set('limit', limit);
        fetch('queryRateSearch.do?' + q).then(function (r) { return r.json(); }).then(function (d) {
            count = d.count;
            document.getElementById('page').textContent = page;
            document.getElementById('count').textContent = count;
            var tbody = document.getElementById('rows');
            tbody.innerHTML = '';
            d.data.forEach(function (rate) {
                var tr = tbody.insertRow();
                cols.forEach(function (c) {
                    var v = rate[c];
                    tr.insertCell().textContent = v == null ? '' : /Time$/.test(c) ? day(v) : v;
                });
                var td = tr.insertCell(), edit = document.createElement('a'), del = document.createElement('button');
                edit.href = 'edit?id=' + encodeURIComponent(rate.id);
                edit.textContent = '编辑';
                del.textContent = '删除';
                del.onclick = function () {
                    if (confirm('删除该费率？')) {
                        fetch('delete.do?id=' + encodeURIComponent(rate.id), {method: 'POST'}).then(function (r) { return r.json(); })
                            .then(function (r) { document.getElementById('msg').textContent = r.msg; load(); });
                    }
                };
                td.append(edit, ' ', del);
            });
        });
    }
    document.getElementById('search').onsubmit = function (e) { e.preventDefault(); page = 1; load(); };
    document.getElementById('prev').onclick = function () { if (page > 1) { page--; load(); } };
    document.getElementById('next').onclick = function () { if (page * limit < count) { page++; load(); } };
    load();
</script>
</body>
</html>
