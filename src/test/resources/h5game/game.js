// A test game: calls each bridge method and keeps each answer.
var answers = {};
function answer(name, then) {
    return function () {
        answers[name] = Array.prototype.slice.call(arguments);
        if (then) {
            then();
        }
    };
}
bmh.call('submitUserAction', [1], answer('submitUserAction'));
bmh.call('checkAd', [1], answer('checkAd'));
bmh.call('saveLocalData', [JSON.stringify({coins: 9})]);
bmh.call('submitRanking', [120], answer('submitRanking', function () {
    bmh.call('submitInGameRanking', [80], answer('submitInGameRanking', function () {
        bmh.call('getHighScore', [], answer('getHighScore', function () {
            bmh.call('getLocalData', [], answer('getLocalData', function () {
                bmh.call('showRanking', []);
            }));
        }));
    }));
}));
bmh.call('showBannerAd', [JSON.stringify({x: '0.5', y: '0'})], answer('showBannerAd', function () {
    bmh.call('hideBannerAd', []);
}));
bmh.call('playAd', [1], answer('playAd'));
