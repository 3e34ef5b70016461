/*
 * Holds list-screen flags (initialized, load-more enabled, no-data shown), each false unless init
 * is given.
 */
package com.ef.model

class UiListState {
    var isInit: Boolean = false
    var enableLoadMore: Boolean = false
    var showNoData: Boolean = false

    constructor() {
        this.isInit = false
    }

    constructor(init: Boolean) {
        isInit = init
        this.enableLoadMore = false
        this.showNoData = false
    }
}
