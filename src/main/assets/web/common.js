/* Shared by the pages in web/: reads the page's parameters, asks the server through the app's
 * bridge (window.terminal, activity/JsBridge.java) and shows the replies as plain lists and fields. */
var Web = (function () {
    var seq = 0;

    /* A global function name that the app calls back once with the reply text. */
    function callback(done) {
        var name = 'webCallback' + (++seq);
        window[name] = function (text) {
            delete window[name];
            done(text);
        };
        return name;
    }

    /* A parameter of the address: "#/redirect?type=9&id=..". */
    function param(name) {
        var hash = location.hash, at = hash.indexOf('?');
        var parts = at < 0 ? [] : hash.substring(at + 1).split('&');
        for (var i = 0; i < parts.length; i++) {
            var pair = parts[i].split('=');
            if (pair[0] === name) return decodeURIComponent(pair.slice(1).join('='));
        }
        return null;
    }

    function me() {
        return JSON.parse(terminal.getOauthInfo()).userId;
    }

    function clear(title) {
        document.body.innerHTML = '';
        add('h3', title);
        var status = add('p', '');
        status.id = 'status';
    }

    function add(tag, text, parent) {
        var node = document.createElement(tag);
        if (text !== undefined) node.textContent = text;
        (parent || document.body).appendChild(node);
        return node;
    }

    function status(text) {
        document.getElementById('status').textContent = text;
    }

    /* Asks the server for method with params; "workflow" goes to the workflow server, others to CPF.
     * The reply is JSON, "ERR_" + {code,msg}, or "{}" for none. done(data) runs on success. */
    function call(service, method, params, done) {
        status('加载中…');
        var name = callback(function (text) {
            var reply = decodeURIComponent(String(text).replace(/\+/g, ' '));
            if (reply.indexOf('ERR_') === 0 || reply.indexOf('{"code"') === 0) {
                var error = JSON.parse(reply.replace(/^ERR_/, ''));
                status('出错：' + error.code + ' ' + (error.msg || ''));
                return;
            }
            status('');
            if (done) done(reply === '{}' ? null : JSON.parse(reply));
        });
        terminal.nativeReq(service, JSON.stringify(params), name, method, 'false');
    }

    /* A record's fields, one "name: value" line each. */
    function fields(record, parent) {
        var list = add('dl', undefined, parent);
        for (var key in record) {
            if (record[key] === null || typeof record[key] === 'object') continue;
            add('dt', key, list);
            add('dd', String(record[key]), list);
        }
        return list;
    }

    /* A list of records; a tap on one calls pick(record). */
    function list(records, pick, title) {
        if (title) add('h4', title);
        var ul = add('ul');
        if (!records || !records.length) add('li', '暂无数据', ul);
        (records || []).forEach(function (record) {
            var li = add('li', undefined, ul);
            fields(record, li);
            if (pick) li.onclick = function () { pick(record); };
        });
        return ul;
    }

    function button(label, action) {
        var node = add('button', label);
        node.onclick = action;
        return node;
    }

    /* Text inputs named after the fields; submit(values) on the button. */
    function form(names, label, submit) {
        var inputs = {};
        names.forEach(function (name) {
            add('label', name);
            inputs[name] = add('input');
            inputs[name].name = name;
            add('br');
        });
        button(label, function () {
            var values = {};
            for (var name in inputs) values[name] = inputs[name].value;
            submit(values);
        });
        return inputs;
    }

    /* The app's member picker; done(members) with [{userId,userName}]. */
    function selectMember(done) {
        terminal.selectMember(JSON.stringify({single: false}), '[]', callback(function (text) {
            done(JSON.parse(text));
        }), '[]');
    }

    /* The app's file picker and upload ("job", "approval" or other = meeting);
     * done({name,size,fileId,fileKey}) once per uploaded file. */
    function selectFile(kind, done) {
        var picked = callback(function () {});
        window.webUploaded = function (text) { done(JSON.parse(text)); };
        terminal.gotoSelectFile(kind, picked, 'webUploaded');
    }

    function go(query) {
        location.hash = '#/redirect?' + query;
    }

    /* Runs route(type) now and on each change of the address. */
    function start(route) {
        var run = function () { route(param('type')); };
        window.onhashchange = run;
        terminal.controlSwitch('-1');
        run();
    }

    return {
        param: param, me: me, clear: clear, add: add, status: status, call: call, fields: fields, list: list,
        button: button, form: form, selectMember: selectMember, selectFile: selectFile, go: go, start: start
    };
})();
