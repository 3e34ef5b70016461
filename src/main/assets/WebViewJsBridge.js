// Page side of the JS bridge, injected by InjectJsMiddlewareWebClient when a page finishes.
// A call is queued and signalled by loading an efjbscheme:// URL; the app then fetches the queue
// (_fetchQueue) and answers through _handleMessageFromObjC.
(function () {
    if (window.ospjsBridge) {
        return;
    }
    var queue = [], callbacks = {}, handlers = {}, uid = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function send(message) {
        queue.push(message);
        frame.src = 'efjbscheme://__QUEUE_MESSAGE__/';
    }

    function text(value) {
        return typeof value === 'string' ? value : JSON.stringify(value);
    }

    window.ospjsBridge = {
        callHandler: function (handlerName, data, callback) {
            var message = {handlerName: handlerName, data: text(data)};
            if (callback) {
                message.callbackId = 'cb_' + (uid++) + '_' + Date.now();
                callbacks[message.callbackId] = callback;
            }
            send(message);
        },
        registerHandler: function (handlerName, handler) {
            handlers[handlerName] = handler;
        },
        _fetchQueue: function () {
            var messages = JSON.stringify(queue);
            queue = [];
            return messages;
        },
        _handleMessageFromObjC: function (json) {
            var message = JSON.parse(json);
            if (message.responseId) {
                var callback = callbacks[message.responseId];
                if (callback) {
                    delete callbacks[message.responseId];
                    callback(message.responseData);
                }
                return;
            }
            var handler = handlers[message.handlerName];
            if (handler) {
                handler(message.data, function (response) {
                    if (message.callbackId) {
                        send({responseId: message.callbackId, responseData: text(response)});
                    }
                });
            }
        }
    };
    document.dispatchEvent(new Event('OspJsBridgeReady'));
})();
