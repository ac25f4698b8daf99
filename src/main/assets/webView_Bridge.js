// Bridge between the game and the app: bmh.call(method, args, callback) goes to gameBridge_core.callNative;
// the app answers through bmh.dispatchMessageFromNative(callId, encoded JSON array of the callback's arguments).
(function () {
    var callbacks = {}, seq = 0;
    window.bmh = {
        call: function (method, args, callback) {
            var callId = 'cb' + (++seq);
            if (callback) {
                callbacks[callId] = callback;
            }
            gameBridge_core.callNative(callId, method, JSON.stringify(args || []));
        },
        dispatchMessageFromNative: function (callId, data) {
            var callback = callbacks[callId];
            delete callbacks[callId];
            if (callback) {
                callback.apply(null, JSON.parse(decodeURIComponent(data)));
            }
        }
    };
    // The player's saved game data from the server, put into localStorage before the game starts.
    window.initLocalStorageServerData = function (data) {
        var saved = JSON.parse(decodeURIComponent(data));
        for (var key in saved) {
            localStorage.setItem(key, typeof saved[key] === 'string' ? saved[key] : JSON.stringify(saved[key]));
        }
    };
})();
