/*
 * Reports a failed group-list request as code 1, passing the throwable's message as is, which may
 * be null.
 */
package com.ef.imsdklib.message.api.impl

import com.ef.imsdklib.message.callback.IMCallback
import com.ef.imsdklib.message.callback.IMValueCallback
import com.ef.imsdklib.message.model.Group

internal fun IMGroupManagerImpl.requestGroupListError(e: Throwable, imValueCallback: IMValueCallback<List<Group>>?) {
    IMCallback(imValueCallback).fail(1, e.message)
}
